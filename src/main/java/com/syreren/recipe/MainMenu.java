/*
 * Main screen: reads the shared recipe list from RecipeStore, shows it in a focusable item list
 * drawn by RecipeItem cells, and acts as the list's action handler so choosing an entry opens that
 * recipe's detail screen. Exit, About and Share commands are attached, with Exit also serving as
 * the back action.
 */
package com.syreren.recipe;

import java.util.Vector;

import unnamed.ActionHandler;
import unnamed.AxisLayout;
import unnamed.ItemList;
import unnamed.Screen;
import unnamed.UiEvent;

/**
 * <p>Main screen listing the recipes.</p>
 */
public final class MainMenu extends Screen implements ActionHandler{

    private ItemList list = null;

    public MainMenu()
    {
        setLayout(new AxisLayout( 2));
        setTitle("RiteChicken");
        // Initialise form components.
            Vector rec = RecipeStore.load().getRecipes();
            // The list is backed directly by the store's Vector, so every element must be a Recipe
            // for both the cell renderer and the cast in actionPerformed.
            list = new ItemList(rec);
            list.setCellRenderer(new RecipeItem());
            list.setFixedSelection(2);
            list.setOrientation(0);
            list.setFocusable(true);
            list.setItemGap(0);
            list.addActionListener(this);
            addComponent(list);
        // Attach commands to form
            ExitCommand exitCmd = new ExitCommand(this, "Exit");
            addCommand(exitCmd);
            setBackCommand(exitCmd);
            
            AboutCommand aboutCmd = new AboutCommand(this, "About");
            addCommand(aboutCmd);
            
            ShareCommand shareCmd = new ShareCommand(this, "Share app");
            addCommand(shareCmd);
            
    }


    /**
     * Opens the recipe chosen from the list.
     */
    public final void actionPerformed(UiEvent cmd) {
        if (cmd.getSource() == list) {
            Recipe recipe = (Recipe)list.getSelectedItem();
            RecipeScreen recipeScreen = new RecipeScreen(this, recipe);
            recipeScreen.show();
        }
    }
}
