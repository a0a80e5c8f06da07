/*
 * Main-menu command that builds a new About screen each time it is triggered, passing the main
 * menu so its Back command returns there.
 */
package com.syreren.recipe;

import unnamed.MenuCommand;
import unnamed.UiEvent;

final class AboutCommand extends MenuCommand {

    private final MainMenu owner;

    AboutCommand(MainMenu owner, String label) {
        super(label);
        this.owner = owner;
    }

    public final void actionPerformed(UiEvent cmd) {
        AboutScreen aboutScreen = new AboutScreen(owner);
        aboutScreen.show();
    }
}
