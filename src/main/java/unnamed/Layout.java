package unnamed;

// Places a panel's children inside its margins and border
public abstract class Layout
{
    // Sets the children's bounds when apply is true; returns the panel's preferred size
    abstract Measure layout(Panel panel, boolean apply);

    static int innerWidth(Panel panel) { return panel.width - panel.getStyle().getInset(1) - panel.getStyle().getInset(3); }

    static int innerHeight(Panel panel) { return panel.height - panel.getStyle().getInset(0) - panel.getStyle().getInset(2); }

    static Measure outer(Panel panel, int width, int height)
    {
        Style style = panel.getStyle();
        return new Measure(width + style.getInset(1) + style.getInset(3), height + style.getInset(0) + style.getInset(2));
    }
}
