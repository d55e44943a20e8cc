/*
 * Forwards focus-lost events to brineFrame.focusLost, which validates the percent field.
 */
package brine.gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class brineFrameFocusAdapter
extends FocusAdapter {
  brineFrame adaptee;

  brineFrameFocusAdapter(brineFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void focusLost(FocusEvent e) {
    adaptee.focusLost(e);
  }
  
}
