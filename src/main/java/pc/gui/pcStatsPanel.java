/*
 * Shows the mean and standard deviation of each column of one pcDataStruct in a scrolling table.
 * The constructor first derives the column layout from the data set: a label column with a blank
 * header, then one column per data column, titled from CURVES. It then builds a pcStatsTable with
 * that layout and places the table's scroll pane in the centre of a BorderLayout. Later data sets
 * pass through setData straight to the table, and the layout stays as it was fixed at
 * construction; close drops every reference and closes the table.
 */
package pc.gui;

import brine.brineStandardTools;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

import pc.pcDataStruct;

/*
    pc statistics panel
*/
public class pcStatsPanel extends JPanel implements ActionListener 
{
  //-------------------------------------------------------------------------
  //-- Class Members --------------------------------------------------------
  public static final int _SPGR = 5,
                          _SIGMA = 6,
                          _PH = 7,
                          _DEG = 8,
                          _OHM = 9,
                          _OHM75 = 10,
                          _OHME = 11,
                          _ALKNTY = 12,
                          _NTU = 13,
                          _LI = 14,
                          _NA = 15,
                          _K = 16,
                          _RB = 17,
                          _CS = 18,
                          _NA_K = 19,
                          _BE = 20,
                          _MG = 21,
                          _CA = 22,
                          _SR = 23,
                          _BA = 24,
                          _CR_II = 25,
                          _CR_III = 26,
                          _MN_II = 27,
                          _MN_III = 28,
                          _FE_II = 29,
                          _FE_III = 30,
                          _CO_II = 31,
                          _CO_III = 32,
                          _NI_II = 33,
                          _NI_III = 34,
                          _CU_I = 35,
                          _CU_II = 36,
                          _AG = 37,
                          _AU = 38,
                          _AU_III = 39,
                          _ZN = 40,
                          _CD = 41,
                          _HG = 42,
                          _HG_II = 43,
                          _AL = 44,
                          _SB_III = 45,
                          _SB_V = 46,
                          _BI_III = 47,
                          _BI_V = 48,
                          _SN_II = 49,
                          _SN_IV = 50,
                          _PB_II = 51,
                          _PB_IV = 52,
                          _NH4 = 53,
                          _F = 54,
                          _CL = 55,
                          _BR = 56,
                          _I = 57,
                          _OH = 58,
                          _BO3 = 59,
                          _CO3 = 60,
                          _HCO3 = 61,
                          _CLO = 62,
                          _CLO2 = 63,
                          _CLO3 = 64,
                          _CLO4 = 65,
                          _CN = 66,
                          _NCO = 67,
                          _OCN = 68,
                          _SCN = 69,
                          _N = 70,
                          _N3 = 71,
                          _NO2 = 72,
                          _NO3 = 73,
                          _CRO4 = 74,
                          _CR2O7 = 75,
                          _MNO4 = 76,
                          _P = 77,
                          _PO3 = 78,
                          _PO4 = 79,
                          _HPO4 = 80,
                          _H2PO4 = 81,
                          _AS = 82,
                          _SE = 83,
                          _S = 84,
                          _HS = 85,
                          _SO3 = 86,
                          _HSO3 = 87,
                          _S2O3 = 88,
                          _SO4 = 89,
                          _HSO4 = 90,
                          _SOLID = 91,
                          _TDS = 92,
                          _NAME = 93,
                          _API = 94,
                          _SRC = 105;
  //-- Valid internal curve types -------------------------------------------
  public static final String[][] CURVES = brineStandardTools.CURVES;
  
  //-------------------------------------------------------------------------
  //-- Private Class Members ------------------------------------------------
  private Observable       notifier = null;
  private pcDataStruct     stData  = null;   // -- current data set.
  private int    iColumns = 0;   // number of columns
  private String[] sColumn = null;  // column labels.
  /**
   * Column widths handed to pcStatsTable.resizeColumn: 16 for the label column and 8 for each data
   * column; getWidth multiplies each entry by 8.
   */
  private int[]  iLength = null; // max data length
  
  //-- Components -----------------------------------------------------------
  private pcStatsTable    pTable = null;  // Stats table.  
  
  /*Init*/
  public pcStatsPanel(Observable oMsg, pcDataStruct st)
  {
    // Any exception from getColumns or jbInit is only printed, so a failure leaves the panel
    // without a table and pTable null, and setData then does nothing.
    try
    { 
      notifier = oMsg;
      stData = st;
      // jbInit passes iColumns, sColumn and iLength to pcStatsTable, so they must be filled first;
      // with a null st they stay 0 and null, and the table is built with no columns.
      getColumns(st); // need to call before jbInit()

      jbInit();
    }
    catch(Exception e){e.printStackTrace();}
  }
  private void jbInit() throws Exception 
  {
    JScrollPane pane = new JScrollPane();
    setLayout(new BorderLayout());
    setPreferredSize(new Dimension(10,60));
    
    // The table stores these arrays as passed, so sColumn and iLength are shared between the panel
    // and the table.
    pTable = new pcStatsTable(stData,iColumns,sColumn,iLength);  
    add(pTable.getScrollPane(), BorderLayout.CENTER);
  }
  public void close()
  {
    notifier = null;
    stData = null;
    // pTable is set to null whether or not it existed, so a second call to close skips the table.
    if(pTable != null) pTable.close(); pTable = null;

    iColumns = 0;
    sColumn = null;
    iLength = null;
  }
  // Until the panel is laid out, a content width; after that, the laid out width Swing paints by.
  public int getWidth()
  { int iWidth = 0;
    if(super.getWidth() > 0) return super.getWidth();
    // Example with three data columns: iLength is {16,8,8,8} and the loop adds 8*16 + 3*8*8 = 320,
    // then the scrollbar allowance makes 345. The increment runs after i++, so iLength[i-1] is the
    // entry just passed.
    if(iLength != null && iLength.length > 0)
      for(int i = 0; i < iLength.length; i++, iWidth+=8*iLength[i-1]);
    iWidth += 25; // scrollbar width
  
    return iWidth;
  }
  /* -------------------------------------------------------------------------
  //
  // INITIALIZATION
  //
  //-------------------------------------------------------------------------*/  
  private void getColumns(pcDataStruct st){  
    int p = 0;
    if(st == null) return;
      
    // Column 0 holds the row names Mean and Sigma written by pcStatsTable, so the table is one
    // column wider than the data.
    iColumns = st.iColumns+1;  // labels.
    sColumn = new String[iColumns];
    iLength = new int[iColumns];
    sColumn[p] = ""; iLength[p] = 16; p++;
    for(int i = 0; i < st.iColumns; i++) {
      // st.iBrine[i][1] selects a row of CURVES, and element 1 of that row is the header. An index
      // outside CURVES throws here and is caught by the constructor.
      sColumn[p] = new String(CURVES[st.iBrine[i][1]][1]);
      iLength[p] = 8; p++;
    }
    
    return;  
  }
  /* -------------------------------------------------------------------------
  //
  // ACTIONS
  //
  //-------------------------------------------------------------------------*/  
  public void actionPerformed(ActionEvent e) {
  }
  /* -------------------------------------------------------------------------
  //
  // HANDLE THE CHANGE IN TABLES
  //
  //-------------------------------------------------------------------------*/  
  public void setData(pcDataStruct st) {
    // Only the data is replaced; the column count and headers still come from the set given at
    // construction. A new set therefore needs the same number of columns, because the table writes
    // st.iColumns+1 cells per row.
    if(pTable != null) pTable.setData(st);
    
    return;    
  }  
}
