/*
 * ListItem showing text, empty by default; AlertDialog uses one as its read-only body.
 */
package unnamed;

public class TextView extends ListItem
{
    public TextView() { this(""); }

    public TextView(String text) { super(text); }
}
