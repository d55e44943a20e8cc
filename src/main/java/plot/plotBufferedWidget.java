package plot;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * Paints a component into an image, e.g. to save a panel as PNG.
 */
public class plotBufferedWidget
{
   /**
    * A component without a size takes its preferred size; bLayout lays out its children first.
    * The size comes from getSize(), since several panels override getWidth() with an estimate.
    */
   public static BufferedImage componentToImage(Component c, boolean bLayout)
   {
      Dimension d = c.getSize();
      if (d.width <= 0 || d.height <= 0)
      {
         d = c.getPreferredSize();
         c.setSize(d);
      }
      if (bLayout && c instanceof Container) ((Container) c).validate();

      BufferedImage image = new BufferedImage(d.width, d.height, BufferedImage.TYPE_INT_RGB);
      Graphics2D g = image.createGraphics();
      g.setClip(0, 0, d.width, d.height);
      c.paint(g);
      g.dispose();
      return(image);
   }
}
