/*
 * Shows a gridTypeStruct as a two-column table of well count and description, keeping only entries
 * with more than three wells, and maps the selected row back to its entry's value. populateList
 * builds the table rows and the iData index map that getData uses, and setData reruns it before
 * reloading the table.
 */
package grid.gui;

import grid.gridTypeStruct;

import gui.guiTable;

import javax.swing.JScrollPane;

public class gridStartTable {
	private int iRows = 0;
	private int iColumns = 2;
	private String sColumn[] = {
		"Total",
		"Description"
	};
	
	private Object oData[][] = null;
	/**
	 * iData[r] is the index in st of table row r; filtering makes the two differ.
	 */
	private int iData[] = null;
	
	private guiTable pTable = null;
	private gridTypeStruct st = null;

	public gridStartTable() {
		pTable = new guiTable(iRows, iColumns, sColumn);
		pTable.resizeColumn(0, 10);
	}
	
	public gridStartTable(gridTypeStruct stType) {
		st = stType;
    populateList();
    
		if(iRows > 0) { 
			pTable = new guiTable(0, iRows, iColumns, sColumn, oData);
		}
		else {
			pTable = new guiTable(0, iColumns, sColumn);
		}
		pTable.resizeColumn(0, 10);
		
		if(iRows > 0) {
			pTable.setSelectedRow(0);
		}
	}

	void populateList() {
		int a = 0;
		int count = 0;
		
    // With no qualifying entries, the table gets one blank placeholder row while iRows stays 0, so
    // getTotalRows reports the table as empty.
    oData = new Object[1][2];
    iData = new int[1];
    oData[0][0] = new String("");
    oData[0][1] = new String("");
    iData[0] = 0;
    iRows = 0;
    
    if(st != null) {
      for (a = 0; a < st.iRows; a++) {
      	if(st.iWells[a] > 3) {   /* only entries with more than 3 wells */
	  	    count++;
	  		}
	  	}
      
	  	if(count > 0) {
	      iRows = 0;
	      oData = new Object[count][2]; 
	      iData = new int[count];
	      
	      // Example: iWells {5, 2, 7} gives two rows, for entries 0 and 2, and iData {0, 2}.
	      for (a = 0; a < st.iRows; a++) {
	      	if(st.iWells[a] > 3) {   /* only entries with more than 3 wells */
		  		  oData[iRows][0] = new String(""+st.iWells[a]);
	    	    oData[iRows][1] = new String(st.sValue[a]);
	    	    
	    	    iData[iRows] = a;
	    	    iRows++;
	      	}
	  		}
	  	}
    }
	}

	public void close() {
		sColumn = null;
		oData = null;
		iData = null;
		if(pTable != null)pTable.close();
		pTable = null;
		st = null;
	}
	
	public void setData(gridTypeStruct stType) {
		st = stType;
    populateList();
    pTable.reload(iRows, oData);
    // Preselecting the first row lets select() get a value without a click.
    if(iRows > 0) {
			pTable.setSelectedRow(0);
		}
	}
	
	public int getSelectedRow() {
		return pTable.getSelectedRow();
	}
	
	public String getData() {
		String string = "";
		if(st != null) {
			// No row selected (-1) or a row beyond the filtered rows gives an empty string.
			if(pTable.getSelectedRow() > -1 && pTable.getSelectedRow() < iRows) {
				string = new String(st.sValue[iData[pTable.getSelectedRow()]]);
			}
		}
		return string;
	}

	public int getTotalRows() {
	  return iRows;
	}
	 
	public JScrollPane getScrollPane() {
		return pTable.getScrollPane();
	}  
}
