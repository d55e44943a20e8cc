/*
 * Checks pcUtility turning brine samples in mg/l into a pcDataStruct in meq/l with cation and
 * anion totals, its charge-balance counts, and the normalized copy written back to mg/l, plus
 * brineUtility.remove. The mg/l values are chosen to give round meq/l.
 */
package pc;

import static org.junit.Assert.*;

import brine.brineListStruct;
import brine.brineStruct;
import brine.brineUtility;
import org.junit.Test;

public class pcUtilityTest {

  private static brineListStruct add(brineListStruct list, String sKEY, double dNA, double dCL) {
    brineStruct st = new brineStruct();
    st.sKEY = sKEY;
    st.dNA = dNA;
    st.dCL = dCL;
    st.dPH = 7.2;
    return brineUtility.add(st, list);
  }

  @Test
  public void meqPerLiterAndTotalsThroughTheCodesBrineFrameUses() {
    // Na 2299/22.99 = 100 and Cl 5317.5/35.45 = 150; Ca 2004 and SO4 4803 also give 100 each.
    brineListStruct list = add(null, "A", 2299, 5317.5);
    list.stItem[0].dCA = 2004;
    list.stItem[0].dSO4 = 4803;
    list = add(list, "B", 2299, 3545); // no Ca, no SO4 measured
    pcDataStruct st = pcUtility.getBrineData_meq(new int[] {15, 22, 55, 89, 7}, list);

    // mg/l over g/mol per charge (Na 22.99, Ca 40.08/2, Cl 35.45, SO4 96.06/2), cut to 2 decimals
    assertArrayEquals(new double[] {100, 100, 150, 100, 7.2}, st.data[0], 1e-9);
    // 3545/35.45 comes out just under 100 in floating point, and cutting to two decimals makes it
    // 99.99; unmeasured Ca and SO4 give 0.
    assertArrayEquals(new double[] {100, 0, 99.99, 0, 7.2}, st.data[1], 1e-9);
    // The totals leave pH out: for A, cations 100 + 100 = 200 and anions 150 + 100 = 250.
    assertArrayEquals(new double[] {200, 100}, st.dCations, 1e-9);
    assertArrayEquals(new double[] {250, 99.99}, st.dAnions, 1e-9);
    assertEquals("B", st.sData[1][2]);
  }

  @Test
  public void meqPerLiterOfTheListsOwnCurvesWithoutPH() {
    brineListStruct list = add(null, "A", 2299, 3545);
    list.stItem[0].dPH = brineStruct.dNULL;
    // Without a code list, the conversion reads the curves the list itself holds, and the dNULL pH
    // leaves no pH column.
    pcDataStruct st = pcUtility.getBrineData_meq(list);

    assertArrayEquals(new double[] {100, 99.99}, st.data[0], 1e-9); // Na, Cl in meq/l
    assertArrayEquals(new double[] {99.99}, st.dAnions, 1e-9);
  }

  @Test
  public void chargeBalanceSplitAtTwoPercent() {
    // Na 2299 mg/l = 100 meq/l; Cl 35.45 mg/l per meq gives ratios 1.00, 1.01, 0.96, 0.89, 1.03, 1.09
    double[] dCl = {3562.725, 3598.175, 3420.925, 3190.5, 3669.075, 3899.5};
    brineListStruct list = null;
    for (int i = 0; i < dCl.length; i++)
      list = add(list, "K" + i, 2299, dCl[i]);
    pcDataStruct st = pcUtility.getBrineData_meq(new int[] {15, 55, 7}, list);

    // Cl near 100.5 and 101.5 meq/l stays within 2 % of Na's 100; the two lower ones count below,
    // the two higher ones above.
    assertEquals(2, pcUtility.count_good(0.02, st));
    assertEquals(4, pcUtility.count_rogue(0.02, st));
    assertEquals(2, pcUtility.count_rogueBelow(0.02, st));
    assertEquals(2, pcUtility.count_rogueAbove(0.02, st));
  }

  @Test
  public void normalizationWritesACopyAndRemoveDropsOneKey() {
    brineListStruct list = add(null, "A", 2299, 3545);
    list = add(list, "B", 2299, 3545);
    list = add(list, "A", 1000, 2000);
    pcDataStruct st = pcUtility.getBrineData_meq(new int[] {15, 55, 7}, list);
    st.data[1][0] = 50;  // normalized Na of B, meq/l
    st.data[1][2] = 6.5; // pH is written back unconverted

    brineListStruct norm = pcUtility.applyNormilization(list, st);
    assertEquals(1149.5, norm.stItem[1].dNA, 1e-9); // 50 meq/l * 22.99
    assertEquals(6.5, norm.stItem[1].dPH, 1e-9);
    // The edits reach only the returned copy; the original list keeps its mg/l and pH.
    assertEquals(2299, list.stItem[1].dNA, 1e-9);
    assertEquals(7.2, list.stItem[1].dPH, 1e-9);

    brineListStruct rest = brineUtility.remove("A", list);
    // Both samples keyed A are dropped into a new list, while the original still holds 3.
    assertEquals(1, rest.iCount);
    assertEquals("B", rest.stItem[0].sKEY);
    assertEquals(3, list.iCount);
  }
}
