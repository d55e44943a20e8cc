/*
 * Table cell renderer that colors a numeric cell by the value band it falls in.
 */
package gui;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

class guiGEOMTableCellRenderer extends DefaultTableCellRenderer
    {
    // Sets up color rendering
    // Each cell gets the background color of the value range
    // [dValue[i][0], dValue[i][1]) its value falls in, otherwise white.
            
    int     iColors = 0;
    double dValue[][] = null;
    Color   bkgndColor[] = null;
    
    public guiGEOMTableCellRenderer(int iColors, double dValue[][], Color bkgndColor[])
        {
        super();

        this.iColors    = iColors;
        this.dValue     = dValue;
        this.bkgndColor = bkgndColor;
        }
        
    public Component getTableCellRendererComponent(JTable table, Object obj, boolean isSelected, boolean hasFocus, int row, int column)
        {
        int i;
        
        Component component = super.getTableCellRendererComponent(table, obj, isSelected, hasFocus, row, column);

        Double dData = (Double) obj;
        // The same component renders every cell, so the background is reset to white before the
        // bands are tested; otherwise a previous cell's color would stay.
        component.setBackground(Color.white);
        
        if(iColors > 0)
            {
            // Bands are half-open and all of them are tested, so where bands overlap the last
            // match wins. With [0,10) and [5,20), 7 takes the second color, and 10 matches only
            // the second. Cells must hold Double values.
            for(i=0; i<iColors; i++)
                {              
                if( dData >= dValue[i][0] && dData < dValue[i][1] )
                    {
                    component.setBackground(bkgndColor[i]);
                    }
                }
            }
            
        return component;
        }
        
    }
