/*
 * Observable that sets its changed flag on every notifyObservers call, so each notice is
 * delivered.
 */
package pc.gui;

import java.util.Observable;

class pcPlotXplotFrameObservable extends Observable
{
    public pcPlotXplotFrameObservable()
    {
        super();
    }

    public void notifyObservers(Object obj)
    {
        setChanged();
        super.notifyObservers(obj);
    }
}
