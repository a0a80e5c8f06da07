/*
 * Focus handler for a recipe list cell: the cell's name label ticks at the theme's ticker speed
 * while it has focus and stops when focus leaves.
 */
package com.syreren.recipe;

import unnamed.FocusHandler;
import unnamed.ThemeManager;
import unnamed.Widget;

final class RecipeItemListener implements FocusHandler{

    private final RecipeItem owner;

    RecipeItemListener(RecipeItem owner) {
        this.owner = owner;
    }

    public final void focusGained(Widget widget) {
        RecipeItem.getNameField(owner).startTicker(ThemeManager.getInstance().getLookAndFeel().getTickerSpeed(), true);
    }

    public final void focusLost(Widget widget) {
        RecipeItem.getNameField(owner).stopTicker();
    }
}
