/*
 * Displays a square matrix of values as a guiPCTable, one row per label, with the label in column
 * 0 and that row's values, each truncated to three decimals, in the columns after it. populateList
 * rebuilds oData and iRows from sLabels and data for both the constructor and setData. The colour
 * table pairs each lower and upper bound row of dFactor with the COLORS entry at the same index.
 * Five negative ranges get blue shades, five positive ranges get yellow to orange shades, and
 * values from 0.999 upward get grey. Colours are applied only in the constructor.
 */
package pc.gui;

import gui.guiPCTable;

import java.awt.Color;

import javax.swing.JScrollPane;

/*
    pc data table
*/
public class pcTable
{
  //-------------------------------------------------------------------------
  //-- Private Class Members ------------------------------------------------
  private int            iRows = 0;
  private int            iColumns = 0;   // number of columns
  private String[]       sColumn = null;  // column labels.
  private int[]          iLength = null; // max data length
  private Object[][]     oData = null; // table data...
  private guiPCTable    pTable = null;  // data table.  
  private String[]           sLabels = null;    // data line items.
  private double[][]         data = null;    // data matrix
  /**
   * 1 when the last populateList built rows from labels and data, 0 when it left only the blank
   * placeholder.
   */
  private int              iChange  = 0;

  // The main colors
  public static final Color cPOS_1 = new Color(255,255,204);
  public static final Color cPOS_2 = new Color(255,255,102);
  public static final Color cPOS_3 = new Color(255,255,51);
  public static final Color cPOS_4 = new Color(255,255,0);
  public static final Color cPOS_5 = new Color(255,204,102);
  public static final Color cPOS_6 = new Color(255,204,51);
  public static final Color cPOS_7 = new Color(255,204,0);
  public static final Color cPOS_8 = new Color(255,153,51);
  public static final Color cPOS_9 = new Color(255,153,0);
  public static final Color cPOS_10 = new Color(204,102,0);
  public static final Color cPOS_11 = new Color(204,102,51);
  public static final Color cPOS_12 = new Color(153,51,0);
  public static final Color cPOS_13 = new Color(153,51,51);
  public static final Color cPOS_14 = new Color(102,51,0);
  public static final Color cPOS_15 = new Color(102,51,51);
  public static final Color cPOS_16 = new Color(51,0,0);
  /**
   * Counts the sixteen cPOS shades, which run from pale yellow through orange to dark brown; iNEG
   * does the same for the cNEG shades, which run from pale green through blue to dark purple.
   */
  public static final int    iPOS = 16;
  
  public static final Color cNEG_1 = new Color(204,255,204);
  public static final Color cNEG_2 = new Color(153,255,153);
  public static final Color cNEG_3 = new Color(102,255,102);
  public static final Color cNEG_4 = new Color(51,255,51);
  public static final Color cNEG_5 = new Color(0,255,0);  
  public static final Color cNEG_6 = new Color(0,255,153);
  public static final Color cNEG_7 = new Color(51,204,153);
  public static final Color cNEG_8 = new Color(0,204,255);
  public static final Color cNEG_9 = new Color(51,153,255);
  public static final Color cNEG_10 = new Color(0,153,255);
  public static final Color cNEG_11 = new Color(0,102,204);
  public static final Color cNEG_12 = new Color(51,102,204);
  public static final Color cNEG_13 = new Color(102,102,204);
  public static final Color cNEG_14 = new Color(102,51,204);
  public static final Color cNEG_15 = new Color(102,51,102);
  public static final Color cNEG_16 = new Color(51,0,51);
  public static final int    iNEG = 16;
  /**
   * Grey, the COLORS entry for the last range, 0.999 to 2.0, which takes in a value of exactly 1.
   */
  public static final Color  cNULL = new Color(190,190,190);
  
  //-- Choose __how many__ colors and __which__ colors....
  public static final int    iColors = 11;
  // <lower bound>, <upper bound> of each color range
  public static final double[][] dFactor = { {-0.4,-0.29},
                                                {-0.55,-0.4},
                                                {-0.65,-0.55},
                                                {-0.8,-0.65},
                                                {-0.99,-0.8},
                                                {0.3,0.4},
                                                {0.4,0.55},
                                                {0.55,0.65},
                                                {0.65,0.8},
                                                {0.8,0.999},
                                                {0.999,2.0} };
  // List of colors. These NEED TO BE CHOSEN CAREFULLY to show the variation in data.
  public static final Color[] COLORS = {cNEG_8,cNEG_9,cNEG_10,cNEG_11,cNEG_12,
                                          cPOS_5,cPOS_6,cPOS_7,cPOS_8,cPOS_10,
                                          cNULL};
  
  //-- Initialization -------------------------------------------------------
  public pcTable(String[] sLabels, double[][] data, 
                 int iColumns, String[] sColumn, int[] iLength)
  { this.sLabels = sLabels;
    this.data = data;
    this.iColumns = iColumns;
    this.sColumn = sColumn;
    this.iLength = iLength;
    
    populateList();
    if(iRows > 0)
      pTable = new guiPCTable(0,iRows,iColumns,sColumn,oData);
    else
      pTable = new guiPCTable(0,iColumns,sColumn);
   
    resetColumnWidths();
    
    pTable.showHorScroll(true);
    // Every data column gets the same iColors ranges and colours, and setData does not call
    // setCellColors again.
    for(int i = 1; i < iColumns; i++) // shift col by 1, 1st column is names
      setCellColors(true,i,iColors,dFactor, COLORS);
  }
  public void close()
  {
    sLabels = null;
    data = null;
    sColumn = null;
    iLength = null;
    oData = null;
    if(pTable != null) pTable.close(); pTable = null;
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
  // HANDLE THE LIST OF DATA ROWS
  //
  //-------------------------------------------------------------------------*/  
  private void populateList()  {
    int        j = 0;
    double     d = 0d;

    iChange = 0; // didn't change.
    
    //-- fill labels first --------------------------------------------------      
    iRows = 1;
    // A single blank row that stays in oData when labels or data are null, while iRows becomes 0.
    oData = new String[iRows][iColumns];  // table data
    for(j = 0; j < iColumns; j++) oData[0][j] = new String("");
    
    //-- ensure valid list and data -----------------------------------------    
    if(sLabels == null || data == null) { iRows = 0; return; }

    //-- one row per label, values truncated to 3 decimals -------------------
    iChange = 1; // did change
    // Rows and value columns are both indexed up to sLabels.length, so data must be at least that
    // size in each dimension and iColumns at least sLabels.length+1.
    oData = new Object[sLabels.length][iColumns];
    j = 0;
    for(int i = 0; i < sLabels.length; i++) {
      oData[j][0] = new String(sLabels[i]); 
      for(int k = 0; k < sLabels.length; k++) {
        // The int cast cuts toward zero: 0.12345 becomes 123/1000 = 0.123, and -0.98765 becomes
        // -987/1000 = -0.987, not -0.988.
        d = (int)(1000.0*data[i][k])/1000.0;
        oData[j][k+1] = new Double(d);
      }
      j++;
    }
    iRows = j;
    
    return;
  }

  
  /* -------------------------------------------------------------------------
  //
  // HANDLE THE CHANGE IN TABLES
  //
  //-------------------------------------------------------------------------*/  
  public void setData(String[] sLabels, double[][] data) {

    this.sLabels = sLabels;
    this.data = data;
    
    populateList();
    // With no data, this passes 0 rows together with the blank placeholder row.
    pTable.reload(iRows, oData);
    if(iChange == 0) iRows = 0;
    
    return;    
  }  
  /* -------------------------------------------------------------------------
  //
  // COLORS
  //
  //-------------------------------------------------------------------------*/  
  public void setCellColors(boolean bValue, int col, int iColors, 
                            double[][] vals, Color[] colors) {

    // When true, column col is coloured from the range table; when false, the other colorColumns
    // overload is given a single value 0 and white instead.
    if(bValue) {
      pTable.colorColumns(col,iColors,vals,colors);
    }
    else {
      pTable.colorColumns(col,0d,Color.white);
    }
  }  
  /* -------------------------------------------------------------------------
  //
  // ACCESSORS
  //
  //-------------------------------------------------------------------------*/  
  public int getTotalRows() { return iRows; }
  /**
   * Returns whatever row guiPCTable reports as selected.
   */
  public int getRow() { return pTable.getSelectedRow(); }
  
  //-- Scroller pane --------------------------------------------------------
  public JScrollPane getScrollPane() { return pTable.getScrollPane(); }    
}
