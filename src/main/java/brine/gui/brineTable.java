package brine.gui;

import brine.brineListStruct;
import brine.brineStruct;
import brine.brineUtility;

import gui.guiTable;

import javax.swing.JScrollPane;

/**
 * Table of the brine samples, one row per sample; several rows can be selected. The column whose
 * iMnem is brinePanel._API shows the API number, the others the sample's value of that curve.
 */
public class brineTable {
  private int iRows = 0;
  private int iColumns = 0;
  private int[] iMnem = null;
  private Object[][] oData = null;

  private brineListStruct st = null;
  private guiTable pTable = null;

  public brineTable(brineListStruct st, int iColumns, int[] iMnem, String[] sColumn, int[] iLength) {
    this.st = st;
    this.iColumns = iColumns;
    this.iMnem = iMnem;

    populateList();
    if (iRows > 0)
      pTable = new guiTable(0, iRows, iColumns, sColumn, oData, guiTable._MULTI_SELECTION);
    else
      pTable = new guiTable(0, iColumns, sColumn, guiTable._MULTI_SELECTION);

    for (int j = 0; j < iColumns; j++) pTable.resizeColumn(j, iLength[j]);
    pTable.showHorScroll(true);
  }

  /**
   * One row of Strings per sample; a value of dNULL shows as empty text.
   */
  private void populateList() {
    double d;

    iRows = (st != null) ? st.iCount : 0;
    oData = new Object[iRows][iColumns];
    for (int i = 0; i < iRows; i++) {
      for (int j = 0; j < iColumns; j++) {
        if (iMnem[j] == brinePanel._API) {
          oData[i][j] = st.stItem[i].sAPI;
        } else {
          d = st.getData(iMnem[j], i);
          oData[i][j] = (d == brineStruct.dNULL) ? "" : String.valueOf(d);
        }
      }
    }
  }

  public JScrollPane getScrollPane() { return pTable.getScrollPane(); }

  public int[] getSelected() { return pTable.getSelectedRows(); }

  /**
   * A new list of copies of the selected samples; null when none is selected.
   */
  public brineListStruct getData() {
    brineListStruct stList = null;
    int[] iRow = pTable.getSelectedRows();

    if (st != null && iRow != null) {
      for (int i = 0; i < iRow.length; i++) {
        if (iRow[i] < st.iCount) stList = brineUtility.add(st.stItem[iRow[i]], stList);
      }
    }
    return stList;
  }

  /**
   * Rebuilds the rows from the list and clears the selection, which named rows of the old list.
   */
  public void setData(brineListStruct st) {
    this.st = st;
    populateList();
    pTable.reload(iRows, oData);
    pTable.clear();
  }
}
