/*
 * Holds the colours, font, border and four margins of one widget state, starting from the theme's
 * plain or selected colours. Layouts read margin plus border on each side through getInset.
 */
package unnamed;

public final class Style
{
    int fgColor, bgColor, bgTransparency;
    private Font font;
    private BorderStyle border;
    /**
     * Indexed top 0, start 1, bottom 2, end 3, the order that setMargin stores and getInset reads.
     */
    private final int[] margin = new int[4];

    Style(boolean selected)
    {
        ThemeManager theme = ThemeManager.getInstance();
        fgColor = theme.getValue(selected ? "selFgColor" : "fgColor");
        bgColor = theme.getValue(selected ? "selBgColor" : "bgColor");
        // Selected styles start opaque, plain ones transparent.
        bgTransparency = selected ? 255 : 0;
        font = Font.defaultFont();
    }

    public void setFgColor(int color) { fgColor = color; }
    public void setBgTransparency(int transparency) { bgTransparency = transparency; }
    public void setFont(Font font) { this.font = font; }
    public Font getFont() { return font; }
    public void setBorder(BorderStyle border) { this.border = border; }
    final BorderStyle getBorder() { return border; }

    /**
     * One thickness for every side, whatever rtl and side are; zero without a border.
     */
    public int getBorder(boolean rtl, int side) { return border == null ? 0 : border.thickness; }

    public void setMargin(int top, int start, int bottom, int end)
    {
        margin[0] = top;
        margin[1] = start;
        margin[2] = bottom;
        margin[3] = end;
    }

    /**
     * Writes the same array as setMargin, so padding and margin are one setting and the later call
     * wins.
     */
    public void setPadding(int top, int start, int bottom, int end) { setMargin(top, start, bottom, end); }

    // Sides are kept as start and end, so they need no mirroring right to left
    public int getMargin(boolean rtl, int side) { return margin[side]; }

    // Margin and border together on one side
    final int getInset(int side) { return getMargin(false, side) + getBorder(false, side); }
}
