/*
 * Gives guiPCTable the name its table users construct. Each of the four constructors passes its
 * arguments unchanged to the guiPCTable constructor with the same parameters, so all behaviour,
 * including what iSelect and iMode select, comes from guiPCTable.
 */
package gui;

/**
 * The table of gridStartTable, pcStatsTable, pcEigenTable and brineTable; guiPCTable does the work.
 */
public class guiTable extends guiPCTable
    {
    public guiTable(int iSelect, int iColumns, String sColumn[])
        {
        super(iSelect, iColumns, sColumn);
        }

    public guiTable(int iSelect, int iRows, int iColumns, String sColumn[], Object oData[][])
        {
        super(iSelect, iRows, iColumns, sColumn, oData);
        }

    public guiTable(int iSelect, int iColumns, String sColumn[], int iMode)
        {
        super(iSelect, iColumns, sColumn, iMode);
        }

    public guiTable(int iSelect, int iRows, int iColumns, String sColumn[], Object oData[][], int iMode)
        {
        super(iSelect, iRows, iColumns, sColumn, oData, iMode);
        }
    }
