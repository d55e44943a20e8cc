package testutil;

import brine.brineListStruct;
import brine.brineStandardTools;
import brine.brineStruct;
import brine.brineUtility;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/** Shared by the window tests: finding components and windows, closing an error dialog, samples. */
public class GuiHelp
{
  public static <T> List<T> all(Container c, Class<T> k)
  {
    List<T> l = new ArrayList<>();
    for (Component o : c.getComponents())
    {
      if (k.isInstance(o)) l.add(k.cast(o));
      if (o instanceof Container) l.addAll(all((Container) o, k));
    }
    return l;
  }

  /** The button whose text or tooltip is s; null when there is none. */
  public static AbstractButton button(Container c, String s)
  {
    for (AbstractButton b : all(c, AbstractButton.class))
      if (s.equals(b.getText().trim()) || s.equals(b.getToolTipText())) return b;
    return null;
  }

  /** The showing window of class k; null when there is none. */
  public static <T> T showing(Class<T> k)
  {
    for (Window w : Window.getWindows())
      if (k.isInstance(w) && w.isShowing()) return k.cast(w);
    return null;
  }

  /** Starts a thread that closes the first dialog shown within 10 s and then sets bShown. */
  public static Thread closeDialog(AtomicBoolean bShown)
  {
    Thread t = new Thread(() -> {
      for (int i = 0; i < 200 && !bShown.get(); i++)
      {
        for (Window w : Window.getWindows())
          if (w instanceof JDialog && w.isShowing()) { bShown.set(true); SwingUtilities.invokeLater(w::dispose); }
        try { Thread.sleep(50); } catch (InterruptedException e) { return; }
      }
    });
    t.setDaemon(true);
    t.start();
    return t;
  }

  /** 12 samples of Na, Ca, Cl, SO4 and pH; key Ki, anions/cations 1.00 (i%3 == 0), 0.90 (1) or 1.10 (2). */
  public static brineListStruct samples()
  {
    brineListStruct list = null;
    for (int i = 0; i < 12; i++)
    {
      double na = 2000 + 70 * i, ca = 600 + 10 * ((i * i) % 13), an = (na + ca) * new double[] {1, 0.9, 1.1}[i % 3];
      double cl = 0.8 * an + 10 * (i % 5);
      brineStruct st = new brineStruct();
      st.sKEY = "K" + i;
      st.sAPI = "15-000-0000" + i;
      st.dNA = mg(15, na);
      st.dCA = mg(22, ca);
      st.dCL = mg(55, cl);
      st.dSO4 = mg(89, an - cl);
      st.dPH = 6.5 + 0.1 * (i % 4);
      list = brineUtility.add(st, list);
    }
    return list;
  }

  // mg/l of a species holding the given meq/l
  private static double mg(int code, double meq)
  {
    return meq * brineStandardTools.getGMperMole(code) / brineStandardTools.getValence(code);
  }
}
