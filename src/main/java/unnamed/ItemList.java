package unnamed;

import java.util.Vector;

// A list of items drawn top to bottom by a cell renderer; up and down move the selection, fire acts on it
public class ItemList extends GridItem implements ItemSource
{
    private final Vector items;
    private CellRenderer renderer;
    private int selected, fixedSelection, orientation, gap;

    // The focus component marks the selected cell; the list itself keeps no highlight
    public ItemList(Vector items)
    {
        this.items = items;
        getSelectedStyle().setBgTransparency(0);
    }

    public final void setCellRenderer(CellRenderer renderer) { this.renderer = renderer; }
    // 2 keeps the selected cell at the top of the list
    public final void setFixedSelection(int fixedSelection) { this.fixedSelection = fixedSelection; }
    public final void setOrientation(int orientation) { this.orientation = orientation; }
    public final void setItemGap(int gap) { this.gap = gap; }
    /**
     * Throws ArrayIndexOutOfBoundsException when the list is empty.
     */
    public final Object getSelectedItem() { return items.elementAt(selected); }
    public final int size() { return items.size(); }
    public final Object get(int index) { return items.elementAt(index); }
    final ItemList getItems() { return this; }
    final ItemSource getSource() { return this; }
    final int getOrientation() { return orientation; }
    final int getGap() { return gap; }

    // The renderer's cell, sized to its preferred size at the list's width
    public final Widget getCellComponent(Object item, int index, boolean isSelected)
    {
        Widget cell = renderer.getCellComponent(item, index, isSelected);
        // Placed at the list's top; paint then moves each cell to its own row.
        cell.setBounds(x, y, width, cell.measure(width).height);
        return cell;
    }

    public final Item getItem(Object id, int index, boolean isSelected) { return getCellComponent(id, index, isSelected); }

    public final Widget getFocusComponent() { return renderer.getFocusComponent(); }

    Measure calcPreferredSize() { return ThemeManager.getInstance().getLookAndFeel().measureGrid(this); }

    public void paint(GraphicsContext g)
    {
        super.paint(g);
        int top = y + getStyle().getInset(0);
        // With mode 2 the cells above the selection are not painted. The loop stops once a cell
        // starts below the bottom, so the last one may overrun it.
        for (int i = fixedSelection == 2 ? selected : 0; i < items.size() && top < y + height; i++)
        {
            // The selection shows only while the list itself has focus.
            boolean isSelected = i == selected && hasFocus();
            Widget cell = getCellComponent(items.elementAt(i), i, isSelected);
            cell.setBounds(x, top, width, cell.height);
            if (isSelected)
            {
                Widget focus = getFocusComponent();
                // Painted before the cell, so the cell's content draws over the highlight.
                focus.setBounds(x, top, width, cell.height);
                focus.paint(g);
            }
            cell.paint(g);
            top += cell.height + gap;
        }
    }

    boolean keyPressed(int action)
    {
        // Every action but UP gives +1; next is used only for UP and DOWN.
        int next = selected + (action == DisplayManager.UP ? -1 : 1);
        if (action == DisplayManager.FIRE) fireAction();
        else if ((action == DisplayManager.UP || action == DisplayManager.DOWN) && next >= 0 && next < items.size()) selected = next;
        else return false;
        return true;
    }
}
