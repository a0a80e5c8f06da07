/*
 * Holds an ordered list of child widgets and hands their placement to a Layout. Setting the
 * panel's bounds runs the layout for real, while the preferred size comes from a dry run of the
 * same layout. Focus and painting walk the children in the order they were added.
 */
package unnamed;

import java.util.Vector;

public class Panel extends Widget
{
    private Layout layout;
    final Vector children = new Vector();

    public Panel() { this(new AxisLayout(2)); }

    public Panel(Layout layout) { this.layout = layout; }

    public final void setLayout(Layout layout) { this.layout = layout; }

    public final void addComponent(Widget widget) { addComponent(null, widget); }

    public final void addComponent(String constraint, Widget widget)
    {
        // Each child records its constraint, which EdgeLayout reads, and its parent; adding a
        // widget twice lists it twice.
        widget.constraint = constraint;
        widget.parent = this;
        children.addElement(widget);
    }

    public final void removeAll() { children.removeAllElements(); }

    final Item getChild(int index) { return (Item)children.elementAt(index); }

    void setBounds(int x, int y, int width, int height)
    {
        super.setBounds(x, y, width, height);
        // The bounds are set first because layouts read the panel's x, y, width and height.
        layout.layout(this, true);
    }

    Measure calcPreferredSize() { return layout.layout(this, false); }

    // A focused panel passes its focus on to the focusable widgets inside it
    public void setFocus(boolean focus)
    {
        super.setFocus(focus);
        passFocus(this, focus);
    }

    private static void passFocus(Panel panel, boolean focus)
    {
        for (int i = 0; i < panel.children.size(); i++)
        {
            Item child = panel.getChild(i);
            // A focusable child takes the focus itself; only non-focusable panels are searched
            // deeper.
            if (child.isFocusable()) child.setFocus(focus);
            else if (child instanceof Panel) passFocus((Panel)child, focus);
        }
    }

    public void paint(GraphicsContext g)
    {
        super.paint(g);
        for (int i = 0; i < children.size(); i++)
        {
            Item child = getChild(i);
            // Screen translates before painting, and MIDP reports the clip in translated
            // coordinates. Children scrolled out of view therefore fail this test and are not
            // painted.
            if (Hit.overlaps(child.x, child.y, child.width, child.height, g.getClipX(), g.getClipY(), g.getClipWidth(), g.getClipHeight())) child.paint(g);
        }
    }
}
