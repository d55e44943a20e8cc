package brine.io;

import brine.brineListStruct;
import brine.brineStandardTools;
import brine.brineStruct;

/**
 * Writes a brine list as CSV: a header line of mnemonics (CURVES[code][1]), then one line per
 * sample. Only the columns some sample fills are written, header columns first; brineMapCSVFrame
 * reads the file back.
 */
public class WriteBrineCSVFile
   {
   // Header codes in the order they are written
   private static final int HEADER[] = { 0, 1, 2, 93, 94, 95, 96, 97, 98, 99, 100, 101, 102, 103, 104, 105 };

   /**
    * Writes text to folder/fileName, like WriteBrineXMLFile.write.
    */
   public static void write( String folder, String fileName, String text )
      {
      WriteBrineXMLFile.write( folder, fileName, text );
      }

   /**
    * Builds the CSV text; an empty cell stands for a value not measured (dNULL).
    */
   public static String buildCSV( brineListStruct list )
      {
      StringBuilder csv = new StringBuilder();
      int    iCodes[] = new int[HEADER.length + 90];
      int    iColumns = 0;
      int    i=0, j=0;
      String s = "";
      double d = 0.0;

      if ( list == null )
         return csv.toString();

      // header columns that some sample fills
      for ( i=0; i<HEADER.length; i++ )
         {
         for ( j=0; j<list.iCount; j++ )
            {
            if ( getHeader( list.stItem[j], HEADER[i] ).length() > 0 )
               {
               iCodes[iColumns++] = HEADER[i];
               break;
               }
            }
         }

      // curves 3..92 that hold data
      for ( i=3; i<93; i++ )
         {
         if ( list.checkData( i ) )
            iCodes[iColumns++] = i;
         }

      for ( i=0; i<iColumns; i++ )
         csv.append( ( i > 0 ? "," : "" ) + brineStandardTools.CURVES[iCodes[i]][1] );
      csv.append( "\n" );

      for ( j=0; j<list.iCount; j++ )
         {
         for ( i=0; i<iColumns; i++ )
            {
            if ( iCodes[i] > 2 && iCodes[i] < 93 )
               {
               d = list.getData( iCodes[i], j );
               s = ( d == brineStruct.dNULL ) ? "" : "" + d;
               }
            else
               {
               s = getHeader( list.stItem[j], iCodes[i] );
               // a text holding a comma or a quote is quoted, its quotes doubled
               if ( s.contains( "," ) || s.contains( "\"" ) )
                  s = "\"" + s.replace( "\"", "\"\"" ) + "\"";
               }
            csv.append( ( i > 0 ? "," : "" ) + s );
            }
         csv.append( "\n" );
         }

      return csv.toString();
      }

   // The header field of a sample as text; "" when not set (a location double of 0.0)
   private static String getHeader( brineStruct st, int iCode )
      {
      double d = 0.0;
      switch ( iCode )
         {
         case 0:   return st.sKEY;
         case 1:   return st.sRecovery;
         case 2:   return st.sFORM;
         case 93:  return st.sName;
         case 94:  return st.sAPI;
         case 95:  return st.sField;
         case 96:  return st.sLocation;
         case 97:  return st.sCounty;
         case 98:  return st.state;
         case 99:  d = st.dLatitude;  break;
         case 100: d = st.dLongitude; break;
         case 101: d = st.dKB;        break;
         case 102: d = st.dGL;        break;
         case 103: d = st.dDF;        break;
         case 104: d = st.dTGT;       break;
         case 105: return st.source;
         }
      return ( d == 0.0 ) ? "" : "" + d;
      }
   }
