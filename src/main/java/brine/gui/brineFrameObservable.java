/*
 * An Observable that marks itself changed on each notify, so every message reaches observers.
 */
package brine.gui;

import java.util.Observable;

class brineFrameObservable
extends Observable {

  public brineFrameObservable() {
    super();	
  }
	  
  public void notifyObservers(Object arg) {
    setChanged();
    super.notifyObservers(arg);	  
  }
	  
}
