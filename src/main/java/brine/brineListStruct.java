package brine;

import java.lang.reflect.Field;

/**
 * List of brine samples. getData, setData and checkData reach each sample's measured value by
 * curve code (brineStandardTools.CURVES), codes 3..92.
 */
public class brineListStruct {
  public int iCount = 0;
  public brineStruct[] stItem = null;

  // The brineStruct double of each curve code 3..92, in code order
  private static final String FIELDS =
    "dTOP dBASE dSPGR dSIGMA dPH dDEG dOHM dOHM75 dOHME dALKNTY dNTU dLI dNA dK dRB dCS dNA_K " +
    "dBE dMG dCA dSR dBA dCR_II dCR_III dMN_II dMN_III dFE_II dFE_III dCO_II dCO_III dNI_II " +
    "dNI_III dCU_I dCU_II dAG dAU dAU_III dZN dCD dHG dHG_II dAL dSB_III dSB_V dBI_III dBI_V " +
    "dSN_II dSN_IV dPB_II dPB_IV dNH4 dF dCL dBR dI dOH dBO3 dCO3 dHCO3 dCLO dCLO2 dCLO3 dCLO4 " +
    "dCN dNCO dOCN dSCN dN dN3 dNO2 dNO3 dCRO4 dCR2O7 dMNO4 dP dPO3 dPO4 dHPO4 dH2PO4 dAS dSE " +
    "dS dHS dSO3 dHSO3 dS2O3 dSO4 dHSO4 dSOLID dTDS";
  private static final Field[] FIELD = new Field[93];

  static {
    String[] s = FIELDS.split(" ");
    try {
      for (int i = 0; i < s.length; i++)
        FIELD[i + 3] = brineStruct.class.getField(s[i]);
    } catch (NoSuchFieldException e) {
      throw new ExceptionInInitializerError(e);
    }
  }

  /** The value of curve code of sample row; dNULL for a code outside 3..92. */
  public double getData(int code, int row) {
    if (code < 3 || code > 92)
      return brineStruct.dNULL;
    try {
      return FIELD[code].getDouble(stItem[row]);
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
  }

  /** Sets curve code of sample row; a code outside 3..92 is ignored. */
  public void setData(int code, int row, double value) {
    if (code < 3 || code > 92)
      return;
    try {
      FIELD[code].setDouble(stItem[row], value);
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
  }

  /** True when some sample holds a value other than dNULL for curve code. */
  public boolean checkData(int code) {
    for (int i = 0; i < iCount; i++)
      if (getData(code, i) != brineStruct.dNULL)
        return true;
    return false;
  }

  public void delete() {
    for (int i = 0; stItem != null && i < iCount; i++)
      if (stItem[i] != null)
        stItem[i].delete();
    stItem = null;
    iCount = 0;
  }
}
