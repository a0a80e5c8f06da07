/*
 * Lays a panel's children out in one line, top to bottom or left to right. It reports the size
 * that line needs, with margins and border added back by Layout.outer.
 */
package unnamed;

public final class AxisLayout extends Layout
{
    // 2 stacks the children top to bottom, any other axis left to right
    private final int axis;

    public AxisLayout(int axis) { this.axis = axis; }

    Measure layout(Panel panel, boolean apply)
    {
        int x = panel.x + panel.getStyle().getInset(1), y = panel.y + panel.getStyle().getInset(0);
        int width = innerWidth(panel), height = innerHeight(panel), sumWidth = 0, sumHeight = 0;
        for (int i = 0; i < panel.children.size(); i++)
        {
            Item child = panel.getChild(i);
            // Every child is measured against the full inner width, even when children sit side by
            // side.
            Measure size = child.measure(width);
            if (axis == 2)
            {
                // With child heights 20 and 30, the preferred inner size is the wider child's
                // width by 50.
                if (apply) child.setBounds(x, y + sumHeight, width, size.height);
                sumHeight += size.height;
                sumWidth = Math.max(sumWidth, size.width);
            }
            else
            {
                if (apply) child.setBounds(x + sumWidth, y, size.width, height);
                sumWidth += size.width;
                sumHeight = Math.max(sumHeight, size.height);
            }
        }
        return outer(panel, sumWidth, sumHeight);
    }
}
