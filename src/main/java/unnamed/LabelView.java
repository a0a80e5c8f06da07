/*
 * Text item exposing ticker start, ticker stop and vertical alignment over inherited members.
 */
package unnamed;

public class LabelView extends TextItem
{
    public LabelView(String text) { super(text); }

    public final void startTicker(long delay, boolean rightToLeft) { activate(delay, rightToLeft); }
    public final void stopTicker() { deactivate(); }
    public final void setVerticalAlignment(int align) { verticalAlign = align; }
}
