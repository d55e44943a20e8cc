/*
 * Builds the numeric tables for principal component analysis of brine samples, then filters,
 * merges, projects and prints them. getBrineData and getBrineData_meq read each record of a
 * brineListStruct into a pcDataStruct whose columns follow the curve order from getOrder, with pH
 * last. Both sum codes 14 to 53 as cations and codes 54 to 90 as anions. Every builder ends by
 * calling computeMean, adjustByMean and computeSD in that order, because each step feeds the next.
 * The filter methods split a pcDataStruct by its anion/cation ratio, truncated to two decimals,
 * and compute projects centered data through an eigenvector matrix and adds the means back.
 */
package pc;

import Jama.Matrix;

import brine.brineListStruct;
import brine.brineStandardTools;
import brine.brineUtility;
import brine.math.brineMath;

//      Principal Component Analysis - Data Utility Functions


public class pcUtility {

   /**
    * Integer curve codes, used as indices into brineListStruct data and into CURVES. When the
    * methods below sum totals, they treat codes 14 through 53 as cations and codes 54 through 90
    * as anions. _PH lies outside both ranges and is read separately.
    */
   public final static int _SPGR = 5;
   public final static int _SIGMA = 6;
   /**
    * getOrder and getBrineData_meq put this code in the last column, after all ion curves.
    * getBrineData_meq(int[], ...) also fills any column whose code is below 14 from this curve.
    */
   public final static int _PH = 7;
   public final static int _DEG = 8;
   public final static int _OHM = 9;
   public final static int _OHM75 = 10;
   public final static int _OHME = 11;
   public final static int _ALKNTY = 12;
   public final static int _NTU = 13;
   /**
    * First code of the 14 to 53 range summed into dCations, and the first code that getColumns and
    * getOrder scan.
    */
   public final static int _LI = 14;
   public final static int _NA = 15;
   public final static int _K = 16;
   public final static int _RB = 17;
   public final static int _CS = 18;
   public final static int _NA_K = 19;
   public final static int _BE = 20;
   public final static int _MG = 21;
   public final static int _CA = 22;
   public final static int _SR = 23;
   /**
    * getColumns and getOrder skip this code, together with _FE_III and _ZN, so getBrineData and
    * getBrineData_meq(brineList) never make it a column even when the list has data for it.
    */
   public final static int _BA = 24;
   public final static int _CR_II = 25;
   public final static int _CR_III = 26;
   public final static int _MN_II = 27;
   public final static int _MN_III = 28;
   public final static int _FE_II = 29;
   public final static int _FE_III = 30;
   public final static int _CO_II = 31;
   public final static int _CO_III = 32;
   public final static int _NI_II = 33;
   public final static int _NI_III = 34;
   public final static int _CU_I = 35;
   public final static int _CU_II = 36;
   public final static int _AG = 37;
   public final static int _AU = 38;
   public final static int _AU_III = 39;
   public final static int _ZN = 40;
   public final static int _CD = 41;
   public final static int _HG = 42;
   public final static int _HG_II = 43;
   public final static int _AL = 44;
   public final static int _SB_III = 45;
   public final static int _SB_V = 46;
   public final static int _BI_III = 47;
   public final static int _BI_V = 48;
   public final static int _SN_II = 49;
   public final static int _SN_IV = 50;
   public final static int _PB_II = 51;
   public final static int _PB_IV = 52;
   /**
    * Last code counted as a cation; every code from _F up to _HSO4 counts as an anion.
    */
   public final static int _NH4 = 53;
   public final static int _F = 54;
   public final static int _CL = 55;
   public final static int _BR = 56;
   public final static int _I = 57;
   public final static int _OH = 58;
   public final static int _BO3 = 59;
   public final static int _CO3 = 60;
   public final static int _HCO3 = 61;
   public final static int _CLO = 62;
   public final static int _CLO2 = 63;
   public final static int _CLO3 = 64;
   public final static int _CLO4 = 65;
   public final static int _CN = 66;
   public final static int _NCO = 67;
   public final static int _OCN = 68;
   public final static int _SCN = 69;
   public final static int _N = 70;
   public final static int _N3 = 71;
   public final static int _NO2 = 72;
   public final static int _NO3 = 73;
   public final static int _CRO4 = 74;
   public final static int _CR2O7 = 75;
   public final static int _MNO4 = 76;
   public final static int _P = 77;
   public final static int _PO3 = 78;
   public final static int _PO4 = 79;
   public final static int _HPO4 = 80;
   public final static int _H2PO4 = 81;
   public final static int _AS = 82;
   public final static int _SE = 83;
   public final static int _S = 84;
   public final static int _HS = 85;
   public final static int _SO3 = 86;
   public final static int _HSO3 = 87;
   public final static int _S2O3 = 88;
   public final static int _SO4 = 89;
   /**
    * Last code scanned by getColumns and getOrder, whose loops stop before 91, and the last code
    * summed into dAnions.
    */
   public final static int _HSO4 = 90;
   public final static int _SOLID = 91;
   public final static int _TDS = 92;
   public final static int _NAME = 93;
   public final static int _API = 94;
   public final static int _SRC = 105;


/**
 * Shares the array reference from brineStandardTools rather than copying it; print reads the label
 * for curve code c from CURVES[c][1].
 */
public static final String[][] CURVES = brineStandardTools.CURVES;

/**
 *  computeMean
 *  @param iRows     - Integer number of rows in data (e.g. number of
 *                     brine_data items being considered).
 *  @param iColumns  - Integer number of columns in data (e.g. number of
 *                     columns = number of curves being analysed).
 *  @param data      - Array of doubles, double[iRows][iColumns] containing
 *                     data (usually mg/L - should be the same units for
 *                     all).
 *  @return - double[iColumns] means
 */
   public static double[] computeMean( int iRows, int iColumns, double[][] data ) {
      // Stays null when data is null or either count is not positive, so an empty selection yields
      // null rather than an empty array.
      double[] dataM = null;
      if( data != null && iRows > 0 && iColumns > 0 ) {
         dataM = new double[iColumns];
         // Only the first iRows rows and iColumns columns are read, so data may be larger but not
         // smaller. Example: column values 2, 4 and 9 over 3 rows sum to 15 and give a mean of 5.
         for( int column=0; column < iColumns; column++ ) {
            dataM[column] = 0.0;
            for( int row=0; row < iRows; row++ ) {
               dataM[column] += data[row][column];
            }
            dataM[column] /= (double)iRows;
         }
      }
      return dataM;
   }



/**
 *  adjustByMean
 *  @param iRows     - Integer number of rows in data (e.g. number of
 *                     brine_data items being considered).
 *  @param iColumns  - Integer number of columns in data (e.g. number of
 *                     columns = number of curves being analysed).
 *  @param data      - Array of doubles, double[iRows][iColumns] containing
 *                     data in arbitrary units (less than units).
 *  @param dataM     - Array of doubles, double[iColumns] containing means
 *                     for data matrix.
 *  @return - double[iRows][iColumns] adjusted data
 */
   public static double[][] adjustByMean( int iRows, int iColumns, double[][] data, double[] dataM ) {
      // Returns a new array and leaves data unchanged. It returns null when any input is null or a
      // count is not positive, which also happens whenever computeMean returned null.
      double data_minus_mean[][] = null;
      if( data != null && iRows > 0 && iColumns > 0 && dataM != null ) {
         data_minus_mean = new double[iRows][iColumns];
         for( int column=0; column < iColumns; column++ ) {
            for( int row=0; row < iRows; row++ ) {
               // Example: with a column mean of 5, the values 2, 4 and 9 become -3, -1 and 4, so
               // every column of the result sums to zero up to rounding.
               data_minus_mean[row][column] = data[row][column] - dataM[column];
            }
         }
      }
      return data_minus_mean;
   }



/**
 *  computeSD
 *  @param iRows     - Integer number of rows in data (e.g. number of
 *                     brine_data items being considered).
 *  @param iColumns  - Integer number of columns in data (e.g. number of
 *                     columns = number of curves being analysed).
 *  @param data      - Array of doubles, double[iRows][iColumns] containing
 *                     data (usually mg/L - should be the same units for
 *                     all).
 *  @return - double[iColumns] standard deviations
 */
   public static double[] computeSD( int iRows, int iColumns, double[][] data ) {
      // Sums squares without subtracting a mean, so the result is a standard deviation only when
      // data is already centered. For that reason the builders pass dAdjust from adjustByMean.
      double[] dataSD = null;
      if( data != null && iRows > 0 && iColumns > 0 ) {
         dataSD = new double[iColumns];
         for( int column=0; column < iColumns; column++ ) {
            dataSD[column] = 0.0;
            for( int row=0; row < iRows; row++ ) {
               dataSD[column] += data[row][column] * data[row][column];
            }
            // Divides by iRows - 1, giving the sample deviation. Example: centered values -3, -1
            // and 4 give squares 9 + 1 + 16 = 26, then 26 / 2 = 13, and sqrt(13) is about 3.606.
            // With one row the divisor is 0, so a zero sum yields NaN.
            dataSD[column] = Math.sqrt( dataSD[column]/(double)(iRows - 1) );
         }
      }
      return dataSD;
   }




/**
 *  Covariance
 *  @param iRows     - Integer number of rows in data (e.g. number of
 *                     brine_data items being considered).
 *  @param iColumns  - Integer number of columns in data (e.g. number of
 *                     columns = number of curves being analysed).
 *  @param data      - Array of doubles, double[iRows][iColumns] containing
 *                     data
 *  @return - Covariance Matrix, [iColumns][iColumns]
 */
public static Matrix covariance(int iRows, int iColumns, double[][] data) {
   Matrix cM = null;
   double[] dataSD = null;
   // Degrees of freedom, used both for the deviations and for the final averaging, so the two
   // divisions stay consistent.
   int iDegreesOfFreedom = iRows - 1;

   // Returns null unless there are at least two columns and one or more rows.
   if( data != null && iRows > 0 && iColumns > 1 ) {
      //  Compute Standard Deviations
      dataSD = new double[iColumns];
      // Uses the same root of mean squares as computeSD, so data must already be centered for
      // these values to be standard deviations.
      for( int column=0; column < iColumns; column++ ) {
         dataSD[column] = 0.0;
         for( int row=0; row < iRows; row++ ) {
            dataSD[column] += data[row][column] * data[row][column];
         }
         dataSD[column] = Math.sqrt( dataSD[column]/(double)(iDegreesOfFreedom) );
      }

      //  Products of the data scaled by the standard deviations
      cM = new Matrix( iColumns, iColumns );
      // Each entry divides the cross products by both deviations, so for centered data the result
      // is the correlation matrix: symmetric, with 1 on the diagonal. Example for i = j: the sum
      // of x² divided by (sum of x² / dof) is dof, and dof / dof = 1. A column whose deviation is
      // 0 makes its row and column non-finite.
      for( int i=0; i < iColumns; i++ ) {
         for( int j=0; j < iColumns; j++ ) {
            double dValue = 0.0;
            for( int row=0; row<iRows; row++ ) {
               dValue += (data[row][i] * data[row][j]) / (dataSD[i] * dataSD[j]);
            }
            cM.set(i, j, dValue / iDegreesOfFreedom);
         }
      }
   }
   return cM;
}


/**
 *  getData
 *  @param iRows         - Integer number of rows in data (e.g. number of
 *                         brine_data items being considered).
 *  @param iColumns      - Integer number of columns in data (e.g. number of
 *                         columns = number of curves being analysed).
 *  @param data          - Array of doubles, double[iRows][iColumns] containing
 *                         data in arbitrary units (less than units).
 *  @param transpose     - Matrix whose rows weight the data columns
 *  @return - double[iRows][iColumns] transformed data
 */
   public static double[][] getData(int iRows, int iColumns, double[][] data, Matrix transpose) {
   double[][] vectorAr = null;
   double[][] dArray = null;

   if( data != null && iRows > 0 && iColumns > 0 && transpose != null ) {
      // In Jama, getArray exposes the matrix's own storage; it is only read here. The matrix needs
      // at least iColumns rows and iColumns columns.
      vectorAr = transpose.getArray();
      dArray = new double[iRows][iColumns];

      for( int row=0; row < iRows; row++ ) {
         for( int column=0; column < iColumns; column++ ) {
            dArray[row][column] = 0.0;
            // Each output value is the dot product of a data row with row 'column' of the matrix,
            // so the result is data times the transpose of the matrix. Example: data row (1, 2)
            // with matrix rows (0.6, 0.8) and (-0.8, 0.6) gives (2.2, 0.4).
            for( int wa=0; wa < iColumns; wa++ ) {
               dArray[row][column] = dArray[row][column] + (vectorAr[column][wa] * data[row][wa]);
            }
         }
      }

      
   }
   return dArray;
}

   /**
    * setMatrix
    * Copies a double[iRows][iColumns] array into a Matrix.
    * @param iRows    - number of rows in data
    * @param iColumns - number of columns in data
    * @param data     - data to copy
    * @return Matrix, or null if the input is empty
    */
   public static Matrix setMatrix(int iRows, int iColumns, double[][] data) {
      Matrix rM = null;
      // Requires at least two columns, so a single-column input returns null just as empty input
      // does. compute calls transpose on this result without a null check.
      if (data != null && iRows > 0 && iColumns > 1) {
         rM = new Matrix( iRows, iColumns );
         for( int row=0; row < iRows; row++ ) {
            for( int column=0; column < iColumns; column++ ) {
               rM.set(row, column, data[row][column]);
            }
         }
      }
      return rM;
   }


/**
 *  Obtain the number of columns in the data array based on
 *  brineList and its populated fields.  Counts the curves 14 to 90
 *  that have data, skipping 30, 24 and 40 (FE_III, BA, ZN), plus
 *  one column for pH if present.
 *
 * @param brineList
 * @return number of columns
 */
   public static int getColumns( brineListStruct brineList ) {
      int iColumns = 0;

      if( brineList != null ) {
         // Must scan the same codes in the same order, with the same skips, as getOrder, because
         // getOrder sizes its table from this count.
         for( int iCurve=14; iCurve < 91; iCurve++ ) {
            if ( (iCurve == _FE_III) || (iCurve == _BA) || (iCurve == _ZN) )
               continue;
            else if( brineList.checkData( iCurve ) ) {
               iColumns++;
            }
         }

         //  Check for pH
         if( brineList.checkData( _PH ) ) {
            iColumns++;
         }
      }
      return iColumns;
   }



/**
 *  getOrder
 *  @param brineList
 *  @return - int[iColumns][2] order for curves translation.  Means, the order
 *            in which data arrays are processed is stores here.
 */
public static int[][] getOrder( brineListStruct brineList ) {
   int[][] iBrine = null;
   int iColumns = 0;
   int iColumn = 0;

   if( brineList != null ) {
      iColumns = getColumns( brineList );
      // Each row holds the pair (column index, curve code). Entry 0 always equals the row index,
      // so entry 1 is what other methods read.
      iBrine = new int[iColumns][2];
      for( int iCurve=14; iCurve < 91; iCurve++ ) {
         if ( (iCurve == _FE_III) || (iCurve == _BA) || (iCurve == _ZN) )
            continue;
         else if( brineList.checkData( iCurve ) && iColumn < iColumns ) {
            iBrine[iColumn][0] = iColumn;
            // Example: if only codes 15 and 55 and pH have data, the table is (0, 15), (1, 55),
            // (2, 7).
            iBrine[iColumn][1] = iCurve;
            iColumn++;
         }
      }

      /*  Check for pH, which is placed in the last column  */
      if( brineList.checkData( _PH ) && iColumn < iColumns ) {
         iBrine[iColumn][0] = iColumn;
         iBrine[iColumn][1] = _PH;
         iColumn++;
      }
   }
   return iBrine;
}



/**
 *  getBrineData
 *  Loads the selected curves and the cation and anion totals of each
 *  brine record.
 *
 * @param brineList
 * @return pcDataStruct
 */
public static pcDataStruct getBrineData( brineListStruct brineList ) {
   pcDataStruct brine1 = null;

   if( brineList != null ) {
   brine1 = new pcDataStruct();

      // The row count comes from brineList.iCount and rows are read in list order, so row r of
      // every array here describes stItem[r].
      brine1.iRows = brineList.iCount;
      brine1.iColumns = getColumns( brineList );
      brine1.iBrine = getOrder( brineList );
      // sData column 0 holds sAPI, column 1 holds sKID and column 2 holds sKEY; the filters,
      // applyGroup and applyNormilization match records through column 2.
      brine1.sData = new String[brine1.iRows][3];
      brine1.data = new double[brine1.iRows][brine1.iColumns];
      brine1.dataM = new double[brine1.iColumns];

      brine1.dAnions = new double[brine1.iRows];
      brine1.dCations = new double[brine1.iRows];

      /** Fill data and strings */
      for( int row = 0; row < brineList.iCount; row++ ) {
         brine1.sData[row][0] = new String( brineList.stItem[row].sAPI );
         brine1.sData[row][1] = new String( brineList.stItem[row].sKID );
         brine1.sData[row][2] = new String( brineList.stItem[row].sKEY );
        
         brine1.dCations[row] = 0.0;
         brine1.dAnions[row] = 0.0;

         for( int column=0; column < brine1.iColumns; column++ ) {
            // Values come straight from brineList.getData in its stored units; getBrineData_meq is
            // the variant that converts ions to meq/l.
            brine1.data[row][column] = brineList.getData( brine1.iBrine[column][1], row);
            
            // pH, code 7, falls in neither range, so it is stored as a column but added to neither
            // total.
            if (brine1.iBrine[column][1] >= 14 && brine1.iBrine[column][1] <= 53) {
               brine1.dCations[row] += brine1.data[row][column];
            }
            else if (brine1.iBrine[column][1] >= 54 && brine1.iBrine[column][1] <= 90) {
               brine1.dAnions[row] += brine1.data[row][column];
            }
            
         }   //for( column... )
      } // for (int row= ...)

      // The order matters: adjustByMean needs these means, and computeSD needs the centered values
      // that adjustByMean produces.
      brine1.dataM = computeMean( brine1.iRows, brine1.iColumns, brine1.data );
      brine1.dAdjust = adjustByMean( brine1.iRows, brine1.iColumns, brine1.data, brine1.dataM );
      brine1.dSD = computeSD( brine1.iRows, brine1.iColumns, brine1.dAdjust );
   }
   return brine1;
}



//  Loads the selected curves converted to meq/l, with pH in the last column
public static pcDataStruct getBrineData_meq( brineListStruct brineList ) {
pcDataStruct brine1 = null;

   double cations = 0.0;
   double anions = 0.0;

   int arrayCodes[];


   if( brineList != null ) {
   brine1 = new pcDataStruct();

      brine1.iRows = brineList.iCount;
      brine1.iColumns = getColumns( brineList );
      brine1.iBrine = getOrder( brineList );
      brine1.sData = new String[brine1.iRows][3];
      brine1.data = new double[brine1.iRows][brine1.iColumns];
      brine1.dataM = new double[brine1.iColumns];
      brine1.dAnions = new double[brine1.iRows];
      brine1.dCations = new double[brine1.iRows];

      // arrayCodes lists the ion codes in column order. getOrder puts pH, when the list has any,
      // last; then the loop stops one short of iColumns and the last slot keeps its default 0.
      int iIons = brine1.iColumns;
      if( brineList.checkData( _PH ) )
         iIons--;
      arrayCodes = new int[brine1.iColumns];
      for (int k=0;k<iIons;k++)
         arrayCodes[k] = brine1.iBrine[k][1];


      /** Fill data and strings */
      for( int row = 0; row < brineList.iCount; row++ ) {
         brine1.sData[row][0] = new String( brineList.stItem[row].sAPI );
         brine1.sData[row][1] = new String( brineList.stItem[row].sKID );
         brine1.sData[row][2] = new String( brineList.stItem[row].sKEY );
/* Populate the 2D array with meq/l  */
         double[] dmBrine = brineMath.mg_to_meq_per_liter(-1, arrayCodes, brineMath.get_mg_per_liter(-1,row,arrayCodes, brineList));
         cations = 0.0;
         anions = 0.0;
         
            // Fills every ion column and totals the columns by the same 14 to 53 and 54 to 90
            // ranges as getBrineData.
            for (int k=0;k<iIons;k++) {
               brine1.data[row][k] = dmBrine[k];
               if (brine1.iBrine[k][1] >=14 && brine1.iBrine[k][1] <=53) {
                  cations += brine1.data[row][k];
               }
               else if (brine1.iBrine[k][1] >=54 && brine1.iBrine[k][1] <=90) {
                  anions += brine1.data[row][k];
               }
            }
         // pH, when the list has any, is written unconverted into the last column.
         if( iIons < brine1.iColumns )
            brine1.data[row][iIons]  = brineList.getData(_PH, row);
         // Totals are truncated toward zero to two decimals: 12.3456 becomes 1234.56, then 1234,
         // then 12.34, and -1.239 becomes -1.23.
         brine1.dCations[row] = ((int)(cations*100))/100.;
         brine1.dAnions[row]  = ((int)(anions*100))/100.;
      } // for (int row= ...)

      // The statistics cover the meq/l ion columns together with the unconverted pH column.
      brine1.dataM = computeMean( brine1.iRows, brine1.iColumns, brine1.data );
      brine1.dAdjust = adjustByMean( brine1.iRows, brine1.iColumns, brine1.data, brine1.dataM );
      brine1.dSD = computeSD( brine1.iRows, brine1.iColumns, brine1.dAdjust );
   }
   return brine1;


}



/**
 *  applyGroup
 *  @param  brineList  - brineListStruct
 *  @param  brineData  - pcDataStruct
 *  @return - brineListStruct
 */
public static brineListStruct applyGroup( brineListStruct brineList, pcDataStruct brineData ) {
   // Builds a new list of the items whose sKEY equals the key in some row's sData[row][2], in row
   // order. It starts from null and lets brineUtility.add grow the list.
   brineListStruct brine_out = null;
   if( brineList != null && brineData != null ) {
      for( int row=0; row < brineData.iRows; row++ ) {
         // Every item is checked against every row, so the cost is rows times items. An item whose
         // key occurs in two rows, or two items that share a key, are added more than once.
         for( int brine=0; brine < brineList.iCount; brine++ ) {
            if( brineList.stItem[brine].sKEY.equals( brineData.sData[row][2] ) ) {
               brine_out = brineUtility.add( brineList.stItem[brine], brine_out );
            }
         }
      }
      // The header from the source list is applied only after the items are gathered.
      brine_out = brineUtility.copyBrineHeader( brineList, brine_out );
   }
   return brine_out;
}



/**
 *  applyNormalization
 *  @param  brineList  - brineListStruct
 *  @param  brineData  - pcDataStruct
 *  @return - brineListStruct
 */
public static brineListStruct applyNormilization( brineListStruct brineList, pcDataStruct brineData) {
   // Works on a copy of brineList, so the caller's list keeps its values; only items whose sKEY
   // matches some row key are updated.
   brineListStruct brine_out = null;
   double dBrine = 0.0;

   if( brineList != null && brineData != null ) {
      brine_out = brineUtility.copyList( brineList );
      if( brine_out != null ) {
         for( int row=0; row < brineData.iRows; row++ ) {
            for( int column=0; column < brineData.iColumns; column++ ) {
               // The item search is the innermost loop, so a matching item is updated once per
               // column for every row that carries its key. With duplicate keys, the last such row
               // wins.
               for( int brine=0; brine < brine_out.iCount; brine++ ) {
                  if( brine_out.stItem[brine].sKEY.equals( brineData.sData[row][2] ) ) {
                     // Ions are converted from meq/l back to mg/l, other curves are copied
                     if( brineData.iBrine[column][1] >= 14 && brineData.iBrine[column][1] <= 90 ) {
                        dBrine = brineMath.meq_to_mg_per_liter( brineData.iBrine[column][1], brineData.data[row][column] );
                        brine_out.setData( brineData.iBrine[column][1], brine, dBrine );
                     }
                     else {
                        brine_out.setData( brineData.iBrine[column][1], brine, brineData.data[row][column] );
                     }
                  }
               }
            }
         }
      }
   }
   return brine_out;
}




/**
 *  getLimits
 *  @param  brineData
 *  @return - double[6] limits
 */
public static double[] getLimits( pcDataStruct brineData ) {
   // Layout: [0] is the minimum and [1] the maximum of dCations, [2] is their tick step, [3] is
   // the minimum and [4] the maximum of dAnions, and [5] is their tick step.
   double[] limits = new double[] {0.0,0.0,0.0,0.0,0.0,0.0};
   // With zero rows all six values stay 0, steps included, because the 100 defaults are set only
   // inside the row loop.
   if( brineData != null ) {
      for( int row=0; row < brineData.iRows; row++ ) {
         // The first row seeds both bounds, so later comparisons start from real values rather
         // than from 0.
         if( row == 0 ) {
            limits[0] = brineData.dCations[row];
            limits[1] = brineData.dCations[row];
            limits[3] = brineData.dAnions[row];
            limits[4] = brineData.dAnions[row];
         }
         if( limits[0] > brineData.dCations[row] )
            limits[0] = brineData.dCations[row];
         if( limits[1] < brineData.dCations[row] )
            limits[1] = brineData.dCations[row];

         if( limits[3] > brineData.dAnions[row] )
            limits[3] = brineData.dAnions[row];
         if( limits[4] < brineData.dAnions[row] )
            limits[4] = brineData.dAnions[row];


      // This rounding and the step code below sit inside the row loop and run again for each row.
      // Because truncation to hundreds never reverses order, the final result equals rounding the
      // true extremes once. Example: cations from 123.4 to 2567.8 give bounds of 100 and 2500.
      for( int i=0; i<6; i++ )
         limits[i] = (double)((int)( limits[i] / 100.0 )) * 100.0;

      // The step is a tenth of the rounded span, truncated to hundreds: (2500 - 100) / 10 = 240
      // becomes 200. A span under 1000 truncates to 0 and is replaced by 100 below.
      limits[2] = ( limits[1] - limits[0])/10.0;
      limits[5] = ( limits[4] - limits[3])/10.0;
      limits[2] = (double)((int)( limits[2] / 100.0 )) * 100.0;
      limits[5] = (double)((int)( limits[5] / 100.0 )) * 100.0;

      if( limits[2] == 0.0 )
         limits[2] = 100.0;
      if( limits[5] == 0.0 )
         limits[5] = 100.0;
      }
   }
   return( limits );
}



/**
 *  getLimits
 *  @param - int- number of rows in data
 *  @param - int- number of columns in data
 *  @param - data[][]- two dimensional set of data to scale
 *  @return - double[] limits  
 */
public static double[] getLimits( int iRows, int iColumns, double[][] data ) {
   // Same layout as the other getLimits, but [0] and [1] bound column 1 and [3] and [4] bound
   // column 0, so data needs at least two columns. With zero rows everything stays 0.
   double[] limits = new double[] {0.0,0.0,0.0,0.0,0.0,0.0};
   if( data != null ) {
      for( int row=0; row < iRows; row++ ) {
         if( row == 0 ) {
            limits[0] = data[row][1];
            limits[1] = data[row][1];
            limits[3] = data[row][0];
            limits[4] = data[row][0];
         }
         // A new extreme is stored one unit beyond the value to leave a margin, while the first
         // row's value is not padded. Example: column 1 values 2.5 then 2.3. Row 0 sets both
         // bounds to 2.5, which truncate to 2. Then 2.3 exceeds 2, so the maximum becomes 3.3 and
         // truncates to 3.
         if( limits[0] > data[row][1] )
            limits[0] = data[row][1]-1;
         if( limits[1] < data[row][1] )
            limits[1] = data[row][1]+1;

         if( limits[3] > data[row][0] )
            limits[3] = data[row][0]-1;
         if( limits[4] < data[row][0] )
            limits[4] = data[row][0]+1;


      // Truncation toward zero runs for each row inside the loop, so each comparison is made
      // against bounds that are already truncated; a minimum of -0.6 becomes 0.
      for( int i=0; i<6; i++ )
         limits[i] = (int)( limits[i] );

      // Steps are fixed at 1 here rather than derived from the span.
      limits[2] = 1.0;
      limits[5] = 1.0;
      
      }
   }
   return( limits );
}




/**
 *  isData
 *  @param  brineData  - pcDataStruct
 *  @return - int[iColumn] -  1  for is data for curve
 *                           -1  for no data for curve
 */
public static int[] isData( pcDataStruct brineData ) {
   // Returns null for null input; otherwise there is one flag per column, each starting at -1.
   int[] dFlags = null;
   if( brineData != null ) {
      dFlags = new int[brineData.iColumns];
      for( int column=0; column < brineData.iColumns; column++ )
         dFlags[column] = -1;

      for( int row=0; row < brineData.iRows; row++ ) {
         for( int column=0; column < brineData.iColumns; column++ ) {
            // Only strictly positive values count, so a column of zeros or negatives stays -1, and
            // a single positive row switches it to 1.
            if( brineData.data[row][column] > 0.0 )
               dFlags[column] = 1;
         }
      }
   }
   return dFlags;
}



/**
 *  count_good
 *  @param  dRDelta  - double - allowable percent difference is calculated
 *                              as 1.0 +/- dRDelta
 *  @param  brineData  - pcDataStruct of cations (milligram equivalents)
 *                       and anions
 *  @return - int number of brine_data which are within dRDelta of ratio
 *                             anion/cation
 */
public static int count_good( double dRDelta, pcDataStruct brineData )  {
   double dRatio = 0.0;
   // Closed band around 1.0: with a dRDelta of 0.1, ratios from 0.9 to 1.1 inclusive pass.
   double dMax = 1.0 + dRDelta;
   double dMin = 1.0 - dRDelta;
   int count = 0;

   if( brineData != null ) {
      for( int row=0; row < brineData.iRows; row++ ) {
         // The ratio is truncated toward zero to two decimals before the test: with a dRDelta of
         // 0.1, 1.1049 becomes 1.10 and passes, while 1.119 becomes 1.11 and fails. A zero
         // dCations gives Infinity, which the int cast clamps to Integer.MAX_VALUE, or NaN for
         // 0/0, which casts to 0.
         dRatio = ((int) (100.0*brineData.dAnions[row] / brineData.dCations[row]))/100.0;
         if( dRatio >= dMin  && dRatio <= dMax )
            count++;
      }
   }
   return count;
}



/**
 *  isData_good
 *  @param  dRDelta  - double - allowable percent difference is calculated
 *                              as 1.0 +/- dRDelta
 *  @param  brineData  - pcDataStruct of cations (milligram equivalents)
 *                       and anions
 *  @return - int[iColumn] -  1  for is data for curve
 *                           -1  for no data for curve
 */
public static int[] isData_good( double dRDelta, pcDataStruct brineData )  {
   int[] dFlags = null;
   double dRatio = 0.0;
   double dMax = 1.0 + dRDelta;
   double dMin = 1.0 - dRDelta;

   if( brineData != null ) {
      dFlags = new int[brineData.iColumns];
      for( int column=0; column < brineData.iColumns; column++ )
         dFlags[column] = -1;

      for( int row=0; row < brineData.iRows; row++ ) {
         // Same truncated ratio and inclusive band as count_good. Only rows inside the band can
         // set a flag, so the result describes the subset that getBrineData_good returns.
         dRatio = ((int) (100.0*brineData.dAnions[row] / brineData.dCations[row]))/100.0;
         if( dRatio >= dMin  && dRatio <= dMax ) {
            for( int column=0; column < brineData.iColumns; column++ ) {
               if( brineData.data[row][column] > 0.0 )
                  dFlags[column] = 1;
            }
         }
      }
   }
   return dFlags;
}



/**
 *  getBrineData_good
 *  @param  dRDelta  - double - allowable percent difference is calculated
 *                              as 1.0 +/- dRDelta
 *  @param  brineData  - pcDataStruct of cations (milligram equivalents)
 *                       and anions
 *  @return - pcDataStruct of brine_data corresponding to +/- dRDelta
 *                             range
 */
public static pcDataStruct getBrineData_good( double dRDelta, pcDataStruct brineData )  {
   pcDataStruct brineOut = null;
   double dRatio = 0.0;
   double dMax = 1.0 + dRDelta;
   double dMin = 1.0 - dRDelta;
   int iGood = 0;

   if( brineData != null ) {
      // The first pass counts matching rows to size the output; the second pass repeats the
      // identical test, so it copies exactly that many rows.
      for( int row=0; row < brineData.iRows; row++ ) {
         dRatio = ((int) (100.0*brineData.dAnions[row] / brineData.dCations[row]))/100.0;
         if( dRatio >= dMin  && dRatio <= dMax )
            iGood++;
      }
      brineOut = new pcDataStruct();
      brineOut.iColumns = brineData.iColumns;
      brineOut.iRows = iGood;
      brineOut.iBrine = new int[brineOut.iColumns][2];
      brineOut.sData = new String[brineOut.iRows][3];
      brineOut.data = new double[brineOut.iRows][brineOut.iColumns];
      brineOut.dataM = new double[brineOut.iColumns];
      brineOut.dAnions = new double[brineOut.iRows];
      brineOut.dCations = new double[brineOut.iRows];

      // Copies references to the input's int[2] rows, replacing the arrays allocated just above,
      // so input and output share their (index, code) pairs.
      for( int column=0; column < brineOut.iColumns; column++ )
         brineOut.iBrine[column] = brineData.iBrine[column];

      int i=0;
      for( int row=0; row < brineData.iRows; row++ ) {
         dRatio = ((int) (100.0*brineData.dAnions[row] / brineData.dCations[row]))/100.0;
         if( dRatio >= dMin  && dRatio <= dMax && i < brineData.iRows ) {
            for( int c=0; c < 3; c++ )
               brineOut.sData[i][c] = new String( brineData.sData[row][c] );
            brineOut.dCations[i] = brineData.dCations[row];
            brineOut.dAnions[i]  = brineData.dAnions[row];
            for( int column=0; column < brineOut.iColumns; column++ )
               brineOut.data[i][column]  = brineData.data[row][column];
            i++;
         }
      }
      // With no matching rows iRows is 0, so computeMean, adjustByMean and computeSD all return
      // null, and dataM, dAdjust and dSD end up null.
      brineOut.iRows = i;
      brineOut.dataM = computeMean( brineOut.iRows, brineOut.iColumns, brineOut.data );
      brineOut.dAdjust = adjustByMean( brineOut.iRows, brineOut.iColumns, brineOut.data, brineOut.dataM );
      brineOut.dSD = computeSD( brineOut.iRows, brineOut.iColumns, brineOut.dAdjust );
   }
   return brineOut;
}



/**
 *  count_rogue
 *  @param  dRDelta  - double - allowable percent difference is calculated
 *                              as 1.0 +/- dRDelta
 *  @param  brineData  - pcDataStruct of cations (milligram equivalents)
 *                       and anions
 *  @return - int number of brine_data which are outside dRDelta range
 *                             anion/cation
 */
public static int count_rogue( double dRDelta, pcDataStruct brineData )  {
   double dRatio = 0.0;
   double dMax = 1.0 + dRDelta;
   double dMin = 1.0 - dRDelta;
   int count = 0;

   if( brineData != null ) {
      for( int row=0; row < brineData.iRows; row++ ) {
         // Exact complement of count_good: a row counts when its truncated ratio lies strictly
         // outside the closed band, so count_good plus count_rogue always equals iRows.
         dRatio = ((int) (100.0*brineData.dAnions[row] / brineData.dCations[row]))/100.0;
         if( dRatio < dMin  || dRatio > dMax )
            count++;
      }
   }
   return count;
}



/**
 *  isData_rogue
 *  @param  dRDelta  - double - allowable percent difference is calculated
 *                              as 1.0 +/- dRDelta
 *  @param  brineData  - pcDataStruct of cations (milligram equivalents)
 *                       and anions
 *  @return - int[iColumn] -  1  for is data for curve
 *                           -1  for no data for curve
 */
public static int[] isData_rogue( double dRDelta, pcDataStruct brineData )  {
   int[] dFlags = null;
   double dRatio = 0.0;
   double dMax = 1.0 + dRDelta;
   double dMin = 1.0 - dRDelta;

   if( brineData != null ) {
      dFlags = new int[brineData.iColumns];
      for( int column=0; column < brineData.iColumns; column++ )
         dFlags[column] = -1;

      for( int row=0; row < brineData.iRows; row++ ) {
         dRatio = ((int) (100.0*brineData.dAnions[row] / brineData.dCations[row]))/100.0;
         // Only out-of-band rows can set a flag, so the result describes the columns of the subset
         // that getBrineData_rogue returns.
         if( dRatio < dMin  || dRatio > dMax ) {
            for( int column=0; column < brineData.iColumns; column++ ) {
               if( brineData.data[row][column] > 0.0 )
                  dFlags[column] = 1;
            }
         }
      }
   }
   return dFlags;
}



/**
 *  getBrineData_rogue
 *  @param  dRDelta  - double - allowable percent difference is calculated
 *                              as 1.0 +/- dRDelta
 *  @param  brineData  - pcDataStruct of cations (milligram equivalents)
 *                       and anions
 *  @return - pcDataStruct of brine_data outside dRDelta range
 */
public static pcDataStruct getBrineData_rogue( double dRDelta, pcDataStruct brineData )  {
   pcDataStruct brineOut = null;
   double dRatio = 0.0;
   double dMax = 1.0 + dRDelta;
   double dMin = 1.0 - dRDelta;
   int iGood = 0;

   if( brineData != null ) {
      // Same two-pass copy as getBrineData_good with the test inverted; here iGood counts the
      // out-of-band rows.
      for( int row=0; row < brineData.iRows; row++ ) {
         dRatio = ((int) (100.0*brineData.dAnions[row] / brineData.dCations[row]))/100.0;
         if( dRatio < dMin  || dRatio > dMax )
            iGood++;
      }
      brineOut = new pcDataStruct();
      brineOut.iColumns = brineData.iColumns;
      brineOut.iRows = iGood;
      brineOut.iBrine = new int[brineOut.iColumns][2];
      brineOut.sData = new String[brineOut.iRows][3];
      brineOut.data = new double[brineOut.iRows][brineOut.iColumns];
      brineOut.dataM = new double[brineOut.iColumns];
      brineOut.dAnions = new double[brineOut.iRows];
      brineOut.dCations = new double[brineOut.iRows];

      // As in getBrineData_good, the (index, code) rows are shared with the input rather than
      // copied.
      for( int column=0; column < brineOut.iColumns; column++ )
         brineOut.iBrine[column] = brineData.iBrine[column];

      int i=0;
      for( int row=0; row < brineData.iRows; row++ ) {
         dRatio = ((int) (100.0*brineData.dAnions[row] / brineData.dCations[row]))/100.0;
         if( (dRatio < dMin  || dRatio > dMax) && i < brineData.iRows ) {
            for( int c=0; c < 3; c++ )
               brineOut.sData[i][c] = new String( brineData.sData[row][c] );
            brineOut.dCations[i] = brineData.dCations[row];
            brineOut.dAnions[i]  = brineData.dAnions[row];
            for( int column=0; column < brineOut.iColumns; column++ )
               brineOut.data[i][column]  = brineData.data[row][column];
            i++;
         }
      }
      // Statistics are recomputed over the selected subset only; an empty subset leaves them null.
      brineOut.iRows = i;
      brineOut.dataM = computeMean( brineOut.iRows, brineOut.iColumns, brineOut.data );
      brineOut.dAdjust = adjustByMean( brineOut.iRows, brineOut.iColumns, brineOut.data, brineOut.dataM );
      brineOut.dSD = computeSD( brineOut.iRows, brineOut.iColumns, brineOut.dAdjust );
   }
   return brineOut;
}




/**
 *  countRogueBelow
 *  @param  dRDelta  - double - allowable percent difference is calculated
 *                              as 1.0 +/- dRDelta
 *  @param  brineData  - pcDataStruct of cations (milligram equivalents)
 *                       and anions
 *  @return - int number of brine_data which are below dRDelta range
 *                             anion/cation
 */
public static int count_rogueBelow( double dRDelta, pcDataStruct brineData )  {
   double dRatio = 0.0;
   double dMax = 1.0 + dRDelta;
   double dMin = 1.0 - dRDelta;
   int count = 0;

   if( brineData != null ) {
      for( int row=0; row < brineData.iRows; row++ ) {
         dRatio = ((int) (100.0*brineData.dAnions[row] / brineData.dCations[row]))/100.0;
         // Counts only the low side. With a dRDelta of 0.1, a truncated ratio of 0.89 counts while
         // 1.2 does not; count_rogueBelow plus count_rogueAbove equals count_rogue.
         if( dRatio < dMin )
            count++;
      }
   }
   return count;
}



/**
 *  isData_rogueBelow
 *  @param  dRDelta  - double - allowable percent difference is calculated
 *                              as 1.0 +/- dRDelta
 *  @param  brineData  - pcDataStruct of cations (milligram equivalents)
 *                       and anions
 *  @return - int[iColumn] -  1  for is data for curve
 *                           -1  for no data for curve
 */
public static int[] isData_rogueBelow( double dRDelta, pcDataStruct brineData )  {
   int[] dFlags = null;
   double dRatio = 0.0;
   double dMax = 1.0 + dRDelta;
   double dMin = 1.0 - dRDelta;

   if( brineData != null ) {
      dFlags = new int[brineData.iColumns];
      for( int column=0; column < brineData.iColumns; column++ )
         dFlags[column] = -1;

      for( int row=0; row < brineData.iRows; row++ ) {
         dRatio = ((int) (100.0*brineData.dAnions[row] / brineData.dCations[row]))/100.0;
         // Only rows below 1 - dRDelta can set a flag; a positive value in any such row marks its
         // column.
         if( dRatio < dMin  ) {
            for( int column=0; column < brineData.iColumns; column++ ) {
               if( brineData.data[row][column] > 0.0 )
                  dFlags[column] = 1;
            }
         }
      }
   }
   return dFlags;
}



/**
 *  getBrineData_rogueBelow
 *  @param  dRDelta  - double - allowable percent difference is calculated
 *                              as 1.0 +/- dRDelta
 *  @param  brineData  - pcDataStruct of cations (milligram equivalents)
 *                       and anions
 *  @return - pcDataStruct of brine_data below dRDelta range
 */
public static pcDataStruct getBrineData_rogueBelow( double dRDelta, pcDataStruct brineData )  {
   pcDataStruct brineOut = null;
   double dRatio = 0.0;
   double dMax = 1.0 + dRDelta;
   double dMin = 1.0 - dRDelta;
   int iGood = 0;

   if( brineData != null ) {
      for( int row=0; row < brineData.iRows; row++ ) {
         // Selects rows whose truncated ratio is strictly below 1 - dRDelta and keeps them in
         // input order, using the same two-pass copy as getBrineData_good.
         dRatio = ((int) (100.0*brineData.dAnions[row] / brineData.dCations[row]))/100.0;
         if( dRatio < dMin  )
            iGood++;
      }
      brineOut = new pcDataStruct();
      brineOut.iColumns = brineData.iColumns;
      brineOut.iRows = iGood;
      brineOut.iBrine = new int[brineOut.iColumns][2];
      brineOut.sData = new String[brineOut.iRows][3];
      brineOut.data = new double[brineOut.iRows][brineOut.iColumns];
      brineOut.dataM = new double[brineOut.iColumns];
      brineOut.dAnions = new double[brineOut.iRows];
      brineOut.dCations = new double[brineOut.iRows];

      for( int column=0; column < brineOut.iColumns; column++ )
         brineOut.iBrine[column] = brineData.iBrine[column];

      int i=0;
      for( int row=0; row < brineData.iRows; row++ ) {
         dRatio = ((int) (100.0*brineData.dAnions[row] / brineData.dCations[row]))/100.0;
         if( (dRatio < dMin  ) && i < brineData.iRows ) {
            for( int c=0; c < 3; c++ )
               brineOut.sData[i][c] = new String( brineData.sData[row][c] );
            brineOut.dCations[i] = brineData.dCations[row];
            brineOut.dAnions[i]  = brineData.dAnions[row];
            for( int column=0; column < brineOut.iColumns; column++ )
               brineOut.data[i][column]  = brineData.data[row][column];
            i++;
         }
      }
      // The row count is final here, so the statistics describe only the low-ratio rows; with none
      // they stay null.
      brineOut.iRows = i;
      brineOut.dataM = computeMean( brineOut.iRows, brineOut.iColumns, brineOut.data );
      brineOut.dAdjust = adjustByMean( brineOut.iRows, brineOut.iColumns, brineOut.data, brineOut.dataM );
      brineOut.dSD = computeSD( brineOut.iRows, brineOut.iColumns, brineOut.dAdjust );
   }
   return brineOut;
}




/**
 *  countRogueAbove
 *  @param  dRDelta  - double - allowable percent difference is calculated
 *                              as 1.0 +/- dRDelta
 *  @param  brineData  - pcDataStruct of cations (milligram equivalents)
 *                       and anions
 *  @return - int number of brine_data which are above dRDelta range
 *                             anion/cation
 */
public static int count_rogueAbove( double dRDelta, pcDataStruct brineData )  {
   double dRatio = 0.0;
   double dMax = 1.0 + dRDelta;
   double dMin = 1.0 - dRDelta;
   int count = 0;

   if( brineData != null ) {
      for( int row=0; row < brineData.iRows; row++ ) {
         dRatio = ((int) (100.0*brineData.dAnions[row] / brineData.dCations[row]))/100.0;
         // Strictly above 1 + dRDelta, so a ratio exactly at the bound is treated as inside the
         // band.
         if( dRatio > dMax )
            count++;
      }
   }
   return count;
}



/**
 *  isData_rogueAbove
 *  @param  dRDelta  - double - allowable percent difference is calculated
 *                              as 1.0 +/- dRDelta
 *  @param  brineData  - pcDataStruct of cations (milligram equivalents)
 *                       and anions
 *  @return - int[iColumn] -  1  for is data for curve
 *                           -1  for no data for curve
 */
public static int[] isData_rogueAbove( double dRDelta, pcDataStruct brineData )  {
   int[] dFlags = null;
   double dRatio = 0.0;
   double dMax = 1.0 + dRDelta;
   double dMin = 1.0 - dRDelta;

   if( brineData != null ) {
      dFlags = new int[brineData.iColumns];
      for( int column=0; column < brineData.iColumns; column++ )
         dFlags[column] = -1;

      for( int row=0; row < brineData.iRows; row++ ) {
         dRatio = ((int) (100.0*brineData.dAnions[row] / brineData.dCations[row]))/100.0;
         // Only rows above 1 + dRDelta can set a flag.
         if( dRatio > dMax  ) {
            for( int column=0; column < brineData.iColumns; column++ ) {
               if( brineData.data[row][column] > 0.0 )
                  dFlags[column] = 1;
            }
         }
      }
   }
   return dFlags;
}



/**
 *  getBrineData_rogueAbove
 *  @param  dRDelta  - double - allowable percent difference is calculated
 *                              as 1.0 +/- dRDelta
 *  @param  brineData  - pcDataStruct of cations (milligram equivalents)
 *                       and anions
 *  @return - pcDataStruct of brine_data above dRDelta range
 */
public static pcDataStruct getBrineData_rogueAbove( double dRDelta, pcDataStruct brineData )  {
   pcDataStruct brineOut = null;
   double dRatio = 0.0;
   double dMax = 1.0 + dRDelta;
   double dMin = 1.0 - dRDelta;
   int iGood = 0;

   if( brineData != null ) {
      for( int row=0; row < brineData.iRows; row++ ) {
         // The count sizes the output arrays, and the copy loop below repeats this exact test.
         dRatio = ((int) (100.0*brineData.dAnions[row] / brineData.dCations[row]))/100.0;
         if( dRatio > dMax  )
            iGood++;
      }
      brineOut = new pcDataStruct();
      brineOut.iColumns = brineData.iColumns;
      brineOut.iRows = iGood;
      brineOut.iBrine = new int[brineOut.iColumns][2];
      brineOut.sData = new String[brineOut.iRows][3];
      brineOut.data = new double[brineOut.iRows][brineOut.iColumns];
      brineOut.dataM = new double[brineOut.iColumns];
      brineOut.dAnions = new double[brineOut.iRows];
      brineOut.dCations = new double[brineOut.iRows];

      for( int column=0; column < brineOut.iColumns; column++ )
         brineOut.iBrine[column] = brineData.iBrine[column];

      int i=0;
      for( int row=0; row < brineData.iRows; row++ ) {
         dRatio = ((int) (100.0*brineData.dAnions[row] / brineData.dCations[row]))/100.0;
         if( (dRatio > dMax ) && i < brineData.iRows ) {
            for( int c=0; c < 3; c++ )
               brineOut.sData[i][c] = new String( brineData.sData[row][c] );
            brineOut.dCations[i] = brineData.dCations[row];
            brineOut.dAnions[i]  = brineData.dAnions[row];
            for( int column=0; column < brineOut.iColumns; column++ )
               brineOut.data[i][column]  = brineData.data[row][column];
            i++;
         }
      }
      // The statistics describe only the high-ratio rows; with none they stay null.
      brineOut.iRows = i;
      brineOut.dataM = computeMean( brineOut.iRows, brineOut.iColumns, brineOut.data );
      brineOut.dAdjust = adjustByMean( brineOut.iRows, brineOut.iColumns, brineOut.data, brineOut.dataM );
      brineOut.dSD = computeSD( brineOut.iRows, brineOut.iColumns, brineOut.dAdjust );
   }
   return brineOut;
}




/**
 *  mergeBrineData
 *  @param  brineData1  - pcDataStruct
 *  @param  brineData2  - pcDataStruct
 *  @return - pcDataStruct containing data from brineData1 and brineData2
 */
public static pcDataStruct mergeBrineData( pcDataStruct brineData1, pcDataStruct brineData2 )  {
   pcDataStruct brineOut = null;
   int iRows = 0;

   if( brineData1 != null && brineData2 != null ) {
      // The output holds every row of brineData1 followed by every row of brineData2, each in its
      // own order.
      iRows = brineData1.iRows + brineData2.iRows;
      brineOut = new pcDataStruct();
      // The column count and the (index, code) rows come from brineData1 only. brineData2 must
      // have at least as many columns in the same order, or its values land under the wrong codes
      // or the copy reads past its arrays.
      brineOut.iColumns = brineData1.iColumns;
      brineOut.iRows = iRows;
      brineOut.iBrine = new int[brineOut.iColumns][2];
      brineOut.sData = new String[brineOut.iRows][3];
      brineOut.data = new double[brineOut.iRows][brineOut.iColumns];
      brineOut.dataM = new double[brineOut.iColumns];
      brineOut.dAnions = new double[brineOut.iRows];
      brineOut.dCations = new double[brineOut.iRows];

      for( int column=0; column < brineOut.iColumns; column++ )
         brineOut.iBrine[column] = brineData1.iBrine[column];

      int i=0;
      for( int row=0; row < brineData1.iRows; row++ ) {
         if( i < iRows ) {
            for( int c=0; c < 3; c++ )
               brineOut.sData[i][c] = new String( brineData1.sData[row][c] );
            brineOut.dCations[i] = brineData1.dCations[row];
            brineOut.dAnions[i]  = brineData1.dAnions[row];
            for( int column=0; column < brineOut.iColumns; column++ )
               brineOut.data[i][column]  = brineData1.data[row][column];
            i++;
         }
      }

      for( int row=0; row < brineData2.iRows; row++ ) {
         if( i < iRows ) {
            for( int c=0; c < 3; c++ )
               brineOut.sData[i][c] = new String( brineData2.sData[row][c] );
            brineOut.dCations[i] = brineData2.dCations[row];
            brineOut.dAnions[i]  = brineData2.dAnions[row];
            for( int column=0; column < brineOut.iColumns; column++ )
               brineOut.data[i][column]  = brineData2.data[row][column];
            i++;
         }
      }

      // Statistics are recomputed over the combined rows, so the means mix both inputs weighted by
      // their row counts.
      brineOut.iRows = i;
      brineOut.dataM = computeMean( brineOut.iRows, brineOut.iColumns, brineOut.data );
      brineOut.dAdjust = adjustByMean( brineOut.iRows, brineOut.iColumns, brineOut.data, brineOut.dataM );
      brineOut.dSD = computeSD( brineOut.iRows, brineOut.iColumns, brineOut.dAdjust );

   }
   return brineOut;
}






/**
 *  getBrineData_GT
 *  Greater than d
 *  @param  d  - allowable value against which anion/cation is compared
 *  @param  brineData  - pcDataStruct of cations (milligram equivalents)
 *                       and anions
 *  @return - pcDataStruct containing data with ratio (anion / cation) greater than d
 */
public static pcDataStruct getBrineData_GT( double d, pcDataStruct brineData )  {
   pcDataStruct brineOut = null;
   double dRatio = 0.0;
   // The threshold is d itself rather than a band around 1.0. Rows with a truncated ratio strictly
   // above d are kept: for d = 1.05, a ratio of 1.06 is kept and 1.05 is not.
   double dMin = d;
   int iGood = 0;

   if( brineData != null ) {
      for( int row=0; row < brineData.iRows; row++ ) {
         dRatio = ((int) (100.0*brineData.dAnions[row] / brineData.dCations[row]))/100.0;
         if( dRatio > dMin  )
            iGood++;
      }
      brineOut = new pcDataStruct();
      brineOut.iColumns = brineData.iColumns;
      brineOut.iRows = iGood;
      brineOut.iBrine = new int[brineOut.iColumns][2];
      brineOut.sData = new String[brineOut.iRows][3];
      brineOut.data = new double[brineOut.iRows][brineOut.iColumns];
      brineOut.dataM = new double[brineOut.iColumns];
      brineOut.dAnions = new double[brineOut.iRows];
      brineOut.dCations = new double[brineOut.iRows];

      for( int column=0; column < brineOut.iColumns; column++ )
         brineOut.iBrine[column] = brineData.iBrine[column];

      int i=0;
      for( int row=0; row < brineData.iRows; row++ ) {
         dRatio = ((int) (100.0*brineData.dAnions[row] / brineData.dCations[row]))/100.0;
         if( dRatio > dMin && i < brineData.iRows ) {
            for( int c=0; c < 3; c++ )
               brineOut.sData[i][c] = new String( brineData.sData[row][c] );
            brineOut.dCations[i] = brineData.dCations[row];
            brineOut.dAnions[i]  = brineData.dAnions[row];
            for( int column=0; column < brineOut.iColumns; column++ )
               brineOut.data[i][column]  = brineData.data[row][column];
            i++;
         }
      }
      brineOut.iRows = i;
      brineOut.dataM = computeMean( brineOut.iRows, brineOut.iColumns, brineOut.data );
      brineOut.dAdjust = adjustByMean( brineOut.iRows, brineOut.iColumns, brineOut.data, brineOut.dataM );
      brineOut.dSD = computeSD( brineOut.iRows, brineOut.iColumns, brineOut.dAdjust );
   }
   return brineOut;
}




/**
 *  getBrineData_LT
 *  Less than d
 *  @param  d  - allowable value against which anion/cation is compared
 *  @param  brineData  - pcDataStruct of cations (milligram equivalents)
 *                       and anions
 *  @return - pcDataStruct containing data with ratio (anion / cation) less than d
 */
public static pcDataStruct getBrineData_LT( double d, pcDataStruct brineData )  {
   pcDataStruct brineOut = null;
   double dRatio = 0.0;
   double dMin = d;
   int iGood = 0;

   if( brineData != null ) {
      for( int row=0; row < brineData.iRows; row++ ) {
         // Strictly below d, so with getBrineData_GT on the same d, rows whose truncated ratio
         // equals d fall in neither result.
         dRatio = ((int) (100.0*brineData.dAnions[row] / brineData.dCations[row]))/100.0;
         if( dRatio < dMin  )
            iGood++;
      }

      brineOut = new pcDataStruct();
      brineOut.iColumns = brineData.iColumns;
      brineOut.iRows = iGood;
      brineOut.iBrine = new int[brineOut.iColumns][2];
      brineOut.sData = new String[brineOut.iRows][3];
      brineOut.data = new double[brineOut.iRows][brineOut.iColumns];
      brineOut.dataM = new double[brineOut.iColumns];
      brineOut.dAnions = new double[brineOut.iRows];
      brineOut.dCations = new double[brineOut.iRows];

      for( int column=0; column < brineOut.iColumns; column++ )
         brineOut.iBrine[column] = brineData.iBrine[column];

      int i=0;
      for( int row=0; row < brineData.iRows; row++ ) {
         dRatio = ((int) (100.0*brineData.dAnions[row] / brineData.dCations[row]))/100.0;
         if( dRatio < dMin && i < brineData.iRows ) {
            for( int c=0; c < 3; c++ )
               brineOut.sData[i][c] = new String( brineData.sData[row][c] );
            brineOut.dCations[i] = brineData.dCations[row];
            brineOut.dAnions[i]  = brineData.dAnions[row];
            for( int column=0; column < brineOut.iColumns; column++ )
               brineOut.data[i][column]  = brineData.data[row][column];
            i++;
         }
      }
      brineOut.iRows = i;
      brineOut.dataM = computeMean( brineOut.iRows, brineOut.iColumns, brineOut.data );
      brineOut.dAdjust = adjustByMean( brineOut.iRows, brineOut.iColumns, brineOut.data, brineOut.dataM );
      brineOut.dSD = computeSD( brineOut.iRows, brineOut.iColumns, brineOut.dAdjust );
   }
   return brineOut;
}

/**
 *  compute
 *  @param  brineData_in  - pcDataStruct containing dCations, dAnions, data
 *  @param  data          - double[][]
 *  @param  eigV          - Matrix containing eigen vertical vectors
 *  @return brineData_out - pcDataStruct containing transformed dCations,
 *                                                  dAnions, data
 */
   public static pcDataStruct compute( pcDataStruct brineData_in, double[][] data, Matrix eigV ) {
      pcDataStruct brineData_out = null;
      Matrix dM = null;
      int iCount = 0;

      if( brineData_in != null ) {
         brineData_out = new pcDataStruct();
         brineData_out.iRows = brineData_in.iRows;
         brineData_out.iColumns = brineData_in.iColumns;
         brineData_out.iBrine = new int[brineData_out.iColumns][2];
         brineData_out.sData = new String[brineData_out.iRows][3];
         brineData_out.data = new double[brineData_out.iRows][brineData_out.iColumns];
         brineData_out.dataM = new double[brineData_out.iColumns];
         brineData_out.dAnions = new double[brineData_out.iRows];
         brineData_out.dCations = new double[brineData_out.iRows];

        // Requires brineData_in.iColumns to be at least 2, since setMatrix returns null for a
        // single column. Because the means of brineData_in are added back below, data should be
        // centered values such as dAdjust.
        Matrix matrix = setMatrix( brineData_in.iRows, brineData_in.iColumns, data );
        matrix = matrix.transpose();
        // With rows as samples, the transposed matrix is columns by rows. eigV times it gives
        // component scores, eigV transposed times the scores maps them back to the original
        // columns, and the final transpose restores rows by columns. Example: eigV with the single
        // row (1, 0) turns the centered row (3, 4) into (3, 0).
        dM = eigV.transpose().times( ( eigV.times( matrix )) ).transpose();

        // Replaces the array allocated above with the array backing dM, which is then edited in
        // place.
        brineData_out.data = dM.getArray();

         // The (index, code) rows are shared with brineData_in, not copied.
         for( int column=0; column < brineData_out.iColumns; column++ )
            brineData_out.iBrine[column] = brineData_in.iBrine[column];

         for( int row=0; row < brineData_in.iRows; row++ ) {
            for( int c=0; c < 3; c++ )
               brineData_out.sData[row][c] = new String( brineData_in.sData[row][c] );
            brineData_out.dCations[row] = 0.0;
            brineData_out.dAnions[row] = 0.0;
            for( int column=0; column < brineData_in.iColumns; column++ ) {
				// Add the column mean back to the projected values
				// Continuing the example, column means of (10, 20) turn (3, 0) into (13, 20).
				brineData_out.data[row][column]  = brineData_out.data[row][column]+brineData_in.dataM[column];
               // Each value is truncated toward zero to two decimals, so 13.4567 becomes 1345 and
               // then 13.45. The int cast clamps any value whose hundredfold exceeds the int
               // range.
               iCount=(int)(100*(brineData_out.data[row][column]));
               brineData_out.data[row][column]  = ((double)iCount)/100.0;
               // Totals are built from the truncated values and the same 14 to 53 and 54 to 90
               // ranges, so a pH column adds to neither.
               if( brineData_out.iBrine[column][1] >= 14 && brineData_out.iBrine[column][1] <= 53 )
                  brineData_out.dCations[row] += brineData_out.data[row][column];
               else if( brineData_out.iBrine[column][1] >= 54 && brineData_out.iBrine[column][1] <= 90 )
                  brineData_out.dAnions[row] += brineData_out.data[row][column];
            }

            // Totals are truncated to two decimals as well, matching getBrineData_meq.
            iCount = (int)(100.0*brineData_out.dCations[row]);
            brineData_out.dCations[row] = ((double)iCount)/100.0;
            iCount = (int)(100.0*brineData_out.dAnions[row]);
            brineData_out.dAnions[row] = ((double)iCount)/100.0;

         }      // for( row...)

         // The statistics describe the reconstructed values, not the input values.
         brineData_out.dataM = computeMean( brineData_out.iRows, brineData_out.iColumns, brineData_out.data );
         brineData_out.dAdjust = adjustByMean( brineData_out.iRows, brineData_out.iColumns, brineData_out.data, brineData_out.dataM );
         brineData_out.dSD = computeSD( brineData_out.iRows, brineData_out.iColumns, brineData_out.dAdjust );
      }
      return brineData_out;
   }



/**
 *  compute
 *  @param  brineData_in  - pcDataStruct containing dCations, dAnions, data
 *  @param  dataM         - brineData_in.dataM or default=null of double[]
 *  @param  data          - double[][]
 *  @param  eigV          - Matrix containing eigen vertical vectors
 *  @return brineData_out - pcDataStruct containing transformed dCations,
 *                                                  dAnions, data
 */
   public static pcDataStruct compute( pcDataStruct brineData_in, double[] dataM, double[][] data, Matrix eigV ) {
      pcDataStruct brineData_out = null;
      Matrix dM = null;
      int iCount = 0;

      if( brineData_in != null ) {
         brineData_out = new pcDataStruct();
         brineData_out.iRows = brineData_in.iRows;
         brineData_out.iColumns = brineData_in.iColumns;
         brineData_out.iBrine = new int[brineData_out.iColumns][2];
         brineData_out.sData = new String[brineData_out.iRows][3];
         brineData_out.data = new double[brineData_out.iRows][brineData_out.iColumns];
         // This allocation is replaced by the adjustByMean result at the end of the method.
         brineData_out.dAdjust = new double[brineData_out.iRows][brineData_out.iColumns];
         brineData_out.dataM = new double[brineData_out.iColumns];
         brineData_out.dAnions = new double[brineData_out.iRows];
         brineData_out.dCations = new double[brineData_out.iRows];

        Matrix matrix = setMatrix( brineData_in.iRows, brineData_in.iColumns, data );
        matrix = matrix.transpose();
        // Same projection and reconstruction as the three-argument compute; setMatrix again needs
        // at least two columns.
        dM = eigV.transpose().times( ( eigV.times( matrix )) ).transpose();

        brineData_out.data = dM.getArray();

         for( int column=0; column < brineData_out.iColumns; column++ )
            brineData_out.iBrine[column] = brineData_in.iBrine[column];

         for( int row=0; row < brineData_in.iRows; row++ ) {
            for( int c=0; c < 3; c++ )
               brineData_out.sData[row][c] = new String( brineData_in.sData[row][c] );
            brineData_out.dCations[row] = 0.0;
            brineData_out.dAnions[row] = 0.0;
            for( int column=0; column < brineData_in.iColumns; column++ ) {
               // A non-null dataM overrides brineData_in.dataM, so the reconstruction can be
               // shifted by the means of another data set; a null dataM falls back to the input's
               // own means. dataM needs at least iColumns entries.
               if( dataM != null )
                  brineData_out.data[row][column]  = brineData_out.data[row][column]+dataM[column];
               else brineData_out.data[row][column]  = brineData_out.data[row][column]+brineData_in.dataM[column];

               // Same two-decimal truncation toward zero as in the three-argument compute.
               iCount=(int)(100*(brineData_out.data[row][column]));
               brineData_out.data[row][column]  = ((double)iCount)/100.0;
               if( brineData_out.iBrine[column][1] >= 14 && brineData_out.iBrine[column][1] <= 53 )
                  brineData_out.dCations[row] += brineData_out.data[row][column];
               else if( brineData_out.iBrine[column][1] >= 54 && brineData_out.iBrine[column][1] <= 90 )
                  brineData_out.dAnions[row] += brineData_out.data[row][column];
            }

            // Totals are truncated to two decimals after the row is summed.
            iCount = (int)(100.0*brineData_out.dCations[row]);
            brineData_out.dCations[row] = ((double)iCount)/100.0;
            iCount = (int)(100.0*brineData_out.dAnions[row]);
            brineData_out.dAnions[row] = ((double)iCount)/100.0;

         }      // for( row...)

         brineData_out.dataM = computeMean( brineData_out.iRows, brineData_out.iColumns, brineData_out.data );
         brineData_out.dAdjust = adjustByMean( brineData_out.iRows, brineData_out.iColumns, brineData_out.data, brineData_out.dataM );
         brineData_out.dSD = computeSD( brineData_out.iRows, brineData_out.iColumns, brineData_out.dAdjust );
      }
      return brineData_out;
   }





/* Returns the meq/l data for the given curve codes; codes below 14 take pH */


public static pcDataStruct getBrineData_meq( int[] codes, brineListStruct brineList ) {
   pcDataStruct brine1 = null;

   double cations = 0.0;
   double anions = 0.0;

   if( brineList != null ) {
		brine1 = new pcDataStruct();

		brine1.iRows = brineList.iCount;
		// Columns follow the caller's codes in order, whereas getBrineData_meq(brineList) derives
		// them from getOrder.
		brine1.iColumns = codes.length;
		brine1.iBrine = new int[brine1.iColumns][2];
		brine1.sData = new String[brine1.iRows][3];
		brine1.data = new double[brine1.iRows][brine1.iColumns];
		brine1.dataM = new double[brine1.iColumns];
		brine1.dAnions = new double[brine1.iRows];
		brine1.dCations = new double[brine1.iRows];


		for (int k=0;k<codes.length;k++) {
			brine1.iBrine[k][0] = k;
			brine1.iBrine[k][1] = codes[k];
		}

		// mcodes keeps only the codes from 14 to 90, in their original order, and only these are
		// passed to the conversion.
		int mCodes = 0;
		for (int k=0;k<codes.length;k++)
			if (codes[k]>= 14 && codes[k] < 91) mCodes++;

		int jdx = 0;
		int mcodes[] = new int[mCodes];
		// Example: codes {7, 15, 55} give mcodes {15, 55}. Column 0 then takes pH, column 1 takes
		// dmBrine[0] and column 2 takes dmBrine[1].
		for (int k=0;k<codes.length;k++)
			if (codes[k]>=14 && codes[k] < 91)
				if (jdx < mCodes)
					mcodes[jdx++] = codes[k];


      for( int row = 0; row < brineList.iCount; row++ ) {
         brine1.sData[row][0] = new String( brineList.stItem[row].sAPI );
         brine1.sData[row][1] = new String( brineList.stItem[row].sKID );
         brine1.sData[row][2] = new String( brineList.stItem[row].sKEY );
         /* Populate the 2D array with meq/l  */
         double[] dmBrine = brineMath.mg_to_meq_per_liter(-1, mcodes, brineMath.get_mg_per_liter(-1,row,mcodes, brineList));
         cations = 0.0;
         anions = 0.0;
			for (int k=0;k<brine1.iColumns;k++) {
				for (int s=0;s<mcodes.length;s++) {
					if (mcodes[s] == brine1.iBrine[k][1]) {
						brine1.data[row][k] = dmBrine[s];
						if (brine1.iBrine[k][1] >=14 && brine1.iBrine[k][1] <=53) {
							cations += brine1.data[row][k];
						}
						else if (brine1.iBrine[k][1] >=54 && brine1.iBrine[k][1] <=90) {
							anions += brine1.data[row][k];
						}
					}
				}
				// Any code below 14 takes the pH value unconverted, whatever the code. Codes of 91
				// and above match nothing and stay 0.
				if (brine1.iBrine[k][1] < 14)
					brine1.data[row][k] = brineList.getData(_PH, row);
			}

         // Truncated toward zero to two decimals, like the other meq builder.
         brine1.dCations[row] = ((int)(cations*100))/100.;
         brine1.dAnions[row]  = ((int)(anions*100))/100.;

      } // for (int row= ...)

      // The statistics cover the converted ion columns and any pH columns together.
      brine1.dataM = computeMean( brine1.iRows, brine1.iColumns, brine1.data );
      brine1.dAdjust = adjustByMean( brine1.iRows, brine1.iColumns, brine1.data, brine1.dataM );
      brine1.dSD = computeSD( brine1.iRows, brine1.iColumns, brine1.dAdjust );
   }
   return brine1;
}



/**
 *  print
 *  @param  brineData
 */
public static void print( pcDataStruct brineData ) {
   double ratio = 0.0;
   if( brineData != null ) {
      // The header prints the CURVES[code][1] label for each column, then the totals and ratio
      // headings. Each row then prints its three sData strings, its values and its totals.
      System.out.print( "API-Number"+"  " );
      for( int column=0; column < brineData.iColumns; column++ )
         System.out.print( CURVES[brineData.iBrine[column][1]][1]+"  " );
      System.out.print( "Cations, Anions, Ratio" );
      System.out.println( "" );
      for( int row=0; row < brineData.iRows; row++ ) {
         System.out.print( brineData.sData[row][0]+"  "+brineData.sData[row][1]+"  "+brineData.sData[row][2] );
         for( int column=0; column < brineData.iColumns; column++ )
            System.out.print( brineData.data[row][column]+"  " );
         // Same two-decimal truncated ratio as the filters, so the printed ratio is the value they
         // test.
         ratio = ((int) (100.0*brineData.dAnions[row] / brineData.dCations[row]))/100.0;
            System.out.println( " "+brineData.dCations[row]+" "+brineData.dAnions[row]+"  "+ratio);
      }
   }
}

}
