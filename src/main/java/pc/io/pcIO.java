package pc.io;

/**
 * File locations for the pc windows.
 */
public class pcIO
{
   /** The user's home folder, the first folder offered when saving. */
   public static String getHomeDir()
   {
      return(System.getProperty("user.home"));
   }
}
