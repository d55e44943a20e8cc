/*
 * Forwards each focus-lost event it receives to the focusLost method of the brineMapCSVFrame it
 * holds.
 */
package brine.gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class brineMapCSVFrameFocusAdapter
extends FocusAdapter {
  brineMapCSVFrame adaptee;

  brineMapCSVFrameFocusAdapter(brineMapCSVFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void focusLost(FocusEvent e) {
    adaptee.focusLost(e);
  }
  
}
