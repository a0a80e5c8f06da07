/*
 * Back command of the share screen that returns to the given screen with show; ShareCommand builds
 * a fresh form each time, so typed text is not kept.
 */
package com.syreren.recipe;

import unnamed.MenuCommand;
import unnamed.Screen;
import unnamed.UiEvent;

final class ShareBackCommand extends MenuCommand {

    private final Screen returnScreen;

    ShareBackCommand(RecipeScreen screen, String label, Screen returnScreen) {
        super(label);
        this.returnScreen = returnScreen;
    }

    public final void actionPerformed(UiEvent cmd) {
        this.returnScreen.show();
    }
}
