/*
 * Draws a border as nested one-pixel rectangle outlines, as many as the thickness.
 */
package unnamed;

public final class BorderStyle
{
    final int thickness;

    private BorderStyle(int thickness) { this.thickness = thickness; }

    // A line border of the given thickness
    public static BorderStyle create(int thickness) { return new BorderStyle(thickness); }

    final void paint(Canvas g, int x, int y, int width, int height)
    {
        // drawRect covers width + 1 pixels, hence the - 1. Each step moves in one pixel per side,
        // so thickness 2 on 10 by 10 draws a 10 by 10 outline, then an 8 by 8 one.
        for (int i = 0; i < thickness; i++) g.graphics.drawRect(x + i, y + i, width - 1 - 2 * i, height - 1 - 2 * i);
    }
}
