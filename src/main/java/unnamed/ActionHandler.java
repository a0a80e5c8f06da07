/*
 * Callback for a UiEvent; MenuCommand implements it and Screen.run calls it.
 */
package unnamed;

public interface ActionHandler
{
    void actionPerformed(UiEvent event);
}
