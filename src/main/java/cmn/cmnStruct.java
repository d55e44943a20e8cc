/*
 * Holds shared constants and per-run settings: web service endpoints, icon resource paths, and
 * public fields describing how the program was started, such as standalone mode, code base URL,
 * applet context and class loader.
 */
package cmn;

import java.applet.AppletContext;
import java.awt.Image;
import java.net.URL;

public class cmnStruct {
  public static final String KGS = "http://www.survey.example";
  public static final String CO2 = "http://www.survey.example/PRS/Ozark/";
  public static final String STRAT = "http://www.survey.example/stratigraphic/";
  /**
   * Derived endpoints are built by concatenation when the class loads, so changing STRAT or PLSQL
   * changes every constant built from them.
   */
  public static final String IQSTRAT_BASE = STRAT + "IQSTRAT/";
  public static final String PLSQL = "http://data.survey.example/ords/";
  public static final String PLSQL_USER = PLSQL + "iqstrat.";
  /**
   * ICON and ICON2 have no leading slash, unlike the slash-prefixed image paths below.
   */
  public static final String ICON = "images/kgsSm.png";
  public static final String ICON2 = "images/kgsSm2.png";
  public final static String WEB_BRINE = "/images/webapp-brine.png";
  public final static String KGS_DATA = "/images/kgsSm2.png";
  public final static String BRINE_DATA = "/images/brine_plot.png";
  public final static String CO2_ICON = "/images/CO2.png";
  public final static String CLOSE = "/images/close.png";
  public final static String CSV = "/images/save_csv.png";
  public final static String XML = "/images/save_xml.png";
  public final static String PDF = "/images/save_pdf.png";
  public final static String COVAL = "/images/covalence.png";
  public final static String EIGEN = "/images/eigenvector.png";
  public final static String PC2D = "/images/pc2Dsm.png";
  public final static String PLOT = "/images/plot.png";

  /**
   * These query strings end in "?" or "=", so callers append parameters or the sAPI value
   * directly.
   */
  public final static String KGS_WELL = "http://data.survey.example/ords/iqstrat.kgs_well_headers_pkg.getXML?sAPI=";
  public final static String BRINE_DEFINITON = STRAT + "PROFILE/BrineDefinitions.html";
  public final static String KGS_BRINE = PLSQL_USER + "brine_data_pkg.getXML?";
  public final static String KGS_BRINE_COUNTIES = PLSQL_USER + "brine_data_pkg.getCounties?";
  /**
   * The fields have no setters and are filled in by whoever builds the object; both icons start
   * out null.
   */
  public int iServerUsed;
  public boolean bStandalone;
  public URL urlDirCodeBase;
  public AppletContext appletContext;
  public String sPath;
  public String sImagePath;
  public ClassLoader cl;
  public Image pIcon = null;
  public Image pIcon2 = null;
}
