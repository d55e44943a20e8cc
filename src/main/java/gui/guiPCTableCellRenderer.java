/*
 * Table cell renderer that colors a numeric cell whose value is above a fixed limit.
 */
package gui;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

class guiPCTableCellRenderer extends DefaultTableCellRenderer
    {
    // Sets up color rendering
    // A cell whose value exceeds the threshold dValue gets the
    // background color bkgndColor, otherwise white.
            
    double  dValue = 0.0;
    Color   bkgndColor = null;
    
    public guiPCTableCellRenderer(double dValue, Color bkgndColor)
        {
        super();

        this.dValue = dValue;
        this.bkgndColor = bkgndColor;
        }
        
    public Component getTableCellRendererComponent(JTable table, Object obj, boolean isSelected, boolean hasFocus, int row, int column)
        {
        Component component = super.getTableCellRendererComponent(table, obj, isSelected, hasFocus, row, column);
        
        Double dData = (Double) obj;
        // The test is strict: with a limit of 5.0, a cell of 5.0 stays white and 5.1 gets the
        // color. The white branch is needed because the same component renders every cell. Cells
        // must hold Double values.
        if( dData > dValue )
            {
            component.setBackground(bkgndColor);
            }
        else
            {
            component.setBackground(Color.white);
            }
            
        return component;
        }
        
    }
