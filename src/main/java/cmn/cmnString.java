package cmn;

/** String helpers shared by the readers and the input fields. */
public class cmnString {
  private static int iUnique = 0; // counter that keeps UniqueName distinct within one millisecond

  /** True when Double.parseDouble accepts the trimmed text. */
  public static boolean isNumeric(String str) {
    try {
      Double.parseDouble(str.trim());
      return true;
    } catch (NumberFormatException e) {
      return false;
    }
  }

  /** The number in str, 0 when it is not a number. */
  public static double stringToDouble(String str) {
    return isNumeric(str) ? Double.parseDouble(str.trim()) : 0.0;
  }

  /** The integer in str, 0 when it is not one. */
  public static int stringToInt(String str) {
    try {
      return Integer.parseInt(str.trim());
    } catch (NumberFormatException e) {
      return 0;
    }
  }

  /** Escapes & < > " ' so str can stand in an XML attribute value. */
  public static String convertCharsToHTMLChars(String str) {
    return str.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
              .replace("\"", "&quot;").replace("'", "&apos;");
  }

  /** A string unlike any other this method returned: the time in ms and a counter. */
  public static synchronized String UniqueName() {
    return System.currentTimeMillis() + "_" + (iUnique++);
  }
}
