/*
 * Base of every widget: holds its bounds, parent, a normal and a selected Style, focus state and
 * listener lists. Layout calls measure with a width, which stores that width so calcPreferredSize
 * can fit to it, and then calls setBounds. Painting and focus changes go through the theme's look
 * and feel. setFocus has it activate or deactivate the item before notifying focus listeners.
 * fireAction hands one UiEvent to each action listener in the order they were added.
 */
package unnamed;

import java.util.Vector;

public abstract class Item
{
    int x, y, width, height;
    Item parent;
    String constraint;
    private final Style style = new Style(false), selectedStyle = new Style(true);
    private boolean focusable, focused;
    /**
     * -1 means no fixed height, so measure keeps the computed height.
     */
    private int preferredHeight = -1;
    private final Vector focusListeners = new Vector(), actionListeners = new Vector();

    public final Style getStyle() { return style; }
    public final Style getSelectedStyle() { return selectedStyle; }
    public final int getX() { return x; }
    public final int getY() { return y; }
    public final int getWidth() { return width; }
    public final int getHeight() { return height; }
    public final void setPreferredHeight(int height) { preferredHeight = height; }
    public final void setFocusable(boolean focusable) { this.focusable = focusable; }
    final boolean isFocusable() { return focusable; }
    final boolean hasFocus() { return focused; }
    final boolean isRightToLeft() { return false; }

    public void setFocus(boolean focus)
    {
        // Setting the same focus twice does nothing, so listeners and the look and feel hear only
        // real changes.
        if (focused == focus) return;
        focused = focus;
        LabelLayoutPainter lookAndFeel = ThemeManager.getInstance().getLookAndFeel();
        if (focus) lookAndFeel.activateItem(this); else lookAndFeel.deactivateItem(this);
        for (int i = 0; i < focusListeners.size(); i++)
        {
            FocusHandler handler = (FocusHandler)focusListeners.elementAt(i);
            // The cast requires the item to be a Widget; otherwise a ClassCastException is thrown
            // here.
            if (focus) handler.focusGained((Widget)this); else handler.focusLost((Widget)this);
        }
    }

    public final void addFocusListener(FocusHandler handler) { focusListeners.addElement(handler); }
    public final void addActionListener(ActionHandler handler) { actionListeners.addElement(handler); }

    final void fireAction()
    {
        UiEvent event = new UiEvent(this);
        for (int i = 0; i < actionListeners.size(); i++) ((ActionHandler)actionListeners.elementAt(i)).actionPerformed(event);
    }

    void setBounds(int x, int y, int width, int height)
    {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    // Preferred size at the given width
    final Measure measure(int width)
    {
        this.width = width;
        Measure size = calcPreferredSize();
        // Example: a computed 120x30 with preferred height 50 gives 120x50. The width always comes
        // from calcPreferredSize.
        return preferredHeight < 0 ? size : new Measure(size.width, preferredHeight);
    }

    abstract Measure calcPreferredSize();

    // Handles a game action; false when it is not used here
    boolean keyPressed(int action) { return false; }

    public void paint(GraphicsContext g) { ThemeManager.getInstance().getLookAndFeel().drawItem(g, this); }

    public final void repaint() { DisplayManager.getInstance().repaint(); }

    // Lays out again the screen that holds this item
    public void revalidate()
    {
        if (parent != null) parent.revalidate();
    }
}
