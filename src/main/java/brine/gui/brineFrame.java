/*
 * Shows a brine data table (brinePanel) above a row of buttons for deleting wells, computing a
 * correlation matrix and starting normalization, with a percent threshold field. The two analysis
 * buttons first call setData, which converts the checked columns of the list into a pcDataStruct
 * (pcd). They then close any frame they opened before and open a new one on that data. The percent
 * field is checked when it loses focus, and dLimit keeps the last numeric value for the
 * normalization frame. Cancel and the window's close box both go through close, which closes the
 * panel and child frames before disposing this window.
 */
package brine.gui;

import brine.brineListStruct;
import brine.brineUtility;

import cmn.cmnString;
import cmn.cmnStruct;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import pc.gui.pcBrineExpandFrame;
import pc.gui.pcBrineFrame;
import pc.pcDataStruct;
import pc.pcUtility;

/* ****************** Description *******************************************

*      brineFrame Class
*               Contains the Main Available Application Operations
*               for the Brine Data Structures Used
*               
       Normal Frame Layout:
              Panel:      brinePanel()
              Buttons:
  
******************************************************************************** */

public class brineFrame
extends JFrame
implements ActionListener, Observer {
 
  private cmnStruct stCMN = null;
  private brineListStruct st = null;
  
  private Observable notifier = null;
  
  private brinePanel pnl = null;
  private pcDataStruct pcd = null;
  private pcBrineFrame pcframe = null;
  private pcBrineExpandFrame pcExpand = null;
	 
  /**
   * Threshold handed to pcBrineExpandFrame. It starts at 2.0 to match the field's initial text and
   * changes only when focusLost accepts numeric text.
   */
  private double dLimit = 2.0;                       // Default Percent
  
  // Buttons
  private JTextField txtPercent = new JTextField();
  private JButton btnDelete = new JButton();
  private JButton btnProcess = new JButton();
  private JButton btnNormalize = new JButton();
  private JButton btnExit = new JButton();
 
  // Constructor
  public brineFrame(cmnStruct st1, brineListStruct st2) {
    // A failure during setup is printed, not rethrown, so the frame still exists with whatever was
    // set before the exception.
    try {
      stCMN = st1;
      st = st2;
      
      jbInit ();
      this.addWindowListener(new brineFrame_WindowListener ());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
 
  // GUI Initialization
  private void jbInit () throws Exception {
    int width = 650;              // Default Frame Width
		
	 // Panels
	 JPanel pnlDelete = new JPanel ();
	 JPanel pnlButton = new JPanel ();
	 JPanel pnlNext = new JPanel ();
	 JPanel pnlExit = new JPanel ();
	 JLabel lblPercent = new JLabel ();
	  	 
    // Instantiates the Class
    notifier = new brineFrameObservable();
    // The frame observes its own notifier, and pnl receives the same notifier, so any message the
    // panel posts arrives in update.
    notifier.addObserver(this);

    // Sets up the Frame
    setTitle ("Brine Data");
    getContentPane ().setLayout(new BorderLayout ());
        
    // pnl must exist before the sizing step below, because the frame width is taken from
    // pnl.getWidth().
    pnl = new brinePanel (notifier, st);
    
    pnlNext.setLayout(new BorderLayout ());
    
	 txtPercent.setText("2.0");
    txtPercent.setColumns(3);
    txtPercent.setFont(new Font("Dialog", Font.BOLD, 12));
    // dLimit changes only when this field loses focus; the adapter forwards that event to
    // focusLost here, so typing alone does nothing.
    txtPercent.addFocusListener(new brineFrameFocusAdapter(this));

    lblPercent.setText(" % from Anions/Cations equal to 1.0");
    lblPercent.setFont(new Font("Dialog", Font.BOLD, 12));

	 btnDelete.setFont(new Font("Dialog", Font.BOLD, 11));
	 btnDelete.setText("Delete Well(s)");
	 btnDelete.addActionListener(this);

	 btnProcess.setFont(new Font("Dialog", Font.BOLD, 11));
	 btnProcess.setText("Compute Correlation Matrix");
	 btnProcess.addActionListener(this);

	 btnNormalize.setFont(new Font("Dialog", Font.BOLD, 11));
	 btnNormalize.setText("Begin Normalization Process");
	 btnNormalize.addActionListener(this);

	 btnExit.setFont(new Font("Dialog", Font.BOLD, 11));
	 btnExit.setText("Cancel");
	 btnExit.addActionListener(this);

    // Add Panels
    getContentPane ().add(pnl, BorderLayout.CENTER);
	 
	 this.getContentPane ().add(pnlNext, BorderLayout.SOUTH);
	 
	 // Sets the Panels Layout
    pnlNext.add(pnlDelete, BorderLayout.WEST);
    pnlDelete.add(btnDelete, null);
    
    pnlNext.add(pnlButton, BorderLayout.CENTER);
    pnlButton.add(btnProcess, null);
    pnlButton.add(btnNormalize, null); 
    pnlButton.add(txtPercent, null);
    pnlButton.add(lblPercent, null);     
    
    pnlNext.add(pnlExit, BorderLayout.EAST);
    pnlExit.add(btnExit, null);
			
    //Center the window
    Dimension screenSize = Toolkit.getDefaultToolkit ().getScreenSize ();
    // Before layout the panel returns an estimate, e.g. API (16) plus three 8-character columns
    // gives 8*40+25 = 345 pixels. The zero check keeps 650 as a fallback.
    width = pnl.getWidth();
    if (width == 0) { width = 650; }

    // The height fills the screen less 60 pixels, the window is centred horizontally, and its top
    // is fixed 10 pixels down.
    this.setSize (new Dimension(width, screenSize.height - 60));
    this.setLocation((screenSize.width - getSize ().width) / 2, 10);
    
	 this.setResizable (true);
	 this.setVisible(true);
  }

  // Closing (Dereferencing) the Reources
  public void close () {
    stCMN = null;
    st = null;
    notifier = null;
    
    // Each child is closed before its reference is dropped, so the panel and any correlation or
    // normalization frame go away with this window.
    if (pnl != null) { pnl.close(); }
    pnl = null;
    
    if (pcd != null) { pcd.delete(); }
    pcd = null;
    
    if (pcframe != null) { pcframe.close(); }
    pcframe = null;
    
    if (pcExpand != null) { pcExpand.close(); }
    pcExpand = null;
    
    // Buttons
    txtPercent = null;
    btnDelete = null;
    btnProcess = null;
    btnNormalize = null;
    btnExit = null;
    
    this.dispose();
  }

  public class brineFrame_WindowListener
  extends WindowAdapter {

    public void windowClosing (WindowEvent e) {
      close ();
    } //  end windowClosing()
    
  } // end class brineFrame_WindowListener

  /**
   * Uses only the columns whose boxes are checked now, together with the whole current list. If
   * pnl or st is null, pcd keeps its previous value, which may still be null.
   */
  public void setData() {
    if (pnl != null && st != null) {
    	pcd = pcUtility.getBrineData_meq(pnl.getMnemonics(), st);	
    }
  }

  private void deleteWells() {
    brineListStruct st1 = null;
    
    if (pnl != null && st != null) {
	   // Wells are removed only when the table has at least one selected row. Each entry in the
	   // list from pnl.getData() is removed from st by its sKEY.
	   if (pnl.getSelected() != null &&
		    pnl.getSelected().length > 0) {
	     st1 = pnl.getData();
	     if (st1 != null) {
	     	for (int i = 0; i < st1.iCount; i++) {
	        st = brineUtility.remove(st1.stItem[i].sKEY, st);
	     	}
	     }
	   }
	   // The table is reloaded from st even when nothing was removed. The column set stays as it
	   // was built at construction.
	   pnl.setData(st);
    }
  }
  
  private void process() {
    // setData runs first so the matrix reflects the current check boxes. Any earlier matrix frame
    // is closed so that only one stays open.
    setData();
    
    if (pcframe != null) { pcframe.close(); }
    pcframe = null;
    
    pcframe = new pcBrineFrame(pcd);
    pcframe.setData(st); 
  }

  private void processExpand() {
    setData();
    
    if (pcExpand != null) { pcExpand.close(); }
    pcExpand = null;
    
    // Uses dLimit as set by the most recent successful focus loss, not any unconfirmed text still
    // in the field.
    pcExpand = new pcBrineExpandFrame(pcd, dLimit);
    pcExpand.setData(st);
  }
    
  /** Defines the Behavior of the Buttons */
  public void actionPerformed(ActionEvent e) {
	  
	  // The tests are independent, but an event has a single source, so at most one branch runs.
	  if (e.getSource() == btnDelete) {
	    deleteWells();
	  }
	  
	  if (e.getSource() == btnProcess) {
	    process();
	  }

	  if (e.getSource() == btnNormalize) {
	    processExpand();
	  }

	  if (e.getSource() == btnExit) {
	    close();
	  }		 
	  
  } // end actionPerformed() Method
    
  protected void focusLost(FocusEvent e) {
    boolean bFound = false;
    String sText = new String("");
    String sMessage = new String("");
    
    // Only txtPercent is handled; for any other source bFound stays false and nothing happens.
    if (e.getSource() == txtPercent) {
      bFound = true;
      sText = txtPercent.getText();
      sMessage = new String("The Percent Value is a Numeric Field");
    }
    
    if (bFound == true) {
      if (cmnString.isNumeric(sText) == false) {
      	// Rejected text is replaced with the last accepted value, e.g. "abc" becomes "2.0" while
      	// dLimit is still the default, and an error dialog follows.
      	txtPercent.setText("" + dLimit);
      	JOptionPane.showMessageDialog(null, sMessage,"ERROR",JOptionPane.ERROR_MESSAGE);
      } else {
      	dLimit = cmnString.stringToDouble(sText);
      }
    }
  } // end focusLost() Method
  
  // Updates the Frame for any ActionListener Events coming from other Classes
  public void update(Observable notifier, Object ob) {
    // The argument is cast to String, so observers must post String messages. A message of any
    // other type throws ClassCastException here.
    if (new String ((String)ob).equals("Data Entry - Add Brine Data")) {
        
    }	
  }
  
} // end brineFrame() Class
