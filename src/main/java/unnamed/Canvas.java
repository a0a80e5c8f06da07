/*
 * Thin wrapper over a MIDP Graphics that widgets draw through; text and icons are anchored at
 * their top-left corner.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class Canvas
{
    final Graphics graphics;

    Canvas(Graphics graphics) { this.graphics = graphics; }

    public final int getClipX() { return graphics.getClipX(); }
    public final int getClipY() { return graphics.getClipY(); }
    public final int getClipWidth() { return graphics.getClipWidth(); }
    public final int getClipHeight() { return graphics.getClipHeight(); }
    /**
     * Intersects with the current clip, so it can only shrink it.
     */
    public final void clipRect(int x, int y, int w, int h) { graphics.clipRect(x, y, w, h); }
    /**
     * setClip replaces the clip outright, so passing back values read before clipRect undoes that
     * intersection; Screen.paint relies on this.
     */
    public final void restoreClip(int x, int y, int w, int h) { graphics.setClip(x, y, w, h); }
    public final void setColor(int color) { graphics.setColor(color); }
    public final void drawLine(int x1, int y1, int x2, int y2) { graphics.drawLine(x1, y1, x2, y2); }
    public final void drawString(String text, int x, int y) { graphics.drawString(text, x, y, Graphics.TOP | Graphics.LEFT); }
    public final void drawIcon(Icon icon, int x, int y) { graphics.drawImage(icon.image, x, y, Graphics.TOP | Graphics.LEFT); }
}
