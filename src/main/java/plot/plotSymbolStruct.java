package plot;

/**
 * One plot symbol: its shape, colour and label.
 */
public class plotSymbolStruct {
  // Names of the shape codes, indexed by iSymbol (pcPlotFilterUtility's OVAL .. DELTA)
  public static final String[] SHAPE_EMPTY = { "OVAL", "RECTANGLE", "TRIANGLE", "DIAMOND", "DELTA" };

  public int iSymbol = 0;       // Shape code, index into SHAPE_EMPTY
  public int iRed = 0;          // Colour
  public int iGreen = 0;
  public int iBlue = 0;
  public String symbol = "";    // Label, e.g. the legend text

  public void delete() {
    symbol = null;
  }
}
