/*
 * Reads a grid_data XML document with a validating SAX parser and fills one gridTypeStruct with a
 * value string and a count for each row. The document can come from a local file, a URL, or the
 * reply to an HTTP POST. Process calls Read, which picks the input source by iType and hands the
 * stream to the parser with this object as handler; startElement then does all the work. A records
 * attribute sizes the sValue and iWells arrays, and each row element advances iCount, the shared
 * index where later value and count attributes are stored. Any failure sets iERROR, and Process
 * then returns null.
 */
package grid.io;

import cmn.cmnString;

import grid.gridTypeStruct;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

public class ReadGridDataXMLFile extends DefaultHandler
    {
    /**
     * Input modes for the constructor. FILE parses a path on disk, and URL lets the parser open
     * the string as a system id. SERVER opens the string with a POST and parses the reply; any
     * value other than FILE or URL is treated as SERVER.
     */
    public static final int   FILE = 0;
    public static final int    URL = 1;
    public static final int SERVER = 2;
    private int                iType    = 0;
    
    /**
     * Row capacity taken from the records attribute; rows at or past this index are counted but
     * not stored.
     */
    private int                iRows    = 0;
    /**
     * Index of the current row. -1 means no row element has been seen yet, so attributes met
     * before the first row are not stored as row data.
     */
    private int                iCount   = -1;

    /**
     * Single result object, filled in place while parsing and returned by Process.
     */
    private gridTypeStruct     stRecord = new gridTypeStruct();
    
//  Tag names
    public static final String GRID     = "grid_data";
    public static final String DATA     = "data";
    public static final String ROW      = "row";
    public static final String RECORDS  = "records";
    public static final String VALUE    = "value";
    public static final String TOTAL    = "count";

    /**
     * Set to -1 by any failure in Read; Process checks it to decide whether to return null.
     */
    private int iERROR    = 0;
    private String sERROR = "";

    public ReadGridDataXMLFile()
        {
        iType = FILE;
        }
    
    public ReadGridDataXMLFile(int iType)
        {
        this.iType = iType;
        }
    
    // Liest formatierte XML-Datei; null when it could not be read or validated
    public gridTypeStruct Process(String sFile)
        {
        Read(sFile);
        if (iERROR != 0)
            return null;
        // iCount ends at the last row index, so adding one gives the number of rows seen, capped
        // by the declared records. With records=5 and 3 row elements, iCount is left at 2 and the
        // result is 3; with 7 rows it gives min(7,5) = 5.
        iCount++;
        stRecord.iRows = Math.min(iCount, iRows);
        return stRecord;
        }    
    
    // Parser aufsetzten
    public void Read(String sFile)
        {
//      Parser-Factory holen
        SAXParserFactory factory = SAXParserFactory.newInstance();  

//      Parsen auf Gueltigkeit (dtd!)
        factory.setValidating(true);

//      Keine externen Entities aufloesen
        try
            {
            // Each feature is set in its own try, so a parser that rejects one still gets the
            // other, and a rejection does not stop the read.
            factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            }
        catch (Exception e)
            {
            }

        try
            {
            factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            }
        catch (Exception e)
            {
            }

        factory.setXIncludeAware(false);

        try
            {       
            // Only the FILE branch and parser creation reach the outer catches. The URL and SERVER
            // branches catch every Exception themselves, so their parse and validation errors are
            // only printed and flagged.
            SAXParser saxParser = factory.newSAXParser();
            
            if(iType == FILE)
                {
                saxParser.parse( new File(sFile), this );               
                }
            else
            if(iType == URL)
                {
                // An InputSource built from a string takes it as a system id, so the parser itself
                // resolves and opens the address.
                try
                    {
//                  Read XML data from a URL
                    saxParser.parse( new InputSource(sFile), this );
                    }
                catch (Exception e) 
                    {
                    iERROR = -1;
                    System.err.println( e );
                    }
                }
            else
                {
                try
                    {
//                  Use HttpURLConnection to make a POST request and then process the
//                  XML returned by the server
                    URL url = new URL(sFile);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    // The request goes out as a POST with an empty body, since nothing is written
                    // to the output stream; getInputStream sends it and returns the reply.
                    connection.setDoOutput(true);
                    connection.setDoInput(true);
                    connection.setRequestMethod("POST");

                    InputStream input  = connection.getInputStream();

                    try
                        {
                        saxParser.parse( new InputSource(input), this );
                        }
                    finally
                        {
                        // Runs whether or not parsing fails, so the stream and connection are
                        // released before the catch below flags the error.
                        input.close();
                        connection.disconnect(); 
                        }
                    }
                catch (Exception e) 
                    {
                    iERROR = -1;
                    System.err.println( e );
                    }               
                }
                
            }

            
//      Auffangen von Fehlern in der Parse-Phase
        catch(SAXParseException spe)
            {
            iERROR = -1;
            System.out.println("\n** Parsing error" + ", line " + spe.getLineNumber() + ", uri " + spe.getSystemId());
            System.out.println("   " + spe.getMessage() );
            
            Exception e = spe;
            
            // A SAXParseException may wrap the exception that caused it; when present, that inner
            // exception's stack trace is printed instead.
            if(spe.getException() != null)
                {
                e = spe.getException();
                }
            e.printStackTrace();
            }
            
        catch(SAXException sxe)
            {
//          Fehler generiert durch den Parser?
            iERROR = -1;
            Exception e = sxe;
            if(sxe.getException() != null)
            e = sxe.getException();
            e.printStackTrace();
            }

        catch(ParserConfigurationException pce)
            {
//          Falsche Konfiguration
            iERROR = -1;
            pce.printStackTrace();
            }
        catch(IOException ioe)
            {
//          Ein-/Ausgabe-Fehler
            iERROR = -1;
            ioe.printStackTrace();
            }
            
        }

    //    =========== SAX Handler DEFINITIONEN ===========
    
//  Positionierungs-Methoden
    public void setDocumentLocator(Locator locator)      {}
    public void startDocument() throws SAXException     {}
    public void endDocument() throws SAXException       {}

//  Parsen des Doc-Inhalts
    public void startElement(String namespaceURI, String lName, String qName, Attributes attrs) throws SAXException
        {
//      XML-Element-Namen ermitteln
        String eName = lName;
        if("".equals(eName))
            eName = qName;

        // The counter moves before the attributes are read, so a row's own value and count
        // attributes land at its new index. The slot is only reset when it fits the arrays sized
        // by records, so the records attribute must come before the rows.
        if( eName.equals(ROW) )
            {
//          One row
            iCount++;
            if( iCount < iRows )
                {
                stRecord.sValue[iCount] = new String("");
                stRecord.iWells[iCount] = 0;
                }
            }
        
//      XML-Attribute holen
        if(attrs != null)
        for (int i = 0; i < attrs.getLength(); i++)
            {
            String aName = attrs.getLocalName(i);
            
//          Attribut-Namen ermitteln
            if("".equals(aName))
                aName = attrs.getQName(i);

//          Attribut-Wert
            String sCHAR = removeExcess(new String(attrs.getValue(i)));
            
            // A records attribute allocates fresh arrays, discarding anything stored so far; its
            // value is trimmed and parsed with cmnString.stringToInt.
            if( aName.equals(RECORDS) )
                {
                iRows = cmnString.stringToInt(sCHAR.trim());
                stRecord.sValue = new String[iRows];
                stRecord.iWells = new int[iRows];
                }
            
//          Rows beyond the declared records count are left out
            if( iCount > -1 && iCount < iRows )
                {
//              Parsen der Tag-Daten in interne Datenstruktur
                stRecord = ParseData(aName, sCHAR.trim(), stRecord);
                }
            }
        }
    
    public void endElement(String namespaceURI, String sName, String qName) throws SAXException
        {
        }
    
    public void characters(char buf [], int offset, int len) throws SAXException
        {
        }
        
    public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException
        {
        }

//  Behandeln von 'processing instructions'
    public void processingInstruction(String target, String data) throws SAXException
        {
        }
    
//  Fehlermeldungen
    public void error(SAXParseException exception) throws SAXParseException
        {
        // Rethrowing makes every validation error abort the parse, so a document that fails its
        // DTD ends with iERROR = -1 rather than partial data.
        throw exception;
        }
    
    public void warning(SAXParseException exception) throws SAXParseException
        {
        // Warnings are only printed; parsing continues.
        System.out.println("** Warning" + ", line " + exception.getLineNumber() + ", uri " + exception.getSystemId());
        System.out.println("   " + exception.getMessage());
        }

    // Removes excess spaces from a String
    private String removeExcess(String s)
        {
        // Drops every space that follows another space, collapsing runs to one. A leading space is
        // dropped as well, because cBEFORE starts as the first character. Example: " a   b "
        // becomes "a b ", and the trailing single space is kept for callers to remove with trim().
        int i;
        String sON = new String("");
        char cBEFORE = ' ';
        char c[] = s.toCharArray();
        
        for(i=0; i<c.length; i++)
            {
            if(i==0)    
            cBEFORE = c[i];
            
            if(cBEFORE != ' ')
            sON = new String( sON + c[i] );
            else
            if(cBEFORE == ' ' && c[i] != ' ')
            sON = new String( sON + c[i] );

            cBEFORE = c[i];
            }
            
        return sON;     
        }

    // Parse the data arrays and store in internal db data structure
    private gridTypeStruct ParseData(String aName, String sCHAR, gridTypeStruct stData)
        {
        // Only value and count are stored, both at iCount, and any other attribute name is
        // ignored. The caller has already checked iCount against iRows, so the index is always
        // within the arrays.
        if( aName.equals(VALUE) )
            {
            stData.sValue[iCount] = new String(sCHAR);
            }

        if( aName.equals(TOTAL) )
            {
            stData.iWells[iCount] = cmnString.stringToInt(sCHAR);
            }

        return stData;
        }
          
    }
