/*
 * Tests brineStartFrame's searches against the server fixture, whose rows come from its sample
 * CSV. A search button fills the list table, a row is chosen, and Select opens a brineFrame. The
 * API column of that window is compared with the samples expected for the chosen row. Two more
 * tests check Select with no row chosen, and check that picking another field empties the date
 * list and disables Select.
 */
package brine.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static testutil.GuiHelp.all;
import static testutil.GuiHelp.button;
import static testutil.GuiHelp.showing;

import cmn.cmnStruct;

import java.awt.Frame;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/** The search window against the stand-in server (stubs/brine_samples.csv). */
public class brineStartFrameTest {
  private brineStartFrame frame;

  @BeforeClass
  public static void server() { testutil.BrineServerFixture.start(); }

  @After
  public void dispose() throws Exception {
    // Disposes every frame, including the brineFrame that Select opens.
    SwingUtilities.invokeAndWait(() -> { for (Frame f : Frame.getFrames()) f.dispose(); });
  }

  /**
   * Returns the values of one column in row order.
   */
  static List<Object> column(JTable t, int iCol) {
    List<Object> l = new ArrayList<>();
    for (int i = 0; i < t.getRowCount(); i++) l.add(t.getValueAt(i, iCol));
    return l;
  }

  private JTable table() { return all(frame, JTable.class).get(0); }

  private void click(String sText) throws Exception {
    SwingUtilities.invokeAndWait(() -> button(frame, sText).doClick());
  }

  /** Clicks the search button, selects row iRow and returns the API column of the brineFrame opened. */
  private List<Object> search(String sButton, int iRow) throws Exception {
    // A new search window is built for each call, so no test reuses another's list or selection.
    SwingUtilities.invokeAndWait(() -> frame = new brineStartFrame(new cmnStruct()));
    click(sButton);
    // Row 1 is the second entry of the list the button filled.
    SwingUtilities.invokeAndWait(() -> table().setRowSelectionInterval(iRow, iRow));
    click("Select");
    return column(all(showing(brineFrame.class), JTable.class).get(0), 0);
  }

  @Test
  public void dateSearchOpensThatDatesSamples() throws Exception {
    // Wellington sampled dates: 2011-03-14, 2011-06-20, 2012-01-10
    assertEquals(Arrays.asList("15-191-22591", "15-191-10117", "15-191-20871", "15-191-21310",
        "15-191-22011", "15-191-10238"), search("Sampled Date", 1));
  }

  @Test
  public void formationSearchOpensThatFormationsSamples() throws Exception {
    // Formations: Arbuckle, Lansing-KansasCity, Mississippian
    assertEquals(Arrays.asList("15-051-19023", "15-051-25106", "15-051-00312", "15-051-02214",
        "15-051-24570", "15-051-25333"), search("Formations", 1));
  }

  /**
   * With no row chosen, Select still opens a brineFrame. Its table then holds a single empty row.
   */
  @Test
  public void selectWithNoRowSelectedSearchesAnEmptyDate() throws Exception {
    SwingUtilities.invokeAndWait(() -> frame = new brineStartFrame(new cmnStruct()));
    click("Sampled Date");
    SwingUtilities.invokeAndWait(() -> table().clearSelection());
    click("Select");
    assertEquals(Arrays.asList(""), column(all(showing(brineFrame.class), JTable.class).get(0), 0));
  }

  @Test
  public void switchingFieldEmptiesDateList() throws Exception {
    SwingUtilities.invokeAndWait(() -> frame = new brineStartFrame(new cmnStruct()));
    click("Sampled Date");
    // Column 1 lists the field's dates in ascending order.
    assertEquals(Arrays.asList("2011-03-14", "2011-06-20", "2012-01-10"), column(table(), 1));
    // Picking another field leaves one empty row in place of the old dates and disables Select.
    click("Bemis");
    assertEquals(Arrays.asList(""), column(table(), 1));
    assertFalse(button(frame, "Select").isEnabled());
  }
}
