/*
 * Wraps a MIDP Image and takes its size from the image.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public class Icon
{
    final Image image;

    Icon(Image image) { this.image = image; }

    public final int getWidth() { return image.getWidth(); }
    public final int getHeight() { return image.getHeight(); }
}
