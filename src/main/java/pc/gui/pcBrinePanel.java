package pc.gui;

import brine.brineStandardTools;

import gui.guiPCTable;

import java.awt.BorderLayout;
import java.awt.image.BufferedImage;
import java.util.Observable;

import javax.swing.JPanel;

import pc.pcDataStruct;

import plot.plotBufferedWidget;

/**
 * The samples of a data set laid out as pcUtility.print does (API-Number, the set's curves,
 * Cations, Anions, Ratio), with their mean and sigma in a pcStatsPanel below.
 */
public class pcBrinePanel extends JPanel
{
  public static final String[][] CURVES = brineStandardTools.CURVES;

  private Observable notifier = null;
  private pcDataStruct stData = null;
  private int iColumns = 0;
  private String[] sColumn = null;
  private int[] iLength = null;
  private Object[][] oData = null;

  private guiPCTable pTable = null;
  private pcStatsPanel pStats = null;

  public pcBrinePanel(Observable notifier, pcDataStruct st)
  {
    try
    {
      this.notifier = notifier;
      stData = st;
      getColumns(st);
      jbInit();
    }
    catch(Exception e){e.printStackTrace();}
  }
  private void jbInit() throws Exception
  {
    setLayout(new BorderLayout());
    if (populateList() > 0)
      pTable = new guiPCTable(0, oData.length, iColumns, sColumn, oData);
    else
      pTable = new guiPCTable(0, iColumns, sColumn);
    for (int i = 0; i < iColumns; i++) pTable.resizeColumn(i, iLength[i]);
    pTable.showHorScroll(true);
    pStats = new pcStatsPanel(notifier, stData);
    add(pTable.getScrollPane(), BorderLayout.CENTER);
    add(pStats, BorderLayout.SOUTH);
  }
  public void close()
  {
    notifier = null;
    stData = null;
    sColumn = null;
    iLength = null;
    oData = null;
    if (pTable != null) pTable.close();
    pTable = null;
    if (pStats != null) pStats.close();
    pStats = null;
  }
  /**
   * Until the panel is laid out, an estimate of 8 pixels per character plus 25; after that, the
   * laid out width that Swing paints by.
   */
  public int getWidth()
  {
    int iWidth = 25;
    if (super.getWidth() > 0) return super.getWidth();
    if (iLength != null)
      for (int i = 0; i < iLength.length; i++) iWidth += 8 * iLength[i];
    return iWidth;
  }
  /**
   * API-Number 16 wide, then 8 for each curve and for Cations, Anions and Ratio.
   */
  private void getColumns(pcDataStruct st)
  {
    int n = (st == null) ? 0 : st.iColumns;
    iColumns = n + 4;
    sColumn = new String[iColumns];
    iLength = new int[iColumns];
    sColumn[0] = "API-Number";
    iLength[0] = 16;
    for (int i = 0; i < n; i++) sColumn[i+1] = CURVES[st.iBrine[i][1]][1];
    sColumn[n+1] = "Cations";
    sColumn[n+2] = "Anions";
    sColumn[n+3] = "Ratio";
    for (int i = 1; i < iColumns; i++) iLength[i] = 8;
  }
  /**
   * One row per sample; the ratio is truncated to two decimals, the value the filters test.
   * Returns the number of rows.
   */
  private int populateList()
  {
    int n = iColumns - 4;
    if (stData == null || stData.iRows == 0) return 0;
    oData = new Object[stData.iRows][iColumns];
    for (int row = 0; row < stData.iRows; row++)
    {
      oData[row][0] = stData.sData[row][0];
      for (int k = 0; k < n; k++) oData[row][k+1] = Double.valueOf(stData.data[row][k]);
      oData[row][n+1] = Double.valueOf(stData.dCations[row]);
      oData[row][n+2] = Double.valueOf(stData.dAnions[row]);
      oData[row][n+3] = Double.valueOf(
        ((int) (100.0*stData.dAnions[row] / stData.dCations[row]))/100.0);
    }
    return stData.iRows;
  }
  /**
   * The columns stay as built from the constructor's set, so st must have the same columns.
   */
  public void setData(pcDataStruct st)
  {
    stData = st;
    if (pTable != null) pTable.reload(populateList(), oData);
    if (pStats != null) pStats.setData(st);
  }
  public BufferedImage getImage()
  {
    return plotBufferedWidget.componentToImage(this, true);
  }
}
