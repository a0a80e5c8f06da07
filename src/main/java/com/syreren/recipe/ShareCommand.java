/*
 * Main-menu command that builds a fresh share form on each trigger, with the main menu as the
 * screen to return to.
 */
package com.syreren.recipe;

import unnamed.MenuCommand;
import unnamed.UiEvent;

final class ShareCommand extends MenuCommand{

    private final MainMenu owner;

    ShareCommand(MainMenu owner, String label) {
        super(label);
        this.owner = owner;
    }

    public final void actionPerformed(UiEvent cmd) {
        RecipeScreen shareScreen = new RecipeScreen(owner);
        shareScreen.show();
    }
}
