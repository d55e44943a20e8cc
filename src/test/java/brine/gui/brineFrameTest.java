/*
 * Tests brineFrame on one field's date search, read through gridIORead from a server fixture
 * started before each test. The first test deletes three rows that are not next to each other and
 * checks that only those rows are gone. The second test types a number and then a non-number into
 * the percent field and checks the effect. The non-number must be refused with a dialog, and the
 * earlier value must still govern the normalization window.
 */
package brine.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static testutil.GuiHelp.all;
import static testutil.GuiHelp.button;
import static testutil.GuiHelp.closeDialog;
import static testutil.GuiHelp.showing;

import cmn.cmnStruct;

import grid.gridStruct;
import grid.io.gridIORead;

import java.awt.Frame;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pc.gui.pcBrineExpandFrame;

/** brineFrame on the 14 Wellington samples of 2011-03-14 from the stand-in server. */
public class brineFrameTest {
  private brineFrame frame;

  @Before
  public void open() throws Exception {
    // Started before readBrineData, which reads its samples from this server.
    testutil.BrineServerFixture.start();
    // Built on the Swing thread with invokeAndWait, so frame is set before any test runs.
    SwingUtilities.invokeAndWait(() -> frame = new brineFrame(new cmnStruct(),
        gridIORead.readBrineData(gridStruct.BY_DATE + "0&sTime=2011-03-14&field=Wellington")));
  }

  @After
  public void dispose() throws Exception {
    // Disposes every frame, including windows opened by button clicks, so no window carries over
    // into the next test.
    SwingUtilities.invokeAndWait(() -> { for (Frame f : Frame.getFrames()) f.dispose(); });
  }

  /**
   * Turns each row into one comma-joined string, so list equality checks both the contents and the
   * order of the rows.
   */
  private List<String> rows(JTable t) {
    List<String> l = new ArrayList<>();
    for (int i = 0; i < t.getRowCount(); i++) {
      String s = "";
      for (int j = 0; j < t.getColumnCount(); j++) s += t.getValueAt(i, j) + ",";
      l.add(s);
    }
    return l;
  }

  @Test
  public void deleteRemovesExactlyTheSelectedWells() throws Exception {
    JTable t = all(frame, JTable.class).get(0);
    List<String> expected = rows(t);
    assertEquals(14, expected.size());
    // Removes the highest index first so the earlier removals do not shift the later ones: 9, then
    // 3, then 1 drops the original rows 1, 3 and 9.
    expected.remove(9);
    expected.remove(3);
    expected.remove(1);
    SwingUtilities.invokeAndWait(() -> {
      // All three rows are selected and Delete is clicked in the same Swing task, so the button
      // sees the full selection.
      t.setRowSelectionInterval(1, 1);
      t.addRowSelectionInterval(3, 3);
      t.addRowSelectionInterval(9, 9);
      button(frame, "Delete Well(s)").doClick();
    });
    assertEquals(expected, rows(t));
  }

  @Test
  public void percentFieldRefusesNonNumber() throws Exception {
    JTextField txt = all(frame, JTextField.class).get(0);
    AtomicBoolean bShown = new AtomicBoolean();
    // The closer thread is started before any input, so it is ready to close the dialog the
    // refused text raises and to set bShown.
    Thread closer = closeDialog(bShown);
    // 50 % keeps every sample good; "abc" is refused and must leave 50 in force.
    for (String s : new String[] {"50", "abc"})
      SwingUtilities.invokeAndWait(() -> {
        txt.setText(s);
        // The field never holds real focus, so its focus listeners are called directly to trigger
        // the check.
        for (FocusListener l : txt.getFocusListeners()) l.focusLost(new FocusEvent(txt, FocusEvent.FOCUS_LOST));
      });
    closer.join();
    assertTrue(bShown.get());
    // The field shows the accepted value as a double, so "abc" did not replace it.
    assertEquals("50.0", txt.getText());
    SwingUtilities.invokeAndWait(() -> button(frame, "Begin Normalization Process").doClick());
    pcBrineExpandFrame f = showing(pcBrineExpandFrame.class);
    assertTrue(button(f, "Original Data") != null);
    // The normalization window offers no Good Data choice, so the limit in force was 50.
    assertNull(button(f, "Good Data"));
  }
}
