/*
 * Holds iCount plot filter items. delete() clears each non-null item, then drops the array and
 * sets the count back to zero.
 */
package pc;

/**
 * List of plot filter items.
 */
public class pcPlotFilterListStruct {
  public int iCount = 0;
  public pcPlotFilterStruct[] stItem = null;

  public void delete() {
    if (stItem != null) {
      for (int i = 0; i < stItem.length; i++)
        if (stItem[i] != null) stItem[i].delete();
    }
    stItem = null;
    iCount = 0;
  }
}
