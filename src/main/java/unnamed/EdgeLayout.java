/*
 * Places up to two children, found by constraint, side by side across the full inner height. It
 * reports their combined width and the taller height.
 */
package unnamed;

// "West" takes its preferred width at the start, "Center" the rest
public final class EdgeLayout extends Layout
{
    Measure layout(Panel panel, boolean apply)
    {
        // Both start as one shared zero size, so a missing child adds nothing to the result.
        Measure west = new Measure(0, 0), center = west;
        int x = panel.x + panel.getStyle().getInset(1), y = panel.y + panel.getStyle().getInset(0);
        int width = innerWidth(panel), height = innerHeight(panel);
        Item westItem = find(panel, "West"), centerItem = find(panel, "Center");
        if (westItem != null) west = westItem.measure(width);
        // Center is measured against what West leaves: an inner width of 200 with West at 60 gives
        // 140.
        if (centerItem != null) center = centerItem.measure(width - west.width);
        if (apply && westItem != null) westItem.setBounds(x, y, west.width, height);
        if (apply && centerItem != null) centerItem.setBounds(x + west.width, y, width - west.width, height);
        return outer(panel, west.width + center.width, Math.max(west.height, center.height));
    }

    private static Item find(Panel panel, String constraint)
    {
        // Only the first child with a matching constraint counts; children with other constraints
        // are neither measured nor placed.
        for (int i = 0; i < panel.children.size(); i++) if (constraint.equals(panel.getChild(i).constraint)) return panel.getChild(i);
        return null;
    }
}
