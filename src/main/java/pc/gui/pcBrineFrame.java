package pc.gui;

import pc.pcDataStruct;

/**
 * The window and tools of pcBrineExpandFrame over the whole set: it opens with the largest
 * limit, under which no sample is rogue, so the set is never split.
 */
public class pcBrineFrame extends pcBrineExpandFrame
{
    public pcBrineFrame(pcDataStruct st)
    {
        super(st, Double.MAX_VALUE);
        setTitle("Brine Data Correlation");
    }
}
