/*
 * Starts the program through main and finds its "Brine Data" frame by title among all frames,
 * since main returns nothing. It then checks for an Exit button, clicks the picture button with
 * empty text to open brineStartFrame, and checks that closing that window removes it from the
 * showing windows.
 */
package brine.gui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static testutil.GuiHelp.button;
import static testutil.GuiHelp.showing;

import java.awt.Frame;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class brineStartAppTest {

  @Test
  public void startShowsMainWindowAndEnterOpensSearch() throws Exception {
    SwingUtilities.invokeAndWait(() -> brineStartApp.main(new String[0]));
    JFrame main = null;
    for (Frame f : Frame.getFrames())
      if (f.isShowing() && "Brine Data".equals(f.getTitle())) main = (JFrame) f;
    assertNotNull(main);
    assertNotNull(button(main, "Exit"));
    SwingUtilities.invokeAndWait(button(main, "")::doClick);    // the Enter picture
    brineStartFrame search = showing(brineStartFrame.class);
    assertNotNull(search);
    final JFrame m = main;
    SwingUtilities.invokeAndWait(() -> { search.close(); m.dispose(); });
    assertNull(showing(brineStartFrame.class));
  }
}
