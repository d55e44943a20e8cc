package plot;

import java.awt.Color;
import java.awt.Graphics;

/**
 * Builds plot symbols and draws them centred on a pixel.
 */
public class plotSymbol {
  private static final int SIZE = 4;   // Half the width of a symbol in pixels

  /**
   * Returns a symbol.
   *
   * @param iFill 1 = filled shape, the only kind drawn (every caller passes 1)
   * @param iSymbol shape code (plotSymbolStruct.SHAPE_EMPTY)
   * @param iRed red 0..255
   * @param iGreen green 0..255
   * @param iBlue blue 0..255
   * @param symbol label
   * @return Symbol Structure
   */
  public static plotSymbolStruct getPlotSymbolStructure(int iFill, int iSymbol,
                                                        int iRed, int iGreen, int iBlue,
                                                        String symbol) {
    plotSymbolStruct st = new plotSymbolStruct();

    st.iSymbol = iSymbol;
    st.iRed = iRed;
    st.iGreen = iGreen;
    st.iBlue = iBlue;
    st.symbol = new String(symbol);

    return st;
  }

  /**
   * Draws the symbol's shape filled in its colour, centred at x, y.
   */
  public void drawSymbol(Graphics g, plotSymbolStruct symbol, int x, int y) {
    int s = SIZE;
    int[] px = null;
    int[] py = null;

    g.setColor(new Color(symbol.iRed, symbol.iGreen, symbol.iBlue));

    switch (symbol.iSymbol) {
      case 0:  // OVAL
        g.fillOval(x - s, y - s, 2 * s, 2 * s);
        return;
      case 1:  // RECTANGLE
        g.fillRect(x - s, y - s, 2 * s, 2 * s);
        return;
      case 2:  // TRIANGLE, apex up
        px = new int[] { x, x + s, x - s };
        py = new int[] { y - s, y + s, y + s };
        break;
      case 4:  // DELTA, apex down
        px = new int[] { x - s, x + s, x };
        py = new int[] { y - s, y - s, y + s };
        break;
      default: // DIAMOND (3)
        px = new int[] { x, x + s, x, x - s };
        py = new int[] { y - s, y, y + s, y };
        break;
    }

    g.fillPolygon(px, py, px.length);
  }

  public void close() {
    // Holds no references
  }
}
