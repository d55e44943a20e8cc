/*
 * Shows a start panel with an image button that opens a brineStartFrame, and an Exit button that
 * is added only when a parent frame is supplied. Clicking the image closes any frame opened
 * earlier before creating a new one, so one brineStartFrame is open at a time. close disposes the
 * parent and ends the JVM only when a parent exists; otherwise it just drops references.
 */
package brine.gui;

import cmn.cmnStruct;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/* *******************  Brine Data Application Panel  **************************
 *
 *
 *********************************************************************************** */
public class brineStartAppPanel
extends JPanel implements ActionListener {

  // Panels
  private JFrame parent = null;

  // Variables
  private cmnStruct stCMN = null;
  
  // Frames
  brineStartFrame frame = null;
  
  // Buttons
  private JButton btn = null;
  private JButton btnExit = new JButton();
  
  // Constructor
  public brineStartAppPanel(JFrame parentIn, cmnStruct stIn) {

	try {	
	   parent = parentIn;
	   stCMN = stIn;
	   
	   jbInit ();
	} catch (Exception e) {
	   e.printStackTrace();
	}

  }

  //Initialization
  private void jbInit () throws Exception {

	// Panels
	JPanel panel = new JPanel ();
	JPanel panelExit = new JPanel ();
	JLabel lblEnter = new JLabel ();

	// Layout
	this.setLayout(new BorderLayout());
	
	this.setBackground(Color.white);

	panel.setLayout(new BorderLayout ());
	panel.setBackground(Color.white);

    // If the image resource is missing, createImageIcon prints a message and returns null, and the
    // button is built without an icon.
    btn = new JButton (createImageIcon("/images/webapp-brine.png"));
    btn.setBackground(Color.white);

    btn.addActionListener(this);
    
    lblEnter.setHorizontalAlignment(SwingConstants.CENTER);
	 lblEnter.setFont(new java.awt.Font("Dialog", Font.BOLD, 20));
	 lblEnter.setBackground(Color.white);
	 lblEnter.setText("Enter");

	 panelExit.setLayout(new GridLayout());
	 panelExit.setBackground(Color.white);
		  
	 btnExit.setFont(new Font("Dialog", Font.BOLD, 11));
	 btnExit.setText("Exit");
	 btnExit.addActionListener(this);

	 // Add to Panel
	 this.add(panel, BorderLayout.CENTER);

	 panel.add(btn, BorderLayout.CENTER);
	 panel.add(lblEnter, BorderLayout.SOUTH);
	 
	 // Without a parent there is no Exit button, because close only disposes and exits when a
	 // parent exists.
	 if (parent != null) {
	   this.add(panelExit, BorderLayout.SOUTH);
	   
	   panelExit.add(btnExit, null);
	 }
	 
  } // end jbInit() Method

  protected ImageIcon createImageIcon(String path) {
    // The leading slash makes the path resolve from the classpath root, not from this class's
    // package.
    URL imgURL = getClass().getResource(path);
    
    ImageIcon i = null;
    
    if (imgURL != null) {
      i = new ImageIcon(imgURL);
    } else {
      System.err.println("Couldn't find file: " + path);
    }
    
    return(i);
  }

  // Deconstructor
  public void close(){

	stCMN = null;
	
    if (frame != null) { frame.close(); }
    frame = null;

    btn = null;
    btnExit = null;
    
	// System.exit ends the whole JVM, so this runs only when the panel owns a parent window.
	if (parent != null) {
	  parent.dispose();
	  parent = null;
      
      System.exit(0);
	}

  }
  
  /* ****************  Buttons and Events Section  ****************************** */
  public void actionPerformed (ActionEvent event) {

	if (event.getSource() == btn) {
	  // Any brineStartFrame from an earlier click is closed before a new one is made.
	  if (frame != null) { frame.close(); }
	  frame = null;

	  frame = new brineStartFrame(stCMN);
	}
   
	if (event.getSource() == btnExit) {
	  close();
	}	

  }

} // end brineStartAppPanel() Class
