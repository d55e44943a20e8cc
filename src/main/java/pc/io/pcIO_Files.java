/*
 * Saves a captured panel as name.png in the given folder and writes name.html beside it, a page
 * whose img tag points to the PNG by bare file name, so the two files must stay together.
 */
package pc.io;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import util.utilFileIO;

/**
 * Writes a panel image as path/name.png and a page showing it as path/name.html.
 */
public class pcIO_Files
{
   public static void createImage(String path, String name, BufferedImage image)
   {
      try
      {
         ImageIO.write(image, "png", new File(path, name + ".png"));
      }
      catch(Exception e)
      {
         // A failed write is printed, not thrown.
         e.printStackTrace();
      }
   }

   public static void createHTML(String path, String name)
   {
      utilFileIO file = new utilFileIO();
      file.Open(utilFileIO.FILE, utilFileIO.WRITE, path, name + ".html");
      file.Write("<html>\n<head><title>" + name + "</title></head>\n<body>\n" +
                 "<img src=\"" + name + ".png\">\n</body>\n</html>\n");
      file.Close();
   }
}
