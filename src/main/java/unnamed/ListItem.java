/*
 * A focusable, bordered text area whose text is split into rows that fit its inner width; the rows
 * are cached until the text object or the width changes. drawList paints it, and a thin scroll bar
 * is added when the rows are taller than the item. Fire on an editable item opens a lcdui TextBox
 * whose OK and Cancel commands come back to this item.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

// Text wrapped into rows at its width; fire edits it in the phone's text editor
public class ListItem extends TextItem implements CommandListener
{
    private static final Command OK = new Command("OK", Command.OK, 1);
    private static final Command CANCEL = new Command("Cancel", Command.CANCEL, 1);
    private int constraint;
    private boolean editable = true, scrollVisible = true, growByContent = true;
    private Vector rows;
    private String rowsText;
    private int rowsWidth;

    ListItem(String text)
    {
        super(text);
        setFocusable(true);
        getStyle().setBorder(BorderStyle.create(1));
    }

    public final void setConstraint(int constraint) { this.constraint = constraint; }
    final int getConstraint() { return constraint; }
    public final void setEditable(boolean editable) { this.editable = editable; }
    public final void setScrollVisible(boolean visible) { scrollVisible = visible; }
    public final void setGrowByContent(boolean grow) { growByContent = grow; }
    final int getRowCount() { return rows().size(); }
    final String getItemText(int row) { return (String)rows().elementAt(row); }
    // Pixels between two rows
    final int getRowGap() { return 2; }
    final int getLayoutMode() { return getRowCount(); }
    final int getIndent() { return 0; }
    // Rows of an item that grows by its content: at least one
    final int getGrownRowCount() { return Math.max(getRowCount(), 1); }
    static char getPadChar() { return ' '; }

    private Vector rows()
    {
        String text = getText();
        // The text is compared by reference, so a new but equal string still rebuilds the rows.
        if (rows != null && text == rowsText && width == rowsWidth) return rows;
        rows = new Vector();
        rowsText = text;
        rowsWidth = width;
        Font font = getStyle().getFont();
        int max = width - getStyle().getInset(1) - getStyle().getInset(3);
        int start = 0;
        while (start < text.length())
        {
            int end = start, space = -1;
            while (end < text.length() && text.charAt(end) != '\n')
            {
                if (text.charAt(end) == ' ') space = end;
                // A row always takes its first character, so a single over-wide glyph still yields
                // a row and the loop keeps advancing.
                if (end > start && font.getStringWidth(text.substring(start, end + 1)) > max) break;
                end++;
            }
            // A row cut by width goes back to its last space. Example: with "ab cd" and room for
            // four characters, the break comes at index 4 and steps back to the space at 2, giving
            // rows "ab" and "cd".
            if (end < text.length() && text.charAt(end) != '\n' && space > start) end = space;
            rows.addElement(text.substring(start, end));
            // The space or newline that ended a row is skipped. A row cut mid-word starts the next
            // row at the cut character.
            start = end < text.length() && text.charAt(end) <= ' ' ? end + 1 : end;
        }
        return rows;
    }

    Measure calcPreferredSize() { return painter.measureList(this, growByContent); }

    public void paint(GraphicsContext g)
    {
        painter.drawList(g, this);
        int rowsHeight = getGrownRowCount() * (getStyle().getFont().getHeight() + getRowGap());
        // The bar sits 3 pixels in from the right edge, and its length is the visible share of the
        // rows: a 60-pixel item over 120 pixels of rows draws a 30-pixel bar.
        if (scrollVisible && rowsHeight > height) g.graphics.fillRect(x + width - 3, y, 2, height * height / rowsHeight);
    }

    boolean keyPressed(int action)
    {
        if (action != DisplayManager.FIRE || !editable) return false;
        // The editor holds at most 500 characters and uses this item's constraint.
        TextBox editor = new TextBox(null, getText(), 500, constraint);
        editor.addCommand(OK);
        editor.addCommand(CANCEL);
        editor.setCommandListener(this);
        DisplayManager.getInstance().display.setCurrent(editor);
        return true;
    }

    public final void commandAction(Command command, Displayable editor)
    {
        if (command == OK)
        {
            setText(((TextBox)editor).getString());
            revalidate();
        }
        // Both commands return to the canvas; Cancel leaves the text as it was.
        DisplayManager.getInstance().prepare();
    }
}
