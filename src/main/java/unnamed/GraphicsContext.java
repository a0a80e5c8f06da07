/*
 * The Canvas type that paint methods receive; it adds nothing to Canvas.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class GraphicsContext extends Canvas
{
    GraphicsContext(Graphics graphics) { super(graphics); }
}
