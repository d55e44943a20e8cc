package plot;

/**
 * Titles, axes, legend and points of one XY plot, as pcPlotUtility fills it and pcPlotXplot draws
 * it. Strings start as "" because the plot reads sLegTitle and sLegRange with length().
 */
public class plotXYStruct {
  public String sTitle1 = "";                  // Title lines
  public String sTitle2 = "";
  public String sTitle3 = "";

  public int iWidth = 0;                       // Plot area in pixels, 0 keeps the plot's default
  public int iHeight = 0;

  public int iXLog = 0;                        // 0 linear, otherwise log axis
  public int iXCycles = 1;                     // Log cycles
  public double dXMaximum = 0.0;
  public double dXMinimum = 0.0;
  public double dXIncrement = 0.0;
  public String sXMnemonic = "";
  public String sXAxis = "";                   // X-Axis label

  public int iYLog = 0;
  public int iYCycles = 1;
  public double dYMaximum = 0.0;
  public double dYMinimum = 0.0;
  public double dYIncrement = 0.0;
  public String sYMnemonic = "";
  public String sYAxis = "";                   // Y-Axis label

  public boolean bLegend = false;              // Draw the legend
  public String sLegTitle = "";                // Legend title
  public String sLegRange = "";                // Line above the legend title
  public int iLegend = 0;                      // Number of legend entries
  public plotSymbolStruct[] stLegend = null;   // Legend symbols

  public int iRows = 0;                        // Number of points
  public double[] depths = null;
  public double[] dX = null;
  public double[] dY = null;
  public double[] dZ = null;
  public String[] sZ = null;                   // Label of each point
  public plotSymbolStruct[] stSymbols = null;  // Symbol of each point

  /**
   * Drops every reference and deletes the symbols; a second call does nothing more.
   */
  public void delete() {
    sTitle1 = null;
    sTitle2 = null;
    sTitle3 = null;
    sXMnemonic = null;
    sXAxis = null;
    sYMnemonic = null;
    sYAxis = null;
    sLegTitle = null;
    sLegRange = null;

    if (stLegend != null) {
      for (int i = 0; i < stLegend.length; i++)
        if (stLegend[i] != null) stLegend[i].delete();
    }
    stLegend = null;
    iLegend = 0;

    if (stSymbols != null) {
      for (int i = 0; i < stSymbols.length; i++)
        if (stSymbols[i] != null) stSymbols[i].delete();
    }
    stSymbols = null;
    iRows = 0;

    depths = null;
    dX = null;
    dY = null;
    dZ = null;
    sZ = null;
  }
}
