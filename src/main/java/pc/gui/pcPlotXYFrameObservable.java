/*
 * Observable whose notifyObservers sets the changed flag first, so every call reaches all
 * observers.
 */
package pc.gui;

import java.util.Observable;

class pcPlotXYFrameObservable extends Observable
{
    public pcPlotXYFrameObservable()
    {
        super();
    }

    public void notifyObservers(Object obj)
    {
        setChanged();
        super.notifyObservers(obj);
    }
}
