package unnamed;

public abstract class BaseLayoutPainter
{
    // Paints the item's background and border, then readies its colour and font
    public final void drawItem(Canvas g, Item item)
    {
        // A focused item paints with its selected style, which is why ItemList zeroes that style's
        // transparency.
        Style style = item.hasFocus() ? item.getSelectedStyle() : item.getStyle();
        // Transparency 0 skips the fill and leaves what was painted underneath.
        if (style.bgTransparency != 0)
        {
            g.setColor(style.bgColor);
            g.graphics.fillRect(item.getX(), item.getY(), item.getWidth(), item.getHeight());
        }
        // Set before the border, so the border and the caller's later drawing both use the
        // foreground colour.
        g.setColor(style.fgColor);
        if (style.getBorder() != null) style.getBorder().paint(g, item.getX(), item.getY(), item.getWidth(), item.getHeight());
        g.graphics.setFont(item.getStyle().getFont().font);
    }

    // Milliseconds between two steps of a ticker
    public final long getTickerSpeed() { return ThemeManager.getInstance().getValue("tickerSpeed"); }
}
