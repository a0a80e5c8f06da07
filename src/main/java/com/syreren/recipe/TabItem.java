/*
 * Tab button with zero margins in both its normal and selected styles, so tabs keep no spacing in
 * either state.
 */
package com.syreren.recipe;

import unnamed.SelectButton;

final class TabItem extends SelectButton{

    TabItem(RecipeScreen owner, String label) {
        super(label);
        getStyle().setMargin(0, 0, 0, 0);
        getSelectedStyle().setMargin(0, 0, 0, 0);
        setAlignment(4);
    }
}
