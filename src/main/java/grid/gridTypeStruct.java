/*
 * Holds iRows parallel entries, each a value string with its well count.
 */
package grid;

public class gridTypeStruct {
  public int iRows = 0;
  public String sValue[] = null;
  public int iWells[] = null;

  public void delete() {
    iRows = 0;
    sValue = null;
    iWells = null;
  }

}
