package brine.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class brineStartAppTest {

  private static Frame find(Class<?> c) {
    for (Frame f : Frame.getFrames())
      if (c.isInstance(f) && f.isShowing()) return f;
    return null;
  }

  private static JButton button(Container c, String sText) {
    for (Component o : c.getComponents()) {
      if (o instanceof JButton && sText.equals(((JButton) o).getText())) return (JButton) o;
      if (o instanceof Container) {
        JButton b = button((Container) o, sText);
        if (b != null) return b;
      }
    }
    return null;
  }

  @Test
  public void startShowsMainWindowAndEnterOpensSearch() throws Exception {
    SwingUtilities.invokeAndWait(() -> brineStartApp.main(new String[0]));
    JFrame main = null;
    for (Frame f : Frame.getFrames())
      if (f.isShowing() && "Brine Data".equals(f.getTitle())) main = (JFrame) f;
    assertNotNull(main);
    brineStartAppPanel panel = (brineStartAppPanel) main.getContentPane().getComponent(0);
    assertNotNull(button(panel, "Exit"));
    JButton enter = button(panel, "");
    SwingUtilities.invokeAndWait(enter::doClick);
    brineStartFrame search = (brineStartFrame) find(brineStartFrame.class);
    assertNotNull(search);
    assertTrue(search.isShowing());
    final JFrame m = main;
    SwingUtilities.invokeAndWait(() -> { search.close(); m.dispose(); });
    assertEquals(null, find(brineStartFrame.class));
  }
}
