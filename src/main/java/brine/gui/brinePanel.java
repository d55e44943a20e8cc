/*
 * Builds a grid of column check boxes above a brineTable for a brine list. getColumns decides the
 * columns from the data before jbInit builds the widgets. The API column always comes first, then
 * each index from _LI up to, but not including, _SOLID for which the list reports data, and pH
 * last. iMnem, sColumn and iLength are parallel arrays of length iColumns, and the same arrays go
 * to the table. getMnemonics turns the currently checked boxes into the index list that brineFrame
 * converts for analysis.
 */
package brine.gui;

import brine.brineListStruct;
import brine.brineStandardTools;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Brine Data Table Panel with Column Selection Check Boxes
 *
 * @see brineTable
 */

public class brinePanel
extends JPanel implements ActionListener {

  /**
   * Consecutive row indexes into CURVES, starting at _SPGR = 5. That gives _PH = 7, _LI = 14,
   * _SOLID = 91 and _API = 94, so the ion loops cover 77 indexes (14 to 90).
   */
  public static final int _SPGR = 5;
  public static final int _SIGMA = _SPGR + 1;
  public static final int _PH = _SIGMA + 1;
  public static final int _DEG = _PH + 1;
  public static final int _OHM = _DEG + 1;
  public static final int _OHM75 = _OHM + 1;
  public static final int _OHME = _OHM75 + 1;
  public static final int _ALKNTY = _OHME + 1;
  public static final int _NTU = _ALKNTY + 1;
  public static final int _LI = _NTU + 1;
  public static final int _NA = _LI + 1;
  public static final int _K = _NA + 1;
  public static final int _RB = _K + 1;
  public static final int _CS = _RB + 1;
  public static final int _NA_K = _CS + 1;
  public static final int _BE = _NA_K + 1;
  public static final int _MG = _BE + 1;
  public static final int _CA = _MG + 1;
  public static final int _SR = _CA + 1;
  public static final int _BA = _SR + 1;
  public static final int _CR_II = _BA + 1;
  public static final int _CR_III = _CR_II + 1;
  public static final int _MN_II = _CR_III + 1;
  public static final int _MN_III = _MN_II + 1;
  public static final int _FE_II = _MN_III + 1;
  public static final int _FE_III = _FE_II + 1;
  public static final int _CO_II = _FE_III + 1;
  public static final int _CO_III = _CO_II + 1;
  public static final int _NI_II = _CO_III + 1;
  public static final int _NI_III = _NI_II + 1;
  public static final int _CU_I = _NI_III + 1;
  public static final int _CU_II = _CU_I + 1;
  public static final int _AG = _CU_II + 1;
  public static final int _AU = _AG + 1;
  public static final int _AU_III = _AU + 1;
  public static final int _ZN = _AU_III + 1;
  public static final int _CD = _ZN + 1;
  public static final int _HG = _CD + 1;
  public static final int _HG_II = _HG + 1;
  public static final int _AL = _HG_II + 1;
  public static final int _SB_III = _AL + 1;
  public static final int _SB_V = _SB_III + 1;
  public static final int _BI_III = _SB_V + 1;
  public static final int _BI_V = _BI_III + 1;
  public static final int _SN_II = _BI_V + 1;
  public static final int _SN_IV = _SN_II + 1;
  public static final int _PB_II = _SN_IV + 1;
  public static final int _PB_IV = _PB_II + 1;
  public static final int _NH4 = _PB_IV + 1;
  public static final int _F = _NH4 + 1;
  public static final int _CL = _F + 1;
  public static final int _BR = _CL + 1;
  public static final int _I = _BR + 1;
  public static final int _OH = _I + 1;
  public static final int _BO3 = _OH + 1;
  public static final int _CO3 = _BO3 + 1;
  public static final int _HCO3 = _CO3 + 1;
  public static final int _CLO = _HCO3 + 1;
  public static final int _CLO2 = _CLO + 1;
  public static final int _CLO3 = _CLO2 + 1;
  public static final int _CLO4 = _CLO3 + 1;
  public static final int _CN = _CLO4 + 1;
  public static final int _NCO = _CN + 1;
  public static final int _OCN = _NCO + 1;
  public static final int _SCN = _OCN + 1;
  public static final int _N = _SCN + 1;
  public static final int _N3 = _N + 1;
  public static final int _NO2 = _N3 + 1;
  public static final int _NO3 = _NO2 + 1;
  public static final int _CRO4 = _NO3 + 1;
  public static final int _CR2O7 = _CRO4 + 1;
  public static final int _MNO4 = _CR2O7 + 1;
  public static final int _P = _MNO4 + 1;
  public static final int _PO3 = _P + 1;
  public static final int _PO4 = _PO3 + 1;
  public static final int _HPO4 = _PO4+ 1;
  public static final int _H2PO4 = _HPO4 + 1;
  public static final int _AS = _H2PO4 + 1;
  public static final int _SE = _AS + 1;
  public static final int _S = _SE + 1;
  public static final int _HS = _S + 1;
  public static final int _SO3 = _HS + 1;
  public static final int _HSO3 = _SO3 + 1;
  public static final int _S2O3 = _HSO3 + 1;
  public static final int _SO4 = _S2O3 + 1;
  public static final int _HSO4 = _SO4 + 1;
  public static final int _SOLID = _HSO4 + 1;
  public static final int _TDS = _SOLID + 1;
  public static final int _NAME = _TDS + 1;
  public static final int _API = _NAME + 1;
  
  /**
   * _SRC jumps 11 past _API, to 105, so indexes 95 to 104 get no constant here.
   */
  public static final int _SRC = _API + 11;
       
  /**
   * getColumns reads element [1] of a row as the column header, so each index used as a column
   * must be a valid row of this table.
   */
  public static final String[][] CURVES = brineStandardTools.CURVES;             
  
  // Compiled - Modifiable Variables
  private Observable notifier = null;
  
  // Local Variables
  private brineListStruct stData = null;

  private brineTable pTable = null;

  /**
   * iColumns is the length of the three arrays below. Entry 0 always describes the API column.
   */
  private int iColumns = 0;
  private int[] iMnem = null;
  private String[] sColumn = null;
  private int iLength[] = null;  
  
  private JCheckBox[] cb = null;
    
  /**
   * Constructor with input of an Observable and a Brine Data List Structure
   *
   * @param  notifier - Observable
   * @param  st       - brineListStruct
   */
  public brinePanel(Observable notifier, brineListStruct st) {
    try {	  
      this.notifier = notifier;
	   
      stData = st;	 
      // getColumns must run before jbInit, because jbInit sizes the check box array by iColumns.
      // With a null list iColumns stays 0 and no boxes are made.
      getColumns(st);
	  	  
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  /**
   * Initializes the GUI
   *
   */
  private void jbInit () throws Exception {
    // Panel Layout
    JPanel p1 = new JPanel();
    setLayout(new BorderLayout());
    
	 // Label
	 JLabel lblTag = new JLabel();
	 JScrollPane scpPanel = new JScrollPane();
	    
    lblTag.setText("p=compression; s=shear; sf=fast shear; ss=slow shear;    [Edit] - Editable Column");
    lblTag.setForeground(Color.blue);
    lblTag.setFont(new Font("Monospaced", Font.ITALIC, 11));
    
	 // JPanels and JCheckBox Panels
	 cb = new JCheckBox[iColumns];
	 int i;
	 for (i = 0; i < iColumns; i++) {
	   cb[i] = new JCheckBox();
	   cb[i].setText(sColumn[i]);
	   cb[i].setSelected(true);
	   // This panel's actionPerformed does nothing, so a toggle has no effect until getMnemonics
	   // is next called.
	   cb[i].addActionListener(this);
	   if (i != 0) {
	     p1.add(cb[i]);					
	 	} 
	 } // End For i	
	 
	 pTable = new brineTable(stData, iColumns, iMnem, sColumn, iLength);
	 scpPanel = pTable.getScrollPane();
	 
	 add(p1, BorderLayout.NORTH); 
    add(scpPanel, BorderLayout.CENTER);
	 
  } // End jbInit() Method

  /** 
   * Deconstructor
   */
  public void close() {
    // Only drops references. The table and check boxes are not otherwise released.
    notifier = null;
	 
    stData = null;
	 
    pTable = null;
	 
    iColumns = 0;
    iMnem = null;
    sColumn = null;
    iLength = null;
	 
	 cb = null;  
  } // End close() Method
  
  /**
   * Until the panel is laid out, an estimate of 8 pixels per character plus 25, never below 25;
   * after that, the laid-out width that Swing paints by.
   */
  public int getWidth() {
	 int i;
	 int iWidth = 0;
	 if (super.getWidth() > 0) return super.getWidth();
    	 
	 if (iLength != null && iLength.length > 0) {
	   for (i = 0; i < iLength.length; i++) {
	     iWidth = iWidth + 8 * iLength[i];
	   }
	 }

    // For example, API (16) plus two ion columns (8 each) gives 8*32+25 = 281 pixels.
    return iWidth + 25;
  }
  
  public int[] getMnemonics() {
    int i; 
    int j;
    int iCount = 0;
    int iMax = 0;
    int[] i1 = null;
    
    // The first pass counts checked boxes so the result array can be sized exactly.
    for (i = 1; i < iColumns; i++) {
       if (cb[i].isSelected() == true) {
     	 iCount++;
       }
	 }
    	 
    iMax = iCount;
    
    if (iCount > 0) {
      i1 = new int[iCount];
    
      j = 0;
      for (i = 1; i < iColumns; i++) {
        if (cb[i].isSelected() == true) {
      	  // The j < iMax guard keeps the second pass inside the array if a box changes between the
      	  // two passes.
      	  if (j < iMax) {
          	i1[j] = iMnem[i];	
          	j++;
      	  }
        }
	   }
    }
    
    // Returns null, not an empty array, when no box is checked. brineFrame passes that straight to
    // pcUtility.
    return(i1);
  } // End getMnemonics() Method

  public int[] getSelected() {
	 return(pTable.getSelected());
  } // End getSelected() Method
  
  public brineListStruct getData() {
	 return(pTable.getData());
  } // End getData() Method
  
  private static int getCount(brineListStruct st) {
    int i; 
    // Starts at 1 for the API column, then adds one per ion index with data and one for pH. For
    // example, a list with Na, Cl and pH gives 1+2+1 = 4.
    int iCount = 1;
    
    if (st != null) {
      for (i = _LI; i < _SOLID; i++) {
        if (st.checkData(i) == true) {
          iCount++;	
        }
      }
    
      if (st.checkData(_PH) == true) {
        iCount++;
      }
    	 
    }
    
    return(iCount);
  }
  
  private void getColumns(brineListStruct st) {
    int i; 
    int j = 0;
    
    if (st != null) {
		 iColumns = getCount(st);

		 iMnem = new int [iColumns];
		 sColumn = new String [iColumns];
		 iLength = new int [iColumns];
		  
		 // The API column is 16 characters wide; every data column is 8.
		 iMnem[j] = _API;
		 sColumn[j] = "API-Number";
		 iLength[j] = 16;
		 j++;
    	 
	    // Ion columns follow index order. The j < iColumns guard keeps writes within the arrays
	    // that getCount sized.
	    for (i = _LI; i < _SOLID; i++) {
	      if (st.checkData(i) == true) {
			  if (j < iColumns) {
				 iMnem[j] = i;
				 sColumn[j] = CURVES[i][1];
				 iLength[j] = 8;
				 j++;
			  }          
	      }
	    }
    
	    // pH is appended after the ions even though _PH is a lower index, so its column is always
	    // last.
	    if (st.checkData(_PH) == true) {
		   if (j < iColumns) {
	    	  iMnem[j] = _PH;
	    	  sColumn[j] = CURVES[_PH][1];
	    	  iLength[j] = 8;
	    	  j++;
		   }
	    }
    }
  } // End getColumns() Method
   
  public void setData(brineListStruct st) {

	// Replaces the rows only. The columns stay those that getColumns built from the list passed to
	// the constructor.
	stData = st;
	     
	pTable.setData(st);
	  		
  } // End setData() Method
  
  /** Defines the Behavior of the Buttons */
  public void actionPerformed(ActionEvent e) {
	 
  }
  
} // End brinePanel() Class
