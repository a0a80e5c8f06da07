/*
 * Holds one recipe as seven strings, filled only by read, which pulls them from a DataInputStream
 * in a fixed order; the getters just return them.
 */
package com.syreren.recipe;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * <p>One recipe of the bundled data file.</p>
 */
public final class Recipe {

    private String name, description, prepTime, cookTime, serves, ingredients, method;

    /**
     * Reads a recipe as seven strings: name, description, preparation time,
     * cook time, serves, ingredients and method.
     */
    public static Recipe read(DataInputStream in) throws IOException {
        Recipe recipe = new Recipe();
        // Each readUTF takes a two-byte length and then modified UTF-8, so the fields must come in
        // exactly the order they were written. A stream that ends early throws EOFException
        // partway through.
        recipe.name = in.readUTF();
        recipe.description = in.readUTF();
        recipe.prepTime = in.readUTF();
        recipe.cookTime = in.readUTF();
        recipe.serves = in.readUTF();
        recipe.ingredients = in.readUTF();
        recipe.method = in.readUTF();
        return recipe;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getPrepTime() {
        return prepTime;
    }

    public String getCookTime() {
        return cookTime;
    }

    public String getServes() {
        return serves;
    }

    public String getIngredients() {
        return ingredients;
    }

    public String getMethod() {
        return method;
    }
}
