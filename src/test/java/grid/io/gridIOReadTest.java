/*
 * Checks gridIORead against the server fixture, using the fixture's CSV as the expected data. A
 * date query must return the file's matching rows in file order, with their header fields and ten
 * values. readWellData must return each API, name and field combination of the file exactly once.
 */
package grid.io;

import static org.junit.Assert.*;

import brine.brineListStruct;
import grid.gridStruct;
import iqstrat.iqstratHeadersListStruct;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.junit.BeforeClass;
import org.junit.Test;

import testutil.BrineServerFixture;

public class gridIOReadTest
{
  static List<String[]> rows;

  @BeforeClass public static void start() throws Exception
  {
    BrineServerFixture.start();
    // skip(1) drops the header line, so each array is one sample row indexed by the column order
    // given below.
    rows = Files.readAllLines(Path.of("stubs/brine_samples.csv")).stream().skip(1)
        .map(l -> l.split(",")).collect(Collectors.toList());
  }

  @Test public void readBrineDataOfADateSearchGivesThatDatesSamples()
  {
    // data file columns: KEY,API,NAME,FIELD,LAT,LONG,FORM,SAMPLED,RECEIVED,REPORTED,PH,Na,K,Ca,Mg,Sr,Cl,Br,SO4,HCO3
    List<String[]> want = rows.stream().filter(r -> r[3].equals("Wellington") && r[8].equals("2011-03-16"))
        .collect(Collectors.toList());
    brineListStruct st = gridIORead.readBrineData(gridStruct.BY_DATE + "1&sTime=2011-03-16&field=Wellington");
    assertEquals(want.size(), st.iCount);
    // The data code of each value column from PH on, in file order, so r[10 + k] pairs with
    // codes[k]: Ca is 22 and Mg is 21.
    int[] codes = { 7, 15, 16, 22, 21, 23, 55, 56, 89, 61 };
    for (int i = 0; i < st.iCount; i++)
    {
      String[] r = want.get(i);
      assertArrayEquals(new String[] { r[0], r[1], r[2], r[3], r[6], r[8] }, new String[] { st.stItem[i].sKEY,
          st.stItem[i].sAPI, st.stItem[i].sName, st.stItem[i].sField, st.stItem[i].sFORM, st.stItem[i].sRecovery });
      for (int k = 0; k < codes.length; k++)
        assertEquals(Double.parseDouble(r[10 + k]), st.getData(codes[k], i), 0.0);
    }
  }

  @Test public void readWellDataGivesTheDistinctWells()
  {
    iqstratHeadersListStruct st = gridIORead.readWellData();
    TreeSet<String> apis = new TreeSet<>();
    for (int i = 0; i < st.iCount; i++) apis.add(st.stItem[i].sAPI + " " + st.stItem[i].sName + " " + st.stItem[i].sField);
    // A set as large as the count shows that no well is listed twice.
    assertEquals(st.iCount, apis.size());
    assertEquals(rows.stream().map(r -> r[1] + " " + r[2] + " " + r[3]).collect(Collectors.toCollection(TreeSet::new)), apis);
  }
}
