/*
 * BrineDataServer: a small stand-in for the brine data server (not the real one). It answers as
 * an HTTP proxy for any host, so the program runs unchanged with
 * -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=8090, and computes every answer from the samples
 * in stubs/brine_samples.csv. Run: java stubs/BrineDataServer.java [port]   (default 8090)
 *   getDateListXML?iDate=N&field=F   dates of type N (0 sampled, 1 received, 2 reported) of F
 *   getTopsListXML                   formations
 *   getDateXML?iDate=N&sTime=T&field=F, getTopsXML?sForm=X   the matching samples
 *   getWellXML                       the distinct wells
 * Anything else: 404.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.function.Predicate;

public class BrineDataServer {
  static final String[] DATES = {"SAMPLED", "RECEIVED", "REPORTED"};
  // Row attributes of WriteBrineXMLFile's DTD, in its order
  static final String ATTRS = "KEY API NAME FIELD LOC COUNTY STATE LAT LONG KB GL DF TGT SRC DATE FORM AGE TOP BASE"
      + " SPGR SIGMA PH DEG OHM OHM75 OHME Li Na K Rb Cs Na_K Be Mg Ca Sr Ba CrII CrIII MnII MnIII FeII FeIII CoII"
      + " CoIII NiII NiIII Cu CuII Ag Au AuIII Zn Cd Hg HgII Al SbIII SbV BiIII BiV SnII SnIV PbII PbIV NH4 F Cl Br I"
      + " OH BO3 CO3 HCO3 ClO ClO2 ClO3 ClO4 CN NCO OCN SCN N N3 NO2 NO3 CrO4 Cr2O7 MnO4 P PO4 HPO4 H2PO4 As Se S HS"
      + " SO3 HSO3 S2O3 SO4 HSO4 SOLID TDS";
  static final String GRID_DTD = "<!DOCTYPE grid_data [\n<!ELEMENT grid_data (data)>\n"
      + "<!ELEMENT data (row*)>\n<!ATTLIST data records CDATA #REQUIRED>\n"
      + "<!ELEMENT row EMPTY>\n<!ATTLIST row value CDATA #REQUIRED count CDATA #REQUIRED>]>\n";
  static final String WELL_DTD = "<!DOCTYPE headers [\n<!ELEMENT headers (data)>\n"
      + "<!ELEMENT data (row*)>\n<!ATTLIST data records CDATA #REQUIRED>\n<!ELEMENT row EMPTY>\n"
      + "<!ATTLIST row KEY CDATA #IMPLIED API CDATA #IMPLIED NAME CDATA #IMPLIED FIELD CDATA #IMPLIED"
      + " LAT CDATA #IMPLIED LONG CDATA #IMPLIED>]>\n";

  static List<Map<String, String>> samples = new ArrayList<>();

  public static void main(String[] args) throws Exception {
    int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
    Path file = Path.of("stubs/brine_samples.csv");
    List<String> lines = Files.readAllLines(file);
    String[] head = lines.get(0).split(",");
    for (String line : lines.subList(1, lines.size())) {
      if (line.isBlank()) continue;
      String[] v = line.split(",", -1);
      Map<String, String> m = new LinkedHashMap<>();
      for (int i = 0; i < head.length; i++) m.put(head[i], v[i]);
      samples.add(m);
    }
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/", BrineDataServer::handle);
    server.start();
    System.out.println("BrineDataServer (stand-in) on port " + port + ", " + samples.size() + " samples");
  }

  static void handle(HttpExchange ex) throws java.io.IOException {
    String path = ex.getRequestURI().getPath();
    String proc = path.substring(path.lastIndexOf('.') + 1);
    Map<String, String> q = new HashMap<>();
    String raw = ex.getRequestURI().getRawQuery();
    if (raw != null)
      for (String p : raw.split("&")) {
        int i = p.indexOf('=');
        if (i > 0) q.put(p.substring(0, i), URLDecoder.decode(p.substring(i + 1), StandardCharsets.UTF_8));
      }
    String xml = null;
    try {
      String date = DATES[Integer.parseInt(q.getOrDefault("iDate", "0"))];
      String field = q.getOrDefault("field", "");
      switch (proc) {
        case "getDateListXML": xml = gridList(date, s -> s.get("FIELD").equalsIgnoreCase(field)); break;
        case "getTopsListXML": xml = gridList("FORM", s -> true); break;
        case "getDateXML":
          xml = fluid(date, s -> s.get("FIELD").equalsIgnoreCase(field) && s.get(date).equals(q.get("sTime"))); break;
        case "getTopsXML": xml = fluid("SAMPLED", s -> s.get("FORM").equals(q.get("sForm"))); break;
        case "getWellXML": xml = wells(); break;
      }
    } catch (RuntimeException e) { xml = null; }
    byte[] body = (xml == null ? "not found" : xml).getBytes(StandardCharsets.UTF_8);
    ex.getResponseHeaders().set("Content-Type", xml == null ? "text/plain" : "text/xml");
    ex.sendResponseHeaders(xml == null ? 404 : 200, body.length);
    try (OutputStream out = ex.getResponseBody()) { out.write(body); }
  }

  // One row per distinct value of column col; count = distinct wells (API)
  static String gridList(String col, Predicate<Map<String, String>> f) {
    TreeMap<String, Set<String>> wells = new TreeMap<>();
    for (Map<String, String> s : samples)
      if (f.test(s)) wells.computeIfAbsent(s.get(col), k -> new HashSet<>()).add(s.get("API"));
    StringBuilder b = new StringBuilder("<?xml version=\"1.0\"?>\n" + GRID_DTD + "<grid_data>\n<data records=\"" + wells.size() + "\">\n");
    wells.forEach((v, w) -> b.append("  <row value=\"" + esc(v) + "\" count=\"" + w.size() + "\"/>\n"));
    return b.append("</data>\n</grid_data>\n").toString();
  }

  // fluid_data rows of the matching samples; DATE holds the sample's date of column date
  static String fluid(String date, Predicate<Map<String, String>> f) {
    StringBuilder b = new StringBuilder("<?xml version=\"1.0\"?>\n<!DOCTYPE fluid_data [\n"
        + "<!ELEMENT fluid_data (columns*, data*)+>\n<!ELEMENT columns (column*)>\n"
        + "<!ATTLIST columns records CDATA #REQUIRED>\n<!ELEMENT column EMPTY>\n"
        + "<!ATTLIST column mnemonic CDATA #REQUIRED name CDATA #REQUIRED unit CDATA #REQUIRED type CDATA #REQUIRED>\n"
        + "<!ELEMENT data (row*)>\n<!ATTLIST data records CDATA #REQUIRED>\n<!ELEMENT row EMPTY>\n<!ATTLIST row");
    List<String> attrs = Arrays.asList(ATTRS.split(" "));
    for (String a : attrs) b.append(" " + a + " CDATA #IMPLIED");
    b.append(">]>\n<fluid_data>\n");
    List<Map<String, String>> hits = samples.stream().filter(f).toList();
    b.append("<data records=\"" + hits.size() + "\">\n");
    for (Map<String, String> s : hits) {
      b.append("  <row DATE=\"" + s.get(date) + "\"");
      s.forEach((k, v) -> { if (attrs.contains(k) && !v.isEmpty()) b.append(" " + k + "=\"" + esc(v) + "\""); });
      b.append("/>\n");
    }
    return b.append("</data>\n</fluid_data>\n").toString();
  }

  // The distinct wells (by API), in the form iqstrat.io.ReadHeadersXMLFile reads
  static String wells() {
    Map<String, Map<String, String>> w = new LinkedHashMap<>();
    for (Map<String, String> s : samples) w.putIfAbsent(s.get("API"), s);
    StringBuilder b = new StringBuilder("<?xml version=\"1.0\"?>\n" + WELL_DTD + "<headers>\n<data records=\"" + w.size() + "\">\n");
    for (Map<String, String> s : w.values())
      b.append("  <row KEY=\"" + s.get("API") + "\" API=\"" + s.get("API") + "\" NAME=\"" + esc(s.get("NAME"))
          + "\" FIELD=\"" + s.get("FIELD") + "\" LAT=\"" + s.get("LAT") + "\" LONG=\"" + s.get("LONG") + "\"/>\n");
    return b.append("</data>\n</headers>\n").toString();
  }

  static String esc(String s) {
    return s.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
  }
}
