/*
 * Shows a row of eigenvalues and their percentage shares in a scrolling table panel. The
 * constructor stores the values and column layout and builds a pcEigenTable from them, setData
 * passes new values on to that table, and close releases the table and the stored arrays, after
 * which the panel is of no further use.
 */
package pc.gui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class pcEigenPanel
   extends JPanel
   implements ActionListener
{
   private double[] data = null;
   private int iColumns = 0;
   private String[] sColumn = null;
   private int[] iLength = null;
   private pcEigenTable pTable = null;

   public pcEigenPanel(double[] data, int iColumns, String[] sColumn,
           int[] iLength)
   {
      try
      {
         this.data = data;
         this.iColumns = iColumns;
         this.sColumn = sColumn;
         this.iLength = iLength;
         // Must run after the fields are set, because the table is built from them; a failure here
         // is only printed and leaves the panel without a table.
         jbInit();
      }
      catch(Exception ex)
      {
         ex.printStackTrace();
      }
   }
   private void jbInit()
      throws Exception
   {
      JScrollPane scrollPane = new JScrollPane();

      setLayout(new BorderLayout());
      this.setPreferredSize(new Dimension(10,60));

      pTable = new pcEigenTable(this.data,this.iColumns,this.sColumn,this.iLength);
      add(pTable.getScrollPane(),BorderLayout.CENTER);
   }
   public void close()
   {
      this.data = null;
      if (pTable != null) pTable.close();
      pTable = null;

      iColumns = 0;
      sColumn = null;
      iLength = null;
   }
   /**
    * Until the panel is laid out, a content width for sizing its frame: each iLength unit counts
    * as 8 pixels plus 25 of margin, so lengths {8,8,8} give 24*8+25 = 217. After that, the laid
    * out width that Swing paints by.
    */
   public int getWidth()
   {
      int iWidth = 0;

      if (super.getWidth() > 0) return(super.getWidth());

      if ((iLength != null) && (iLength.length > 0))
      {
         for(int i=0;i<iLength.length;i++) iWidth += (iLength[i]*8);
      }
      iWidth = iWidth + 25;
      return(iWidth);
   }
   public void actionPerformed(ActionEvent e)
   {
   }
public void setData(double[] data)
{
    // When construction failed before the table was made, new data is silently dropped.
    if (pTable != null)
    {
        pTable.setData(data);
    }
}
}
