/*
 * Drives the principal-components windows from a brineFrame built on GuiHelp.samples(). The tests
 * cover the correlation window, its covariance table and crossplot, the eigenvector panels, the
 * normalization split by charge balance, and saving a set as CSV and panels as PNG. Expected
 * values are worked out again with pcUtility and Jama and compared with what the windows show or
 * paint. Every GUI step runs on the Swing thread through invokeAndWait, so the windows it opens
 * exist once the call returns.
 */
package pc.gui;

import static org.junit.Assert.*;
import static testutil.GuiHelp.all;
import static testutil.GuiHelp.button;
import static testutil.GuiHelp.samples;
import static testutil.GuiHelp.showing;

import brine.brineListStruct;
import brine.brineStandardTools;
import brine.gui.brineFrame;
import cmn.cmnStruct;

import java.awt.Container;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import gui.guiSearchDirectoryFrame;
import Jama.Matrix;
import pc.pcDataStruct;
import pc.pcPlotUtility;
import pc.pcUtility;

public class pcBrineFrameTest {
  /**
   * Gives each test a new directory, which is removed afterwards.
   */
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  private static final int[] CODES = {15, 22, 55, 89, 7}; // Na, Ca, Cl, SO4, pH: brinePanel's order

  private static void edt(Runnable r) throws Exception { SwingUtilities.invokeAndWait(r); }

  private static void click(Container root, String s) throws Exception { edt(button(root, s)::doClick); }

  /** Rows of the set shown in the window's pcBrinePanel. */
  private static int rows(Container root) {
    // Counts the rows of the first table in the window's first pcBrinePanel, which shows the set
    // chosen last.
    pcBrinePanel p = all(root, pcBrinePanel.class).get(0);
    return all(p, JTable.class).get(0).getRowCount();
  }

  /**
   * Clicks the save button, types the folder and file name into the directory window, clicks OK,
   * and checks that the window closed.
   */
  private static void save(Container root, String tip, File dir, String name) throws Exception {
    click(root, tip);
    guiSearchDirectoryFrame f = showing(guiSearchDirectoryFrame.class);
    List<JTextField> t = all(f.getContentPane(), JTextField.class);
    edt(() -> { t.get(0).setText(dir.getPath()); t.get(1).setText(name); });
    click(f.getContentPane(), "OK");
    assertFalse(f.isShowing());
  }

  @After
  public void dispose() throws Exception {
    // Disposes all windows, dialogs included, so the next test's showing() lookups do not find old
    // ones.
    edt(() -> { for (Window w : Window.getWindows()) w.dispose(); });
  }

  @Test
  public void correlationMatrixOfTheWholeSet() throws Exception {
    brineListStruct list = samples();
    brineFrame bf = new brineFrame(new cmnStruct(), list);
    click(bf.getContentPane(), "Compute Correlation Matrix");
    pcBrineFrame pf = showing(pcBrineFrame.class);

    // unsplit although 8 samples lie beyond 2 %: one set, all rows
    List<JRadioButton> rb = all(pf.getContentPane(), JRadioButton.class);
    // A single radio button means the set was not split.
    assertEquals(1, rb.size());
    assertEquals("Original Data", rb.get(0).getText());
    assertEquals(12, rows(pf));

    click(pf.getContentPane(), "Display Covalence Matrix");
    JTable t = all(showing(pcCovarianceFrame.class).getContentPane(), JTable.class).get(0);
    pcDataStruct meq = pcUtility.getBrineData_meq(CODES, list);
    // Recomputes the matrix from the same codes and samples that the window used.
    double[][] cov = pcUtility.covariance(meq.iRows, meq.iColumns, meq.dAdjust).getArray();
    assertEquals(5, t.getRowCount());
    for (int i = 0; i < 5; i++) {
      // A diagonal of ones shows that dAdjust is standardized, so this matrix is the correlation
      // matrix.
      assertEquals(1.0, cov[i][i], 1e-9);
      // Column 0 and each column header hold the curve mnemonic, CURVES[code][1].
      assertEquals(brineStandardTools.CURVES[CODES[i]][1], t.getValueAt(i, 0));
      assertEquals(brineStandardTools.CURVES[CODES[i]][1], t.getColumnName(i + 1));
      for (int j = 0; j < 5; j++)
        assertEquals((int) (1000 * cov[i][j]) / 1000.0, (Double) t.getValueAt(i, j + 1), 1e-12);
    }
  }

  @Test
  public void crossplotShowsTheScoresOfTheTwoLargestComponents() throws Exception {
    brineListStruct list = samples();
    brineFrame bf = new brineFrame(new cmnStruct(), list);
    click(bf.getContentPane(), "Compute Correlation Matrix");
    click(showing(pcBrineFrame.class).getContentPane(), "Display Principal Components 2D Crossplot");
    pcPlotXplotFrame xplot = showing(pcPlotXplotFrame.class);

    // the scaled samples times the eigenvectors of the two largest eigenvalues (last in Jama's V)
    pcDataStruct meq = pcUtility.getBrineData_meq(CODES, list);
    int n = meq.iColumns;
    Matrix v = pcUtility.covariance(meq.iRows, n, meq.dAdjust).eig().getV();
    double[][] scaled = new double[meq.iRows][n];
    double[][] dPC = new double[n][];
    String[] sLabel = new String[n];
    for (int j = 0; j < n; j++) {
      // Divides each centred column by its standard deviation.
      for (int r = 0; r < meq.iRows; r++) scaled[r][j] = meq.dAdjust[r][j] / meq.dSD[j];
      // Row j holds variable j's loadings on the largest and the second-largest component.
      dPC[j] = new double[] {v.get(j, n - 1), v.get(j, n - 2)};
      sLabel[j] = brineStandardTools.CURVES[CODES[j]][1];
    }
    // getMatrix takes columns n-2 and n-1, so score column 0 belongs to the second-largest
    // component and column 1 to the largest.
    double[][] scores = new Matrix(scaled).times(v.getMatrix(0, n - 1, n - 2, n - 1)).getArray();
    pcPlotXplotFrame[] want = new pcPlotXplotFrame[1];
    edt(() -> {
      // A second crossplot is built directly from the expected scores and vectors, to act as the
      // reference image.
      want[0] = new pcPlotXplotFrame(null, 0, pcPlotUtility.setPlotStruct(meq.iRows, 2, scores));
      want[0].setVectors(n, dPC, sLabel);
    });

    BufferedImage[] bi = new BufferedImage[2];
    edt(() -> { bi[0] = xplot.getImage(); bi[1] = want[0].getImage(); });
    // Pixels are compared over the reference image's size, so the two drawings must match pixel
    // for pixel there.
    assertArrayEquals(bi[1].getRGB(0, 0, bi[1].getWidth(), bi[1].getHeight(), null, 0, bi[1].getWidth()),
        bi[0].getRGB(0, 0, bi[1].getWidth(), bi[1].getHeight(), null, 0, bi[1].getWidth()));
  }

  @Test
  public void eigenvectorPanelsPaintTheSizeTheyAreLaidOutTo() throws Exception {
    brineFrame bf = new brineFrame(new cmnStruct(), samples());
    click(bf.getContentPane(), "Compute Correlation Matrix");
    click(showing(pcBrineFrame.class).getContentPane(), "Display Eigenvalues & Eigenvector");
    pcEigenvectorFrame ef = showing(pcEigenvectorFrame.class);
    // Resizes and validates the window so that both panels are laid out to a known size before
    // they are measured.
    edt(() -> { ef.setSize(1200, 700); ef.validate(); });
    for (JPanel p : List.of(all(ef, pcCompPanel.class).get(0), all(ef, pcEigenPanel.class).get(0))) {
      // A getWidth that returned an estimate instead of the laid-out width would fail here.
      assertEquals(p.getSize().width, p.getWidth());
      assertEquals(p.getSize().height, p.getHeight());
    }
  }

  @Test
  public void normalizationSplitsByChargeBalance() throws Exception {
    brineFrame bf = new brineFrame(new cmnStruct(), samples());
    click(bf.getContentPane(), "Begin Normalization Process");
    pcBrineExpandFrame ef = showing(pcBrineExpandFrame.class);

    List<String> labels = new ArrayList<>();
    for (JRadioButton r : all(ef.getContentPane(), JRadioButton.class)) labels.add(r.getText());
    assertEquals(List.of("Original Data", "Good Data", "Data Below 1", "Data Above 1", "Normalized"), labels);
    // 12 original samples split into three sets of 4 (good, below 1, above 1), and the normalized
    // set holds all 12 again.
    int[] expected = {12, 4, 4, 4, 12};
    for (int i = 0; i < 5; i++) {
      // Each radio button switches the panel to its set, so rows() counts that set.
      click(ef.getContentPane(), labels.get(i));
      assertEquals(labels.get(i), expected[i], rows(ef));
    }
  }

  @Test
  public void savesGoodSetAsCsvAndPanelsAsPng() throws Exception {
    brineFrame bf = new brineFrame(new cmnStruct(), samples());
    click(bf.getContentPane(), "Begin Normalization Process");
    pcBrineExpandFrame ef = showing(pcBrineExpandFrame.class);
    File dir = tmp.getRoot();
    click(ef.getContentPane(), "Good Data");

    save(ef.getContentPane(), "Save Selected Data as CSV", dir, "good");
    List<String> csv = Files.readAllLines(new File(dir, "good.csv").toPath());
    // One header line plus the four good samples.
    assertEquals(5, csv.size());
    for (int i = 0; i < 12; i++) {
      boolean found = false;
      for (String line : csv) found |= line.startsWith("K" + i + ",");
      // The good samples are K0, K3, K6 and K9. The comma after the key keeps K1 from matching a
      // K10 line.
      assertEquals("K" + i, i % 3 == 0, found);
    }

    save(ef.getContentPane(), "Save all Panels Displayed as PNG Images", dir, "set");
    // The typed name "set" gives set_brine.png and an HTML page that shows that image.
    assertNotNull(ImageIO.read(new File(dir, "set_brine.png")));
    assertTrue(Files.readString(new File(dir, "set_brine.html").toPath()).contains("<img src=\"set_brine.png\">"));
  }
}
