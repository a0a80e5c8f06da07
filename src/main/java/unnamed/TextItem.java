/*
 * A line of text, with an optional icon, that the theme's look and feel configures when the item
 * is built; its Painter draws and measures it. When the item is active and its text is wider than
 * the space inside its horizontal margins, each paint calls tick. tick moves the scroll offset one
 * pixel and asks the display for another repaint after the ticker delay, so painting keeps the
 * ticker running until deactivate.
 */
package unnamed;

// A line of text; while active (a ticker) a text wider than the item scrolls through it
public class TextItem extends Widget
{
    private String text;
    Painter painter;
    Icon icon;
    private int align = 1;
    int verticalAlign = 4;
    private boolean active;
    private int scrollOffset, step;
    private long tickerDelay;

    TextItem(String text)
    {
        this.text = text;
        getStyle().setMargin(2, 2, 2, 2);
        ThemeManager.getInstance().getLookAndFeel().applyTo(this);
    }

    public final void setText(String text) { this.text = text; }
    public final String getText() { return text; }
    final void setPainter(Painter painter) { this.painter = painter; }
    public final void setAlignment(int align) { this.align = align; }
    final int getAlignment() { return align; }
    final int getVerticalAlignment() { return verticalAlign; }
    // The text stands after the icon
    final int getIconPosition() { return 3; }
    final int getIconGap() { return 2; }
    final Icon getIcon() { return icon; }
    final boolean isTruncated() { return true; }

    final boolean isActivatable()
    {
        return getStyle().getFont().getStringWidth(text) > width - getStyle().getMargin(false, 1) - getStyle().getMargin(false, 3);
    }

    final void activate(long delay, boolean rightToLeft)
    {
        active = true;
        tickerDelay = delay;
        // Right-to-left tickers move the offset by -1 each frame, others by +1.
        step = rightToLeft ? -1 : 1;
    }

    final void deactivate() { active = false; }
    final boolean isActive() { return active; }
    /**
     * An inactive item, or one whose text now fits, paints unscrolled, but the stored offset is
     * kept.
     */
    final int getScrollOffset() { return active && isActivatable() ? scrollOffset : 0; }
    final void setScrollOffset(int offset) { scrollOffset = offset; }

    // Moves a running ticker one step and asks for the next frame
    final void tick()
    {
        if (!active || !isActivatable()) return;
        scrollOffset += step;
        DisplayManager.getInstance().animate(tickerDelay);
    }

    Measure calcPreferredSize() { return painter.measureText(this); }

    public void paint(GraphicsContext g)
    {
        tick();
        painter.drawText(g, this);
    }
}
