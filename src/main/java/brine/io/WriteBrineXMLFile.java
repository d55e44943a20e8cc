/*
 * Turns a list of fluid sample records into one XML document, and writes any text to a file.
 * buildXML copies a fixed prolog: the XML declaration, an inline DTD, the opening fluid_data
 * element and a columns block describing each mnemonic. It then appends a data element with one
 * empty row element per record, carrying only the values that are present as attributes, and
 * closes fluid_data. write works on its own: it takes the finished string plus a folder and file
 * name and passes them to utilFileIO. A caller typically passes buildXML's result to write, and
 * neither method keeps state between calls.
 */
package brine.io;

import brine.brineListStruct;
import brine.brineStandardTools;
import brine.brineStruct;

import cmn.cmnString;

import util.utilFileIO;

/**
 * Has only static members and no instance state, so callers use the class name directly and never
 * need an instance.
 */
public class WriteBrineXMLFile 
   {
   /**
    * Fixed prolog placed at the head of every document buildXML returns. It declares every row
    * attribute #IMPLIED, so a row may leave out any of them; buildXML relies on this when it skips
    * empty or zero values. The string ends inside the open fluid_data element, just after
    * </columns>, so buildXML must append the data element and the closing tag for the XML to be
    * well formed. The columns records attribute is a literal here and does not change with the
    * list being written.
    */
   private static final String DTD = 
      "<?xml version=\"1.0\"?>\n" +  
      "<!DOCTYPE fluid_data [\n" +
      "<!ELEMENT fluid_data (columns*, data*)+>\n" +
      "<!ELEMENT columns (column*)>\n" +
      "<!ATTLIST columns records CDATA #REQUIRED>\n" +
      "<!ELEMENT column EMPTY>\n" +
      "<!ATTLIST column mnemonic CDATA #REQUIRED\n" +
      "                 name     CDATA #REQUIRED\n" +
      "                 unit     CDATA #REQUIRED\n" +
      "                 type     CDATA #REQUIRED>\n" +
      "<!ELEMENT data (row*)>\n" +
      "<!ATTLIST data records CDATA #REQUIRED>\n" +
      "<!ELEMENT row EMPTY>\n" +
      "<!ATTLIST row  KEY     CDATA #IMPLIED\n" +
      "               API     CDATA #IMPLIED\n" +
      "               NAME    CDATA #IMPLIED\n" +
      "               FIELD   CDATA #IMPLIED\n" +
      "               LOC     CDATA #IMPLIED\n" +
      "               COUNTY  CDATA #IMPLIED\n" +
      "               STATE   CDATA #IMPLIED\n" +
      "               LAT     CDATA #IMPLIED\n" +
      "               LONG    CDATA #IMPLIED\n" +
      "               KB      CDATA #IMPLIED\n" +
      "               GL      CDATA #IMPLIED\n" +
      "               DF      CDATA #IMPLIED\n" +
      "               TGT     CDATA #IMPLIED\n" +
      "               SRC     CDATA #IMPLIED\n" +
      "               DATE    CDATA #IMPLIED\n" +
      "               FORM    CDATA #IMPLIED\n" +
      "               AGE     CDATA #IMPLIED\n" +
      "               TOP     CDATA #IMPLIED\n" +
      "               BASE    CDATA #IMPLIED\n" +
      "               SPGR    CDATA #IMPLIED\n" +
      "               SIGMA   CDATA #IMPLIED\n" +
      "               PH      CDATA #IMPLIED\n" +
      "               DEG     CDATA #IMPLIED\n" +
      "               OHM     CDATA #IMPLIED\n" +
      "               OHM75   CDATA #IMPLIED\n" +
      "               OHME    CDATA #IMPLIED\n" +
      "               Li      CDATA #IMPLIED\n" +
      "               Na      CDATA #IMPLIED\n" +
      "               K       CDATA #IMPLIED\n" +
      "               Rb      CDATA #IMPLIED\n" +
      "               Cs      CDATA #IMPLIED\n" +
      "               Na_K    CDATA #IMPLIED\n" +
      "               Be      CDATA #IMPLIED\n" +
      "               Mg      CDATA #IMPLIED\n" +
      "               Ca      CDATA #IMPLIED\n" +
      "               Sr      CDATA #IMPLIED\n" +
      "               Ba      CDATA #IMPLIED\n" +
      "               CrII    CDATA #IMPLIED\n" +
      "               CrIII   CDATA #IMPLIED\n" +
      "               MnII    CDATA #IMPLIED\n" +
      "               MnIII   CDATA #IMPLIED\n" +
      "               FeII    CDATA #IMPLIED\n" +
      "               FeIII   CDATA #IMPLIED\n" +
      "               CoII    CDATA #IMPLIED\n" +
      "               CoIII   CDATA #IMPLIED\n" +
      "               NiII    CDATA #IMPLIED\n" +
      "               NiIII   CDATA #IMPLIED\n" +
      "               Cu      CDATA #IMPLIED\n" +
      "               CuII    CDATA #IMPLIED\n" +
      "               Ag      CDATA #IMPLIED\n" +
      "               Au      CDATA #IMPLIED\n" +
      "               AuIII   CDATA #IMPLIED\n" +
      "               Zn      CDATA #IMPLIED\n" +
      "               Cd      CDATA #IMPLIED\n" +
      "               Hg      CDATA #IMPLIED\n" +
      "               HgII    CDATA #IMPLIED\n" +
      "               Al      CDATA #IMPLIED\n" +
      "               SbIII   CDATA #IMPLIED\n" +
      "               SbV     CDATA #IMPLIED\n" +
      "               BiIII   CDATA #IMPLIED\n" +
      "               BiV     CDATA #IMPLIED\n" +
      "               SnII    CDATA #IMPLIED\n" +
      "               SnIV    CDATA #IMPLIED\n" +
      "               PbII    CDATA #IMPLIED\n" +
      "               PbIV    CDATA #IMPLIED\n" +
      "               NH4     CDATA #IMPLIED\n" +
      "               F       CDATA #IMPLIED\n" +
      "               Cl      CDATA #IMPLIED\n" +
      "               Br      CDATA #IMPLIED\n" +
      "               I       CDATA #IMPLIED\n" +
      "               OH      CDATA #IMPLIED\n" +
      "               BO3     CDATA #IMPLIED\n" +
      "               CO3     CDATA #IMPLIED\n" +
      "               HCO3    CDATA #IMPLIED\n" +
      "               ClO     CDATA #IMPLIED\n" +
      "               ClO2    CDATA #IMPLIED\n" +
      "               ClO3    CDATA #IMPLIED\n" +
      "               ClO4    CDATA #IMPLIED\n" +
      "               CN      CDATA #IMPLIED\n" +
      "               NCO     CDATA #IMPLIED\n" +
      "               OCN     CDATA #IMPLIED\n" +
      "               SCN     CDATA #IMPLIED\n" +
      "               N       CDATA #IMPLIED\n" +
      "               N3      CDATA #IMPLIED\n" +
      "               NO2     CDATA #IMPLIED\n" +
      "               NO3     CDATA #IMPLIED\n" +
      "               CrO4    CDATA #IMPLIED\n" +
      "               Cr2O7   CDATA #IMPLIED\n" +
      "               MnO4    CDATA #IMPLIED\n" +
      "               P       CDATA #IMPLIED\n" +
      "               PO4     CDATA #IMPLIED\n" +
      "               HPO4    CDATA #IMPLIED\n" +
      "               H2PO4   CDATA #IMPLIED\n" +
      "               As      CDATA #IMPLIED\n" +
      "               Se      CDATA #IMPLIED\n" +
      "               S       CDATA #IMPLIED\n" +
      "               HS      CDATA #IMPLIED\n" +
      "               SO3     CDATA #IMPLIED\n" +
      "               HSO3    CDATA #IMPLIED\n" +
      "               S2O3    CDATA #IMPLIED\n" +
      "               SO4     CDATA #IMPLIED\n" +
      "               HSO4    CDATA #IMPLIED\n" +
      "               SOLID   CDATA #IMPLIED\n" +
      "               TDS     CDATA #IMPLIED>]>\n" +
      "<fluid_data>\n" +
      "<columns records=\"103\">\n" +         
      "  <column mnemonic=\"KEY\"    name=\"Fluid Primary Key\"      unit=\"NONE\" type=\"KEY\" />\n" +
      "  <column mnemonic=\"API\"    name=\"API-Number\"             unit=\"NONE\" type=\"LOC\" />\n" +
      "  <column mnemonic=\"NAME\"   name=\"Well Name\"              unit=\"NONE\" type=\"LOC\" />\n" +
      "  <column mnemonic=\"FIELD\"  name=\"Field\"                  unit=\"NONE\" type=\"LOC\" />\n" +
      "  <column mnemonic=\"LOC\"    name=\"Location\"               unit=\"NONE\" type=\"LOC\" />\n" +
      "  <column mnemonic=\"COUNTY\" name=\"County\"                 unit=\"NONE\" type=\"LOC\" />\n" +
      "  <column mnemonic=\"STATE\"  name=\"State\"                  unit=\"NONE\" type=\"LOC\" />\n" +
      "  <column mnemonic=\"LAT\"    name=\"Latitude\"               unit=\"deg\"  type=\"LOC\" />\n" +
      "  <column mnemonic=\"LONG\"   name=\"Longitude\"              unit=\"deg\"  type=\"LOC\" />\n" +
      "  <column mnemonic=\"KB\"     name=\"Kelly Bushing\"          unit=\"ft\"   type=\"ELEV\" />\n" +
      "  <column mnemonic=\"GL\"     name=\"Ground Level\"           unit=\"ft\"   type=\"ELEV\" />\n" +
      "  <column mnemonic=\"DF\"     name=\"Derrick Floor\"          unit=\"ft\"   type=\"ELEV\" />\n" +
      "  <column mnemonic=\"TGT\"    name=\"TGT\"                    unit=\"ft\"   type=\"ELEV\" />\n" +
      "  <column mnemonic=\"SRC\"    name=\"source\"                 unit=\"NONE\" type=\"SAMPLE\" />\n" +
      "  <column mnemonic=\"FORM\"   name=\"Formation\"              unit=\"NONE\" type=\"FORMATION\" />\n" +
      "  <column mnemonic=\"AGE\"    name=\"Formation Age\"          unit=\"NONE\" type=\"AGE\" />\n" +
      "  <column mnemonic=\"TOP\"    name=\"Depth Top\"              unit=\"ft\"    type=\"DEPTH\" />\n" + 
      "  <column mnemonic=\"BASE\"   name=\"Depth Base\"             unit=\"ft\"    type=\"DEPTH\" />\n" +
      "  <column mnemonic=\"SPGR\"   name=\"Specific Gravity\"       unit=\"NONE\" type=\"DATA\" />\n" +
      "  <column mnemonic=\"SIGMA\"  name=\"Specific Conductivity\"  unit=\"mho\"  type=\"COND\" />\n" +
      "  <column mnemonic=\"PH\"     name=\"PH\"                     unit=\"NONE\" type=\"PH\" />\n" +
      "  <column mnemonic=\"DEG\"    name=\"Temperature (F)\"        unit=\"degrees F\" type=\"TEMP\" />\n" +
      "  <column mnemonic=\"OHM\"    name=\"Resistivity (Rw)\"       unit=\"ohm\"  type=\"OHM\"  />\n" +
      "  <column mnemonic=\"OHM75\"  name=\"Resistivity at 75 deg\"  unit=\"ohm\"  type=\"OHM\"  />\n" +
      "  <column mnemonic=\"OHME\"   name=\"Estimated Rw\"           unit=\"ohm\"  type=\"OHM\"  />\n" +
      "  <column mnemonic=\"Li\"     name=\"Lithium\"                unit=\"mg/l\" type=\"COMP\" />\n" +
      "  <column mnemonic=\"Na\"     name=\"Sodium\"                 unit=\"mg/l\" type=\"COMP\" />\n" +
      "  <column mnemonic=\"K\"      name=\"Potassium\"              unit=\"mg/l\" type=\"COMP\" />\n" +
      "  <column mnemonic=\"Rb\"     name=\"Rubidium\"               unit=\"mg/l\" type=\"COMP\" />\n" + 
      "  <column mnemonic=\"Cs\"     name=\"Cesium\"                 unit=\"mg/l\" type=\"COMP\" />\n" +
      "  <column mnemonic=\"Na_K\"   name=\"Sodium Potassium\"       unit=\"mg/l\" type=\"COMP\" />\n" +          
      "  <column mnemonic=\"Be\"     name=\"Beryllium\"              unit=\"mg/l\" type=\"COMP\" />\n" +
      "  <column mnemonic=\"Mg\"     name=\"Magnesium\"              unit=\"mg/l\" type=\"COMP\" />\n" + 
      "  <column mnemonic=\"Ca\"     name=\"Calcium\"                unit=\"mg/l\" type=\"COMP\" />\n" +
      "  <column mnemonic=\"Sr\"     name=\"Strontium\"              unit=\"mg/l\" type=\"COMP\" />\n" +
      "  <column mnemonic=\"Ba\"     name=\"Barium\"                 unit=\"mg/l\" type=\"COMP\" />\n" +
      "  <column mnemonic=\"CrII\"   name=\"Chromium (II) chromous\" unit=\"mg/l\" type=\"COMP\" />\n" +
      "  <column mnemonic=\"CrIII\"  name=\"Chromium (III) chromic\" unit=\"mg/l\" type=\"COMP\" />\n" +
      "  <column mnemonic=\"MnII\"   name=\"Manganese (II) manganous\" unit=\"mg/l\" type=\"COMP\" />\n" + 
      "  <column mnemonic=\"MnIII\"  name=\"Manganese (III) manganic\" unit=\"mg/l\" type=\"COMP\" />\n" +
      "  <column mnemonic=\"FeII\"   name=\"Iron (II) ferrous\"      unit=\"mg/l\" type=\"COMP\" />\n" +
      "  <column mnemonic=\"FeIII\"  name=\"Iron (III) ferric\"      unit=\"mg/l\" type=\"COMP\" />\n" +
      "  <column mnemonic=\"CoII\"   name=\"Cobalt (II) cobaltous\"  unit=\"mg/l\" type=\"COMP\" />\n" +
      "  <column mnemonic=\"CoIII\"  name=\"Cobalt (III) cobaltic\"  unit=\"mg/l\" type=\"COMP\" />\n" + 
      "  <column mnemonic=\"NiII\"   name=\"Nickel (II) nickelous\"  unit=\"mg/l\" type=\"COMP\" />\n" +
      "  <column mnemonic=\"NiIII\"  name=\"Nickel (III) nickelic\"  unit=\"mg/l\" type=\"COMP\" />\n" +
      "  <column mnemonic=\"Cu\"     name=\"Copper (I) cuprous\"     unit=\"mg/l\" type=\"COMP\" />\n" +
      "  <column mnemonic=\"CuII\"   name=\"Copper (II) cupric\"     unit=\"mg/l\" type=\"COMP\" />\n" +
      "  <column mnemonic=\"Ag\"     name=\"Silver\"                 unit=\"mg/l\" type=\"COMP\" />\n" +
      "  <column mnemonic=\"Au\"     name=\"Gold aurous\"            unit=\"mg/l\" type=\"COMP\" />\n" +          
      "  <column mnemonic=\"AuIII\"  name=\"Gold (III) auric\"       unit=\"mg/l\" type=\"COMP\" />\n" +
      "  <column mnemonic=\"Zn\"     name=\"Zinc\"                   unit=\"mg/l\" type=\"COMP\" />\n" + 
      "  <column mnemonic=\"Cd\"     name=\"Cadmium\"                unit=\"mg/l\" type=\"COMP\" />\n" +
      "  <column mnemonic=\"Hg\"     name=\"Mercury (I) mercurous\"  unit=\"mg/l\" type=\"COMP\" />\n" +
      "  <column mnemonic=\"HgII\"   name=\"Mercury (II) mercuric\"  unit=\"mg/l\" type=\"COMP\" />\n" +
      "  <column mnemonic=\"Al\"     name=\"Aluminum\"               unit=\"mg/l\" type=\"COMP\" />\n" +
      "  <column mnemonic=\"SbIII\"  name=\"Antimony (III) antimonous\" unit=\"mg/l\" type=\"COMP\" />\n" +
      "  <column mnemonic=\"SbV\"    name=\"Antimony (V) antimonic\"    unit=\"mg/l\" type=\"COMP\" />\n" +
      "  <column mnemonic=\"BiIII\"  name=\"Bismuth (III) bismuthous\"  unit=\"mg/l\" type=\"COMP\" />\n" +
      "  <column mnemonic=\"BiV\"    name=\"Bismuth (V) bismuthic\"     unit=\"mg/l\" type=\"COMP\" />\n" +
      "  <column mnemonic=\"SnII\"   name=\"Tin (II) stannous\"      unit=\"mg/l\" type=\"COMP\" />\n" +
      "  <column mnemonic=\"SnIV\"   name=\"Tin (IV) stannic\"       unit=\"mg/l\" type=\"COMP\" />\n" +
      "  <column mnemonic=\"PbII\"   name=\"Lead (II) plumbous\"     unit=\"mg/l\" type=\"COMP\" />\n" +
      "  <column mnemonic=\"PbIV\"   name=\"Lead (IV) plumbic\"      unit=\"mg/l\" type=\"COMP\" />\n" +
      "  <column mnemonic=\"NH4\"    name=\"Ammonium\"               unit=\"mg/l\" type=\"COMP\" />\n" +
      "  <column mnemonic=\"F\"      name=\"Floride\"                unit=\"mg/l\" type=\"COMP\" />\n" +
      "  <column mnemonic=\"Cl\"     name=\"Chloride\"               unit=\"mg/l\" type=\"COMP\" />\n" + 
      "  <column mnemonic=\"Br\"     name=\"Bromide\"                unit=\"mg/l\" type=\"COMP\" />\n" +
      "  <column mnemonic=\"I\"      name=\"Iodine\"                 unit=\"mg/l\" type=\"COMP\" />\n" + 
      "  <column mnemonic=\"OH\"     name=\"Hydroxide\"              unit=\"mg/l\" type=\"COMP\" />\n" + 
      "  <column mnemonic=\"BO3\"    name=\"Borate\"                 unit=\"mg/l\" type=\"COMP\" />\n" +
      "  <column mnemonic=\"CO3\"    name=\"Carbonate\"              unit=\"mg/l\" type=\"COMP\" />\n" + 
      "  <column mnemonic=\"HCO3\"   name=\"Bicarbonate\"            unit=\"mg/l\" type=\"COMP\" />\n" +
      "  <column mnemonic=\"ClO\"    name=\"Hypochlorite\"           unit=\"mg/l\" type=\"COMP\" />\n" +
      "  <column mnemonic=\"ClO2\"   name=\"Chlorite\"               unit=\"mg/l\" type=\"COMP\" />\n" + 
      "  <column mnemonic=\"ClO3\"   name=\"Chlorate\"               unit=\"mg/l\" type=\"COMP\" />\n" +
      "  <column mnemonic=\"ClO4\"   name=\"Per chlorate\"           unit=\"mg/l\" type=\"COMP\" />\n" +
      "  <column mnemonic=\"CN\"     name=\"Cyanide\"                unit=\"mg/l\" type=\"COMP\" />\n" + 
      "  <column mnemonic=\"NCO\"    name=\"Cyanate\"                unit=\"mg/l\" type=\"COMP\" />\n" + 
      "  <column mnemonic=\"OCN\"    name=\"Isocyanate\"             unit=\"mg/l\" type=\"COMP\" />\n" +
      "  <column mnemonic=\"SCN\"    name=\"Thicyanite\"             unit=\"mg/l\" type=\"COMP\" />\n" + 
      "  <column mnemonic=\"N\"      name=\"Nitride\"                unit=\"mg/l\" type=\"COMP\" />\n" +
      "  <column mnemonic=\"N3\"     name=\"Azide\"                  unit=\"mg/l\" type=\"COMP\" />\n" +
      "  <column mnemonic=\"NO2\"    name=\"Nitrite\"                unit=\"mg/l\" type=\"COMP\" />\n" +
      "  <column mnemonic=\"NO3\"    name=\"Nitrate\"                unit=\"mg/l\" type=\"COMP\" />\n" +
      "  <column mnemonic=\"CrO4\"   name=\"Chromate\"               unit=\"mg/l\" type=\"COMP\" />\n" +
      "  <column mnemonic=\"Cr2O7\"  name=\"Dichromate\"             unit=\"mg/l\" type=\"COMP\" />\n" +
      "  <column mnemonic=\"MnO4\"   name=\"Permanganate\"           unit=\"mg/l\" type=\"COMP\" />\n" + 
      "  <column mnemonic=\"P\"      name=\"Phosphide\"              unit=\"mg/l\" type=\"COMP\" />\n" +
      "  <column mnemonic=\"PO4\"    name=\"Phosphate\"              unit=\"mg/l\" type=\"COMP\" />\n" +
      "  <column mnemonic=\"HPO4\"   name=\"Monohydrogen Phosphate\" unit=\"mg/l\" type=\"COMP\" />\n" +
      "  <column mnemonic=\"H2PO4\"  name=\"Dihydrogen Phosphate\"   unit=\"mg/l\" type=\"COMP\" />\n" + 
      "  <column mnemonic=\"As\"     name=\"Arsinide\"               unit=\"mg/l\" type=\"COMP\" />\n" + 
      "  <column mnemonic=\"Se\"     name=\"Selenide\"               unit=\"mg/l\" type=\"COMP\" />\n" +
      "  <column mnemonic=\"S\"      name=\"Sulfide\"                unit=\"mg/l\" type=\"COMP\" />\n" +
      "  <column mnemonic=\"HS\"     name=\"Hydrogen Sulfide\"       unit=\"mg/l\" type=\"COMP\" />\n" +
      "  <column mnemonic=\"SO3\"    name=\"Sulphite\"               unit=\"mg/l\" type=\"COMP\" />\n" +
      "  <column mnemonic=\"HSO3\"   name=\"Hydrogen Sulphite\"      unit=\"mg/l\" type=\"COMP\" />\n" +
      "  <column mnemonic=\"S2O3\"   name=\"Thiosulphate\"           unit=\"mg/l\" type=\"COMP\" />\n" +
      "  <column mnemonic=\"SO4\"    name=\"Sulfate\"                unit=\"mg/l\" type=\"COMP\" />\n" +
      "  <column mnemonic=\"HSO4\"   name=\"Bisulfate\"              unit=\"mg/l\" type=\"COMP\" />\n" +
      "  <column mnemonic=\"SOLID\"  name=\"Total Solids\"           unit=\"mg/l\" type=\"DATA\" />\n" +
      "  <column mnemonic=\"TDS\"    name=\"Total Solids Computed\"  unit=\"mg/l\" type=\"DATA\" />\n" +
      "</columns>\n";
      
   /**
    * Writes text to folder/fileName through utilFileIO. It needs the Open, Write, Close order:
    * Write expects an open handle, and Close comes last so the written text is finished off before
    * the method returns. Nothing is caught here, so a failure inside utilFileIO goes to the caller
    * in whatever form utilFileIO reports it.
    */
   public static void write( String folder, String fileName, String text )
      { 
      // A fresh utilFileIO for each call, so two calls never share a handle.
      utilFileIO file = new utilFileIO(); 
      // FILE and WRITE select a plain file opened for output; folder and fileName are passed
      // through unchanged.
      file.Open( utilFileIO.FILE, utilFileIO.WRITE, folder, fileName  );  
      file.Write( text );
      // Releases the file after the single Write, so each call opens and closes its own file.
      file.Close(); 
      }
   
   /**
    * Builds the complete XML string for list and returns it without writing anything. With a null
    * list the result is the DTD prolog followed directly by </fluid_data>, with no data element.
    * With a list whose iCount is 0 the result also holds an empty data block: <data records="0">
    * followed at once by </data>. Otherwise every record from index 0 to iCount-1 becomes one row
    * in list order, so stItem must hold at least iCount entries.
    */
   public static String buildXML( brineListStruct list )
      {
      String xml = new String();
      String data = new String();
      String text = new String();
      brineStruct item = null;
      
      // i walks the curve indices for getData, and j walks the records.
      int i=0, j=0;
      // Holds one numeric value read from getData; it may be changed to zero before the test that
      // decides whether to write it.
      double d = 0.0;
      
      // The result always starts from the whole DTD prolog, whatever list holds.
      xml = new String( DTD );
         
      // Without this check a null list would fail on list.iCount; skipping the block leaves just
      // the prolog plus the closing tag.
      if ( list != null )
         {         
         // The records attribute comes from list.iCount, so it matches the number of row elements
         // the loop below emits.
         data = new String( data + "<data records=\"" + list.iCount + "\">\n" );
         
         // rows
         for ( j=0; j<list.iCount; j++ )
            {
            // Each record's String fields are read with length() below, so every one of them must
            // be non-null or Java throws a NullPointerException.
            item = list.stItem[j];
            // text starts as everything in data so far plus the new row's opening. Later rows are
            // appended to the whole string built up to that point, not built apart and then
            // joined.
            text = new String( data + "  <row " );        
                         
            // Text values pass through cmnString.convertCharsToHTMLChars before being placed
            // inside the double quotes; numeric values further down are written as they are.
            if ( item.sAPI.length() > 0 )
               text = new String( text + "API=\"" + cmnString.convertCharsToHTMLChars( item.sAPI ) + "\" ");         
               
            if ( item.sName.length() > 0 )
               text = new String( text + "NAME=\"" + cmnString.convertCharsToHTMLChars( item.sName ) + "\" ");         
               
            if ( item.sField.length() > 0 )
               text = new String( text + "FIELD=\"" + cmnString.convertCharsToHTMLChars( item.sField ) + "\" ");
               
            // Unlike the other text fields, LOC needs more than 8 characters, so a location of 8
            // or fewer characters is left out; for example "12-3S-4W" has exactly 8 and is
            // skipped.
            if ( item.sLocation.length() > 8 )
               text = new String( text + "LOC=\"" + cmnString.convertCharsToHTMLChars( item.sLocation ) + "\" ");
               
            if ( item.sCounty.length() > 0 )
               text = new String( text + "COUNTY=\"" + cmnString.convertCharsToHTMLChars( item.sCounty ) + "\" ");
               
            if ( item.state.length() > 0 )
               text = new String( text + "STATE=\"" + cmnString.convertCharsToHTMLChars( item.state ) + "\" ");
               
            // Latitude and longitude are written whenever they are nonzero, so negative values are
            // kept; a longitude of -98.5 gives LONG="-98.5". A value of exactly 0.0 is treated as
            // absent.
            if ( item.dLatitude != 0.0 )
               text = new String( text + "LAT=\"" + item.dLatitude + "\" ");
               
            if ( item.dLongitude != 0.0 )
               text = new String( text + "LONG=\"" + item.dLongitude + "\" ");
               
            // KB, GL, DF and TGT are written only when strictly positive, so zero and negative
            // values give no attribute.
            if ( item.dKB > 0.0 )
               text = new String( text + "KB=\"" + item.dKB + "\" ");
               
            if ( item.dGL > 0.0 )
               text = new String( text + "GL=\"" + item.dGL + "\" ");
               
            if ( item.dDF > 0.0 )
               text = new String( text + "DF=\"" + item.dDF + "\" ");
               
            if ( item.dTGT > 0.0 )
               text = new String( text + "TGT=\"" + item.dTGT + "\" ");
               
            // SRC is filled from item.source.
            if ( item.source.length() > 0 )
               text = new String( text + "SRC=\"" + cmnString.convertCharsToHTMLChars( item.source ) + "\" ");
               
            // The DATE attribute is filled from sRecovery.
            if ( item.sRecovery.length() > 0 )
               text = new String( text + "DATE=\"" + cmnString.convertCharsToHTMLChars( item.sRecovery ) + "\" ");
               
            if ( item.sFORM.length() > 0 )
               text = new String( text + "FORM=\"" + cmnString.convertCharsToHTMLChars( item.sFORM ) + "\" ");
               
            if ( item.sAGE.length() > 0 )
               text = new String( text + "AGE=\"" + cmnString.convertCharsToHTMLChars( item.sAGE ) + "\" ");
            
            // fluid properties and analyses
            for ( i=3; i<93; i++ )
               {
               // getData takes the curve index first and the record index second; i runs from 3
               // through 92, so 90 curve slots are checked for each record.
               d = list.getData( i, j );
               
               // A negative reading is set to 0 here, so together with the test below it is left
               // out of the row just as a zero would be; for example -5.0 becomes 0 and writes
               // nothing.
               if ( i != 100 )
                  if ( d < 0.0 )
                     d = 0;
                     
               // Only strictly positive values make an attribute. For example d = 35000.0 adds
               // name="35000.0", where name is CURVES[i][1]. Java's double-to-string conversion
               // writes values of 10,000,000 or more in exponent form, so 1.2E7 would appear in
               // the attribute as written.
               if ( d > 0.0 )
                  {
                  // The attribute name comes from column 1 of brineStandardTools.CURVES at row i.
                  // The names written must match those declared in the DTD's row ATTLIST for a
                  // validating parser to accept the document.
                  text = new String( text + brineStandardTools.CURVES[i][1] + "=\"" + d + "\" " );
                  }
               }
            
            // row end
            data = new String( text + "/>\n" );
            }
         
         // Closes the data element once, after the last row; with iCount 0 this follows the data
         // opening tag directly.
         data = new String( data + "</data>\n" );
         // The data block goes after the columns block that ends the prolog, matching the DTD
         // content model of columns followed by data.
         xml = new String( xml + data );
         }
         
      // Appended in both branches, so the document always ends with the fluid_data element closed,
      // even for a null list.
      xml = new String( xml + "</fluid_data>" );
      
      // Returns the whole document as a single string; the caller decides whether to save it, for
      // example with write.
      return xml;   
      }
   }
