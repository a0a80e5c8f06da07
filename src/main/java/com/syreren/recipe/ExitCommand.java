/*
 * Menu command that ends the application by calling destroyApp on the running MIDlet, which then
 * notifies destruction.
 */
package com.syreren.recipe;

import unnamed.MenuCommand;
import unnamed.UiEvent;

final class ExitCommand extends MenuCommand {

    ExitCommand(MainMenu owner, String label) {
        super(label);
    }

    public final void actionPerformed(UiEvent cmd) {
        Application.getInstance().destroyApp(true);
    }
}
