/*
 * Makes a deep copy of a pcDataStruct. Row and column counts are copied as values. Each array
 * field gets a new outer array with cloned rows, so editing a copied array never changes the
 * source. The private double[][] overload does the row-by-row copy for data and dAdjust.
 */
package pc;

/** Copies a pcDataStruct. */
public class pcDataUtility {

  /** Deep copy of st, every array new; null for null. */
  public static pcDataStruct copy(pcDataStruct st) {
    // Stays null when st is null, so a null input gives a null result.
    pcDataStruct out = null;
    if (st != null) {
      out = new pcDataStruct();
      out.iRows = st.iRows;
      out.iColumns = st.iColumns;
      if (st.iBrine != null) {
        // Each row is cloned as well, because cloning only the outer array would leave both
        // structures sharing the same rows.
        out.iBrine = new int[st.iBrine.length][];
        for (int i = 0; i < st.iBrine.length; i++)
          out.iBrine[i] = st.iBrine[i].clone();
      }
      if (st.sData != null) {
        out.sData = new String[st.sData.length][];
        for (int i = 0; i < st.sData.length; i++)
          out.sData[i] = st.sData[i].clone();
      }
      out.data = copy(st.data);
      out.dAdjust = copy(st.dAdjust);
      // One-dimensional arrays need only one clone.
      out.dataM = (st.dataM == null) ? null : st.dataM.clone();
      out.dSD = (st.dSD == null) ? null : st.dSD.clone();
      out.dCations = (st.dCations == null) ? null : st.dCations.clone();
      out.dAnions = (st.dAnions == null) ? null : st.dAnions.clone();
    }
    return out;
  }

  private static double[][] copy(double[][] d) {
    double[][] out = null;
    if (d != null) {
      out = new double[d.length][];
      for (int i = 0; i < d.length; i++)
        out[i] = d[i].clone();
    }
    return out;
  }
}
