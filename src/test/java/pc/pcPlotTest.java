/*
 * Checks the anion/cation plotting in three parts: pcPlotUtility.setPlotStruct sorting each
 * sample's anions/cations ratio into a coloured legend class, the windows pcBrineExpandFrame opens
 * drawing those colours, and the limits panel applying what is typed into it. Swing objects are
 * built and clicked inside invokeAndWait, so the test thread reads results only after the event
 * thread has finished each step.
 */
package pc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static testutil.GuiHelp.all;
import static testutil.GuiHelp.button;
import static testutil.GuiHelp.closeDialog;
import static testutil.GuiHelp.samples;
import static testutil.GuiHelp.showing;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.image.BufferedImage;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

import brine.brineListStruct;
import pc.gui.pcBrineExpandFrame;
import pc.gui.pcPlotLimitsPanel;
import pc.gui.pcPlotXYFrame;
import pc.gui.pcPlotXplotFrame;
import plot.plotXYStruct;

public class pcPlotTest {

  @Test
  public void setPlotStructGivesEachSampleItsRatioClass() {
    pcDataStruct st = new pcDataStruct();
    st.iRows = 4;
    st.dCations = new double[] {100, 100, 100, 100};
    st.dAnions = new double[] {98, 99, 120, 600};   // ratios 0.98, 0.99, 1.2, 6 (outside every range)
    // Cations are 100 in every row, so each ratio is simply anions/100.
    plotXYStruct xy = pcPlotUtility.setPlotStruct(st, "", "", "", "", 0, 200, 20, "", 0, 200, 20);

    assertEquals(13, xy.iLegend);
    assertEquals("Anions/Cations:", xy.sLegTitle);
    // The ratio-6 row fits no class and is left out, leaving three rows.
    assertEquals(3, xy.iRows);
    String[] sLabel = {"0.97 - 0.99", "0.99 - 1.01", "> 1.11"};
    int[][] iRGB = {{153, 51, 0}, {0, 0, 0}, {51, 255, 51}};
    for (int i = 0; i < 3; i++) {
      // The test expects ratio 0.99 to go to the class starting at 0.99, not to the one ending
      // there.
      assertEquals(sLabel[i], xy.sZ[i]);
      assertEquals(sLabel[i], xy.stSymbols[i].symbol);
      assertEquals(pcPlotFilterUtility.DIAMOND, xy.stSymbols[i].iSymbol);
      assertEquals(iRGB[i][0], xy.stSymbols[i].iRed);
      assertEquals(iRGB[i][1], xy.stSymbols[i].iGreen);
      assertEquals(iRGB[i][2], xy.stSymbols[i].iBlue);
      assertEquals(100.0, xy.dX[i], 0.0);
    }
    // X holds the cations and Y the anions, as the 120 of the 1.2 row shows.
    assertEquals(120.0, xy.dY[2], 0.0);
  }

  // true when the plot area (left of the legend at x 790) holds a pixel of that colour
  private static boolean holds(BufferedImage bi, int[] rgb) {
    // Packs the colour as 0xRRGGBB, e.g. {255, 165, 0} gives 0xFFA500; the mask below drops the
    // alpha byte that getRGB also returns.
    int iRGB = (rgb[0] << 16) | (rgb[1] << 8) | rgb[2];
    for (int x = 0; x < 780; x++)
      for (int y = 0; y < bi.getHeight(); y++)
        if ((bi.getRGB(x, y) & 0xFFFFFF) == iRGB) return true;
    return false;
  }

  @Test
  public void plotsDrawTheirColoursAndCrossplotCloseLeavesRatioPlot() throws Exception {
    int[] codes = {15, 22, 55, 89, 7};   // Na, Ca, Cl, SO4, pH
    // samples() gives ratios 1.00, 0.90 and 1.10 in turn, hence the colours of the 0.89 - 0.91 and
    // 1.09 - 1.11 classes checked below.
    brineListStruct list = samples();
    pcDataStruct stData = pcUtility.getBrineData_meq(codes, list);
    pcBrineExpandFrame[] frame = new pcBrineExpandFrame[1];
    // The array carries the frame out of the lambda, which cannot assign a local variable.
    SwingUtilities.invokeAndWait(() -> frame[0] = new pcBrineExpandFrame(stData, 2.0));
    try {
      SwingUtilities.invokeAndWait(() -> {
        button(frame[0], "Display Anions vs. Cations Plot").doClick();
        button(frame[0], "Display Principal Components 2D Crossplot").doClick();
      });
      pcPlotXYFrame plot = showing(pcPlotXYFrame.class);
      pcPlotXplotFrame xplot = showing(pcPlotXplotFrame.class);
      assertNotNull(plot);
      assertNotNull(xplot);

      BufferedImage[] bi = new BufferedImage[2];
      SwingUtilities.invokeAndWait(() -> { bi[0] = plot.getImage(); bi[1] = xplot.getImage(); });
      assertTrue(holds(bi[0], new int[] {255, 255, 0}));    // ratio 0.89 - 0.91
      assertTrue(holds(bi[0], new int[] {0, 255, 153}));    // ratio 1.09 - 1.11
      assertTrue(holds(bi[1], new int[] {255, 165, 0}));    // second vector, _CLR[1] = _ORANGE

      SwingUtilities.invokeAndWait(() -> button(xplot, "Close Dialog").doClick());
      assertFalse(xplot.isDisplayable());
      assertTrue(plot.isShowing());
    } finally {
      SwingUtilities.invokeAndWait(() -> frame[0].close());
    }
    // Closing the frame is expected to close the XY plot it opened as well.
    assertEquals(null, showing(pcPlotXYFrame.class));
  }

  // types s into field f and lets it lose the focus, as the limits dialog's user does
  private static void enter(JTextField f, String s) throws Exception {
    // Only setText runs on the event thread; the focus listeners are then called directly, so no
    // real keyboard focus is needed.
    SwingUtilities.invokeAndWait(() -> f.setText(s));
    for (FocusListener l : f.getFocusListeners()) l.focusLost(new FocusEvent(f, FocusEvent.FOCUS_LOST));
  }

  @Test
  public void limitsFieldsShowTheFractionsTheyApply() throws Exception {
    pcPlotLimitsPanel[] p = new pcPlotLimitsPanel[1];
    SwingUtilities.invokeAndWait(() -> p[0] = new pcPlotLimitsPanel(null, "", "", "", 2, -2, 1, 2, -1.5, 1));
    List<JTextField> t = all(p[0], JTextField.class); // titles 1-3, X min, max, increment, Y min, max, increment

    enter(t.get(7), "1.5");
    assertEquals(-1.5, p[0].getYMin(), 0.0);

    enter(t.get(5), "0.5");
    // Whatever the field shows after its own handling must parse to exactly the increment the
    // panel applies.
    assertEquals(p[0].getXIncr(), Double.parseDouble(t.get(5).getText()), 0.0);

    AtomicBoolean bShown = new AtomicBoolean(false);
    // The watcher disposes any dialog that appears while the Y increment is entered twice, the
    // second time with the field's own text; the test expects none to appear.
    Thread closer = closeDialog(bShown);
    enter(t.get(8), "0.5");
    enter(t.get(8), t.get(8).getText());
    closer.interrupt();
    assertFalse(bShown.get());
    assertEquals(0.5, p[0].getYIncr(), 0.0);
  }
}
