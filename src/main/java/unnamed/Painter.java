package unnamed;

// Draws and measures the text widgets that it is applied to
public interface Painter
{
    void drawText(Canvas g, TextItem item);

    void drawBox(Canvas g, BoxItem box);

    void drawList(Canvas g, ListItem list);

    Measure measureText(TextItem item);

    Measure measureBox(BoxItem box);

    Measure measureList(ListItem list, boolean maximize);
}
