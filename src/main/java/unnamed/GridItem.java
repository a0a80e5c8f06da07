package unnamed;

// What the look and feel reads of a list of cells
public abstract class GridItem extends Widget
{
    abstract ItemList getItems();

    abstract ItemSource getSource();

    // 0 lays the cells out top to bottom
    abstract int getOrientation();

    /**
     * Pixels left between two neighbouring cells.
     */
    abstract int getGap();
}
