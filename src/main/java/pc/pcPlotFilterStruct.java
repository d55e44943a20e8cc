package pc;

/**
 * One ratio range of a plot filter: its data range, symbol, colour and legend label.
 */
public class pcPlotFilterStruct {
  public String sKEY = "";            // Unique key
  public int iBy = 0;                 // Filter by (1 = data range)
  public double depthStart = 0.0;     // Depth range
  public double depthEnd = 0.0;
  public double dataStart = 0.0;      // Data range, start included, end excluded
  public double dataEnd = 0.0;
  public int iEmpty = 0;
  public int iSymbol = 0;             // Shape code (pcPlotFilterUtility.OVAL .. DELTA)
  public int iRed = 0;                // Colour
  public int iGreen = 0;
  public int iBlue = 0;
  public String symbol = "";          // Legend label

  public void delete() {
    sKEY = null;
    symbol = null;
  }
}
