/*
 * Converts brine analysis values from mg/l to meq/l and then to percent of the group's meq total,
 * either for a fixed list of cation or anion column ids or for column ids found in a
 * brineListStruct. On the fixed path, get_mg_per_liter(iID, iRow, pData) reads CATIONS or ANIONS,
 * and the group-based mg_to_meq_per_liter and percent_meq_per_liter follow. On the array path,
 * get_type or get_spec first picks column ids, and the same array then goes to the overloads that
 * take it. Results are truncated, not rounded, to two decimals.
 */
package brine.math;

import brine.brineListStruct;
import brine.brineStandardTools;

public class brineMath {
  public final static int _CATIONS = 0;
  public final static int _ANIONS = 1;
  /**
   * The arrays returned by the fixed-list methods follow the order of CATIONS or ANIONS, index for
   * index.
   */
  public final static int CATIONS[] = {22, 21, 15, 16, 30, 29, 28, 27};
  public final static int ANIONS[] = {55, 56, 57, 89, 61, 60, 79, 80, 81};

  public static int getRows(int i) {
    int rows = 0;
    switch (i) {
      case _CATIONS:
        rows = CATIONS.length;
        break;
      case _ANIONS:
        rows = ANIONS.length;
        break;
    }
    return rows;
  }

  public static double[] get_mg_per_liter(int iID, int iRow, brineListStruct pData) {
    int a = 0;
    int b = 0;
    int c = 0;
    // For an unknown group rows is 0, so an empty array comes back; when pData is null every entry
    // stays 0.0.
    int rows = getRows(iID);
    double dData[] = new double[rows];
    for (a = 0; a < rows; a++) {
      dData[a] = 0.0;
    }
    if (pData != null) {
      for (a = 0; a < rows; a++) {
        switch (iID) {
          case _CATIONS:
            dData[a] = pData.getData(CATIONS[a], iRow);
            break;
          case _ANIONS:
            dData[a] = pData.getData(ANIONS[a], iRow);
            break;
        }
      }
    }
    return dData;
  }

  public static double[] mg_to_meq_per_liter(int iID, double dData[]) {
    int a = 0;
    int b = 0;
    int c = 0;
    int d = 0;
    double x = 0.0;
    int rows = getRows(iID);
    double dResults[] = new double[rows];
    for (a = 0; a < rows; a++) {
      dResults[a] = 0.0;
    }
    for (a = 0; a < rows; a++) {
      switch (iID) {
        case _CATIONS:
          // x is grams per mole divided by valence, and dividing mg/l by it gives meq/l.
          x = brineStandardTools.getGMperMole(CATIONS[a]) / (double) brineStandardTools.getValence(CATIONS[a]);
          break;
        case _ANIONS:
          x = brineStandardTools.getGMperMole(ANIONS[a]) / (double) brineStandardTools.getValence(ANIONS[a]);
          break;
      }
      // Zero or negative concentrations are left at 0.0 rather than converted.
      if (dData[a] > 0.00) {
        dResults[a] = dData[a] / x;
        // Truncates to two decimals: with dData 45.678 and x 20.0, 45.678/20.0 = 2.2839, times 100
        // is 228.39, cast to 228, giving 2.28.
        d = (int) (dResults[a] * 100.00);
        dResults[a] = (double) d / 100.00;
      }
    }
    return dResults;
  }

  public static double[] percent_meq_per_liter(int iID, double dData[]) {
    int a = 0;
    int b = 0;
    int c = 0;
    int d = 0;
    double sum = 0.0;
    int rows = getRows(iID);
    double dResults[] = new double[rows];
    for (a = 0; a < rows; a++) {
      dResults[a] = 0.0;
    }
    if (dData != null) {
      for (a = 0; a < rows; a++) {
        // The sum covers only this group's rows, so each percentage is relative to the group's own
        // meq total.
        sum = sum + dData[a];
      }
      for (a = 0; a < rows; a++) {
        dResults[a] = 100.00 * (dData[a] / sum);
        // Math.abs keeps each share positive, and the value is then truncated to two decimals; for
        // example, 1.5 out of a 4.0 total gives 37.5.
        dResults[a] = Math.abs(dResults[a]);
        d = (int) (dResults[a] * 100.00);
        dResults[a] = (double) d / 100.00;
      }
    }
    return dResults;
  }

  public static int[] get_type(int iID, brineListStruct pData) {
    int a = 0;
    int count = 0;
    int start = 0;
    int end = 0;
    int array[] = null;

    // Cations are column ids 14 to 53 and anions 54 to 90, because end is exclusive; an unknown
    // iID leaves both at 0, so nothing is scanned and null is returned.
    switch (iID) {
      case _CATIONS:
        start = 14;
        end = 54;
        break;
      case _ANIONS:
        start = 54;
        end = 91;
        break;
    }

    if (pData != null) {
      // The first pass only counts columns with data so the array can be sized exactly, and the
      // second pass fills it in ascending column order. The method returns null, not an empty
      // array, when pData is null or no column has data.
      for (a = start; a < end; a++) {
        if (pData.checkData(a) == true) {
          count++;
        }
      }
      if (count > 0) {
        int rows = count;
        array = new int[rows];
        count = 0;
        for (a = start; a < end; a++) {
          if (count < rows) {
            if (pData.checkData(a) == true) {
              array[count] = a;
              count++;
            }
          }
        }
      }
    }
    return array;
  }

  public static int[] get_spec(int iID, brineListStruct pData) {
    int a = 0;
    int count = 0;
    int start = 0;
    int end = 0;
    int array[] = null;

    switch (iID) {
      case _CATIONS:
        start = 14;
        end = 54;
        break;
      case _ANIONS:
        start = 54;
        end = 91;
        break;
    }

    if (pData != null) {
      for (a = start; a < end; a++) {
        // Same two-pass scan as get_type, except that a column counts only if it has data and is
        // also in the checkData list.
        if (pData.checkData(a) == true && checkData(a) == true) {
          count++;
        }
      }
      if (count > 0) {
        int rows = count;
        array = new int[rows];
        count = 0;
        for (a = start; a < end; a++) {
          if (count < rows) {
            if (pData.checkData(a) == true && checkData(a) == true) {
              array[count] = a;
              count++;
            }
          }
        }
      }
    }
    return array;
  }

  // True if the column id is one of the supported species ids
  private static boolean checkData(int iID) {
    boolean bOK = false;
    switch (iID) {
      case 14:
      case 15:
      case 16:
      case 17:
      case 18:
      case 21:
      case 22:
      case 23:
      case 24:
      case 27:
      case 28:
      case 29:
      case 30:
      case 40:
      case 44:
      case 53:
      case 54:
      case 55:
      case 56:
      case 57:
      case 59:
      case 60:
      case 61:
      case 72:
      case 73:
      case 79:
      case 80:
      case 81:
      case 89:
      case 90:
        bOK = true;
        break;
    }
    return bOK;
  }

  public static double[] get_mg_per_liter(int iID, int iRow, int array[], brineListStruct pData) {
    int a = 0;
    int b = 0;
    int c = 0;
    // array, from get_type or get_spec, must be non-null; its order sets the order of the returned
    // values.
    int rows = array.length;
    double dData[] = new double[rows];
    for (a = 0; a < rows; a++) {
      dData[a] = 0.0;
    }
    if (pData != null) {
      for (a = 0; a < rows; a++) {
        dData[a] = pData.getData(array[a], iRow);
      }
    }
    return dData;
  }

  public static double[] mg_to_meq_per_liter(int iID, int array[], double dData[]) {
    int a = 0;
    int b = 0;
    int c = 0;
    int d = 0;
    double x = 0.0;
    // The row count comes from dData, so array needs at least as many entries; each value uses the
    // grams per mole and valence of its own column id.
    int rows = dData.length;
    double dResults[] = new double[rows];
    for (a = 0; a < rows; a++) {
      dResults[a] = 0.0;
    }
    for (a = 0; a < rows; a++) {
      x = brineStandardTools.getGMperMole(array[a]) / (double) brineStandardTools.getValence(array[a]);

      if (dData[a] > 0.00) {
        dResults[a] = dData[a] / x;
        d = (int) (dResults[a] * 100.00);
        dResults[a] = (double) d / 100.00;
      }
    }
    return dResults;
  }

  public static double[] percent_meq_per_liter(int iID, int iRows, double dData[]) {
    int a = 0;
    int b = 0;
    int c = 0;
    int d = 0;
    double sum = 0.0;
    // iRows is used as given, so dData must hold at least iRows values; passing the length of the
    // id array used earlier keeps the rows aligned.
    int rows = iRows;
    double dResults[] = new double[rows];
    for (a = 0; a < rows; a++) {
      dResults[a] = 0.0;
    }
    if (dData != null) {
      for (a = 0; a < rows; a++) {
        sum = sum + dData[a];
      }
      for (a = 0; a < rows; a++) {
        dResults[a] = 100.00 * (dData[a] / sum);
        dResults[a] = Math.abs(dResults[a]);
        d = (int) (dResults[a] * 100.00);
        dResults[a] = (double) d / 100.00;
      }
    }
    return dResults;
  }

  /**
   *  Converts meq/l to mg/l for the given species id
   *
   *@param  iID  species id
   *@param  meq  value in meq/l
   *@return      value in mg/l, truncated to two decimals
   */
  public static double meq_to_mg_per_liter(int iID, double meq) {
    double value = 0.00;
    double x = 0.0;

    // Multiplying meq/l by grams per mole over valence reverses mg_to_meq_per_liter; input at or
    // below zero returns 0.0.
    x = brineStandardTools.getGMperMole(iID) / (double) brineStandardTools.getValence(iID);

    if (meq > 0.00) {
      int d = (int) (meq * x * 100.00);
      value = (double) d / 100.00;
    }

    return value;
  }

}
