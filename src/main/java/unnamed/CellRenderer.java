package unnamed;

public interface CellRenderer
{
    Widget getCellComponent(Object item, int index, boolean isSelected);

    // The widget drawn behind the selected cell
    Widget getFocusComponent();
}
