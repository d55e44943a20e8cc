/*
 * Wraps a JTable whose model reads column names and cells straight from this object's fields, so
 * the table shows whatever sColumn and oData hold when it repaints. Each constructor fills those
 * fields and then calls createTableModel, which builds an editable or read-only model, the table,
 * its selection listener and the scroll pane. Row edits change or replace oData and end in reload,
 * which puts in a one-row blank placeholder when no rows remain. A listener keeps the selected row
 * and its column iSelect object, or in multi mode the selected row array, for the getters.
 */
package gui;

import java.awt.Color;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

public class guiPCTable
    {
    private String         sMessage       = null;
    private boolean        bEditable      = false;

    /**
     * Column whose value the single-selection listener stores as the selected object.
     */
    private int            iSelect        = -1;
    /**
     * 1 while the table shows only the blank placeholder row; isEmptyList reads it.
     */
    private int            iEmptyList     = 1;
    private int            iSelectedRow   = 0;
    private int            iSelectedColumn= 0;

    /**
     * Real row count. It stays 0 while the placeholder row is shown, so it can differ from
     * oData.length by one.
     */
    private int            iRows          = 0;
    private int            iColumns       = 0;
        
    private String         sColumn[]      = null;
    /**
     * Per-column edit flags for the editable model; null makes every column editable.
     */
    private boolean        bColumn[]      = null;
    /**
     * Read by the model on every call, so replacing this array changes what the table shows on its
     * next repaint.
     */
    private Object         oData[][]      = null;
    private Object         oSelected      = null;
    
    private TableModel     dataModel      = null;
    private JTable         pTable         = null;
    private JScrollPane    pScroll        = null;

    public static final int  _SINGLE_SELECTION = 0;
    public static final int  _MULTI_SELECTION  = 1;
    /**
     * Chooses both the JTable selection mode and which listener is attached, so it must be set
     * before createTableModel runs.
     */
    private int iMode = _SINGLE_SELECTION;
    private int iSelectedRows[] = null;

    /**
     * Read-only table with columns only. It starts with one row of empty strings, so the model has
     * a row 0 for getColumnClass while iRows stays 0.
     */
    public guiPCTable(int iSelect, int iColumns, String sColumn[])
        {
        bEditable = false;
        this.iSelect = iSelect;
        
//      ***************************************************************************
//      Build table columns
        if(iColumns > 0)
            {
            this.iColumns = iColumns;
            this.sColumn = new String[iColumns];
            this.oData   = new Object[1][iColumns];
            
            for(int j=0; j<iColumns; j++)
                {
                this.sColumn[j] = new String( sColumn[j] );
                this.oData[0][j] = new String("");
                iEmptyList = 1;
                }
            }
        else
            {
            // With no columns the error is shown but construction goes on; sColumn stays null and
            // the model reports zero columns.
            sMessage = new String("guiPCTable(): You must have at least one column.");
            JOptionPane.showMessageDialog(null, sMessage, "ERROR", JOptionPane.ERROR_MESSAGE);
            }
            
//      ***************************************************************************
//      Creates the ListTable
        createTableModel();
        }
    
    /**
     * Same as the first constructor, but builds the editable model with bColumn as the per-column
     * edit flags.
     */
    public guiPCTable(boolean bColumn[], int iSelect, int iColumns, String sColumn[])
        {
        bEditable = true;
        this.bColumn = bColumn;
        this.iSelect = iSelect;
        
//      ***************************************************************************
//      Build table columns
        if(iColumns > 0)
            {
            this.iColumns = iColumns;
            this.sColumn = new String[iColumns];
            this.oData   = new Object[1][iColumns];
            
            for(int j=0; j<iColumns; j++)
                {
                this.sColumn[j] = new String( sColumn[j] );
                this.oData[0][j] = new String("");
                iEmptyList = 1;
                }
            }
        else
            {
            sMessage = new String("guiPCTable(): You must have at least one column.");
            JOptionPane.showMessageDialog(null, sMessage, "ERROR", JOptionPane.ERROR_MESSAGE);
            }
            
//      ***************************************************************************
//      Creates the ListTable
        createTableModel();
        }

    /**
     * Read-only table over caller data. The oData reference is kept, so later changes to the
     * caller's array show in the table. iRows should equal oData.length, because the model counts
     * rows from the array while the editing methods count them from iRows.
     */
    public guiPCTable(int iSelect, int iRows, int iColumns, String sColumn[], Object oData[][])
        {
        bEditable = false;
        this.iSelect = iSelect;

//      ***************************************************************************
//      Build table columns
        if(iColumns > 0)
            {
            this.iColumns = iColumns;
            this.sColumn = new String[iColumns];
            
            for(int j=0; j<iColumns; j++)
                this.sColumn[j] = new String( sColumn[j] );
            }
        else
            {
            sMessage = new String("guiPCTable(): You must have at least one column.");
            JOptionPane.showMessageDialog(null, sMessage, "ERROR", JOptionPane.ERROR_MESSAGE);
            }
        
//      ***************************************************************************
//      Build table rows
        if(iRows > 0)
            {
            this.iRows = iRows;
            this.oData = oData;
            iEmptyList = 0;
            }
        else
            {
            // With no rows, oData stays null and iEmptyList stays 1, so the model reports zero
            // rows rather than a placeholder.
            sMessage = new String("guiPCTable(): You must have at least one row.");
            JOptionPane.showMessageDialog(null, sMessage, "ERROR", JOptionPane.ERROR_MESSAGE);
            }

//      ***************************************************************************
//      Creates the ListTable
        createTableModel();
        }

    /**
     * Editable version of the data constructor, with bColumn as the per-column edit flags.
     */
    public guiPCTable(boolean bColumn[], int iSelect, int iRows, int iColumns, String sColumn[], Object oData[][])
        {
        bEditable = true;
        this.bColumn = bColumn;
        this.iSelect = iSelect;

//      ***************************************************************************
//      Build table columns
        if(iColumns > 0)
            {
            this.iColumns = iColumns;
            this.sColumn = new String[iColumns];
            
            for(int j=0; j<iColumns; j++)
                this.sColumn[j] = new String( sColumn[j] );
            }
        else
            {
            sMessage = new String("guiPCTable(): You must have at least one column.");
            JOptionPane.showMessageDialog(null, sMessage, "ERROR", JOptionPane.ERROR_MESSAGE);
            }
        
//      ***************************************************************************
//      Build table rows
        if(iRows > 0)
            {
            this.iRows = iRows;
            this.oData = oData;
            iEmptyList = 0;
            }
        else
            {
            sMessage = new String("guiPCTable(): You must have at least one row.");
            JOptionPane.showMessageDialog(null, sMessage, "ERROR", JOptionPane.ERROR_MESSAGE);
            }

//      ***************************************************************************
//      Creates the ListTable
        createTableModel();
        }

    /**
     * Columns-only constructor with an explicit selection mode; any value other than
     * _SINGLE_SELECTION gives multiple-interval selection.
     */
    public guiPCTable(int iSelect, int iColumns, String sColumn[], int iMode)
        {
        bEditable = false;
        this.iSelect = iSelect;
        this.iMode   = iMode;
        
//      ***************************************************************************
//      Build table columns
        if(iColumns > 0)
            {
            this.iColumns = iColumns;
            this.sColumn = new String[iColumns];
            this.oData   = new Object[1][iColumns];
            
            for(int j=0; j<iColumns; j++)
                {
                this.sColumn[j] = new String( sColumn[j] );
                this.oData[0][j] = new String("");
                iEmptyList = 1;
                }
            }
        else
            {
            sMessage = new String("guiPCTable(): You must have at least one column.");
            JOptionPane.showMessageDialog(null, sMessage, "ERROR", JOptionPane.ERROR_MESSAGE);
            }
            
//      ***************************************************************************
//      Creates the ListTable
        createTableModel();
        }

    /**
     * Data constructor with an explicit selection mode.
     */
    public guiPCTable(int iSelect, int iRows, int iColumns, String sColumn[], Object oData[][], int iMode)
        {
        bEditable = false;
        this.iSelect = iSelect;
        this.iMode   = iMode;

//      ***************************************************************************
//      Build table columns
        if(iColumns > 0)
            {
            this.iColumns = iColumns;
            this.sColumn = new String[iColumns];
            
            for(int j=0; j<iColumns; j++)
                this.sColumn[j] = new String( sColumn[j] );
            }
        else
            {
            sMessage = new String("guiPCTable(): You must have at least one column.");
            JOptionPane.showMessageDialog(null, sMessage, "ERROR", JOptionPane.ERROR_MESSAGE);
            }
        
//      ***************************************************************************
//      Build table rows
        if(iRows > 0)
            {
            this.iRows = iRows;
            this.oData = oData;
            iEmptyList = 0;
            }
        else
            {
            sMessage = new String("guiPCTable(): You must have at least one row.");
            JOptionPane.showMessageDialog(null, sMessage, "ERROR", JOptionPane.ERROR_MESSAGE);
            }

//      ***************************************************************************
//      Creates the ListTable
        createTableModel();
        }

    /**
     * Drops all references. After this, any method that touches pTable or oData meets a null
     * reference.
     */
    public void close()
        {
        sColumn      = null;
        iSelectedRows= null;
        
        bColumn      = null;
        oData        = null;
        oSelected    = null;
        sMessage     = null;
        dataModel    = null;
        
        pScroll      = null;
        pTable       = null;
        }
        
    /**
     * Builds the model, JTable and scroll pane from the current fields. Calling it again replaces
     * pTable and pScroll, so callers must fetch them again afterwards.
     */
    public void createTableModel()
        {        
        if(bEditable)
            {
            // The editable model adds per-column editing from bColumn and writes edits straight
            // into oData, so getData sees them.
            dataModel = new AbstractTableModel()
                {
                public int getColumnCount()
                    {
                    int c;
                    c = 0;
                    if(sColumn != null)
                    c = sColumn.length;
                    return c;
                    }

                public int getRowCount()
                    {
                    int r;
                    r = 0;
                    if(oData != null)
                    r = oData.length;
                    return r;
                    }

                public Object getValueAt(int row, int col)
                    {
                    return oData[row][col];
                    }

                public String getColumnName(int col)
                    {
                    return sColumn[col];
                    }

                public Class getColumnClass(int col)
                    {
                    // The column class is taken from row 0, so row 0 needs a non-null value in
                    // every column. The blank placeholder row keeps this true for empty tables.
                    return getValueAt(0, col).getClass();
                    }

                public boolean isCellEditable(int row, int col)
                    {
                    boolean b = true;
                    
                    // bColumn needs one flag for each column index.
                    if(bColumn != null)
                    b = bColumn[col];
                    
                    return b;    
                    }

                // Implementation of the setValueAt() method.

                public void setValueAt(Object value, int row, int col)
                    {
                    oData[row][col] = value;
                    }
                };
            }

        else

            {

            // The read-only model keeps AbstractTableModel's defaults, under which no cell is
            // editable and setValueAt does nothing.
            dataModel = new AbstractTableModel()
                {
                public int getColumnCount()
                    {
                    int c;
                    c = 0;
                    if(sColumn != null)
                    c = sColumn.length;
                    return c;
                    }

                public int getRowCount()
                    {
                    int r;
                    r = 0;
                    if(oData != null)
                    r = oData.length;
                    return r;
                    }

                public Object getValueAt(int row, int col)
                    {
                    return oData[row][col];
                    }

                public String getColumnName(int col)
                    {
                    return sColumn[col];
                    }

                public Class getColumnClass(int col)
                    {
                    return getValueAt(0, col).getClass();
                    }
                };
            }

        // ***************************************************************************
        // Create table

        pTable = new JTable(dataModel);
        pTable.setCellSelectionEnabled(false);
        // Pre-selects the first row. The listener is attached further down, so this does not set
        // oSelected; iSelectedRow already starts at 0 to match.
        if(pTable.getRowCount() > 0)
        pTable.setRowSelectionInterval(0, 0);
        pTable.setShowHorizontalLines(true);
        
        if(iMode == _SINGLE_SELECTION)
            {
            pTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            }
        else
            {
            pTable.setSelectionMode (ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
            }
        pTable.setColumnSelectionAllowed(false);        
        pTable.setRowSelectionAllowed(true);

        // ***************************************************************************
        //  Table colors
        pTable.setBackground(Color.white);
        pTable.setForeground(Color.black);
        // Selection colors equal the normal ones, so selected rows are not visibly highlighted.
        pTable.setSelectionBackground(Color.white);
        pTable.setSelectionForeground(Color.black);

        // ***************************************************************************
        //  Table listener

        ListSelectionModel listSelectionModel = pTable.getSelectionModel();
        // Single mode records the row and its object on every event; multi mode records only the
        // array of selected rows.
        if(iMode == _SINGLE_SELECTION)
            {
            listSelectionModel.addListSelectionListener( new guiListListener() );
            }
        else
            {
            listSelectionModel.addListSelectionListener(new RowListener());
            }
            
        // ***************************************************************************
        //  Insert table into scrollable pane
        pScroll = new JScrollPane(pTable);
        }
        
    /**
     * True only while the placeholder row stands in for an empty list.
     */
    public boolean isEmptyList()
        {
        if(iEmptyList == 1)
        return true;
        
        return false;
        }
        
    public void refresh()
        {
        // Nothing here fires table model events, so updateUI is what makes the table redraw from
        // the current fields.
        pTable.updateUI();        
        }
        
    class guiListListener implements ListSelectionListener
        {
        public void valueChanged( ListSelectionEvent evt )
            {
            // Runs on every selection event, including adjusting ones during a drag. When the
            // selection is cleared, the row becomes -1 and oSelected keeps its last value.
            iSelectedRow = pTable.getSelectedRow();
            iSelectedColumn = pTable.getSelectedColumn();

            // No row is selected after the selection is cleared
            if(iSelectedRow > -1)
            oSelected = pTable.getValueAt(iSelectedRow, iSelect);
            }
        }

    private class RowListener implements ListSelectionListener
      {
        public void valueChanged(ListSelectionEvent event)
            {
            // Skips intermediate events while the user drags, so the array reflects the finished
            // selection.
            if(event.getValueIsAdjusting())
            return;

            // Stays null until the first selection in multi mode; in single mode it is never set.
            iSelectedRows = pTable.getSelectedRows();
            }
      }

    public void resizeColumn(int iCol, int iSize)
        {
        TableColumn column = pTable.getColumnModel().getColumn(iCol);
        // Min and max are both set, which fixes the width at iSize * 8 pixels; iSize 10 gives 80.
        column.setMinWidth(iSize * 8);
        column.setMaxWidth(iSize * 8);
        pTable.sizeColumnsToFit(0);
        pTable.updateUI();
        }

    public void showHorScroll(boolean b)
        {
        // With auto-resize off, the table keeps its column widths and can grow wider than the
        // scroll pane, which then shows a horizontal bar.
        if( b == true )
        pTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        else
        pTable.setAutoResizeMode(JTable.AUTO_RESIZE_NEXT_COLUMN);
        }

    /**
     * Only column iColStart gets the renderer, and values above dLimit are colored. That column's
     * cells must hold Double values.
     */
    public void colorColumns(int iColStart, double dLimit, Color pColor)
        {
        // Use alerting renderer.
        pTable.getColumnModel().getColumn(iColStart).setCellRenderer( new guiPCTableCellRenderer(dLimit, pColor) );

        pTable.updateUI();
        }
    
    /**
     * Colors column iColStart by value bands through guiGEOMTableCellRenderer, which takes the
     * last band that matches.
     */
    public void colorColumns(int iColStart, int iColors, double dValue[][], Color bkgndColor[])
        {
        // Use alerting renderer.
        pTable.getColumnModel().getColumn(iColStart).setCellRenderer( new guiGEOMTableCellRenderer(iColors, dValue, bkgndColor) );

        pTable.updateUI();
        }

    /**
     * Appends one row of empty strings. Only the first iRows rows are copied, so on an empty list
     * the placeholder is dropped and the result is one real row with iRows 1; with 3 rows the
     * table gets 4.
     */
    public void addRow()
        {
        int i, j;
        int nextRow;
        nextRow = 0;
        
        // ***************************************************************************
        //  Update the data
        Object oDataDummy[][] = new Object[iRows+1][iColumns];

        for(i=0; i<iRows; i++)
            {
            for(j=0; j<iColumns; j++)
                {
                oDataDummy[nextRow][j] = oData[i][j];
                }
            nextRow++;
            }

        // Add blank row
        for(j=0; j<iColumns; j++)
            {
            oDataDummy[nextRow][j] = new String("");
            }
        nextRow++;
            
        // ***************************************************************************
        //  Reset and reload data
        oData = new Object[nextRow][iColumns];
        iRows = nextRow;
        
        for(i=0; i<iRows; i++)
            {
            for(j=0; j<iColumns; j++)
                {
                oData[i][j] = oDataDummy[i][j];
                }
            }
        // reload stores the new array and clears iEmptyList, which also turns a former placeholder
        // table into a real one.
        reload(iRows, oData);  
        }
   
    public void modifyCell(int row, int column, Object obj)
        {
        // Positions past the row or column count are ignored without error. reload with the same
        // array only refreshes the table.
        if(iRows > 0 && row < iRows && column < iColumns)
            {
            oData[row][column] = obj;
            reload(iRows, oData);
            }
        }

    /**
     * rowData must have at least iColumns entries; its values are copied into the existing row,
     * and the rowData array itself is not kept.
     */
    public void modifyRow(int row, Object rowData[])
        {
        if(iRows > 0 && row < iRows)
            {
            for(int i=0; i<iColumns; i++)
            oData[row][i] = rowData[i];

            reload(iRows, oData);
            }
        }
    
    /**
     * Copies every row except the given one into an array one shorter. Deleting row 1 of 3 keeps
     * rows 0 and 2 as the new rows 0 and 1. Deleting the last remaining row leaves iRows at 0, and
     * reload then shows the placeholder.
     */
    public void deleteRow(int row)
        {
        int i, j;
        int nextRow;
        nextRow = 0;
           
        if(iRows > 0 && row < iRows)
            {
//          Delete a row basing on menu's row number
            Object oDataDummy[][] = new Object[iRows-1][iColumns];
            for(i=0; i<iRows; i++)
                {
                if(i != row)
                    {
                    for(j=0; j<iColumns; j++)
                    oDataDummy[nextRow][j] = oData[i][j];

                    nextRow++;
                    }
                }
            oData = new Object[nextRow][iColumns];
            iRows = nextRow;
            
            for(i=0; i<iRows; i++)
                {
                for(j=0; j<iColumns; j++)
                oData[i][j] = oDataDummy[i][j];
                }
            
//          Reload reduced data
            reload(iRows, oData);     
            }
        }

    public void setSelectedRow(int i)    
        {
        // setRowSelectionInterval fires the selection listener, which in single mode also updates
        // oSelected. The row must exist in the table.
        iSelectedRow = i;
        pTable.setRowSelectionInterval(iSelectedRow, iSelectedRow);
        pTable.updateUI();
        }
    
    /**
     * Takes the array by reference. With iRows of 0 or less the array argument is ignored, and a
     * one-row blank placeholder of iColumns cells is shown instead, keeping row 0 available for
     * getColumnClass.
     */
    public void reload(int iRows, Object oData[][])
        {  
        if(iRows > 0)
            {
            this.iRows = iRows;
            this.oData = oData;
            iEmptyList = 0;
            }
        else
            {
            Object oDummy[][] = new Object[1][iColumns];
            for(int j=0; j<iColumns; j++)
                oDummy[0][j] = new String("");
            this.iRows = 0;
            this.oData = oDummy;
            iEmptyList = 1;
            }
            
        pTable.updateUI();
        }
    
    public void clear()
        {
        // Clearing fires the single-mode listener with row -1. getSelectedRow then returns -1
        // while getSelectedObject still returns the last object.
        pTable.clearSelection();
        }
     
    public int getRowCount()
        {
        // Counts real rows only: 0 while the placeholder shows, even though the JTable reports one
        // row.
        return iRows;
        }
        
    public int getColumnCount()
        {
        return iColumns;
        }
        
    public int getSelectedRow()
        {
        return iSelectedRow;
        }
        
    public int[] getSelectedRows()    
        {
        return iSelectedRows;    
        }
        
    public Object getSelectedObject()
        {
        return oSelected;
        }
        
    public Object[][] getData()
        {
        // Returns the live array, including the placeholder row when the list is empty; changes
        // made through it show on the next repaint.
        return oData;
        }
        
    public JScrollPane getScrollPane()
        {
        return pScroll;
        }
        
    public JTable getTable()
        {
        return pTable;
        }
    }
