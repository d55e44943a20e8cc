/*
 * Turns a pcDataStruct into a two-row guiTable, one row of means and one of standard deviations,
 * with the row name in column 0 and data column i in table column i+1. populateList rebuilds oData
 * and iRows from st. Both the constructor and setData call it before handing the rows to guiTable.
 * When st is null, the table shows no rows.
 */
package pc.gui;

import gui.guiTable;

import javax.swing.JScrollPane;

import pc.pcDataStruct;

/*
    pc statistics table
*/
public class pcStatsTable 
{
  //-------------------------------------------------------------------------
  //-- Private Class Members ------------------------------------------------
  private int            iRows = 0;
  private int            iColumns = 0;   // number of columns
  private String[]       sColumn = null;  // column labels.
  private int[]          iLength = null; // max data length
  private Object[][]     oData = null; // table data...
  private guiTable    pTable = null;  // Stats table.  
  private pcDataStruct     st = null;    // current active data set.
  
  /**
   * 1 when the last populateList found data and built the Mean and Sigma rows, 0 when it left only
   * the blank placeholder.
   */
  private int              iChange  = 0;

  //-- Initialization -------------------------------------------------------
  public pcStatsTable(pcDataStruct st, int iColumns, 
                      String[] sColumn, int[] iLength)
  { this.st = st;
    this.iColumns = iColumns;
    this.sColumn = sColumn;
    this.iLength = iLength;
    
    populateList();
    // An empty table is built through the guiTable constructor that takes no row data.
    if(iRows > 0)
      pTable = new guiTable(0,iRows,iColumns,sColumn,oData);
    else
      pTable = new guiTable(0,iColumns,sColumn);
   
    resetColumnWidths();
    
    pTable.showHorScroll(true);    
  }
  public void close()
  {
    sColumn = null;
    iLength = null;
    oData = null;
    if(pTable != null) pTable.close(); pTable = null;
    st = null;
  }
  /* -------------------------------------------------------------------------
  //
  // RESET THE WIDTH OF THE COLUMNS
  //
  //-------------------------------------------------------------------------*/  
  private void resetColumnWidths() {
     
      // iLength needs at least iColumns entries.
      for(int i = 0; i < iColumns; i++) pTable.resizeColumn(i,iLength[i]);
  }
  
  /* -------------------------------------------------------------------------
  //
  // HANDLE THE LIST OF STATISTICS
  //
  //-------------------------------------------------------------------------*/  
  private void populateList()  {
    int        j = 0;
    double     d = 0d;
    String     s = "";
    iChange = 0; // didn't change.
    
    //-- fill labels first --------------------------------------------------      
    iRows = 1;
    // A single blank row that stays in oData when st is null, while iRows becomes 0.
    oData = new String[iRows][iColumns];  // table data
    for(j = 0; j < iColumns; j++) oData[0][j] = new String("");
    
    //-- ensure valid list and data -----------------------------------------    
    if(st == null) { iRows = 0; return; }

    //-- mean and standard deviation rows -----------------------------------
    iChange = 1; // did change
    oData = new Object[2][iColumns];
    j = 0;
    oData[j][0] = new String("Mean"); 
    // Cell i+1 takes data column i, so iColumns must be at least st.iColumns+1 or the store runs
    // past the row.
    for(int i = 0; i < st.iColumns; i++)
      oData[j][i+1] = new Double(st.dataM[i]);
    j++;
    
    oData[j][0] = new String("Sigma"); 
    for(int i = 0; i < st.iColumns; i++)
      oData[j][i+1] = new Double(st.dSD[i]);
    // iRows ends at 2, one row for Mean and one for Sigma.
    iRows = ++j;
    return;
  }

  
  /* -------------------------------------------------------------------------
  //
  // HANDLE THE CHANGE IN TABLES
  //
  //-------------------------------------------------------------------------*/  
  public void setData(pcDataStruct st)
  {
    this.st = st;
    populateList();
    // With no data, this passes 0 rows together with the blank placeholder row.
    pTable.reload(iRows, oData);
    if(iChange == 0) iRows = 0;
    
    return;
  }  
  /* -------------------------------------------------------------------------
  //
  // ACCESSORS
  //
  //-------------------------------------------------------------------------*/  
  public int getTotalRows() { return iRows; }
  /**
   * Returns whatever row guiTable reports as selected.
   */
  public int getRow() { return pTable.getSelectedRow(); }
  
  //-- Scroller pane --------------------------------------------------------
  public JScrollPane getScrollPane() { return pTable.getScrollPane(); }    
}
