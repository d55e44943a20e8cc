/*
 * Round-trips brine sample lists through the brine file writers and readers. list() builds two
 * samples that the tests and brineMapCSVFrameTest share. The XML test writes with
 * WriteBrineXMLFile, reads back with ReadBrineDataXMLFile and compares every header field and data
 * code. Another test adds an undeclared attribute and expects a null list and an error naming it.
 * The CSV test checks the exact text of WriteBrineCSVFile.buildCSV.
 */
package brine.io;

import static org.junit.Assert.*;

import brine.brineListStruct;
import brine.brineStruct;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class BrineFilesTest
{
  /** Two samples: the first fills every header field, the second has no Br. */
  public static brineListStruct list()
  {
    brineListStruct st = new brineListStruct();
    st.iCount = 2;
    st.stItem = new brineStruct[] { new brineStruct(), new brineStruct() };
    brineStruct a = st.stItem[0];
    // The quotes, comma and ampersand in the name force escaping: the CSV wraps the field in
    // quotes and doubles the inner quotes.
    a.sAPI = "15-191-22591"; a.sName = "Smith \"A\", 1 & Co"; a.sField = "Wellington";
    a.sLocation = "32-31S-1W NE"; a.sCounty = "Sumner"; a.state = "KS"; a.dLatitude = 37.3146;
    a.dLongitude = -97.4411; a.dKB = 1270.5; a.dGL = 1262.0; a.dDF = 1268.0; a.dTGT = 5250.0;
    a.source = "KGS"; a.sRecovery = "2011-03-14"; a.sFORM = "Arbuckle"; a.sAGE = "Ordovician";
    st.stItem[1].sAPI = "15-191-10117"; st.stItem[1].sFORM = "Mississippian";
    // Row r holds the values of sample r in the order of codes; the second sample's Br is dNULL.
    double[][] v = { { 4950.0, 6.7, 46348.0, 1520.0, 86838.0, 452.0, 0.0005 },
                     { 5010.5, 7.1, 44099.0, 1244.0, 92372.0, brineStruct.dNULL, 0.25 } };
    int[] codes = { 3, 7, 15, 21, 55, 56, 89 };      // TOP PH Na Mg Cl Br SO4
    for (int r = 0; r < 2; r++)
      for (int k = 0; k < codes.length; k++) st.setData(codes[k], r, v[r][k]);
    return st;
  }

  @Test public void xmlWrittenByWriteBrineXMLFileReadsBackTheSameSamples() throws Exception
  {
    brineListStruct st = list();
    // Ampersand and angle brackets must be escaped in the XML and restored on reading.
    st.stItem[0].sFORM = "Lansing & Kansas City <LKC>";
    File f = File.createTempFile("brine", ".xml");
    f.deleteOnExit();
    WriteBrineXMLFile.write(f.getParent(), f.getName(), WriteBrineXMLFile.buildXML(st));

    ReadBrineDataXMLFile reader = new ReadBrineDataXMLFile(ReadBrineDataXMLFile.FILE);
    brineListStruct back = reader.Process(f.getPath());
    // An empty error string means the document was read and validated.
    assertEquals("", reader.GetError());
    assertEquals(2, back.iCount);
    brineStruct a = st.stItem[0], b = back.stItem[0];
    assertArrayEquals(new Object[] { a.sAPI, a.sName, a.sField, a.sLocation, a.sCounty, a.state, a.dLatitude,
        a.dLongitude, a.dKB, a.dGL, a.dDF, a.dTGT, a.source, a.sRecovery, a.sFORM, a.sAGE },
        new Object[] { b.sAPI, b.sName, b.sField, b.sLocation, b.sCounty, b.state, b.dLatitude,
        b.dLongitude, b.dKB, b.dGL, b.dDF, b.dTGT, b.source, b.sRecovery, b.sFORM, b.sAGE });
    assertEquals("Mississippian", back.stItem[1].sFORM);
    // Every data code from 3 to 92 of both samples must match exactly, including the dNULL that
    // was written.
    for (int r = 0; r < 2; r++)
      for (int code = 3; code < 93; code++)
        assertEquals("code " + code + " row " + r, st.getData(code, r), back.getData(code, r), 0.0);
  }

  @Test public void aDocumentThatFailsValidationGivesAnErrorAndNoList() throws Exception
  {
    // the second row carries an attribute the DTD does not declare
    String xml = WriteBrineXMLFile.buildXML(list()).replace("API=\"15-191-10117\"", "API=\"15-191-10117\" XYZ=\"1\"");
    File f = File.createTempFile("bad", ".xml");
    f.deleteOnExit();
    Files.writeString(f.toPath(), xml);

    ReadBrineDataXMLFile reader = new ReadBrineDataXMLFile(ReadBrineDataXMLFile.FILE);
    // Process returns null when validation fails, and GetError names the bad attribute.
    assertNull(reader.Process(f.getPath()));
    assertTrue(reader.GetError(), reader.GetError().contains("XYZ"));
  }

  @Test public void csvHoldsTheFilledColumnsAndValues()
  {
    brineListStruct st = list();
    st.stItem[0].sKEY = "K1";
    // Splitting on "\n" gives the header line plus one line per sample.
    String[] lines = WriteBrineCSVFile.buildCSV(st).split("\n");
    assertEquals(3, lines.length);
    // The header names KEY, the sample fields and the seven data codes set in list(), in this
    // order.
    assertEquals("KEY,DATE,FORM,NAME,API,FIELD,LOC,COUNTY,STATE,LAT,LONG,KB,GL,DF,TGT,SRC,TOP,PH,Na,Mg,Cl,Br,SO4", lines[0]);
    // 0.0005 appears as 5.0E-4, Double.toString's form below 0.001, and the name is quoted with
    // its inner quotes doubled.
    assertEquals("K1,2011-03-14,Arbuckle,\"Smith \"\"A\"\", 1 & Co\",15-191-22591,Wellington,32-31S-1W NE,Sumner,KS,"
        + "37.3146,-97.4411,1270.5,1262.0,1268.0,5250.0,KGS,4950.0,6.7,46348.0,1520.0,86838.0,452.0,5.0E-4", lines[1]);
    // Fields the second sample leaves unset, and its missing Br, are written as empty fields.
    assertEquals(",,Mississippian,,15-191-10117,,,,,,,,,,,,5010.5,7.1,44099.0,1244.0,92372.0,,0.25", lines[2]);
  }
}
