/*
 * Wraps a MIDP system font to supply heights and text widths; defaultFont wraps a new object on
 * each call.
 */
package unnamed;

public class Font
{
    final javax.microedition.lcdui.Font font;

    Font(javax.microedition.lcdui.Font font) { this.font = font; }

    public static Font defaultFont() { return new Font(javax.microedition.lcdui.Font.getDefaultFont()); }

    public final int getHeight() { return font.getHeight(); }
    public final int getStringWidth(String text) { return font.stringWidth(text); }
    public final int getCharWidth(char c) { return font.charWidth(c); }
}
