package iqstrat.io;

import brine.io.ReadBrineDataXMLFile;

import cmn.cmnString;

import iqstrat.iqstratHeadersListStruct;
import iqstrat.iqstratHeadersStruct;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads the well list, validated against its internal DTD:
 *   <headers><data records="N"><row KEY API NAME FIELD LAT LONG/>...</data></headers>
 * Errors go to GetError(); a document that fails yields no list.
 */
public class ReadHeadersXMLFile extends DefaultHandler
    {
    private int                iType    = 0;    // ReadBrineDataXMLFile.FILE, URL or SERVER

    private int                iRows    = 0;
    private int                iCount   = -1;

    private iqstratHeadersListStruct stList = null;

//  Tag names
    public static final String DATA     = "data";
    public static final String ROW      = "row";
    public static final String RECORDS  = "records";

    private int iERROR    = 0;
    private String sERROR = "";

    public ReadHeadersXMLFile(int iType)
        {
        this.iType = iType;
        }

    // Reads the XML document; null when it could not be read or validated
    public iqstratHeadersListStruct Process(String sFile)
        {
        Read(sFile);
        if (iERROR != 0)
            stList = null;
        else
        if (stList != null)
            stList.iCount = Math.min(iCount + 1, iRows);
        return stList;
        }

    public String GetError() { return sERROR; }

    // Parses the file, URL or server reply like ReadBrineDataXMLFile
    public void Read(String sFile)
        {
        sERROR = ReadBrineDataXMLFile.parse(iType, sFile, this, "Well data: ");
        if (sERROR.length() > 0)
            iERROR = -1;
        }

    //    =========== SAX Handler ===========

    public void startElement(String namespaceURI, String lName, String qName, Attributes attrs) throws SAXException
        {
        String eName = lName;
        if("".equals(eName))
            eName = qName;

        if( eName.equals(DATA) )
            {
//          The records attribute sizes the list
            iRows = cmnString.stringToInt(attrs.getValue(RECORDS).trim());
            stList = new iqstratHeadersListStruct();
            stList.stItem = new iqstratHeadersStruct[iRows];
            }

        if( eName.equals(ROW) && stList != null )
            {
//          One well
            iCount++;
            if( iCount < iRows )
                {
                iqstratHeadersStruct st = new iqstratHeadersStruct();
                stList.stItem[iCount] = st;
                for (int i = 0; i < attrs.getLength(); i++)
                    {
                    String aName = attrs.getQName(i);
                    String sCHAR = attrs.getValue(i).trim();

                    if( aName.equals("KEY") )   st.sKEY       = sCHAR;
                    if( aName.equals("API") )   st.sAPI       = sCHAR;
                    if( aName.equals("NAME") )  st.sName      = sCHAR;
                    if( aName.equals("FIELD") ) st.sField     = sCHAR;
                    if( aName.equals("LAT") )   st.dLatitude  = cmnString.stringToDouble(sCHAR);
                    if( aName.equals("LONG") )  st.dLongitude = cmnString.stringToDouble(sCHAR);
                    }
                }
            }
        }

//  Validation errors end the parse
    public void error(SAXParseException exception) throws SAXParseException
        {
        throw exception;
        }
    }
