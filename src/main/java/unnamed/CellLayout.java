/*
 * Sizes a grid from its largest child. When applying, it stretches the rows so they share the
 * panel's inner height evenly.
 */
package unnamed;

// Equal cells, filled row by row
public final class CellLayout extends Layout
{
    private final int rows, columns;

    public CellLayout(int rows, int columns)
    {
        this.rows = rows;
        this.columns = columns;
    }

    Measure layout(Panel panel, boolean apply)
    {
        int x = panel.x + panel.getStyle().getInset(1), y = panel.y + panel.getStyle().getInset(0);
        // Integer division drops the remainder: 100 pixels over 3 columns gives cells 33 wide and
        // leaves 1 pixel unused. Zero columns throws ArithmeticException.
        int cellWidth = innerWidth(panel) / columns, cellHeight = 0, maxWidth = 0;
        for (int i = 0; i < panel.children.size(); i++)
        {
            Measure size = panel.getChild(i).measure(cellWidth);
            maxWidth = Math.max(maxWidth, size.width);
            cellHeight = Math.max(cellHeight, size.height);
        }
        if (apply) cellHeight = innerHeight(panel) / rows;
        for (int i = 0; apply && i < panel.children.size(); i++)
        {
            // Child i goes to column i % columns and row i / columns. With 3 columns, child 4
            // lands in column 1, row 1, and children past rows × columns fall below the grid.
            panel.getChild(i).setBounds(x + i % columns * cellWidth, y + i / columns * cellHeight, cellWidth, cellHeight);
        }
        return outer(panel, maxWidth * columns, cellHeight * rows);
    }
}
