package pc.plot;

import java.awt.Color;
import java.awt.Graphics;

import plot.plotXYStruct;

//
//  pcPlotRatioData.java
//
//	Purpose:	Canvas of the anions vs. cations plot: the pcPlotXplot drawing with its grid,
//				ratio legend and points, without the origin cross, circle and vectors.
//
public class pcPlotRatioData extends pcPlotXplot {
	private plotXYStruct stPlot = null;		// the parent's copy is private

	public pcPlotRatioData( int iPlot, plotXYStruct stPlot ) {
		super( iPlot, stPlot );
		this.stPlot = stPlot;
	}

	@Override
	public void setData( plotXYStruct stPlot ) {
		this.stPlot = stPlot;
		super.setData( stPlot );
	}

	@Override
	public void close() {
		this.stPlot = null;
		super.close();
	}

	@Override
	public void draw( Graphics g ) {
		drawTitles(g);
		drawLabels(g);
		drawGrid(g);

		// placed as pcPlotXplot does: right of the plot area (x 80, 700 wide by default), y 60
		g.setColor(Color.black);
		if (this.stPlot.sLegRange.length() > 0) {
			int iW = (this.stPlot.iWidth != 0) ? this.stPlot.iWidth : 700;
			g.drawString(this.stPlot.sLegRange, 80 + iW + 10, 60 - 26);
		}
		if (this.stPlot.bLegend == true) {
			drawLegend(g);
		}

		drawPlotData(g);
	}
}
