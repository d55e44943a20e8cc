/*
 * Observable that marks itself changed before every notifyObservers, so observers always get the
 * call.
 */
package pc.gui;

import java.util.Observable;

class pcBrineExpandFrameObservable extends Observable
{
   public void notifyObservers(Object arg)
   {
      setChanged();
      super.notifyObservers(arg);
   }
}
