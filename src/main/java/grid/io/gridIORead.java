/*
 * Static helpers that fetch well headers from a fixed service address and brine data from a URL
 * the caller gives. Each goes through its XML reader in URL mode, shows any reader error in an
 * error dialog, and returns the reader's result.
 */
package grid.io;

import brine.brineListStruct;
import brine.io.ReadBrineDataXMLFile;

import iqstrat.io.ReadHeadersXMLFile;
import iqstrat.iqstratHeadersListStruct;

import javax.swing.JOptionPane;

public class gridIORead
    {   
    public static iqstratHeadersListStruct readWellData()
        {
        iqstratHeadersListStruct  stHeader  = null;
//      ***** Read in Well data
        ReadHeadersXMLFile readWell = new ReadHeadersXMLFile(ReadBrineDataXMLFile.URL);
        stHeader = readWell.Process("http://brine-server.example/ords/iqstrat.co2_brine_data_pkg.getWellXML");

        String sERROR = readWell.GetError();
        // A non-empty GetError text marks a failed read. The dialog is shown, and the result is
        // still returned as Process gave it.
        if(sERROR.length() > 0)
            {
            JOptionPane.showMessageDialog(null, sERROR, "ERROR", JOptionPane.ERROR_MESSAGE);
            }
        return stHeader;
        }
    
    public static brineListStruct readBrineData(String url)
        {
        brineListStruct  stBrine  = null;
//      ***** Read in Brine data
        ReadBrineDataXMLFile readBrine = new ReadBrineDataXMLFile(ReadBrineDataXMLFile.URL);
        stBrine = readBrine.Process(url);

        String sERROR = readBrine.GetError();
        if(sERROR.length() > 0)
            {
            JOptionPane.showMessageDialog(null, sERROR, "ERROR", JOptionPane.ERROR_MESSAGE);
            }
        return stBrine;
        }

    }
