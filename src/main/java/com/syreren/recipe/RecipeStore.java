package com.syreren.recipe;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

/**
 * <p>Holds the recipes read from the bundled data file.</p>
 */
public final class RecipeStore {

    private Vector recipes = new Vector();

    private static RecipeStore instance = null;

    /**
     * Returns the shared store, reading the recipes from the
     * bundled data file when it is first created.
     */
    
    public static RecipeStore load() {
        // Created on first call only. The file is read once, and later calls return the same
        // recipes even if that read stopped part way.
        if(instance == null) {
            instance = new RecipeStore();

            InputStream recipeStorage = InputStream.class.getResourceAsStream("/recipedata.zdb");
                    
            DataInputStream dataInput = new DataInputStream(recipeStorage);
            
            try {
                // The file starts with a record count, followed by that many recipes in the format
                // Recipe.read expects.
                int count = dataInput.readInt();
                
                for(int i = 0; i < count; i++) {
                    Recipe recipe = Recipe.read(dataInput);
                    
                    instance.recipes.addElement(recipe);
                }
                
            } catch (IOException ex) {
                // On a read error, the recipes read so far are kept and the rest are skipped.
                ex.printStackTrace();
            }
        }
        return instance;
    }

    public Vector getRecipes() {
        return recipes;
    }
}
