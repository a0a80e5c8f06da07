/*
 * Listener told when a widget gains and when it loses focus.
 */
package unnamed;

public interface FocusHandler
{
    void focusGained(Widget widget);

    void focusLost(Widget widget);
}
