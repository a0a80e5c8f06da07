/*
 * Carries the object an action came from; Screen.run passes the command.
 */
package unnamed;

public final class UiEvent
{
    private final Object source;

    UiEvent(Object source) { this.source = source; }

    public Object getSource() { return source; }
}
