/*
 * Background thread that waits three seconds, loads the recipe store, then builds and shows the
 * main menu.
 */
package com.syreren.recipe;

final class SplashThread extends Thread {

    SplashThread(RecipeScreen screen) {}

    public final void run() {
        try {
            sleep(3000);
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }
        
        RecipeStore.load();
        MainMenu mainMenu = new MainMenu();
        mainMenu.show();
    }
}
