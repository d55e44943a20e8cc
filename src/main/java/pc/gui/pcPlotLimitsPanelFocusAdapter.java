/*
 * Forwards focus-lost events from the panel's text fields to pcPlotLimitsPanel.focusLost, which
 * dispatches on the event source.
 */
package pc.gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class pcPlotLimitsPanelFocusAdapter extends FocusAdapter 
{
	pcPlotLimitsPanel adaptee;

	pcPlotLimitsPanelFocusAdapter(pcPlotLimitsPanel adaptee) 
	{
		this.adaptee = adaptee;
	}

	public void focusLost(FocusEvent e) 
	{
		adaptee.focusLost(e);
	}
}
