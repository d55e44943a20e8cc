/*
 * Turns an array of eigenvalues into a two-row table of values and percentage shares, with the
 * first column holding row labels. populateList builds the display rows, the constructor and
 * setData hand them to a guiTable, and column widths come from iLength. Column j shows data[j-1],
 * so data needs at least iColumns-1 entries, and iLength needs one entry per column.
 */
package pc.gui;

import gui.guiTable;

import javax.swing.JScrollPane;

import pc.pcDataStruct;

public class pcEigenTable
{
   private int iRows = 0, iColumns = 0;
   private String[] sColumn = null;
   private int[] iLength = null;
   private double[] data = null;
   private Object[][] oData = null;

   private guiTable pTable = null;
   private pcDataStruct st = null;
   private int iChange = 0;

   public pcEigenTable(double[] data,
                       int iColumns, String[] sColumn, int[] iLength)
   {
      this.data = data;
      this.iColumns = iColumns;
      this.sColumn = sColumn;
      this.iLength = iLength;

      // With null data populateList leaves iRows at 0, so the table is made with headers only.
      populateList();
      if (this.iRows > 0)
         pTable = new guiTable(0,
                               this.iRows,this.iColumns,this.sColumn,this.oData);
      else
         pTable = new guiTable(0,
                               this.iColumns,this.sColumn);

      resetColumnWidths();
      pTable.showHorScroll(true);
   }
   public void close()
   {
      this.sColumn = null;
      this.iLength = null;
      this.data = null;
      this.oData = null;
      if (this.pTable != null) this.pTable.close();
      this.pTable = null;
      this.st = null;
   }
   private void resetColumnWidths()
   {
      for(int i=0;i<iColumns;i++)
      {
         pTable.resizeColumn(i,iLength[i]);
      }
   }
private void populateList()
{
    int i = 0, j = 0, iTotRows = 1;

    this.iChange = 0;
    this.iRows = iTotRows;
    // A single blank row stands in when there is no data, although iRows still ends at 0 in that
    // case.
    this.oData = new String[iTotRows][this.iColumns];
    for(int k=0;k<this.iColumns;k++) this.oData[0][k] = new String("");
    if (this.data != null)
    {
        double dTot = 0.0F, dTotAll = 0.0F;

        this.iChange = 1;
        i = 0;

        // Real Eigenvalues
        this.oData = new Object[2][this.iColumns];
        this.oData[i][0] = new String("Eigen");
        for(j=1;j<this.iColumns;j++)
        {
            // Truncates toward zero to four decimals: 2.345678 becomes 23456, then 2.3456.
            double d = (double)((int)(this.data[j-1]*10000));
            d = d/10000;
            oData[i][j] = new Double(d);
            if (this.data[j-1] > 0)
            {
                // Only positive values add to the total that the percentages divide by.
                dTot = dTot + this.data[j-1];
            }
        }
        i++;


        // Percentages
        oData[i][0] = new String("%");
        for(j=1;j<iColumns;j++)
        {
            // Share of the positive total, truncated to tenths of a percent: 1.5 out of a total of
            // 3.0 gives 500, shown as 50.0.
            double d = (double)((int)(1000*this.data[j-1]/dTot));
            oData[i][j] = new Double(d/10);
        }
        i++;

    }
    this.iRows = i;
 }
   public void setData(double[] data)
   {
      this.data = data;
      populateList();
      pTable.reload(this.iRows,this.oData);
      if (this.iChange == 0) this.iRows = 0;
   }
   public int getTotalRows() { return(this.iRows); }
   public int getRow() { return(pTable.getSelectedRow()); }
   public JScrollPane getScrollPane() { return(pTable.getScrollPane()); }
}
