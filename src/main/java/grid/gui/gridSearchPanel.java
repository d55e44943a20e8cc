/*
 * Lets the user pick a field and a search kind, lists the matching dates or formations, and turns
 * the chosen entry into a data query. A Search By button sets iDate and loads a list into stType
 * through ReadGridDataXMLFile, and gridStartTable shows that list. Choosing a field clears the
 * list and sets sField. Select reads the chosen row, builds plsql and search, and notifies the
 * observer, which can then call getSQL and getSearchData.
 */
package grid.gui;

import grid.gridStruct;
import grid.gridTypeStruct;
import grid.io.ReadGridDataXMLFile;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;

public class gridSearchPanel extends JPanel implements ActionListener {
	/**
	 * These indices follow the order of SEARCH_BY, because select() looks up SEARCH_BY[iDate]; the
	 * three date kinds are also sent as the iDate request value.
	 */
	private final static int _SAMPLED = 0; 
	private final static int _RECIEVED = 1; 
	private final static int _REPORTED = 2;
	private final static int _TOPS = 3;
	
	private final static String SEARCH_BY[] = {
		"Sampled Date: ",
		"Received Date: ",
		"Reported Date: ",
		"Formation: "
	};
	
	private final static int _WELLINGTON = 0; 
	private final static int _BEMIS = 1;
	
	private final static String FIELD[] = {
		"Wellington",
		"Bemis"
	};
	
	/**
	 * Receives "Get Brine Data" after a selection; it may be null.
	 */
	private Observable notifier = null;
	/**
	 * Stays at the sampled kind until a Search By button is pressed.
	 */
	private int iDate = 0;
	private int iField = 0;

  private gridStartTable pTable = null;
  private gridTypeStruct stType = null;
  private String plsql = "";
  private String search = "";
  private String sField = FIELD[iField];
	 
  private JRadioButton rbWellington = new JRadioButton();
  private JRadioButton rbBemis = new JRadioButton();
	 
  private JButton btnSampled = new JButton();
  private JButton btnReceived = new JButton();
  private JButton btnReported = new JButton();
  private JButton btnTops = new JButton();
  
  private JButton btnSelect = new JButton();

  /**
   *  Constructor for the gridSearchPanel object
   */
  public gridSearchPanel(Observable observable) {
	  
    try {
    	notifier = observable;
        jbInit();
        // setButtons must follow jbInit because it reads pTable, which jbInit creates; with the
        // table still empty, Select starts disabled.
        setButtons();
    } 
    catch (Exception e) {
      e.printStackTrace();
      
      String string = new String("gridSearchPanel: " + e.getMessage());
      JOptionPane.showMessageDialog(null, string, "ERROR", JOptionPane.ERROR_MESSAGE);
      }
  }

  void jbInit() throws Exception {
	  
	  JPanel buttonPanel = new JPanel();
	  JPanel selectButton = new JPanel();
	  JPanel radioPanel = new JPanel();
	  JPanel searchPanel = new JPanel();
	  JPanel tablePanel = new JPanel();
	  JPanel southPanel = new JPanel();
	  
	  JScrollPane scrollPane = new JScrollPane();
	  ButtonGroup buttonGroup = new ButtonGroup();
	  TitledBorder radioBorder = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Search By");
	  
	  radioBorder.setTitleFont(new Font("Dialog", Font.BOLD, 11));
	 
	  setLayout(new BorderLayout());
	  
	  // A GridLayout with no arguments places both sub-panels side by side in one row.
	  buttonPanel.setLayout(new GridLayout());
	  
	  radioPanel.setLayout(new GridLayout(4, 1));
	  radioPanel.setBorder(radioBorder); 
	  
	  btnSampled.setFont(new java.awt.Font("Monospaced", Font.BOLD, 11));
	  btnSampled.setText("Sampled Date ");
	  btnSampled.addActionListener(this);
	 
	  btnReceived.setFont(new java.awt.Font("Monospaced", Font.BOLD, 11));
	  btnReceived.setText("Received Date");
	  btnReceived.addActionListener(this);
	 
	  btnReported.setFont(new java.awt.Font("Monospaced", Font.BOLD, 11));
	  btnReported.setText("Reported Date");
	  btnReported.addActionListener(this);
	 
	  searchPanel.setLayout(new GridLayout(2, 1));
	  searchPanel.setBorder(radioBorder); 
	 
	  // Starts the formation search.
	  btnTops.setFont(new java.awt.Font("Monospaced", Font.BOLD, 11));
	  btnTops.setText("Formations");
	  btnTops.addActionListener(this);
	  
	 
	  rbWellington.setFont(new java.awt.Font("Dialog", Font.BOLD, 13));
	  rbWellington.setText(FIELD[_WELLINGTON]);
	  rbWellington.setSelected(true);
	  rbWellington.addActionListener(this);
	  
	  rbBemis.setFont(new java.awt.Font("Dialog", Font.BOLD, 13));
	  rbBemis.setText(FIELD[_BEMIS]);
	  rbBemis.addActionListener(this);
	  
	  tablePanel.setLayout(new BorderLayout());
	 
	  // The table starts empty, and lists load only when a Search By button is pressed.
	  pTable = new gridStartTable();
	  scrollPane = pTable.getScrollPane();
	  
	  southPanel.setLayout(new BorderLayout());
	  
	  btnSelect.setFont(new java.awt.Font("Monospaced", Font.BOLD, 11));
	  btnSelect.setText("Select");
	  btnSelect.addActionListener(this);
	  
	  this.add(buttonPanel, BorderLayout.NORTH);
		 buttonPanel.add(radioPanel, null);
            radioPanel.add(btnSampled, null);
            radioPanel.add(btnReceived, null);
            radioPanel.add(btnReported, null);
            radioPanel.add(btnTops, null);
         
         buttonPanel.add(searchPanel, null);
            searchPanel.add(rbWellington, null);
            searchPanel.add(rbBemis, null);
         
         // Grouping makes the two field buttons mutually exclusive; Wellington is selected at
         // start to match the initial sField.
         buttonGroup.add(rbWellington);
         buttonGroup.add(rbBemis);
	 
	 this.add(tablePanel, BorderLayout.CENTER);
	     tablePanel.add(scrollPane, BorderLayout.CENTER);
	 
	 this.add(southPanel, BorderLayout.SOUTH);
	     southPanel.add(btnSelect, BorderLayout.CENTER);
  }

  /**
   * Drops every reference, leaving pTable and the buttons null, so the panel must not handle
   * events or run select() afterwards.
   */
  public void close() {
  	notifier = null;
  	if(stType != null)stType.delete();
  	stType = null;
  	if(pTable != null)pTable.close();
  	pTable = null;
  	plsql = null;
  	search = null;
  	sField = null;
  	
  	rbWellington = null;
  	rbBemis = null;
  	 
  	 btnSampled = null;
  	 btnReceived = null;
  	 btnReported = null;
  	 btnTops = null;
  	  
  	 btnSelect = null;
  }

  public String getSQL() {
	  return plsql;
  }
  
  public void select() {
	  
	  // getData returns an empty string when no row is selected, so the query is still built, with
	  // an empty value.
	  String date = new String(pTable.getData());
	  
	  switch(iDate) {
	  	 case _SAMPLED:
	  	 case _RECIEVED:
	  	 case _REPORTED:
		  	 // Example: with iDate 1, a chosen date X and Wellington, the query is BY_DATE
		  	 // followed by 1&sTime=X&field=Wellington.
		  	 plsql = new String(gridStruct.BY_DATE+iDate+"&sTime="+date+"&field="+sField);
		  	 break;
	  	 case _TOPS:
	  		// The formation query carries no field parameter, so it does not depend on the
	  		// Wellington or Bemis choice.
	  		plsql = new String(gridStruct.BY_TOPS+date);
	  		break;
	  }
	  
	  search = new String(SEARCH_BY[iDate]+date);
	  
	  if(notifier != null) {
	  	notifier.notifyObservers(new String("Get Brine Data"));
	  } 
  }
  
  public String getSearchData() {
	  return search;
  }
  
  public void readTimesData() {
	 // The request carries both the date kind and the field, so each field gets its own list;
	 // setData also takes a null result and then shows an empty table.
	 stType = new ReadGridDataXMLFile(ReadGridDataXMLFile.URL).Process(gridStruct.DATE_LIST+iDate+"&field="+sField);
	  
	 pTable.setData(stType);
  }

  public void readFormationData() {
		 // The formation list request has no parameters, so the same list is read for either
		 // field.
		 stType = new ReadGridDataXMLFile(ReadGridDataXMLFile.URL).Process(gridStruct.TOPS_LIST);
		  
		 pTable.setData(stType);
	}
  
  private void setButtons() {

    if (btnSelect != null) {
      btnSelect.setEnabled(false);
      if(pTable.getTotalRows() > 0) {
      	btnSelect.setEnabled(true);
      }
    }
  }

  public void actionPerformed(ActionEvent event) {
  	
  	// Changing the field clears the loaded list because it was read for the previous field, so the
  	// user must press a Search By button again.
  	if(event.getSource() == rbWellington) {
  		if(stType != null)stType.delete();
  		stType = null;
  		pTable.setData(stType);
  		
  		iField = _WELLINGTON;
  		sField = new String(FIELD[iField]);
  	}
  	if(event.getSource() == rbBemis) {
  		if(stType != null)stType.delete();
  		stType = null;
  		pTable.setData(stType);
  		
  		iField = _BEMIS;
  		sField = new String(FIELD[iField]);
  	}
  	
    if(event.getSource() == btnSampled) {
    	iDate = _SAMPLED;
    	readTimesData();
    }
    if(event.getSource() == btnReceived) {
    	iDate = _RECIEVED;
    	readTimesData();
    }
    if(event.getSource() == btnReported) {
    	iDate = _REPORTED;
    	readTimesData();
    }
    if(event.getSource() == btnTops) {
    	iDate = _TOPS;
    	readFormationData();
    }
    if(event.getSource() == btnSelect) {
    	select();
    }
  	
    // Runs after every event so that Select is enabled only while the current list has rows.
    setButtons();
  }
}
