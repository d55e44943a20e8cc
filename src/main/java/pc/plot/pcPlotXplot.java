package pc.plot;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import pc.pcPlotConstants;
import pc.pcPlotUtility;

import plot.plotSymbol;
import plot.plotSymbolStruct;
import plot.plotXYStruct;

//
//  pcPlotXplot.java
// 
//	Purpose:	Canvas that draws an x-y plot with its grid, legend and vectors.
//
public class pcPlotXplot extends Canvas {
	private int iPlot = -1;					// plot number
	private plotXYStruct stPlot = null;		// structure of plotting information for this plot

	private int iXmax = 0;					// maximum pixel position
	private int iXmin = 0;					// minimum pixel position
	private int iYmax = 0;					// maximum pixel position
	private int iYmin = 0;					// minimum pixel position
	
	private int iXo = 0;					// pixel position of origin
	private int iYo = 0;					// pixel position of origin
	
	private int iXBegin = 80;				// pixel position, x
	private int iYBegin = 60;				// pixel position, y
	private int iWidth = 700;				// pixel width
	private int iHeight = 500;				// pixel height
	
	private int iRows = 0;					// number of data rows
	private int[] iX;						// pixel x coords of plot ordered pairs
	private int[] iY;						// pixel y coords of plot ordered pairs
	private plotSymbolStruct[] stSymbol;	// symbol for each data point
	
	private int iLegend = 0;				// number of legend entries
	private plotSymbolStruct[] stLegend;	// symbols for legend

	private plotSymbol pSymbol = new plotSymbol();
	
	private boolean bFlag = false;	// flag

	private int iVector = 0;
	private double[][] dVector = null;
	private String[] sVector = null;
	private int[] iVx = null;
	private int[] iVy = null;
	
	// maximum number of colors
	public static final int _CLR_TOTAL = pcPlotUtility._CLR_TOTAL;
	// color codes for vectors
	public static final int[] _CLR = pcPlotUtility._CLR;

	// constructor
	public pcPlotXplot( int iPlot, plotXYStruct stPlot ) {
		
		// set background color to white
		this.setBackground( Color.white );
		
		// store plot data
		this.iPlot = iPlot;
		this.stPlot = stPlot;
		
		// A width or height of 0 in the structure keeps the 700 by 500 default plot area.
		if (stPlot.iWidth != 0) {
			this.iWidth = stPlot.iWidth;
		}
		if (stPlot.iHeight != 0) {
			this.iHeight = stPlot.iHeight;
		}
		this.iRows = stPlot.iRows;
		if (stPlot.stSymbols != null) {
			this.stSymbol = stPlot.stSymbols;
		}
		this.iLegend = stPlot.iLegend;
		if (stPlot.stLegend != null) {
			this.stLegend = stPlot.stLegend;
		}
		
		// The origin must be found before any vector end points are computed, because they are
		// measured from iXo and iYo. No vectors exist yet, so setVectors is not called here.
		getRedLineLimits();
		convertDataToPixels();
	}

	// get Image of Canvas
	public BufferedImage getImage() {

		BufferedImage bi = null;
		
		int iWindowWidth  = this.getWidth();
		int iWindowHeight = this.getHeight();
		// The canvas must already have a nonzero size, because BufferedImage rejects a width or
		// height of 0.
		bi = new BufferedImage( iWindowWidth, iWindowHeight,
				BufferedImage.TYPE_INT_RGB );
		
		Graphics2D g2d = bi.createGraphics();
		
	      // paint the background with white
	      g2d.setColor( Color.white );
	      g2d.fillRect( 0, 0, iWindowWidth, iWindowHeight );
	      // draw the image onto it
	      this.paint( g2d );
	      // release any resources used by the Graphics object g2d
	      g2d.dispose();

		return bi;
	}

	// set data: requires that the data structure and legend be completely filled
	public void setData( plotXYStruct stPlot ) {
		
		// Data changes for the stored vectors keep the vectors themselves; only their end points
		// are recomputed from the new origin.
		this.stPlot = stPlot;

		if (stPlot.iWidth != 0) {
			this.iWidth = stPlot.iWidth;
		}
		if (stPlot.iHeight != 0) {
			this.iHeight = stPlot.iHeight;
		}
		this.iRows = stPlot.iRows;
		if (stPlot.stSymbols != null) {
			this.stSymbol = stPlot.stSymbols;
		}
		this.iLegend = stPlot.iLegend;
		if (stPlot.stLegend != null) {
			this.stLegend = stPlot.stLegend;
		}

		getRedLineLimits();
		convertDataToPixels();
		// This must run after getRedLineLimits so the vectors start from the new origin.
		setVectors();
		
		this.repaint();
	}

	// set legend
	public void setLegend( int iLegend, plotSymbolStruct[] stLegend ) {
		
		// This does not repaint; the new legend shows at the next paint.
		this.iLegend = iLegend;
		this.stLegend = stLegend;
	}

	// set legend flag
	public void setLegendFlag( int iLeg ) {
		this.iLegend = iLeg;
		this.repaint();
	}
	
	// set title line 1
	public void setTitle1(String sNewValue) {
		// sNewValue must be non-null, since new String(null) throws.
		this.stPlot.sTitle1 = new String(sNewValue);
		this.repaint();
	}
	// set title line 2
	public void setTitle2(String sNewValue) {
		this.stPlot.sTitle2 = new String(sNewValue);
		this.repaint();
    }
	// set title line 3
	public void setTitle3(String sNewValue) {
		this.stPlot.sTitle3 = new String(sNewValue);
		this.repaint();
    }

	// set x-axis information
	public void setXAxis(String sNewValue, int iXLog, double dXMaximum,
			double dXMinimum, double dXIncrement, int iXCycles) {
		
		this.stPlot.sXAxis = new String(sNewValue);
		this.stPlot.iXLog = iXLog;
		this.stPlot.dXMaximum = dXMaximum;
		this.stPlot.dXMinimum = dXMinimum;
		this.stPlot.dXIncrement = dXIncrement;
		this.stPlot.iXCycles = iXCycles;

		// The order matters: origin, then data pixels, then vector end points, which depend on the
		// origin.
		getRedLineLimits();
		convertDataToPixels();
		setVectors();

		this.repaint();
    }
	
	// set y-axis information
	public void setYAxis(String sNewValue, int iYLog, double dYMaximum,
			double dYMinimum, double dYIncrement, int iYCycles) {

		this.stPlot.sYAxis = new String(sNewValue);
		this.stPlot.iYLog = iYLog;
		this.stPlot.dYMaximum = dYMaximum;
		this.stPlot.dYMinimum = dYMinimum;
		this.stPlot.dYIncrement = dYIncrement;
		this.stPlot.iYCycles = iYCycles;

		getRedLineLimits();
		convertDataToPixels();
		setVectors();

		this.repaint();
    }

	// set flag
	public void setFlag( boolean newbFlag ) {
		this.bFlag = newbFlag;
		this.repaint();
	}
	
	// set vectors and compute their end points (length 100 pixels from the origin)
	public void setVectors(int iVector, double[][] dVector, String[] sVector) {

		// local variables
		double dMagnitude = 0.0;
		
		this.iVector = iVector;
		this.dVector = dVector;
		this.sVector = sVector;
		
		// Each vector is scaled to a fixed length of 100 pixels whatever its magnitude. Only its
		// direction is kept, and that direction is in pixel space, independent of the axis scales.
		if (iVector > 0) {
			iVx = new int[ iVector ];
			iVy = new int[ iVector ];
			int j;
			for (j = 0; j < iVector; j++) {
				// Each dVector row needs at least two entries (x, y), and sVector needs at least
				// iVector labels. For a zero vector, 0/0 gives NaN, which casts to 0, so the end
				// point lands on the origin.
				dMagnitude = Math.sqrt( dVector[j][0]*dVector[j][0] + dVector[j][1]*dVector[j][1] );
				// Example: (3, 4) has magnitude 5, so the end point is iXo+60, iYo-80.
				iVx[j] = this.iXo + (int)(100.0*dVector[j][0]/dMagnitude);
				// y is subtracted because screen y grows downward.
				iVy[j] = this.iYo - (int)(100.0*dVector[j][1]/dMagnitude);
			}
		}

		this.repaint();
	}

	// recompute vector end points from the stored vectors
	private void setVectors() {

		// local variables
		double dMagnitude = 0.0;
		
		if (this.iVector > 0) {
			iVx = new int[ this.iVector ];
			iVy = new int[ this.iVector ];
			int j;
			for (j = 0; j < this.iVector; j++) {
				dMagnitude = Math.sqrt( this.dVector[j][0]*this.dVector[j][0] + this.dVector[j][1]*this.dVector[j][1] );
				iVx[j] = this.iXo + (int)(100.0*dVector[j][0]/dMagnitude);
				iVy[j] = this.iYo - (int)(100.0*dVector[j][1]/dMagnitude);
			}
		}

		this.repaint();
	}
	
	// release resources
	public void close() {
		
		this.stPlot = null;
		this.iX = null;
		this.iY = null;
		this.stSymbol = null;
		this.stLegend = null;
		
		this.dVector = null;
		this.sVector = null;
		this.iVx = null;
		this.iVy = null;

		if (this.pSymbol != null)
			this.pSymbol.close();
		
		this.pSymbol = null;
	}
		
	
	//	Method Name:	convertDataToPixels
	//
	//	Purpose:		Find the pixel location of the plot data.
	//
	//	Input Values:	none
	//
	//	Return Values:	none
	//
	//	Algorithm:			pixel = width * (data - lower_limit)/(upper_limit - lower_limit),
	private void convertDataToPixels() {

		// local variables
		int iPixel = 0;
		int j = 0;
		double dX = 0.0;
		double dY = 0.0;
		double dXMax = 0.0;
		double dXMin = 0.0;
		double dYMax = 0.0;
		double dYMin = 0.0;
		double dDelta = 0.0;

		// allocate pixel arrays for the data rows
		this.iRows = this.stPlot.iRows;
		// The arrays are reallocated on every call, so their length always equals iRows. dX and dY
		// must hold at least iRows values.
		iX = new int[iRows];
		iY = new int[iRows];

		// IF:  x-axis is not log
		if (this.stPlot.iXLog == 0) {
			for (j = 0; j < iRows; j++) {
				// Example: width 700, range 0..10 and x 2.5 give 175, so iX is 80+175 = 255.
				iPixel = (int) (this.iWidth * (this.stPlot.dX[j] - this.stPlot.dXMinimum)
						/ (this.stPlot.dXMaximum - this.stPlot.dXMinimum));
				iX[j] = iXBegin + iPixel;
			}

			// ELSE:  x-axis is log
		} else {
			// Log axes need positive limits and data. Example: range 1..1000 gives 0..3 in log10,
			// so x = 10 maps to 700*1/3 = 233, which is pixel 313.
			dXMin = Math.log(this.stPlot.dXMinimum) / Math.log(10);
			dXMax = Math.log(this.stPlot.dXMaximum) / Math.log(10);
			for (j = 0; j < iRows; j++) {
				iPixel = (int) (this.iWidth * (Math.log(this.stPlot.dX[j])
						/ Math.log(10) - dXMin) / (dXMax - dXMin));
				iX[j] = iXBegin + iPixel;
			}
		}

		// IF:  y-axis is not log
		if (this.stPlot.iYLog == 0) {
			for (j = 0; j < iRows; j++) {
				iPixel = (int) (this.iHeight * (this.stPlot.dY[j] - this.stPlot.dYMinimum)
						/ (this.stPlot.dYMaximum - this.stPlot.dYMinimum));
				// The value is flipped so larger y is higher. Example: height 500, range 0..10 and
				// y 2.5 give 125, so iY is 500+60-125 = 435.
				iY[j] = this.iHeight + this.iYBegin  - iPixel;
			}

			// ELSE:  y-axis is log
		} else {
			dYMin = Math.log(this.stPlot.dYMinimum) / Math.log(10);
			dYMax = Math.log(this.stPlot.dYMaximum) / Math.log(10);
			for (j = 0; j < iRows; j++) {
				iPixel = (int) (this.iHeight * (Math.log(this.stPlot.dY[j])
						/ Math.log(10) - dYMin) / (dYMax - dYMin));
				iY[j] = this.iHeight + this.iYBegin  - iPixel;
			}
		}
	}

	//	Method Name:	getRedLineLimits()
	//
	//	Purpose:		Get red line limits on plot.
	//
	//	Input Values:	iWidth:		width of canvas
	//					iHeight:	height of canvas
	//					dXmin:		minimum x value
	//					dXmax:		maximum x value
	//					dYmin:		minimum y value
	//					dYmax:		maximum y value
	//
	//	Return Values:	none
	private void getRedLineLimits() {

		// local variables
		int iPixel = 0;
		// The red lines cross at data (0, 0) on linear scales even for a log axis. Example: x
		// range -5..5 at width 700 gives 350, so iXo is 430. If 0 lies outside the range, the
		// origin falls outside the plot area.
		final double dX = 0.0;
		final double dY = 0.0;
		boolean bPixelOutofBounds = false;

		// find pixel position of origin
		iPixel = (int) (this.iWidth * (dX - this.stPlot.dXMinimum)/(this.stPlot.dXMaximum - this.stPlot.dXMinimum));
		iXo = this.iXBegin + iPixel;
		iPixel = (int) (this.iHeight * (dY - this.stPlot.dYMinimum)/(this.stPlot.dYMaximum - this.stPlot.dYMinimum));
		iYo = this.iHeight + this.iYBegin  - iPixel;
	}


	//	Method Name:	drawTitles
	//
	//	Purpose:		Draw the plot titles
	//
	//	Input Values:	canvas
	//
	//	Return Values:	none
	public void drawTitles(Graphics g ) {
		
		// local variables
		int h = 0;		// horizontal offset used to center the title

		// IF:  plot titles exist
		g.setColor(Color.black);
		g.setFont(new Font("Monospaced", Font.BOLD, 14));
		if (this.stPlot.sTitle1 != null) {
			// This assumes roughly 6 pixels per character. Example: width 700 and a 20-character
			// title give (700-120)/2 = 290. abs keeps x non-negative when the title is wider than
			// the plot.
			h = Math.abs( this.iWidth - 6*this.stPlot.sTitle1.length()  );
			g.drawString(this.stPlot.sTitle1, h / 2, 10);
		}
		if (this.stPlot.sTitle2 != null) {
			h = Math.abs( this.iWidth - 6*this.stPlot.sTitle2.length()  );
			g.drawString(this.stPlot.sTitle2, h / 2, 30);
		}
		if (this.stPlot.sTitle3 != null) {
			h = Math.abs( this.iWidth - 6*this.stPlot.sTitle3.length()  );
			g.drawString(this.stPlot.sTitle3, h / 2, 50);
		}
	}

	//	Method Name:	drawLabels
	//
	//	Purpose:		Draw the axes labels
	//
	//	Input Values:	canvas
	//
	//	Return Values:	none
	public void drawLabels(Graphics g) {
		
		// local variables
		int h = 0;		// position used to center the label along its axis
		
		// IF:  x-axis label exists
		g.setColor(Color.black);
		if (this.stPlot.sXAxis != null) {
			h = (this.iWidth + 100) / 2 - 3 * this.stPlot.sXAxis.length();
			g.drawString(this.stPlot.sXAxis, h, this.iYBegin  + this.iHeight + 35);
		}
		
		// IF:  y-axis label exists
		if (this.stPlot.sYAxis != null) {
			// h here is a distance down the left side, because the text is drawn in rotated space.
			h = (this.iHeight + 100) / 2 - 3 * this.stPlot.sYAxis.length();
			Graphics2D g2d = (Graphics2D) g;
			// After a quarter turn, the point (h, -10) lands at device x 10, y h, so the text runs
			// downward.
			g2d.rotate((Math.PI/2 ));
			g2d.drawString(this.stPlot.sYAxis, h, -10);
			// The rotation must be undone, or the grid, data and legend drawn afterwards would be
			// rotated too.
			g2d.rotate((-Math.PI / 2));
		}
	}

	//	Method Name:	drawGrid
	//
	//	Purpose:		Draw the grid
	//
	//	Input Values:	canvas
	//
	//	Return Values:	none
	public void drawGrid(Graphics g) {

		// IF:  x-axis is not log
		if (this.stPlot.iXLog == 0) {
			drawLinearXAxisGrid(g);
			
		// ELSE:  x-axis is log
		} else {
			drawLogXAxisGrid(g);
		}

		// IF:  y-axis is not log
		if (this.stPlot.iYLog == 0) {
			drawLinearYAxisGrid(g);
			
		// ELSE:  y-axis is log
		} else {
			drawLogYAxisGrid(g);
		}
	}

	//	Method Name:	drawLinearXAxisGrid
	//
	//	Purpose:		Draw linear grid x axis
	//
	//	Input Values:	canvas
	//
	//	Return Values:	none
	public void drawLinearXAxisGrid(Graphics g) {
		
		// local variables
		int iMajor = 0;					// quantity of major ticks in this axis = range/increment + 1
		int iCounter = 0;				// loop counter
		int iPixel = 0;					// pixel location
		int iPixelOfMinimum = 0;		// location in pixels of minimum x data value
		int iPixelOfMaximum = 0;		// location in pixels of maximum x data value
		int iPixelToFirstMajor = 0;		// pixels to first major tick
		int iPixelToNextMajor = 0;		// pixels to next major tick
		int iPixelToNextMinor = 0;		// pixels to next minor tick
		double dX = 0.0;				// x data value
		double dXRounded = 0.0;			// x data value rounded to 3 decimals

		// find location in pixels of minimum data value and of maximum data value
		iPixelOfMinimum = iXBegin;
		iPixelOfMaximum = iXBegin + this.iWidth;

		// determine range in pixels between the plot's x-axis tick marks
		iPixelToNextMajor = (int) ((this.iWidth * this.stPlot.dXIncrement)/(this.stPlot.dXMaximum - this.stPlot.dXMinimum));
		// Example: width 700, increment 2 and range 0..10 give 140 pixels between majors and 28
		// between minors.
		iPixelToNextMinor = iPixelToNextMajor/5;

		// loop over the major tick marks and values
		iCounter = 0;
		iPixel = iPixelOfMinimum;
		// dXIncrement must be positive, or iPixel never advances and the loop does not end. The
		// 5-pixel slack lets the last tick at the maximum survive rounding.
		while (iPixel < iPixelOfMaximum  + 5) {

			// values in pixels and world coordinates of major tick marks
			dX = this.stPlot.dXMinimum + iCounter * this.stPlot.dXIncrement;
			// Each tick is computed from the minimum rather than by adding steps, so truncation
			// does not accumulate.
			iPixel = (int) (this.iWidth * (dX - this.stPlot.dXMinimum) / (this.stPlot.dXMaximum - this.stPlot.dXMinimum));
			iPixel += iXBegin;

			// IF:  pixel location is within window's display limits
			if (iPixel < iPixelOfMaximum + 5) {

				// draw major gridline
				g.setColor(Color.darkGray);
				g.drawLine(iPixel, this.iYBegin , iPixel, this.iYBegin + iHeight);

				// draw axis x-value as string rounded to three decimal places
				g.setColor(Color.black);
				g.setFont(new Font("Monospaced", Font.BOLD, 10));
				// Example: 2.00049 shows as 2.0.
				dXRounded = Math.round(dX * 1000.0) / 1000.0;
				g.drawString("" + dXRounded, iPixel, iYBegin  + iHeight + 15);

				// loop through the possible minor tick marks
				for (int j = 1; j < 5; j++) {

					// find pixel location
					int iMinor = iPixel + j * iPixelToNextMajor / 5;

					// IF:  pixel location is within window's display limits
					if (iMinor < iPixelOfMaximum ) {

						// draw minor gridline
						g.setColor(Color.lightGray);
						g.drawLine(iMinor, this.iYBegin , iMinor, this.iYBegin + this.iHeight);
					}
				}
			}
			iCounter++;
		}

	}

	//	Method Name:	drawLogXAxisGrid
	//
	//	Purpose:		Draw logarithmic grid x axis
	//
	//	Input Values:	canvas
	//
	//	Return Values:	none
	public void drawLogXAxisGrid(Graphics g) {
		
		// local variables
		int iMinorTwo = 1;		// unused
		int iCounter = 0;		// loop counter
		int iPixel = 0;			// pixel location
		int iPixelToTic = 0;	// pixel location of tic
		double dVal = 0;		// value of log x-ordinate in data
		double dVal45 = 0;		// value of log x-ordinate in data

		
		
		// get pixels to next major tic
		iPixelToTic = 1 + this.iWidth/this.stPlot.iXCycles;

		// draw first major gridline, then each decade's major and minor vertical lines
		g.setColor(Color.darkGray);
		// iXCycles must be nonzero, since integer division by 0 throws. Example: width 700 and 3
		// cycles give 1 + 233 = 234 pixels per decade.
		g.drawLine(iXBegin, this.iYBegin , iXBegin, this.iYBegin + iHeight);
		for (iCounter = iXBegin + iPixelToTic; iCounter < iXBegin + this.iWidth + 10; iCounter += iPixelToTic) {

			// draw major gridline as vertical
			g.setColor(Color.darkGray);
			g.drawLine(iCounter, this.iYBegin , iCounter, this.iYBegin + iHeight);

			// loop through eight minor tic marks as vertical lines
			g.setColor(Color.lightGray);
			for (int jj = 2; jj < 10; jj++) {
				// Minor lines fall at log10(jj) of a decade. Example: jj = 2 gives 1 + 234*0.301,
				// which is 71 pixels past the previous major.
				iPixel = +(int) (1 + iPixelToTic * Math.log(jj) / Math.log(10.0));
				iPixel += iCounter - iPixelToTic;
				g.drawLine(iPixel, this.iYBegin , iPixel, this.iYBegin + this.iHeight);
			}
		}

		// draw label dX_Minimum
		g.setFont(new Font("Monospaced", Font.BOLD, 10));
		g.setColor(Color.black);

		iCounter = 1;      	// decade multiplier
		dVal = this.stPlot.dXIncrement;

		// loop through logarithmic tics, starting at the second major tic;
		// first major tic has label
		iPixel = 0;
		g.drawString("" + this.stPlot.dXMinimum, iXBegin - 10, this.iYBegin + iHeight + 15);
		for (iPixel = iXBegin + iPixelToTic; iPixel < iXBegin + this.iWidth + 10; iPixel += iPixelToTic) {

			// value of this major tic (ten raised to a new power times the minimum)
			g.setColor(Color.darkGray);
			// The labels are 10, 100, 1000 times the minimum. Example: a minimum of 1 labels the
			// majors 10, 100 and 1000.
			dVal = iCounter * 10.0 * this.stPlot.dXMinimum;
			iCounter *= 10;

			g.setColor(Color.black);
			g.drawString("" + dVal, iPixel - 10, this.iYBegin  + iHeight + 15);
			dVal += this.stPlot.dXIncrement;
		}
	}

	//	Method Name:	drawLinearYAxisGrid
	//
	//	Purpose:		Draw linear grid y axis
	//
	//	Input Values:	canvas
	//
	//	Return Values:	none
	public void drawLinearYAxisGrid(Graphics g ) {
		
		// local variables
		int iMajor = 0;					// quantity of major ticks in this axis = range/increment + 1
		int iCounter = 0;				// loop counter
		int iPixel = 0;					// pixel location
		int iPixelOfMinimum = 0;		// location in pixels of minimum y data value
		int iPixelOfMaximum = 0;		// location in pixels of maximum y data value
		int iPixelToFirstMajor = 0;		// pixels to first major tick
		int iPixelToNextMajor = 0;		// pixels to next major tick
		int iPixelToNextMinor = 0;		// pixels to next minor tick
		double dY = 0.0;				// y data value
		double dYRounded = 0.0;			// y data value rounded to 3 decimals
		

		// find location in pixels of minimum data value and of maximum data value
		iPixelOfMinimum = iYBegin  + this.iHeight;
		iPixelOfMaximum = iYBegin ;

		// determine range in pixels between the plot's y-axis tick marks
		iPixelToNextMajor = (int) ((this.iHeight * this.stPlot.dYIncrement)/(this.stPlot.dYMaximum - this.stPlot.dYMinimum));
		// This mirrors the linear x grid, but pixels decrease upward from the bottom edge iYBegin
		// + iHeight.
		iPixelToNextMinor = iPixelToNextMajor/5;

		// loop over the major tick marks and values
		iCounter = 0;
		iPixel = iPixelOfMinimum;
		// dYIncrement must be positive, or the loop does not end.
		while (iPixel > iPixelOfMaximum  - 5) {

			// values in pixels and world coordinates of major tick marks
			dY = this.stPlot.dYMinimum + iCounter * this.stPlot.dYIncrement;
			iPixel = (int) (this.iHeight * (dY - this.stPlot.dYMinimum) / (this.stPlot.dYMaximum - this.stPlot.dYMinimum));
			iPixel = this.iHeight + this.iYBegin  -  iPixel;

			// IF:  pixel location is within window's display limits
			if (iPixel > iPixelOfMaximum - 5) {

				// draw major gridline
				g.setColor(Color.darkGray);
				g.drawLine(iXBegin, iPixel, iXBegin + iWidth, iPixel);

				// draw axis y-value as string rounded to three decimal places
				g.setColor(Color.black);
				g.setFont(new Font("Monospaced", Font.BOLD, 10));
				dYRounded = Math.round(dY * 1000.0) / 1000.0;
				g.drawString("" + dYRounded, iXBegin - 45, iPixel);

				// loop through the possible minor tick marks
				for (int j = 1; j < 5; j++) {

					// find pixel location
					int iMinor = iPixel - j * iPixelToNextMajor / 5;

					// IF:  pixel location is within window's display limits
					if (iMinor > iYBegin ) {

						// draw minor gridline
						g.setColor(Color.lightGray);
						g.drawLine(iXBegin, iMinor, iXBegin  + this.iWidth, iMinor);
					}
				}
			}
			iCounter++;
		}
	}

	//	Method Name:	drawLogYAxisGrid
	//
	//	Purpose:		Draw logarithmic grid y axis
	//
	//	Input Values:	canvas
	//
	//	Return Values:	none
	public void drawLogYAxisGrid(Graphics g) {
		
		// local variables
		int iMinorTwo = 1;
		int iPixel = 0;			// pixel location
		int iPixelToTic = 0;	// pixel value of tic
		int iCounter = 0;
		
		double y = 1;			// pixel location of the last major gridline drawn
		double dVal = 0;		// value of log y-ordinate in data
		double dVal45 = 0;		// value of log y-ordinate in data
		double dHold = 0;		// temporary double value
		
		// get pixels to next major tic
		iPixelToTic = 1 + iHeight / this.stPlot.iYCycles;

		// draw major and minor gridlines for each decade
		iPixelToTic = 1 + this.iHeight/this.stPlot.iYCycles;
		// iYCycles must be nonzero. Decades are stepped upward from the bottom edge until the top
		// edge is passed.
		iCounter = iYBegin  + this.iHeight;
		while (iCounter > iYBegin ) {
			// This keeps the last major line drawn for use after the loop.
			y = iCounter;
			g.setColor(Color.darkGray);
			g.drawLine(iXBegin, (int)y, iXBegin + this.iWidth, (int)y);
			g.setColor(Color.lightGray);
			for (int jx = 2; jx < 10; jx++) {
				dHold = iPixelToTic * Math.log(jx) / Math.log(10);
				dHold = 1.0 + dHold;
				iPixel = (int)dHold;
				int iNextMinor = iCounter - iPixel;
				g.drawLine(iXBegin, iNextMinor, iXBegin + this.iWidth, iNextMinor);
			}
			iCounter += -iPixelToTic;
		}

		// draw major gridline
		g.setColor(Color.darkGray);
		// This closes the grid with one more major line a decade above the last one drawn in the
		// loop.
		g.drawLine(iXBegin, (int)y - iPixelToTic, iXBegin + this.iWidth, (int)y - iPixelToTic);

		// draw label dY_Minimum
		g.setColor(Color.black);
		g.setFont(new Font("Monospaced", Font.BOLD, 10));

		iCounter = 1;      	// decade multiplier
		iPixel = iYBegin + iHeight;
		g.drawString("" + this.stPlot.dYMinimum,  iXBegin - (35 + 10), iPixel);

		// loop through logarithmic tics, starting at the second major tic;
		// first major tic has label
		while (iPixel > iYBegin ) {
			
			// value of this major tic (ten raised to a new power times the minimum)
			dVal = iCounter * 10.0 * this.stPlot.dYMinimum;
			// The labels step up one decade per major line, matching the x axis labels.
			iCounter *= 10;

			g.setColor(Color.black);

			g.drawString("" + dVal, iXBegin - (35 + 10), iPixel - iPixelToTic);

			iPixel += -iPixelToTic;
		}
	}

	//	Method Name:	drawPlotData
	//
	//	Purpose:		Draw the plot data
	//
	//	Input Values:	canvas
	//
	//	Return Values:	none
	public void drawPlotData(Graphics g) {
		
		// local variables
		int iDataPixel = 0;
		int iRect = 0;
		int iWindowLeftEdge = 0;
		int iWindowRightEdge = 0;
		int iWindowTopEdge = 0;
		int iWindowBottomEdge = 0;
		int j = 0;			// loop counter
		int jLeg = 0;
		boolean bShow = true;
		
		// loop for each data pair
		for (j = 0; j < this.iRows; j++) {

			// is this point within the borders?
			iWindowLeftEdge = iX[j];
			iWindowRightEdge = iX[j];
			iWindowTopEdge = iY[j];
			iWindowBottomEdge = iY[j];
			// A point is drawn only if it lies strictly inside the frame, so points exactly on the
			// border are skipped. stSymbol needs at least iRows entries.
			jLeg = j;

			// IF:  symbol pixel coordinates are within the graph window
			if ((iWindowLeftEdge > iXBegin && iWindowRightEdge < iXBegin + iWidth) &&
					(iWindowBottomEdge > iYBegin  && iWindowTopEdge < iYBegin  + this.iHeight)
					&& bShow == true) {

				bShow = true;
				// draw the symbol type
				pSymbol.drawSymbol( g, this.stSymbol[j], iX[j], iY[j] );

			} // end of if symbol pixel coordinates are within the graph window
		} // end of for each data pair
	}

	
	//	Method Name:	drawLegend
	//
	//	Purpose:		Draw the graph legend
	//
	//	Input Values:	canvas
	//
	//	Return Values:	none
	public void drawLegend(Graphics g) {
		
		// local variables
		int jLeg = 0;
		int h = 0;		// vertical spacing between legend entries
		int w = 0;		// width of characters in horizontal dimensions
		int i = 0;		// loop counter
		int ii = 0;

		// set font and color
		g.setFont(new Font("Monospaced", Font.BOLD, 10));
		// sLegTitle must be non-null, since its length is read.
		g.setColor(Color.black);

		// IF:  legend title exists
		if (this.stPlot.sLegTitle.length() > 0) {
			g.drawString(this.stPlot.sLegTitle, iXBegin + this.iWidth + 10, this.iYBegin  - 13);
		}
		h = 13;

		// IF:  there are legend entries
		if (this.iLegend > 0) {

			// draw a symbol and its name for each legend entry
			for (i = 0; i < this.iLegend; i++) {
				jLeg = i;

				// draw legend symbol and its symbol (e.g., digit)
				pSymbol.drawSymbol(g, this.stLegend[i], (this.iXBegin  + this.iWidth + 10), (this.iYBegin  + h * i));
				g.setColor(Color.black);
				ii = 8;
				// The name is placed 8 pixels right of its symbol, and entries are spaced 13
				// pixels apart.
				g.drawString(this.stLegend[i].symbol, (this.iXBegin  + this.iWidth + 10 + ii), (this.iYBegin  + h * i));
			}
		}
	}

	//	Method Name:	draw
	//
	//	Purpose:		Draw the plot data
	//
	//	Input Values:	canvas
	//
	//	Return Values:	none
	public void draw(Graphics g) {

		int[] iRGB = {0, 0, 0};
		int j = 0;
		int k = 0;
		int iHold = 0;

		// draw the titles
		drawTitles(g);

		// draw the label on each axis
		drawLabels(g);

		// draw the grid
		drawGrid(g);

		// draw red line
		g.setColor(Color.red);
		// The red cross marks the data origin. The circle of radius 100 matches the fixed vector
		// length, so every vector tip touches it.
		g.drawLine( iXBegin, iYo, iXBegin + iWidth, iYo);
		g.drawLine( iXo, iYBegin  + iHeight, iXo, iYBegin );
		g.drawOval( iXo-100, iYo-100, 200, 200 );
		// sLegRange must be non-null.
		g.setColor(Color.black);
		
		// draw the legend
		if (this.stPlot.sLegRange.length() > 0) {
			g.drawString(this.stPlot.sLegRange, this.iXBegin + this.iWidth + 10, this.iYBegin - 26);
		}
		if (stPlot.bLegend == true) {
			drawLegend(g);
		}

		// draw the data in the graph area
		drawPlotData(g);

		// draw vector
		Font fC = new Font("Monospaced", Font.BOLD, 13);
		g.setFont(fC);
		int ii = 0;
		
		// loop for each vector
		for( j = 0; j < iVector; j++ ) {
			// get an rgb composite
			iRGB = pcPlotConstants.getRGB( _CLR[ j ] );
			// iVector must not exceed the length of _CLR, because each vector's color is taken by
			// index.
			g.setColor(new Color(iRGB[0], iRGB[1], iRGB[2]));
			
			// VECTOR DRAWING STARTS HERE
			g.drawLine( this.iXo, this.iYo, this.iVx[j], this.iVy[j] );
			// The label is pushed 10 pixels beyond the tip in the direction of the vector.
			// Example: up and right gives +10 in x and -10 in y.
			if( this.iVx[j] - this.iXo != 0) {
				ii = 10 * ( this.iVx[j] - this.iXo )/Math.abs( this.iVx[j] - this.iXo );
			} else {
				ii = 0;
			}
			if( this.iVy[j] - this.iYo != 0) {
				k = 10 * ( this.iVy[j] - this.iYo )/Math.abs( this.iVy[j] - this.iYo );
			} else {
				k = 0;
			}
			// The same text is also listed at the right of the plot as a vector legend.
			g.drawString( this.sVector[j], this.iVx[j]+ ii, this.iVy[j]+ k );
			
			// draw the legend, below the symbol legend when that is drawn
			g.drawString( this.sVector[j], this.iXBegin + this.iWidth + 10 + 8, this.iYBegin + (j + (stPlot.bLegend ? iLegend : 0)) * 13);
		}
	}
	
	// paint the Canvas
	@Override
	public void paint( Graphics g ) {

		this.draw(g);
	}

}
