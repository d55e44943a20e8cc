package testutil;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.Socket;

/** Starts the stand-in brine data server (stubs/BrineDataServer.java) once per JVM
 *  and points the program's HTTP requests at it. */
public class BrineServerFixture
{
  private static boolean bStarted = false;

  public static synchronized void start()
  {
    System.setProperty("http.proxyHost", "127.0.0.1");
    System.setProperty("http.proxyPort", "8090");
    // Because the proxy is set before this check, a server still running from an earlier JVM is
    // used too.
    if (bStarted || answers()) { bStarted = true; return; }

    try
    {
      String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
      final Process p = new ProcessBuilder(java, "stubs/BrineDataServer.java", "8090")
          .redirectOutput(ProcessBuilder.Redirect.DISCARD)
          .redirectError(ProcessBuilder.Redirect.INHERIT).start();
      Runtime.getRuntime().addShutdownHook(new Thread(p::destroy));
      for (int i = 0; i < 600 && !answers(); i++)
      {
        if (!p.isAlive()) throw new IllegalStateException("BrineDataServer ended: " + p.exitValue());
        Thread.sleep(100);
      }
      if (!answers()) throw new IllegalStateException("BrineDataServer does not answer on 8090");
      bStarted = true;
    }
    catch (Exception e) { throw new RuntimeException(e); }
  }

  private static boolean answers()
  {
    try (Socket s = new Socket())
    {
      s.connect(new InetSocketAddress("127.0.0.1", 8090), 500);
      return true;
    }
    catch (Exception e) { return false; }
  }
}
