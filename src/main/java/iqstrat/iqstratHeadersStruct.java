package iqstrat;

/**
 * One well of the brine well list.
 */
public class iqstratHeadersStruct
{
  public String sKEY       = "";         // Unique Key of the Well
  public String sAPI       = "";         // API Number
  public String sName      = "";         // Name of the Well
  public String sField     = "";         // Field Name for the Well
  public double dLatitude  = 0.0;        // Latitude of the Well
  public double dLongitude = 0.0;        // Longitude of the Well

  public void delete()
  {
    sKEY   = null;
    sAPI   = null;
    sName  = null;
    sField = null;
  }
}
