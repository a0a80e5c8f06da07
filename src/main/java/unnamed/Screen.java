/*
 * Lays out a full-screen panel between an optional title bar and a bottom command bar, and scrolls
 * the content when it is taller than the space left. revalidate sizes the view and calls
 * layoutFrame, which lays out the children, keeps or picks the focused item and clamps the scroll.
 * keyPressed drives the command menu, the back command, the focused item and arrow navigation.
 * paint draws the bars, the clipped content and any open menu.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

// A full screen: title bar, content that scrolls when taller than the display, and soft keys
public class Screen extends Panel
{
    private String title;
    private final Vector commands = new Vector();
    private MenuCommand backCommand;
    private Picture background;
    private Item focused;
    /**
     * scroll is the content offset, kept between 0 and height - viewHeight; menuIndex is the
     * highlighted menu row, or -1 while the menu is closed.
     */
    private int viewHeight, scroll, menuIndex = -1;

    public final void setTitle(String title) { this.title = title; }
    public final void addCommand(MenuCommand command) { commands.addElement(command); }
    public final void setBackCommand(MenuCommand command) { backCommand = command; }
    public final void setBackgroundImage(Picture picture) { background = picture; }
    public final void show() { DisplayManager.getInstance().setCurrent(this); }
    public final void showBack() { show(); }

    /**
     * Font height plus 4, which leaves the 2-pixel gap that the bars draw their text below.
     */
    final int getBarHeight() { return getStyle().getFont().getHeight() + 4; }

    // The commands of the left soft key: all but the back command
    private Vector getMenu()
    {
        Vector menu = new Vector();
        // Compared by identity, so the back command stays out of the menu even when it was also
        // added as a command.
        for (int i = 0; i < commands.size(); i++) if (commands.elementAt(i) != backCommand) menu.addElement(commands.elementAt(i));
        return menu;
    }

    public void revalidate()
    {
        DisplayManager display = DisplayManager.getInstance();
        int top = title == null ? 0 : getBarHeight();
        // A 240 by 320 display with a title, commands and a 16-pixel bar gives layoutFrame(0, 16,
        // 240, 288); each bar is subtracted only when it is drawn.
        layoutFrame(0, top, display.getWidth(), display.getHeight() - top - (commands.isEmpty() ? 0 : getBarHeight()));
    }

    final void layoutFrame(int x, int y, int width, int viewHeight)
    {
        this.viewHeight = viewHeight;
        // The panel is never shorter than the view, so the scroll range height - viewHeight is
        // zero or more.
        setBounds(x, y, width, Math.max(viewHeight, measure(width).height));
        Vector items = getFocusables(this, new Vector());
        // A stale focus is dropped, and the first focusable in depth-first order takes over.
        if (!items.contains(focused)) focused = null;
        if (focused == null && !items.isEmpty()) setFocused((Item)items.elementAt(0));
        scrollBy(0);
    }

    private static Vector getFocusables(Panel panel, Vector items)
    {
        for (int i = 0; i < panel.children.size(); i++)
        {
            Item child = panel.getChild(i);
            if (child.isFocusable()) items.addElement(child);
            if (child instanceof Panel) getFocusables((Panel)child, items);
        }
        return items;
    }

    private void setFocused(Item item)
    {
        if (focused != null) focused.setFocus(false);
        focused = item;
        item.setFocus(true);
        // Scrolls just enough to show the item. With y 20, view 100, scroll 0 and an item at 150
        // of height 30, scroll becomes 150 + 30 - 20 - 100 = 60. The top check runs second, so an
        // item taller than the view shows its top.
        if (item.y + item.height > y + scroll + viewHeight) scroll = item.y + item.height - y - viewHeight;
        if (item.y < y + scroll) scroll = item.y - y;
        scrollBy(0);
    }

    private void scrollBy(int distance) { scroll = Math.max(0, Math.min(scroll + distance, height - viewHeight)); }

    void run(MenuCommand command) { command.actionPerformed(new UiEvent(command)); }

    void keyPressed(int keyCode, int action)
    {
        Vector menu = getMenu();
        // Key -6 acts on the menu labelled at the left of the bottom bar, and -7 on the label at
        // the right. With the menu closed, -6 runs a sole command or opens a menu of several at
        // row 0, and -7 runs the back command. Anything else, including -6 on an empty menu, goes
        // first to the focused item and then to navigate.
        if (menuIndex >= 0)
        {
            // Wraps around: with 3 entries, UP from row 0 gives (0 + 3 - 1) % 3 = 2.
            if (action == DisplayManager.UP || action == DisplayManager.DOWN) menuIndex = (menuIndex + menu.size() + (action == DisplayManager.UP ? -1 : 1)) % menu.size();
            else if (action == DisplayManager.FIRE || keyCode == -6) run((MenuCommand)menu.elementAt(menuIndex));
            // The menu closes after a command runs or on either bar key; other keys do nothing
            // while it is open.
            if (keyCode == -6 || keyCode == -7 || action == DisplayManager.FIRE) menuIndex = -1;
        }
        else if (keyCode == -6 && menu.size() == 1) run((MenuCommand)menu.elementAt(0));
        else if (keyCode == -6 && menu.size() > 1) menuIndex = 0;
        else if (keyCode == -7 && backCommand != null) run(backCommand);
        else if (focused == null || !focused.keyPressed(action)) navigate(action);
    }

    // Arrows move the focus; up and down scroll where it cannot move further that way
    private void navigate(int action)
    {
        Vector items = getFocusables(this, new Vector());
        // The index is -1 when nothing is focused; RIGHT then picks the first focusable.
        int index = items.indexOf(focused);
        Item target = null;
        if (action == DisplayManager.LEFT && index > 0) target = (Item)items.elementAt(index - 1);
        if (action == DisplayManager.RIGHT && index < items.size() - 1) target = (Item)items.elementAt(index + 1);
        // DOWN takes the first focusable in list order lying lower than the focus, and UP the last
        // one lying higher.
        for (int i = 0; focused != null && i < items.size(); i++)
        {
            Item item = (Item)items.elementAt(i);
            if (action == DisplayManager.DOWN && target == null && item.y > focused.y) target = item;
            if (action == DisplayManager.UP && item.y < focused.y) target = item;
        }
        // With no target, UP or DOWN scrolls a quarter of the view, 40 pixels for a 160-pixel
        // view.
        if (target != null) setFocused(target);
        else if (action == DisplayManager.UP || action == DisplayManager.DOWN) scrollBy(action == DisplayManager.UP ? -viewHeight / 4 : viewHeight / 4);
    }

    void paintBackground(GraphicsContext g)
    {
        DisplayManager display = DisplayManager.getInstance();
        g.setColor(getStyle().bgColor);
        g.graphics.fillRect(0, 0, display.getWidth(), display.getHeight());
        if (background != null) g.graphics.drawImage(background.image, display.getWidth() / 2, display.getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
    }

    public void paint(GraphicsContext g)
    {
        paintBackground(g);
        Graphics graphics = g.graphics;
        int barHeight = getBarHeight(), bottom = y + viewHeight;
        graphics.setFont(getStyle().getFont().font);
        if (title != null) paintBar(g, y - barHeight, title, Graphics.HCENTER, x + width / 2);
        // The clip is saved so it can be restored after clipping to the view.
        int clipX = g.getClipX(), clipY = g.getClipY(), clipW = g.getClipWidth(), clipH = g.getClipHeight();
        g.clipRect(x, y, width, viewHeight);
        // The translation must be undone before the bars are drawn, since they are placed in
        // display coordinates.
        graphics.translate(0, -scroll);
        super.paint(g);
        graphics.translate(0, scroll);
        g.restoreClip(clipX, clipY, clipW, clipH);
        if (commands.isEmpty()) return;
        Vector menu = getMenu();
        // The left label is Select while the menu is open, a sole command's label, nothing for an
        // empty menu, and Menu otherwise.
        String left = menuIndex >= 0 ? "Select" : menu.size() == 1 ? ((MenuCommand)menu.elementAt(0)).label : menu.isEmpty() ? "" : "Menu";
        paintBar(g, bottom, left, Graphics.LEFT, x + 2);
        String right = menuIndex >= 0 ? "Cancel" : backCommand == null ? "" : backCommand.label;
        // paintBar filled the full width, so the right label lands on the same bar.
        graphics.drawString(right, x + width - 2, bottom + 2, Graphics.TOP | Graphics.RIGHT);
        for (int i = 0; menuIndex >= 0 && i < menu.size(); i++)
        {
            // Rows stack upward from the bar: with 3 entries and 16-pixel bars, row 0 starts 48
            // above bottom and row 2 starts 16 above.
            int rowY = bottom - (menu.size() - i) * barHeight;
            g.setColor(getStyle(i == menuIndex).bgColor);
            graphics.fillRect(x, rowY, width / 2, barHeight);
            g.setColor(getStyle(i == menuIndex).fgColor);
            graphics.drawString(((MenuCommand)menu.elementAt(i)).label, x + 2, rowY + 2, Graphics.TOP | Graphics.LEFT);
        }
    }

    private Style getStyle(boolean selected) { return selected ? getSelectedStyle() : getStyle(); }

    private void paintBar(GraphicsContext g, int barY, String text, int anchor, int textX)
    {
        ThemeManager theme = ThemeManager.getInstance();
        g.setColor(theme.getValue("barColor"));
        g.graphics.fillRect(x, barY, width, getBarHeight());
        g.setColor(theme.getValue("barFgColor"));
        g.graphics.drawString(text, textX, barY + 2, Graphics.TOP | anchor);
    }
}
