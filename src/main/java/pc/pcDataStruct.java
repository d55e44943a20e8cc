package pc;

/**
 * The samples of a set as pcUtility builds them: iBrine[column] = {column, curve code},
 * sData[row] = {API, KID, KEY}, data in meq/l (pH unconverted), the column means (dataM), the
 * centered data (dAdjust), the standard deviations (dSD) and each row's cation and anion totals.
 */
public class pcDataStruct {
  public int iRows = 0;
  public int iColumns = 0;
  public int[][] iBrine = null;
  public String[][] sData = null;
  public double[][] data = null;
  public double[] dataM = null;
  public double[][] dAdjust = null;
  public double[] dSD = null;
  public double[] dCations = null;
  public double[] dAnions = null;

  // Drops the references only: sets built by pcUtility share their iBrine rows.
  public void delete() {
    iRows = 0;
    iColumns = 0;
    iBrine = null;
    sData = null;
    data = null;
    dataM = null;
    dAdjust = null;
    dSD = null;
    dCations = null;
    dAnions = null;
  }
}
