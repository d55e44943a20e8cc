package brine.io;

import brine.brineListStruct;
import brine.brineStandardTools;
import brine.brineStruct;

import cmn.cmnString;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads the fluid_data XML that WriteBrineXMLFile writes (validated against its internal DTD)
 * into a brineListStruct. Errors go to GetError(); a document that fails yields no list.
 */
public class ReadBrineDataXMLFile extends DefaultHandler
    {
    public static final int   FILE = 0;
    public static final int    URL = 1;
    public static final int SERVER = 2;
    private int                iType    = 0;

    private int                iRows    = 0;
    private int                iCount   = -1;

    private brineListStruct    stList   = null;

//  Tag names
    public static final String DATA     = "data";
    public static final String ROW      = "row";
    public static final String RECORDS  = "records";

    private int iERROR    = 0;
    private String sERROR = "";

    public ReadBrineDataXMLFile(int iType)
        {
        this.iType = iType;
        }

    // Reads the XML document; null when it could not be read or validated
    public brineListStruct Process(String sFile)
        {
        Read(sFile);
        if (iERROR != 0)
            stList = null;
        else
        if (stList != null)
            {
            stList.iCount = Math.min(iCount + 1, iRows);
            }
        return stList;
        }

    public String GetError() { return sERROR; }

    // Parses the file, URL or server reply
    public void Read(String sFile)
        {
        sERROR = parse(iType, sFile, this, "Brine data: ");
        if (sERROR.length() > 0)
            iERROR = -1;
        }

    /**
     * Parses sFile (FILE, URL or SERVER) into handler with a validating parser. Returns what went
     * wrong, prefixed by sWhat, or "" when all went well. ReadHeadersXMLFile reads through it too.
     */
    public static String parse(int iType, String sFile, DefaultHandler handler, String sWhat)
        {
        SAXParserFactory factory = SAXParserFactory.newInstance();

//      Validate against the internal DTD
        factory.setValidating(true);

//      Do not resolve external entities
        try
            {
            factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            }
        catch (Exception e)
            {
            }

        factory.setXIncludeAware(false);

        try
            {
            SAXParser saxParser = factory.newSAXParser();

            if(iType == FILE)
                {
                saxParser.parse( new File(sFile), handler );
                }
            else
            if(iType == URL)
                {
//              Read XML data from a URL
                saxParser.parse( new InputSource(sFile), handler );
                }
            else
                {
//              POST to the server and process the XML it returns
                HttpURLConnection connection = (HttpURLConnection) new URL(sFile).openConnection();
                connection.setDoOutput(true);
                connection.setDoInput(true);
                connection.setRequestMethod("POST");

                InputStream input = connection.getInputStream();
                saxParser.parse( new InputSource(input), handler );

                input.close();
                connection.disconnect();
                }
            }
        catch(SAXParseException spe)
            {
            return sWhat + "parsing error, line " + spe.getLineNumber() + ": " + spe.getMessage();
            }
        catch(Exception e)
            {
            return sWhat + e;
            }
        return "";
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
            stList = new brineListStruct();
            stList.iCount = 0;
            stList.stItem = new brineStruct[iRows];
            }

        if( eName.equals(ROW) && stList != null )
            {
//          One sample
            iCount++;
            if( iCount < iRows )
                {
                stList.stItem[iCount] = new brineStruct();
                for (int i = 0; i < attrs.getLength(); i++)
                    {
                    String aName = attrs.getLocalName(i);
                    if("".equals(aName))
                        aName = attrs.getQName(i);

                    ParseData(aName, attrs.getValue(i).trim());
                    }
                }
            }
        }

//  Validation errors end the parse
    public void error(SAXParseException exception) throws SAXParseException
        {
        throw exception;
        }

    // Stores one row attribute: AGE, a header field or a curve 3..92
    private void ParseData(String aName, String sCHAR)
        {
        brineStruct st = stList.stItem[iCount];

        if( aName.equals("AGE") )
            st.sAGE = new String(sCHAR);

        for (int i = 0; i < brineStandardTools.CURVES.length; i++)
            {
            if( aName.equals(brineStandardTools.CURVES[i][1]) )
                {
                if( i > 2 && i < 93 )
                    {
                    stList.setData( i, iCount, cmnString.stringToDouble(sCHAR) );
                    }
                else
                    {
                    setHeader( st, i, sCHAR );
                    }
                }
            }
        }

    /**
     * Sets the header field of a sample that curve code iCode (0..2, 93..105) names.
     * brineMapCSVFrame loads CSV header columns through it too.
     */
    public static void setHeader(brineStruct st, int iCode, String s)
        {
        switch (iCode)
            {
            case 0:   st.sKEY       = new String(s); break;
            case 1:   st.sRecovery  = new String(s); break;
            case 2:   st.sFORM      = new String(s); break;
            case 93:  st.sName      = new String(s); break;
            case 94:  st.sAPI       = new String(s); break;
            case 95:  st.sField     = new String(s); break;
            case 96:  st.sLocation  = new String(s); break;
            case 97:  st.sCounty    = new String(s); break;
            case 98:  st.state      = new String(s); break;
            case 99:  st.dLatitude  = cmnString.stringToDouble(s); break;
            case 100: st.dLongitude = cmnString.stringToDouble(s); break;
            case 101: st.dKB        = cmnString.stringToDouble(s); break;
            case 102: st.dGL        = cmnString.stringToDouble(s); break;
            case 103: st.dDF        = cmnString.stringToDouble(s); break;
            case 104: st.dTGT       = cmnString.stringToDouble(s); break;
            case 105: st.source     = new String(s); break;
            }
        }
    }
