/*
 * Loads a named image resource; Image.createImage throws IOException when it cannot be read.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Image;

public final class Picture extends Icon
{
    private Picture(Image image) { super(image); }

    public static Picture load(String name) throws IOException { return new Picture(Image.createImage(name)); }
}
