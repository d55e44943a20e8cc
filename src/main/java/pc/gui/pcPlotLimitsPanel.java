/*
 * Builds a Swing panel for editing three plot titles and the minimum, maximum and increment of an
 * X axis labelled as a sum of cations and a Y axis labelled as a sum of anions. The constructor
 * stores the starting values and then lays out the widgets from them. Every text field forwards
 * its focus loss through pcPlotLimitsPanelFocusAdapter to focusLost. focusLost checks the entry
 * and then either updates the stored value or restores the field. When the entry is accepted, it
 * passes a string naming the changed group to the shared Observable. Owners then read the current
 * values through getTitle and the getters, and close releases the references.
 */
package pc.gui;

import cmn.cmnString;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.FocusEvent;
import java.util.Observable;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

public class pcPlotLimitsPanel extends JPanel 
{
	/**
	 * Codes naming which limit field lost focus. focusLost sets nWhich to one of them and both of
	 * its switches branch on it; -1 means the source was a title field.
	 */
	private static final int XMIN  = 0;
	private static final int XMAX  = 1;
	private static final int XINC  = 2;
	private static final int YMIN  = 3;
	private static final int YMAX  = 4;
	private static final int YINC  = 5;

	/**
	 * Receives "GET Title", "GET X" or "GET Y" after an accepted edit. It may be null, and every
	 * notify call checks for that first.
	 */
	private Observable notifier = null;

	private String sTitle1 = "";
	private String sTitle2 = "";
	private String sTitle3 = "";

	/**
	 * Committed X limits, set by the constructor and afterwards only by accepted edits in
	 * focusLost. The getters return these, not the text currently in the fields.
	 */
	private double dXmax = 0.0d;
	private double dXmin = 0.0d;
	private double dXincr = 0.0d;

	/**
	 * Committed Y limits. Unlike X, an accepted Y minimum or maximum keeps its fractional part.
	 */
	private double dYmax = 0.0d;
	private double dYmin = 0.0d;
	private double dYincr = 0.0d;

	private JTextField txtTitle1 = new JTextField();
	private JTextField txtTitle2 = new JTextField();
	private JTextField txtTitle3 = new JTextField();

	private JLabel lblXAxis = new JLabel();

	private JLabel lblXmin = new JLabel();
	private JLabel lblXmax = new JLabel();
	private JLabel lblXincr = new JLabel();

	private JTextField txtXmin = new JTextField();
	private JTextField txtXmax = new JTextField();
	private JTextField txtXincr = new JTextField();

	private JLabel lblYAxis = new JLabel();

	private JLabel lblYmin = new JLabel();
	private JLabel lblYmax = new JLabel();
	private JLabel lblYincr = new JLabel();

	private JTextField txtYmin = new JTextField();
	private JTextField txtYmax = new JTextField();
	private JTextField txtYincr = new JTextField();

	/**
	 * Stores the titles and limits before building the widgets, because the fields are filled from
	 * these values. Each axis takes its maximum before its minimum. A null title makes the String
	 * copy throw, which is caught and printed before jbInit runs, so the panel is left with no
	 * children.
	 */
	public pcPlotLimitsPanel( Observable observable,
														String title1,
														String title2,
														String title3,
														double x_max,
														double x_min,
														double x_incr,
														double y_max,
														double y_min,
														double y_incr )
	{
		super();

		try 
		{
			notifier = observable;

			sTitle1 = new String( title1 );
			sTitle2 = new String( title2 );
			sTitle3 = new String( title3 );

			dXmax = x_max;
			dXmin = x_min;
			dXincr = x_incr;

			dYmax = y_max;
			dYmin = y_min;
			dYincr = y_incr;

			jbInit();
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
	//________________________________________________________________________________
	//
	private void jbInit() throws Exception 
	{
		JPanel panel = new JPanel();
		setLayout( new BorderLayout() );

		// The control panel sits in NORTH, so it keeps its preferred height instead of stretching
		// when the container grows.
		add( buildPlotControlPanel(), BorderLayout.NORTH );
	}
	//________________________________________________________________________________
	//
	private JPanel buildPlotControlPanel()
	{
		JPanel panel = new JPanel();

		JPanel titlesPanel = new JPanel();
		JPanel title1Panel = new JPanel();
		JPanel title2Panel = new JPanel();
		JPanel title3Panel = new JPanel();

		JPanel axesPanel = new JPanel();
		JPanel xAxisPanel = new JPanel();
		JPanel xLimitsPanel = new JPanel();
		JPanel xminPanel = new JPanel();
		JPanel xmaxPanel = new JPanel();
		JPanel xincrPanel = new JPanel();

		JPanel yAxisPanel = new JPanel();
		JPanel yLimitsPanel = new JPanel();
		JPanel yminPanel = new JPanel();
		JPanel ymaxPanel = new JPanel();
		JPanel yincrPanel = new JPanel();

		TitledBorder title1Border 
		=	new TitledBorder( BorderFactory.createEtchedBorder(
				Color.white, new Color(165, 163, 151)), "1st Plot Title" );

		title1Border.setTitleFont( new Font("Dialog", Font.BOLD, 13) );

		TitledBorder title2Border 
		=	new TitledBorder( BorderFactory.createEtchedBorder(
				Color.white, new Color(165, 163, 151)), "2nd Plot Title" );

		title2Border.setTitleFont( new Font("Dialog", Font.BOLD, 13) );

		TitledBorder title3Border 
		=	new TitledBorder( BorderFactory.createEtchedBorder(
				Color.white, new Color(165, 163, 151)), "3rd Plot Title" );

		title3Border.setTitleFont( new Font("Dialog", Font.BOLD, 13) );

		TitledBorder xAxisBorder
		= new TitledBorder( BorderFactory.createEtchedBorder(
				Color.white, new Color(165, 163, 151)), "X-Axis" );

		xAxisBorder.setTitleFont( new Font("Dialog", Font.BOLD, 13) );

		TitledBorder yAxisBorder
		= new TitledBorder( BorderFactory.createEtchedBorder(
				Color.white, new Color(165, 163, 151)), "Y-Axis" );

		yAxisBorder.setTitleFont( new Font("Dialog", Font.BOLD, 13) );

		panel.setLayout( new BorderLayout() );

		// Three rows, one bordered text field per title, filled in the order 1st, 2nd, 3rd.
		titlesPanel.setLayout( new GridLayout( 3, 1 ) );

		title1Panel.setLayout( new BorderLayout() );
		title1Panel.setBorder( title1Border );
		txtTitle1.setText( sTitle1 );
		txtTitle1.setFont( new Font("Dialog", Font.BOLD, 12) );

		// Each field gets its own adapter, but every adapter forwards to this panel's focusLost,
		// which tells the fields apart by event source.
		txtTitle1.addFocusListener( new pcPlotLimitsPanelFocusAdapter(this) );

		title2Panel.setLayout( new BorderLayout() );
		title2Panel.setBorder( title2Border );
		txtTitle2.setText( sTitle2 );
		txtTitle2.setFont( new Font("Dialog", Font.BOLD, 12) );

		txtTitle2.addFocusListener( new pcPlotLimitsPanelFocusAdapter(this) );

		title3Panel.setLayout( new BorderLayout() );
		title3Panel.setBorder( title3Border );
		txtTitle3.setText( sTitle3 );
		txtTitle3.setFont( new Font("Dialog", Font.BOLD, 12) );

		txtTitle3.addFocusListener( new pcPlotLimitsPanelFocusAdapter(this) );

		// A no-argument GridLayout is a single row, so the X and Y boxes sit side by side with
		// equal widths.
		axesPanel.setLayout( new GridLayout() );

		xAxisPanel.setLayout( new BorderLayout() );
		xAxisPanel.setBorder( xAxisBorder );

		lblXAxis.setText( "Sum of Cations (meq/l)" );
		lblXAxis.setHorizontalAlignment( JLabel.CENTER );
		lblXAxis.setFont( new Font("Dialog", Font.BOLD, 13) );

		xLimitsPanel.setLayout( new GridLayout( 3, 1 ) );

		xminPanel.setLayout( new BorderLayout() );

		lblXmin.setText( "Minimum:  " );
		lblXmin.setFont( new Font("Monospaced", Font.BOLD, 12) );

		// The X minimum and maximum are shown truncated to int, so 12.7 shows as "12". The
		// increments and the Y limits show their fractional part.
		txtXmin.setText( "" + (int) dXmin );
		txtXmin.setHorizontalAlignment( JTextField.RIGHT );
		txtXmin.setFont( new Font("Dialog", Font.BOLD, 12) );

		txtXmin.addFocusListener( new pcPlotLimitsPanelFocusAdapter(this) );

		xmaxPanel.setLayout( new BorderLayout() );

		lblXmax.setText( "Maximum:  " );
		lblXmax.setFont( new Font("Monospaced", Font.BOLD, 12) );

		txtXmax.setText( "" + (int) dXmax );
		txtXmax.setHorizontalAlignment( JTextField.RIGHT );
		txtXmax.setFont( new Font("Dialog", Font.BOLD, 12) );

		txtXmax.addFocusListener( new pcPlotLimitsPanelFocusAdapter(this) );

		xincrPanel.setLayout( new BorderLayout() );

		lblXincr.setText( "Increment:" );
		lblXincr.setFont( new Font("Monospaced", Font.BOLD, 12) );

		txtXincr.setText( "" + dXincr );
		txtXincr.setHorizontalAlignment( JTextField.RIGHT );
		txtXincr.setFont( new Font("Dialog", Font.BOLD, 12) );

		txtXincr.addFocusListener( new pcPlotLimitsPanelFocusAdapter(this) );

		yAxisPanel.setLayout( new BorderLayout() );
		yAxisPanel.setBorder( yAxisBorder );

		lblYAxis.setText( "Sum of Anions (meq/l)" );
		lblYAxis.setHorizontalAlignment( JLabel.CENTER );
		lblYAxis.setFont( new Font("Dialog", Font.BOLD, 13) );

		yLimitsPanel.setLayout( new GridLayout( 3, 1 ) );

		yminPanel.setLayout( new BorderLayout() );

		lblYmin.setText( "Minimum:  " );
		lblYmin.setFont( new Font("Monospaced", Font.BOLD, 12) );

		txtYmin.setText( "" + dYmin );
		txtYmin.setHorizontalAlignment( JTextField.RIGHT );
		txtYmin.setFont( new Font("Dialog", Font.BOLD, 12) );

		txtYmin.addFocusListener( new pcPlotLimitsPanelFocusAdapter(this) );

		ymaxPanel.setLayout( new BorderLayout() );

		lblYmax.setText( "Maximum:  " );
		lblYmax.setFont( new Font("Monospaced", Font.BOLD, 12) );

		txtYmax.setText( "" + dYmax );
		txtYmax.setHorizontalAlignment( JTextField.RIGHT );
		txtYmax.setFont( new Font("Dialog", Font.BOLD, 12) );

		txtYmax.addFocusListener( new pcPlotLimitsPanelFocusAdapter(this) );

		yincrPanel.setLayout( new BorderLayout() );

		lblYincr.setText( "Increment:   " );
		lblYincr.setFont( new Font("Monospaced", Font.BOLD, 12) );

		txtYincr.setText( "" + dYincr );
		txtYincr.setHorizontalAlignment( JTextField.RIGHT );
		txtYincr.setFont( new Font("Dialog", Font.BOLD, 12) );

		txtYincr.addFocusListener( new pcPlotLimitsPanelFocusAdapter(this) );

		// Components are attached only after all of them are configured. The order of the add
		// calls into each three-row GridLayout fixes the rows: minimum, maximum, then increment.
		panel.add( titlesPanel, BorderLayout.NORTH );

		titlesPanel.add( title1Panel, null );
		title1Panel.add( txtTitle1, BorderLayout.CENTER );

		titlesPanel.add( title2Panel, null );
		title2Panel.add( txtTitle2, BorderLayout.CENTER );

		titlesPanel.add( title3Panel, null );
		title3Panel.add( txtTitle3, BorderLayout.CENTER );

		panel.add( axesPanel, BorderLayout.CENTER );

		axesPanel.add( xAxisPanel, null );
		xAxisPanel.add( lblXAxis, BorderLayout.NORTH );
		xAxisPanel.add( xLimitsPanel, BorderLayout.CENTER );

		xLimitsPanel.add( xminPanel, null );
		xminPanel.add( lblXmin, BorderLayout.WEST );
		xminPanel.add( txtXmin, BorderLayout.CENTER );

		xLimitsPanel.add( xmaxPanel, null );
		xmaxPanel.add( lblXmax, BorderLayout.WEST );
		xmaxPanel.add( txtXmax, BorderLayout.CENTER );

		xLimitsPanel.add( xincrPanel, null );
		xincrPanel.add( lblXincr, BorderLayout.WEST );
		xincrPanel.add( txtXincr, BorderLayout.CENTER );

		axesPanel.add( yAxisPanel, null );
		yAxisPanel.add( lblYAxis, BorderLayout.NORTH );
		yAxisPanel.add( yLimitsPanel, BorderLayout.CENTER );

		yLimitsPanel.add( yminPanel, null );
		yminPanel.add( lblYmin, BorderLayout.WEST );
		yminPanel.add( txtYmin, BorderLayout.CENTER );

		yLimitsPanel.add( ymaxPanel, null );
		ymaxPanel.add( lblYmax, BorderLayout.WEST );
		ymaxPanel.add( txtYmax, BorderLayout.CENTER );

		yLimitsPanel.add( yincrPanel, null );
		yincrPanel.add( lblYincr, BorderLayout.WEST );
		yincrPanel.add( txtYincr, BorderLayout.CENTER );

		return panel;
	}
	//________________________________________________________________________________
	//
	public void close()
	{
		notifier = null;

		sTitle1 = null;
		sTitle2 = null;
		sTitle3 = null;

		txtTitle1 = null;
		txtTitle2 = null;
		txtTitle3 = null;

		lblXAxis = null;

		lblXmin = null;
		lblXmax = null;
		lblXincr = null;

		txtXmin = null;
		txtXmax = null;
		txtXincr = null;

		lblYAxis = null;

		lblYmin = null;
		lblYmax = null;
		lblYincr = null;

		txtYmin = null;
		txtYmax = null;
		txtYincr = null;
	}
	//________________________________________________________________________________
	//
	public String getTitle( int axis )
	{
		String title = "";

		switch( axis )
		{
		case 1 :
			title = new String(sTitle1);
			break;
		case 2 :
			title = new String(sTitle2);
			break;
		case 3 :
			title = new String(sTitle3);
			break;
		}

		return title;
	}
	//________________________________________________________________________________
	//
	public double getXMax()
	{
		return dXmax;
	}
	//________________________________________________________________________________
	//
	public double getXMin()
	{
		return dXmin;
	}
	//________________________________________________________________________________
	//
	public double getXIncr()
	{
		return dXincr;
	}
	//________________________________________________________________________________
	//
	public double getYMax()
	{
		return dYmax;
	}
	//________________________________________________________________________________
	//
	public double getYMin()
	{
		return dYmin;
	}
	//________________________________________________________________________________
	//
	public double getYIncr()
	{
		return dYincr;
	}
	//________________________________________________________________________________
	//
	protected void focusLost( FocusEvent e )
	{
		int    nWhich = -1;

		String sText = "";
		String str = "";

		double dVal = 0.0d;

		int nVal = 0;
		int n = 0;
		int m = 0;

		double dMin = 0.0d;
		double dMax = 0.0d;

		int nCount = 0;

		int nCode = 0;
		String sMessage = "";

		// Title text is stored without any check, so an empty title is accepted.
		if( e.getSource() == txtTitle1
				||	e.getSource() == txtTitle2
				||	e.getSource() == txtTitle3 )
		{
			if( e.getSource() == txtTitle1)
				sTitle1 = new String( txtTitle1.getText() );
			if( e.getSource() == txtTitle2 )
				sTitle2 = new String( txtTitle2.getText() );
			if( e.getSource() == txtTitle3 )
				sTitle3 = new String( txtTitle3.getText() );

			if( notifier != null )
				notifier.notifyObservers( new String("GET Title") );
		}

		// Each source is a distinct field, so at most one of these matches. For a title field
		// nWhich stays -1 and the limit handling is skipped.
		if( e.getSource() == txtXmin ) { nWhich = XMIN; sText = txtXmin.getText(); }
		if( e.getSource() == txtXmax ) { nWhich = XMAX; sText = txtXmax.getText(); }
		if( e.getSource() == txtXincr ) { nWhich = XINC; sText = txtXincr.getText(); }
		if( e.getSource() == txtYmin ) { nWhich = YMIN; sText = txtYmin.getText(); }
		if( e.getSource() == txtYmax ) { nWhich = YMAX; sText = txtYmax.getText(); }
		if( e.getSource() == txtYincr ) { nWhich = YINC; sText = txtYincr.getText(); }

		if( nWhich > -1 )
		{
			if( cmnString.isNumeric(sText) )
			{
				dVal = cmnString.stringToDouble(sText);

				// Validate the new value; on failure restore the field and report
				switch( nWhich )
				{
				case XMAX :
					// The untruncated entry is compared with the stored minimum. With a minimum of
					// 12, entering 12.5 passes here and becomes 12 in the second pass, while 11.9
					// is refused and the field is reset to "12".
					if( dVal >= dXmin )
						dXmax = dVal;
					else
					{
						nCode = -1;
						sMessage = "Minimum Value must be less than the Maximum";
						nCount = 0;
						txtXmax.setText( "" + (int) dXmax );
					}
					break;
				case XMIN :
					// Equal limits are allowed, which gives a zero range.
					if( dVal <= dXmax )
						dXmin = dVal;
					else
					{
						nCode = -1;
						sMessage = "Minimum Value must be less than the Maximum";
						nCount = 0;
						txtXmin.setText( "" + (int) dXmin );
					}
					break;
				case XINC :
					// Allows fewer than 20 steps per range. For example, range 0 to 100 needs an
					// increment above 5. With dVal 0 the quotient is infinite and rejected; a
					// negative dVal is rejected too.
					if( dVal > 0.0 && (dXmax - dXmin) / dVal < 20.0 )
						dXincr = dVal;
					else
					{
						nCode = -1;
						sMessage = "Increment value too small for range of data";
						nCount = 0;
						txtXincr.setText( "" + dXincr );
					}
					break;
				case YMAX :
					if( dVal >= dYmin )
						dYmax = dVal;
					else
					{
						nCode = -1;
						sMessage = "Minimum Value must be less than the Maximum";
						txtYmax.setText( "" + dYmax );
					}
					break;
				case YMIN :
					// The message depends only on the sign of the refused entry. A positive entry
					// above the maximum gets the minimum/maximum message, and any other refused
					// entry gets the zero message.
					if( dVal <= dYmax )
						dYmin = dVal;
					else
					{
						if( dVal > 0.0 )
						{
							nCode = -1;
							sMessage = "Minimum Value must be less than the Maximum";
							txtYmin.setText( "" + dYmin );
						}
						else
						{
							nCode = -1;
							sMessage = "The Minimum value can not be 0.0 or less than 0.0.";
							txtYmin.setText( "" + dYmin );
						}
					}
					break;
				case YINC :
					// Same rule as for X. With Y from 0 to 50, an increment of 2.5 gives 20 steps
					// and is refused, while 3 gives about 16.7 steps and is accepted.
					if( dVal > 0.0 && (dYmax - dYmin) / dVal < 20.0 )
						dYincr = dVal;
					else
					{
						nCode = -1;
						sMessage = "Increment value too small for range of data";
						txtYincr.setText( "" + dYincr );
					}
					break;
				}

				// At most one case ran, so at most one dialog appears. A failed limit edit sends
				// no notification, and the stored value is left unchanged.
				if( nCode == -1 )
					JOptionPane.showMessageDialog( null, sMessage, "ERROR",
							JOptionPane.ERROR_MESSAGE );
				else
				{
					// Apply the accepted value and notify the observers
					switch( nWhich )
					{
					case XMAX :
						// Truncation toward zero happens after validation; 99.9 becomes 99, and
						// the field then shows the truncated value.
						dXmax = (int) dVal;
						txtXmax.setText( "" + (int) dXmax );

						if( notifier != null )
							notifier.notifyObservers( new String("GET X") );

						break;
					case XMIN :
						dXmin = (int) dVal;
						txtXmin.setText( "" + (int) dXmin );

						if( notifier != null )
							notifier.notifyObservers( new String("GET X") );

						break;
					case XINC :
						// The increment is truncated before the range check. For example, 0.5
						// becomes 0, the quotient becomes infinite, and the 0.5 stored by the first
						// pass is kept and shown.
						n = (int) dVal;
						// With a range of 0 to 100 and an entry of 5.5, the first pass accepts
						// 5.5, since 100/5.5 is about 18.2. Here n is 5, which gives exactly 20,
						// not below 20, so 5.5 stays. With 7.5, n is 7, which gives about 14.3, so
						// 7.0 is stored and shown as "7.0".
						if( (dXmax - dXmin)/(double)n < 20.0 )
							dXincr = (int) dVal;
						txtXincr.setText( "" + dXincr );

						if( notifier != null )
							notifier.notifyObservers( new String("GET X") );

						break;
					case YMAX :
						// Y limits keep their fractions. The other limit is read back from its
						// text field, which shows it with its fraction.
						dYmax = dVal;
						dYmin = cmnString.stringToDouble(txtYmin.getText());

						if( notifier != null )
							notifier.notifyObservers( new String("GET Y") );

						break;
					case YMIN :
						dYmin = dVal;
						dYmax = cmnString.stringToDouble(txtYmax.getText());

						if( notifier != null )
							notifier.notifyObservers( new String("GET Y") );

						break;
					case YINC :
						// The same truncation applies as for X. A Y increment below 1 truncates to
						// 0 and is refused here, so the fraction stored by the first pass is kept
						// and shown.
						n = (int) dVal;
						if( (dYmax - dYmin)/(double)n < 20.0 )
							dYincr = (int) dVal;
						txtYincr.setText( "" + dYincr );

						if( notifier != null )
							notifier.notifyObservers( new String("GET Y") );

						break;
					}
				}
			}
			else
			{
				// Non-numeric input is reported, and the field is reset to the stored value, the X
				// limits shown as an int.
				str = new String(sText + " is an invalid numeric entry");
				JOptionPane.showMessageDialog( null, str, "ERROR",
						JOptionPane.ERROR_MESSAGE );
				switch( nWhich )
				{
				case XMAX : txtXmax.setText( "" + (int) dXmax ); break;
				case XMIN : txtXmin.setText( "" + (int) dXmin ); break;
				case XINC : txtXincr.setText( "" + dXincr ); break;
				case YMAX : txtYmax.setText( "" + dYmax ); break;
				case YMIN : txtYmin.setText( "" + dYmin ); break;
				case YINC : txtYincr.setText( "" + dYincr ); break;
				}
			}
		}
	}

	}
