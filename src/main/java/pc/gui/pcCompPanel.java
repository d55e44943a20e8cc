package pc.gui;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * Shows a labelled matrix in a pcTable, its cells coloured by value; widths come from iLength.
 */
public class pcCompPanel extends JPanel
{
   private String[] sLabels = null;
   private double[][] data = null;
   private int iColumns = 0;
   private String[] sColumn = null;
   private int[] iLength = null;
   private pcTable pTable = null;

   public pcCompPanel(String[] sLabels, double[][] data, int iColumns, String[] sColumn,
           int[] iLength)
   {
      try
      {
         this.sLabels = sLabels;
         this.data = data;
         this.iColumns = iColumns;
         this.sColumn = sColumn;
         this.iLength = iLength;
         jbInit();
      }
      catch(Exception ex)
      {
         ex.printStackTrace();
      }
   }
   private void jbInit() throws Exception
   {
      setLayout(new BorderLayout());
      pTable = new pcTable(sLabels, data, iColumns, sColumn, iLength);
      add(pTable.getScrollPane(), BorderLayout.CENTER);
   }
   public void close()
   {
      if (pTable != null) pTable.close();
      pTable = null;
      sLabels = null;
      data = null;
      iColumns = 0;
      sColumn = null;
      iLength = null;
   }
   /**
    * Until the panel is laid out, a content width: 8 pixels per iLength unit plus 25. After that,
    * the laid out width that Swing paints by.
    */
   public int getWidth()
   {
      int iWidth = 25;
      if (super.getWidth() > 0) return(super.getWidth());
      if (iLength != null)
         for (int i = 0; i < iLength.length; i++) iWidth += iLength[i] * 8;
      return(iWidth);
   }
   /**
    * Until the panel is laid out, a content height: 16 pixels a row plus 25 for the header. After
    * that, the laid out height.
    */
   public int getHeight()
   {
      int iRows = 0;
      if (super.getHeight() > 0) return(super.getHeight());
      if (pTable != null) iRows = pTable.getTotalRows();
      return(iRows * 16 + 25);
   }
   public void setData(String[] sLabels, double[][] data)
   {
      if (pTable != null) pTable.setData(sLabels, data);
   }
}
