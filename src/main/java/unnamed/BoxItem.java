/*
 * Focusable text item whose painting and sizing go to the painter's box methods; it shows its icon
 * as the box icon, with no side or trailing icon.
 */
package unnamed;

// A button: fire calls its action listeners
public class BoxItem extends TextItem
{
    BoxItem(String text)
    {
        super(text);
        setFocusable(true);
    }

    final Icon getBoxIcon() { return getIcon(); }
    final Icon getSideIcon() { return null; }
    final Icon getTrailingIcon() { return null; }

    Measure calcPreferredSize() { return painter.measureBox(this); }

    public void paint(GraphicsContext g)
    {
        tick();
        painter.drawBox(g, this);
    }

    boolean keyPressed(int action)
    {
        // Returning false for other actions lets Screen move the focus or scroll instead.
        if (action != DisplayManager.FIRE) return false;
        fireAction();
        return true;
    }
}
