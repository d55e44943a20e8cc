/*
 * Wells are held in stItem, the first iCount of which are in use; delete clears each non-null well
 * and empties the list.
 */
package iqstrat;

/**
 * The list of wells gridIORead.readWellData returns.
 */
public class iqstratHeadersListStruct
{
  public int iCount = 0;
  public iqstratHeadersStruct stItem[] = null;

  public void delete()
  {
    for (int i = 0; i < iCount; i++)
      if (stItem[i] != null) stItem[i].delete();
    iCount = 0;
    stItem = null;
  }
}
