/*
 * Builds and edits lists of colour-coded ratio ranges that decide the symbol and colour of plotted
 * points. getFilter walks the parallel _RATIO and RATIO tables, turns each row into a
 * diamond-symbol item with its own key, and appends each item through add. add, modify and remove
 * do not edit a list in place: each copies items into a scratch list, calls delete on the list
 * passed in, and returns a new list, so callers must replace their reference with the returned
 * value. copy and copyList make new item objects, so two lists never share an item.
 */
package pc;

import cmn.cmnString;

import plot.plotSymbolStruct;

/**
 * <p>Title: pcPlotFilterUtility</p>
 * <p>Description: CLIENT utility procedures using Plot Filter Structure to generate plots.
 *
 */
public class pcPlotFilterUtility {

    /**
     * Symbol codes stored in iSymbol; print uses the stored code as an index into
     * plotSymbolStruct.SHAPE_EMPTY, so a code must stay within that array.
     */
    public static final int OVAL        = 0;
    public static final int RECTANGLE   = 1;
    public static final int TRIANGLE    = 2;
    public static final int DIAMOND     = 3;
    public static final int DELTA       = 4;

    public static final int MAXIMUM     = 5;

    /**
     * Must equal the number of rows in both _RATIO and RATIO (13); getFilter loops this many
     * times, so a larger value throws ArrayIndexOutOfBoundsException and a smaller one drops the
     * last ranges.
     */
    public static final int _TOTAL      = 13;

    // Ratio range start, range end, red, green, blue
    public static final double[][] _RATIO = {
				    					{0.0,0.89,255.0,255.0,102.0},
										{0.89,0.91,255.0,255.0,0.0},
						    			{0.91,0.93,255.0,204.0,51.0},
								    	{0.93,0.95,255.0,153.0,51.0},
        								{0.95,0.97,204.0,102.0,0.0},
				    				    {0.97,0.99,153.0,51.0,0.0},
				    			    	{0.99,1.01,0.0,0.0,0.0},
			    				       	{1.01,1.03,51.0,102.0,204.0},
				    				    {1.03,1.05,0.0,153.0,255.0},
						    		    {1.05,1.07,0.0,204.0,255.0},
     			    	    			{1.07,1.09,51.0,204.0,153.0},
				    			   		{1.09,1.11,0.0,255.0,153.0},
				    				   	{1.11,5.0,51.0,255.0,51.0}
						    	}; 		

    /**
     * Legend labels, one per _RATIO row and in the same order; getFilter pairs RATIO[i] with
     * _RATIO[i], so reordering one array without the other mislabels a colour range. Adjacent
     * _RATIO rows share an endpoint, so the ranges cover 0.0 to 5.0 with no gaps.
     */
    public static final String[] RATIO = {
									    	"< 0.89",
									    	"0.89 - 0.91",
			    					    	"0.91 - 0.93",
										    "0.93 - 0.95",
											"0.95 - 0.97",
						    			    "0.97 - 0.99",
					    				   	"0.99 - 1.01",
	        				    			"1.01 - 1.03",
						    			    "1.03 - 1.05",
				    				   	    "1.05 - 1.07",
				    			    		"1.07 - 1.09",
    									    "1.09 - 1.11",
			    		                	"> 1.11"
							    		};

 	/**
     * Get filter details.
     *
     * @return Filter Structure i.e. List of Filter Items.
     */
    public static pcPlotFilterListStruct getFilter() {

        // fp and sFP refer to the static tables themselves, not copies, so nothing here may write
        // into them.
        double[][] fp  = null;
        String[] sFP   = null;

        pcPlotFilterListStruct filter = new pcPlotFilterListStruct();
        pcPlotFilterStruct item = null;

        fp = _RATIO;
        sFP = RATIO;
		if(fp != null && sFP != null) {
                    for(int i=0, m=(_TOTAL); i < m; i++) {
					item = new pcPlotFilterStruct();
				    // The index suffix keeps the 13 keys distinct from one another whatever
				    // UniqueName returns; distinct keys matter because modify and remove find
				    // items by sKEY.
				    item.sKEY = new String(cmnString.UniqueName()+"_"+i);
                    item.iBy = 1;
				    item.dataStart = fp[i][0];
				    item.dataEnd = fp[i][1];
				    item.iEmpty = 1;
				    item.iSymbol = DIAMOND;
				    // The table holds RGB as doubles and the cast truncates; every entry is a
				    // whole number, so no colour value changes.
				    item.iRed   = (int)fp[i][2];
				    item.iGreen = (int)fp[i][3];
				    item.iBlue  = (int)fp[i][4];
				    item.symbol = new String(sFP[i]);
					// add deletes the list it is given and returns a new one, so filter must be
					// reassigned on every pass; each call copies all earlier items again.
					filter = add(item,filter);					
				}//for(int i=0, m=(_TOTAL); i < m; i++)
		}//if(fp != null && sFP != null)

        return filter;
    }// public static pcPlotFilterListStruct getFilter()

	/**
     * Copy filter details.
	 *
	 * @param cFilter Filter List.
	 * @return Copied Filter List.
	 */
    public static pcPlotFilterListStruct copyList(pcPlotFilterListStruct cFilter) {
        
	    // A null input gives null back, not an empty list.
	    pcPlotFilterListStruct filter = null;
               
        if(cFilter != null) {
            filter = new pcPlotFilterListStruct();
            filter.iCount = cFilter.iCount;
            // The new array is sized from iCount, so the source stItem must hold at least iCount
            // items.
            filter.stItem = new pcPlotFilterStruct[cFilter.iCount];
            for(int i=0; i < cFilter.iCount; i++)
                filter.stItem[i] = copy(cFilter.stItem[i]);
        }//if(cFilter != null)
        
        return filter;
    }//public static pcPlotFilterListStruct copyList
       
	/**
     * Return copied filter item.
	 *
	 * @param cFilter Filter Item to copy.
	 * @return Copied Filter Item.
	 */
    public static pcPlotFilterStruct copy(pcPlotFilterStruct cFilter) {
        
	    // A new item is always returned; for a null input it is a default-constructed item rather
	    // than null.
	    pcPlotFilterStruct filter = new pcPlotFilterStruct();

		if(cFilter != null) {
            		filter.iBy = cFilter.iBy;
        		    // new String on sKEY and on symbol throws NullPointerException when either is
        		    // null, so every item copied must have both set.
        		    filter.sKEY = new String(cFilter.sKEY);
	    	        filter.depthStart = cFilter.depthStart;
	        	    filter.depthEnd = cFilter.depthEnd;
				    filter.dataStart = cFilter.dataStart;
				    filter.dataEnd = cFilter.dataEnd;
				    filter.iEmpty = cFilter.iEmpty;
				    filter.iSymbol = cFilter.iSymbol;
				    filter.iRed = cFilter.iRed;
				    filter.iGreen = cFilter.iGreen;
				    filter.iBlue = cFilter.iBlue;
				    filter.symbol = new String(cFilter.symbol);
   	    }//if(cFilter != null)

        return filter;
    }//public static pcPlotFilterStruct copy

    /**
     * Return updated filter with new item.
     *
	 * @param item Filter Item to add.
	 * @param cFilter Filter List.
     * @return Updated Filter List.
     */
    public static pcPlotFilterListStruct add(pcPlotFilterStruct item, pcPlotFilterListStruct cFilter) {
                                         
        // i1 is the next free slot in the scratch list; after the copy loop it equals the old item
        // count.
        int i=0, i1=0;

	    // The one-slot default covers a null cFilter: the item then lands in slot 0 and a one-item
	    // list is returned.
	    pcPlotFilterListStruct cStruct = new pcPlotFilterListStruct();
        cStruct.iCount = 1;
        cStruct.stItem = new pcPlotFilterStruct[1];

		if(cFilter != null) {
            // For a list of 3 items this makes 4 slots, copies items 0 to 2, and leaves i1 at 3
            // for the new item.
            cStruct.stItem = new pcPlotFilterStruct[cFilter.iCount+1];
            for(i=0, i1=0; i < cFilter.iCount; i++, i1++)
                cStruct.stItem[i1] = copy(cFilter.stItem[i]);
            // The caller's list is deleted here, so the caller must not use its old reference
            // after the call.
            cFilter.delete();
            cFilter = null;
        }//if(cFilter != null)
			
		// The new item always goes last, which keeps getFilter's items in _RATIO row order.
		cStruct.stItem[i1] = copy(item);
        i1++;
        
   	    cFilter = new pcPlotFilterListStruct();
        cFilter.stItem = new pcPlotFilterStruct[i1];
        cFilter.iCount = i1;
        for(i=0; i < i1; i++)
        	cFilter.stItem[i] = copy(cStruct.stItem[i]);

	    cStruct.delete();
        cStruct = null;
        
        return cFilter;

    }//add(pcPlotFilterStruct item, pcPlotFilterListStruct cFilter)
    
    /**
     * Modify filter details.
     *
	 * @param item Filter Item to Modify.
	 * @param cFilter Filter List.
	 * @return Modified Filter List.
     */
    public static pcPlotFilterListStruct modify(pcPlotFilterStruct item, pcPlotFilterListStruct cFilter) {
        
        int i=0, i1=0;

	    // With a null cFilter the item is ignored and null is returned.
	    pcPlotFilterListStruct cStruct = new pcPlotFilterListStruct();

		if(cFilter != null) {
            cStruct.stItem = new pcPlotFilterStruct[cFilter.iCount];
            for(i=0, i1=0; i < cFilter.iCount; i++, i1++) {
                // Every entry whose key equals item.sKEY is replaced by a copy of item and the
                // rest are copied as they are; item and each stored key must be non-null. With no
                // matching key the rebuilt list has the same contents.
                if(!cFilter.stItem[i].sKEY.equals(item.sKEY))
                    cStruct.stItem[i1] = copy(cFilter.stItem[i]);
                else {
	                cStruct.stItem[i1] = copy(item);
                }//if(!cFilter.stItem[i].sKEY.equals(item.sKEY))
            }//for(i=0; i < cFilter.iCount; i++)
            cFilter.delete();
            cFilter = null;
		    cFilter = new pcPlotFilterListStruct();
   	    	// Every slot is filled in the loop, so i1 equals the old iCount and the list keeps its
   	    	// size.
   	    	cFilter.stItem = new pcPlotFilterStruct[i1];
	        cFilter.iCount = i1;
    	    for(i=0; i < i1; i++)
        	    cFilter.stItem[i] = copy(cStruct.stItem[i]);
	    	cStruct.delete();
        	cStruct = null;
        }//if(cFilter != null)
        
        return cFilter;

    }//modify(pcPlotFilterStruct item, pcPlotFilterListStruct cFilter)

    /**
     * Remove filter details.
     *
	 * @param cKey Identifier.
	 * @param cFilter Filter List.
     * @return Modified Filter List.
     */
    public static pcPlotFilterListStruct remove(String cKey, pcPlotFilterListStruct cFilter) {
        
        int i=0, i1=0;
		pcPlotFilterListStruct cStruct = null;

		if(cFilter != null) {
        	// An empty list, or one whose single item carries the key, is deleted and null is
        	// returned, so callers must handle null as the empty result.
        	if(cFilter.iCount > 1) {
		        cStruct = new pcPlotFilterListStruct();
     	    	cStruct.stItem = new pcPlotFilterStruct[cFilter.iCount];    	    	
            	for(i=0, i1=0; i < cFilter.iCount; i++) {
                	// i1 advances only for kept items: removing key B from A, B, C leaves i1 at 2
                	// and the list A, C. Every item carrying the key is dropped, and cKey must be
                	// non-null.
                	if(!cKey.equals(cFilter.stItem[i].sKEY)) {
                    	cStruct.stItem[i1] = copy(cFilter.stItem[i]);
                    	i1++;
			        }//if(!cKey.equals(cFilter.stItem[i].sKEY))                	
	            }//for(i=0; i < cFilter.iCount; i++)	
            	cFilter.delete();
            	cFilter = null;
		        cFilter = new pcPlotFilterListStruct();
    	    	// When every item carries the key, i1 is 0 and an empty list, not null, is
    	    	// returned.
    	    	cFilter.stItem = new pcPlotFilterStruct[i1];
   	        	cFilter.iCount = i1;
	       	    for(i=0; i < i1; i++)
    	    	    cFilter.stItem[i] = copy(cStruct.stItem[i]);
        		cStruct.delete();
	        	cStruct = null;
			}//if(cFilter.iCount > 1)
			else if(cFilter.iCount < 1 || cKey.equals(cFilter.stItem[0].sKEY)) {
				cFilter.delete();
				cFilter = null;
			}//else #if(cFilter.iCount > 1)
        }//if(cFilter != null)
        
        return cFilter;

    }// public static pcPlotFilterListStruct remove(String cKey, pcPlotFilterListStruct cFilter)
    
    /**
     * Print filter details.
     *
	 * @param cFilter Filter List.
     */
    public static void print(pcPlotFilterListStruct cFilter) {

		if(cFilter != null) {
        	for(int i=0; i < cFilter.iCount; i++) {
	            // iBy is printed directly before "KEY=" with no separator between them.
	            System.out.println(cFilter.stItem[i].iBy + "KEY=" + cFilter.stItem[i].sKEY + " " +
								   "Depth: " + cFilter.stItem[i].depthStart + "-" + cFilter.stItem[i].depthEnd + " " +
								   "Data: " + cFilter.stItem[i].dataStart + "-" + cFilter.stItem[i].dataEnd + " " +
								   "Symbol=" + plotSymbolStruct.SHAPE_EMPTY[cFilter.stItem[i].iSymbol] + " " +
								   "RGB=" + cFilter.stItem[i].iRed + " " + cFilter.stItem[i].iGreen + " " +
								   cFilter.stItem[i].iBlue + " " + "Legend=" + cFilter.stItem[i].symbol);
            }//for(int i=0; i < cFilter.iCount; i++)
        }//if(cFilter != null)                   
    }//public static void print(pcPlotFilterListStruct cFilter)

}
