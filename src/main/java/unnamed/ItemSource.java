/*
 * A CellRenderer that can also supply an Item by id and index.
 */
package unnamed;

public interface ItemSource extends CellRenderer
{
    Item getItem(Object id, int index, boolean isSelected);
}
