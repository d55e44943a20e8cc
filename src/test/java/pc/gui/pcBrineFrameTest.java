package pc.gui;

import static org.junit.Assert.*;

import brine.brineListStruct;
import brine.brineStandardTools;
import brine.brineStruct;
import brine.brineUtility;
import brine.gui.brineFrame;
import cmn.cmnStruct;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import gui.guiSearchDirectoryFrame;
import pc.pcDataStruct;
import pc.pcUtility;

public class pcBrineFrameTest {
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  private static final int[] CODES = {15, 22, 55, 89, 7}; // Na, Ca, Cl, SO4, pH: brinePanel's order

  /** 12 samples; key Ki has anions/cations 1.00 (i%3 == 0), 0.90 (1) or 1.10 (2). */
  private static brineListStruct samples() {
    brineListStruct list = null;
    for (int i = 0; i < 12; i++) {
      double na = 80 + 7 * i, ca = 20 + (i * i) % 13, an = (na + ca) * new double[] {1, 0.9, 1.1}[i % 3];
      double cl = 0.8 * an + i % 5;
      brineStruct st = new brineStruct();
      st.sKEY = "K" + i;
      st.dNA = mg(15, na);
      st.dCA = mg(22, ca);
      st.dCL = mg(55, cl);
      st.dSO4 = mg(89, an - cl);
      st.dPH = 6.5 + 0.1 * (i % 4);
      list = brineUtility.add(st, list);
    }
    return list;
  }

  private static double mg(int code, double meq) {
    return meq * brineStandardTools.getGMperMole(code) / brineStandardTools.getValence(code);
  }

  private static void edt(Runnable r) throws Exception { SwingUtilities.invokeAndWait(r); }

  private static <T extends Window> T window(Class<T> c) {
    for (Window w : Window.getWindows())
      if (w.getClass() == c && w.isShowing()) return c.cast(w);
    throw new AssertionError("no " + c.getSimpleName());
  }

  private static <T> List<T> find(Container root, Class<T> c, List<T> out) {
    for (Component k : root.getComponents()) {
      if (c.isInstance(k)) out.add(c.cast(k));
      if (k instanceof Container) find((Container) k, c, out);
    }
    return out;
  }

  private static AbstractButton button(Container root, String s) {
    for (AbstractButton b : find(root, AbstractButton.class, new ArrayList<>()))
      if (s.equals(b.getText()) || s.equals(b.getToolTipText())) return b;
    throw new AssertionError("no button " + s);
  }

  private static void click(Container root, String s) throws Exception { edt(button(root, s)::doClick); }

  /** Rows of the set shown in the window's pcBrinePanel. */
  private static int rows(Container root) {
    pcBrinePanel p = find(root, pcBrinePanel.class, new ArrayList<>()).get(0);
    return find(p, JTable.class, new ArrayList<>()).get(0).getRowCount();
  }

  private static void save(Container root, String tip, File dir, String name) throws Exception {
    click(root, tip);
    guiSearchDirectoryFrame f = window(guiSearchDirectoryFrame.class);
    List<JTextField> t = find(f.getContentPane(), JTextField.class, new ArrayList<>());
    edt(() -> { t.get(0).setText(dir.getPath()); t.get(1).setText(name); });
    click(f.getContentPane(), "OK");
    assertFalse(f.isShowing());
  }

  @After
  public void dispose() throws Exception {
    edt(() -> { for (Window w : Window.getWindows()) w.dispose(); });
  }

  @Test
  public void correlationMatrixOfTheWholeSet() throws Exception {
    brineListStruct list = samples();
    brineFrame bf = new brineFrame(new cmnStruct(), list);
    click(bf.getContentPane(), "Compute Correlation Matrix");
    pcBrineFrame pf = window(pcBrineFrame.class);

    // unsplit although 8 samples lie beyond 2 %: one set, all rows
    List<JRadioButton> rb = find(pf.getContentPane(), JRadioButton.class, new ArrayList<>());
    assertEquals(1, rb.size());
    assertEquals("Original Data", rb.get(0).getText());
    assertEquals(12, rows(pf));

    click(pf.getContentPane(), "Display Covalence Matrix");
    JTable t = find(window(pcCovarianceFrame.class).getContentPane(), JTable.class, new ArrayList<>()).get(0);
    pcDataStruct meq = pcUtility.getBrineData_meq(CODES, list);
    double[][] cov = pcUtility.covariance(meq.iRows, meq.iColumns, meq.dAdjust).getArray();
    assertEquals(5, t.getRowCount());
    for (int i = 0; i < 5; i++) {
      assertEquals(1.0, cov[i][i], 1e-9);
      assertEquals(brineStandardTools.CURVES[CODES[i]][1], t.getValueAt(i, 0));
      assertEquals(brineStandardTools.CURVES[CODES[i]][1], t.getColumnName(i + 1));
      for (int j = 0; j < 5; j++)
        assertEquals((int) (1000 * cov[i][j]) / 1000.0, (Double) t.getValueAt(i, j + 1), 1e-12);
    }
  }

  @Test
  public void normalizationSplitsByChargeBalance() throws Exception {
    brineFrame bf = new brineFrame(new cmnStruct(), samples());
    click(bf.getContentPane(), "Begin Normalization Process");
    pcBrineExpandFrame ef = window(pcBrineExpandFrame.class);

    List<String> labels = new ArrayList<>();
    for (JRadioButton r : find(ef.getContentPane(), JRadioButton.class, new ArrayList<>())) labels.add(r.getText());
    assertEquals(List.of("Original Data", "Good Data", "Data Below 1", "Data Above 1", "Normalized"), labels);
    int[] expected = {12, 4, 4, 4, 12};
    for (int i = 0; i < 5; i++) {
      click(ef.getContentPane(), labels.get(i));
      assertEquals(labels.get(i), expected[i], rows(ef));
    }
  }

  @Test
  public void savesGoodSetAsCsvAndPanelsAsPng() throws Exception {
    brineFrame bf = new brineFrame(new cmnStruct(), samples());
    click(bf.getContentPane(), "Begin Normalization Process");
    pcBrineExpandFrame ef = window(pcBrineExpandFrame.class);
    File dir = tmp.getRoot();
    click(ef.getContentPane(), "Good Data");

    save(ef.getContentPane(), "Save Selected Data as CSV", dir, "good");
    List<String> csv = Files.readAllLines(new File(dir, "good.csv").toPath());
    assertEquals(5, csv.size());
    for (int i = 0; i < 12; i++) {
      boolean found = false;
      for (String line : csv) found |= line.startsWith("K" + i + ",");
      assertEquals("K" + i, i % 3 == 0, found);
    }

    save(ef.getContentPane(), "Save all Panels Displayed as PNG Images", dir, "set");
    assertNotNull(ImageIO.read(new File(dir, "set_brine.png")));
    assertTrue(Files.readString(new File(dir, "set_brine.html").toPath()).contains("<img src=\"set_brine.png\">"));
  }
}
