package brine;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** Builds brineListStruct lists; every list made here holds its own copies of the samples. */
public class brineUtility {

  /** Returns list grown by a copy of item; a null list starts a new one. */
  public static brineListStruct add(brineStruct item, brineListStruct list) {
    if (list == null)
      list = new brineListStruct();
    brineStruct[] st = new brineStruct[list.iCount + 1];
    for (int i = 0; i < list.iCount; i++)
      st[i] = list.stItem[i];
    st[list.iCount] = copy(item);
    list.stItem = st;
    list.iCount++;
    return list;
  }

  /** Returns a new list of copies of the samples whose sKEY is not sKEY; null for a null list. */
  public static brineListStruct remove(String sKEY, brineListStruct list) {
    return copy(sKEY, list);
  }

  /** Deep copy of list (new brineStruct objects); null for a null list. */
  public static brineListStruct copyList(brineListStruct list) {
    return copy(null, list);
  }

  // Copies of the samples of list, without those of key sKEY (none left out when sKEY is null)
  private static brineListStruct copy(String sKEY, brineListStruct list) {
    brineListStruct st = null;
    if (list != null) {
      st = new brineListStruct();
      st.stItem = new brineStruct[0];
      for (int i = 0; i < list.iCount; i++)
        if (sKEY == null || !sKEY.equals(list.stItem[i].sKEY))
          st = add(list.stItem[i], st);
    }
    return st;
  }

  /** brineListStruct has no list-level fields, so there is nothing to copy: returns to. */
  public static brineListStruct copyBrineHeader(brineListStruct from, brineListStruct to) {
    return to;
  }

  // A new brineStruct holding the values of every public field of item
  private static brineStruct copy(brineStruct item) {
    brineStruct st = new brineStruct();
    try {
      for (Field f : brineStruct.class.getFields())
        if (!Modifier.isStatic(f.getModifiers()))
          f.set(st, f.get(item));
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
    return st;
  }
}
