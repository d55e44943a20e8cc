/*
 * Turns sample data into a plotXYStruct ready for an XY crossplot. The first setPlotStruct sets
 * titles and axis limits, builds a legend from the ratio ranges of pcPlotFilterUtility.getFilter,
 * and hands off to the matching addData. That addData keeps only samples whose anion/cation ratio
 * falls inside a range and gives each one its range's symbol, colour and label. The second
 * setPlotStruct takes axis limits from pcUtility.getLimits for a two-column array, and its addData
 * plots every row with one fixed grey symbol. Both addData methods first clear the point arrays
 * and symbols already held by the structure, so one structure can be refilled.
 */
package pc;

import plot.plotSymbol;
import plot.plotSymbolStruct;
import plot.plotXYStruct;

/**
 * <p>Title: pcPlotUtility</p>
 * <p>Description: Client utility plot routines using pcPlotStruct and plotXYStruct.
 *
 */
public class pcPlotUtility {


	/**
	 * Consecutive colour indices from 0 to 42; _COLOR_TOTAL is their count and must stay one past
	 * the last index.
	 */
	public static final int _RED			   		   = 0;
	public static final int _BROWN					   = 1;
	public static final int _SIENNA					   = 2;
	public static final int _BURLYWOOD				   = 3;
	public static final int _TAN					   = 4;
	public static final int _SALMON					   = 5;
	public static final int _ORANGE_RED_1			   = 6;		
	public static final int _DARK_ORANGE               = 7;
	public static final int _ORANGE					   = 8;		
	public static final int _MIDDLE_YELLOW             = 9;
	public static final int _DARKER_YELLOW			   = 10;
	public static final int _YELLOW                    = 11;
	public static final int _GREEN_YELLOW			   = 12;		
	public static final int _YELLOW_GREEN			   = 13;		
	public static final int _PALE_GREEN                = 14;
	public static final int _LIGHT_GREEN               = 15;
	public static final int _GREEN                     = 16;
	public static final int _LAWN_GREEN                = 17;
	public static final int _FOREST_GREEN			   = 18;		
	public static final int _OLIVE_DRAB				   = 19;		
	public static final int _TURQUOISE				   = 20;		
	public static final int _AQUAMARINE_1			   = 21;
	public static final int _AQUAMARINE_3			   = 22;
	public static final int _AQUAMARINE_4			   = 23;
	public static final int _MIDDLE_CYAN               = 24;
	public static final int _CYAN                      = 25;
	public static final int _SKY_BLUE                  = 26;
	public static final int _DEEP_SKY_BLUE_1           = 27;
	public static final int _DEEP_SKY_BLUE_2           = 28;
	public static final int _MIDDLE_BLUE			   = 29;		
	public static final int _ROYAL_BLUE				   = 30;		
	public static final int _BLUE					   = 31;
	public static final int _LIGHT_PINK                = 32;
	public static final int _HOT_PINK                  = 33;
	public static final int _DEEP_PINK                 = 34;
	public static final int _LIGHT_MAGENTA             = 35;
	public static final int _MAGENTA                   = 36;
	public static final int _VIOLET					   = 37;		
	public static final int _DARK_VIOLET               = 38;
	public static final int _GREY_90				   = 39;
	public static final int _GREY					   = 40;
	public static final int _GREY_50				   = 41;
	public static final int _BLACK					   = 42;
	public static final int _COLOR_TOTAL			   = 43;   		

	/**
	 * Length of _CLR (21 entries); the two must be changed together.
	 */
	public static final int _CLR_TOTAL				   = 21;   		

	/**
	 * A fixed sequence of 21 of the colour indices above, in this order rather than index order.
	 */
	public static final int[] _CLR = {	_RED,_ORANGE, _TAN,_FOREST_GREEN,
								_MIDDLE_CYAN,_BLUE,_DARK_VIOLET,
								_BROWN,_DARK_ORANGE,_ORANGE_RED_1,_LAWN_GREEN,
								_TURQUOISE,_MIDDLE_BLUE,_MAGENTA,_SIENNA,
								_SALMON,_YELLOW_GREEN,_OLIVE_DRAB,_AQUAMARINE_3,
								_SKY_BLUE,_VIOLET};

	/**
	 * Returns plot structure used by plotXY class. 
	 *
	 * @param data Data Structure
	 * @param sTitle Main Title
	 * @param sTitlea1 Secondary Title
	 * @param sTitlea2 Secondary Title
	 * @param sXAxis X-Axis Title
	 * @param dXMinimum X-Axis Minimum
	 * @param dXMaximum X-Axis Maximum
	 * @param dXIncrement X-Axis Increments
	 * @param sYAxis Y-Axis Title
	 * @param dYMinimum Y-Axis Minimum
	 * @param dYMaximum Y-Axis Maximum
	 * @param dYIncrement Y-Axis Increments
	 * @return XY Plot Structure
	 */
	public static plotXYStruct setPlotStruct(pcDataStruct data,
											 String sTitle, String sTitlea1, String sTitlea2,
										 	 String sXAxis,	double dXMinimum,
		    								 double dXMaximum,
	        								 double dXIncrement,
							                 String sYAxis, double dYMinimum,
    								         double dYMaximum,
      							             double dYIncrement) {
		int i = 0;
		plotXYStruct stXY = null;
		pcPlotFilterListStruct filter = null;

		// A new 13-item list is built on each call; the same list feeds both the legend and
		// addData, so legend entries match point colours.
		filter = pcPlotFilterUtility.getFilter();
				
// SETUP

		stXY = new plotXYStruct();
        // new String throws NullPointerException on a null argument, so all title and axis strings
        // passed in must be non-null.
        stXY.sTitle1 = new String(sTitle);
        stXY.sTitle2 = new String(sTitlea1);
        stXY.sTitle3 = new String(sTitlea2);
        // Both axes get a log flag of 0 and one cycle; only the titles, limits and increments come
        // from the arguments.
        stXY.iXLog = 0;
        stXY.iXCycles = 1;
        stXY.dXMaximum = dXMaximum;
        stXY.dXMinimum = dXMinimum;
        stXY.dXIncrement = dXIncrement;
        stXY.sXMnemonic = new String("");
        stXY.sXAxis = new String(sXAxis);
        stXY.iYLog = 0;
        stXY.iYCycles = 1;
        stXY.dYMaximum = dYMaximum;
        stXY.dYMinimum = dYMinimum;
        stXY.dYIncrement = dYIncrement;
        stXY.sYMnemonic = new String("");
        stXY.sYAxis = new String(sYAxis);

		// getFilter always returns 13 items here, so this legend is always built.
		if(filter != null && stXY != null && filter.iCount > 0) {
		  stXY.bLegend = true;
          stXY.sLegTitle = new String("Anions/Cations:");
          // One legend entry per filter item, in _RATIO row order, with the RATIO label as its
          // text.
          stXY.stLegend = new plotSymbolStruct[filter.iCount];
          stXY.iLegend = filter.iCount;
          for(i=0; i < filter.iCount; i++) {
             stXY.stLegend[i] = plotSymbol.getPlotSymbolStructure(1,filter.stItem[i].iSymbol,
                                                                  filter.stItem[i].iRed, filter.stItem[i].iGreen,
                                                                  filter.stItem[i].iBlue, filter.stItem[i].symbol);
		  }//for(i=0; i < filter.iCount; i++)
        }//if(filter != null && stXY != null && filter.iCount > 0)

// DATA

		return addData(data,stXY,filter);
		
	}//public static plotXYStruct setPlotStruct(pcDataStruct data, String sTitle, String sTitlea1 etc.

	/**
	 * Returns plot structure used by plotXY class. 
	 *
	 * @param data Data Structure
	 * @param stXY XY Plot Structure
	 * @param filter Filter Structure
	 * @return XY Plot Structure
	 */
	public static plotXYStruct addData(pcDataStruct data, plotXYStruct stXY,
										pcPlotFilterListStruct filter) {
		int i = 0, i1 = 0, i2 = 0;
		double d = 0.;
		int iPoint = 0;
		int iRed = 0;
		int iBlue = 0;
		int iGreen = 0;
		int iTotal = 0;
				
// DATA

			if(stXY != null) {
				// Old point data is dropped before refilling; the symbol loop uses the old iRows,
				// so stSymbols must hold at least that many entries.
				stXY.dX = null;
				stXY.dY = null;
				stXY.dZ = null;		

				stXY.sZ = null;
				if(stXY.stSymbols != null) {
					for(i=0; i < stXY.iRows; i++) {
						if(stXY.stSymbols[i] != null) {
							stXY.stSymbols[i].delete();
							stXY.stSymbols[i] = null;
                        }//if(stXY.stSymbols[i] != null)
					}//for(i=0; i < stXY.iRows; i++)
					stXY.stSymbols = null;
				}//if(stXY.stSymbols != null)
			}//if(stXY != null)

			// With null data the structure comes back with its point arrays cleared. With non-null
			// data, stXY must be non-null because its fields are written below.
			if(data != null) {

                // Count the points whose anions/cations ratio falls in a filter range
                for(i=0,iTotal=0; i < data.iRows; i++) {
                    // Example: anions 9.8 and cations 10.0 give 0.98. A ratio outside every range,
                    // such as a negative one or one of 5.0 or more, is not counted and not
                    // plotted.
                    d = data.dAnions[i]/data.dCations[i];
		            if(isDepth(d,filter))
			            iTotal++;
                } //for(i=0,iTotal=0; i < data.iRows; i++)

				stXY.iRows = iTotal;
				stXY.depths = new double[iTotal];
				stXY.dX = new double[iTotal];
				stXY.dY = new double[iTotal];
				stXY.dZ = new double[iTotal];
				stXY.sZ = new String[iTotal];
				stXY.stSymbols = new plotSymbolStruct[iTotal];

                // The second pass recomputes the same ratio with the same test, so it finds the
                // same samples and i1 never passes iRows.
                for(i=0,i1=0; i < data.iRows; i++) {
                    d = data.dAnions[i]/data.dCations[i];
		            if(isDepth(d,filter) && i1 < stXY.iRows) {
	    		        stXY.depths[i1] = 0.;
    		            stXY.dZ[i1] = 0.;
		                // Anions go on Y and cations on X, so each point's ratio is its Y divided
		                // by its X.
		                stXY.dY[i1] = data.dAnions[i];
						stXY.dX[i1] = data.dCations[i];
						stXY.sZ[i1] = new String("");
						if((i2 = getFilter(d,filter)) == 999) {
							stXY.stSymbols[i1] = plotSymbol.getPlotSymbolStructure(1,
																					iPoint,
																					iRed, iGreen, iBlue,
                                                                                    "NONE");
	    				}//if((i2 = getFilter(d,filter)) == 999)
		       			else {
        	                // For the 0.98 example getFilter returns 5, so the point takes row 5's
        	                // colour and its label "0.97 - 0.99" becomes sZ.
        	                stXY.sZ[i1] = new String(filter.stItem[i2].symbol);
    	                    stXY.stSymbols[i1] = plotSymbol.getPlotSymbolStructure(1,
					                												filter.stItem[i2].iSymbol,
									                    							filter.stItem[i2].iRed,
													    							filter.stItem[i2].iGreen,
                 									                                filter.stItem[i2].iBlue,
													    							filter.stItem[i2].symbol);
		        	            }//else #if((i2 = getFilter(d,filter)) == 999)

						i1++;

        			}//if(isDepth(d,filter) && i1 < stXY.iRows)
				}//for(i=0, i1=0; i < data.iRows; i++)

			}//if(data != null)
		
		return stXY;

	}//public static plotXYStruct addData(pcDataStruct data ...

	/**
	 * Returns the index of the filter item whose data range holds the value.
	 *
	 * @param d Value
	 * @param filter Filter Structure
	 * @return Index of the last matching filter item, -1 if none
	 */
	public static int getFilter(double d, pcPlotFilterListStruct filter) {
		// Every item is checked and the last match is kept; a null filter or a value in no range
		// gives -1.
		int iFilter = -1;

		if(filter != null) {
			for(int i=0; i < filter.iCount; i++) {
				// The range test includes the start and excludes the end, so 0.99 falls in the
				// 0.99 - 1.01 item and not in 0.97 - 0.99, and the ranges from getFilter never
				// match one value twice.
				if(d >= filter.stItem[i].dataStart && d < filter.stItem[i].dataEnd)
					iFilter = i;
			}//for(int i=0; i < filter.iCount; i++)
		}//if(filter != null)

		return iFilter;
	}//public static int getFilter(double d, pcPlotFilterListStruct filter)

	/**
	 * Returns true if the value lies in any filter item data range.
	 *
	 * @param d Value
	 * @param filter Filter Structure
	 * @return true if in a range
	 */
	public static boolean isDepth(double d, pcPlotFilterListStruct filter) {
		// Uses the same half-open test as getFilter, so it is true exactly when getFilter returns
		// an index; addData's counting and filling passes rely on the two staying in step.
		boolean bValue = false;

		if(filter != null) {
			for(int i=0; i < filter.iCount; i++) {
				if(d >= filter.stItem[i].dataStart && d < filter.stItem[i].dataEnd)
					bValue = true;
			}//for(int i=0; i < filter.iCount; i++)
		}//if(filter != null)

		return bValue;
	}//public static boolean isDepth(double d, pcPlotFilterListStruct filter)

	/**
	 * Returns plot structure used by plotXY class. 
	 *
	 * @param iX X-Length
	 * @param iY Y-Length
	 * @param data Data Array
	 * @return XY Plot Structure
	 */
	public static plotXYStruct setPlotStruct(int iX, int iY, double[][] data) {
		int i = 0;
		plotXYStruct stXY = null;
		pcPlotFilterListStruct filter = null;

		// The numeric defaults below are overwritten by the limits computed from the data.
		String sTitle = "Example Research Group";
		String sTitlea1 = "Principal Components Crossplot";
		String sTitlea2 = "";
		String sXAxis = "PC1 Scores";
		double dXMinimum = -10.0;
		double dXMaximum = 10.0;
		double dXIncrement = 2.0;
		String sTAxis = "PC2 Scores";
		double dTMinimum = -10.0;
		double dTMaximum = 10.0;
		double dTIncrement = 2.0;

		// Limits: X minimum, X maximum, X increment, Y minimum, Y maximum, Y increment
		double[] dData = pcUtility.getLimits(iX,iY,data);
		dXMinimum = dData[0];
		dXMaximum = dData[1];
		dXIncrement = dData[2];
		dTMinimum = dData[3];
		dTMaximum = dData[4];
		dTIncrement = dData[5];
				
// SETUP

		stXY = new plotXYStruct();
        stXY.sTitle1 = new String(sTitle);
        stXY.sTitle2 = new String(sTitlea1);
        stXY.sTitle3 = new String(sTitlea2);
        stXY.iXLog = 0;
        stXY.iXCycles = 1;
        stXY.dXMaximum = dXMaximum;
        stXY.dXMinimum = dXMinimum;
        stXY.dXIncrement = dXIncrement;
        stXY.sXMnemonic = new String("");
        stXY.sXAxis = new String(sXAxis);
        stXY.iYLog = 0;
        stXY.iYCycles = 1;
        stXY.dYMaximum = dTMaximum;
        stXY.dYMinimum = dTMinimum;
        stXY.dYIncrement = dTIncrement;
        stXY.sYMnemonic = new String("");
        stXY.sYAxis = new String(sTAxis);

		if(filter != null && stXY != null && filter.iCount > 0) {
		  stXY.bLegend = true;
          stXY.sLegTitle = new String("NONE:");
          stXY.stLegend = new plotSymbolStruct[filter.iCount];
          stXY.iLegend = filter.iCount;
          for(i=0; i < filter.iCount; i++) {
             stXY.stLegend[i] = plotSymbol.getPlotSymbolStructure(1,filter.stItem[i].iSymbol,
                                                                  filter.stItem[i].iRed, filter.stItem[i].iGreen,
                                                                  filter.stItem[i].iBlue, filter.stItem[i].symbol);
		  }//for(i=0; i < filter.iCount; i++)
        }//if(filter != null && stXY != null && filter.iCount > 0)

// DATA

		return addData(iX,iY,data,stXY);
		
	}//public static plotXYStruct setPlotStruct(int iX, int iY, double[][] data

	/**
	 * Returns plot structure used by plotXY class. 
	 *
	 * @param iX X-Length
	 * @param iY Y-Length
	 * @param data Data Array
	 * @param stXY Plot Structure
	 * @return XY Plot Structure
	 */
	public static plotXYStruct addData(int iX, int iY, double[][] data, plotXYStruct stXY) {
		int i = 0, i1 = 0, i2 = 0;
		// The fixed style for every point: symbol code 3 with red, green and blue all 150.
		int iPoint = pcPlotFilterUtility.DIAMOND;
		int iRed = 150;
		int iBlue = 150;
		int iGreen = 150;
		pcPlotFilterListStruct filter = null;

// DATA

			if(stXY != null) {
				stXY.dX = null;
				stXY.dY = null;
				stXY.dZ = null;		

				stXY.sZ = null;
				if(stXY.stSymbols != null) {
					for(i=0; i < stXY.iRows; i++) {
						if(stXY.stSymbols[i] != null) {
							stXY.stSymbols[i].delete();
							stXY.stSymbols[i] = null;
						}//if(stXY.stSymbols[i] != null)
					}//for(i=0; i < stXY.iRows; i++)
					stXY.stSymbols = null;
				}//if(stXY.stSymbols != null)
			}//if(stXY != null)

			// With a null stXY nothing is built and null is returned.
			if(stXY != null) {

				// iRows is set to iX, so data must have at least iX rows with at least two columns
				// each.
				stXY.iRows = iX;
				stXY.depths = new double[iX];
				stXY.dX = new double[iX];
				stXY.dY = new double[iX];
				stXY.dZ = new double[iX];
				stXY.sZ = new String[iX];
				stXY.stSymbols = new plotSymbolStruct[iX];

                for(i=0,i1=0; i < iX; i++) {
			            if(i1 < stXY.iRows) {
		    		        stXY.depths[i1] = 0.;
	    		            stXY.dZ[i1] = 0.;
    		                // Column 0 is plotted on Y and column 1 on X: a row {1.5, -2.0}
    		                // becomes the point x = -2.0, y = 1.5.
    		                stXY.dY[i1] = data[i][0];
							stXY.dX[i1] = data[i][1];
							stXY.sZ[i1] = new String("");
							// No filter is applied; every point gets the default symbol
							if((i2 = 999) == 999) {
								stXY.stSymbols[i1] = plotSymbol.getPlotSymbolStructure(1,
																						iPoint,
																						iRed, iGreen, iBlue,
                                                                                        "NONE");
		    				}//if((i2 = 999) == 999)
			       			else {
	        	                stXY.sZ[i1] = new String(filter.stItem[i2].symbol);
	    	                    stXY.stSymbols[i1] = plotSymbol.getPlotSymbolStructure(1,
						                												filter.stItem[i2].iSymbol,
										                    							filter.stItem[i2].iRed,
														    							filter.stItem[i2].iGreen,
                     									                                filter.stItem[i2].iBlue,
														    							filter.stItem[i2].symbol);
			        	            }//else #if((i2 = 999) == 999)

							i1++;

            			}//if(i1 < stXY.iRows)
				}//for(i=0, i1=0; i < iX; i++)

			}//if(stXY != null)
		
		return stXY;

	}//public static plotXYStruct addData(int iX, int iY ...

}
