/*
 * MIDlet entry point: startApp records the running instance for static access, initialises the
 * display manager, loads the resource bundle and applies one of its themes, then shows the splash
 * screen, which later hands over to the main menu.
 */
package com.syreren.recipe;

import java.io.IOException;

import javax.microedition.midlet.MIDlet;

import unnamed.DisplayManager;
import unnamed.ResourceFile;
import unnamed.ThemeManager;

public class Application extends MIDlet{

    public static String DOWNLOAD_LINK = "http://www.google.com";
    public static String HELP_LINK = "http://www.google.com";
    private static Application instance = null;
    
    public static ResourceFile resource = null;
    
    public static ResourceFile getResource() {
        return resource;
    }
        
    public static Application getInstance() {
        return instance;
    }

    public void startApp() {
        // Must be set before any command runs, since ExitCommand reaches the MIDlet through
        // getInstance.
        Application.instance = this;
        DisplayManager.init(this);
        try {
            resource = ResourceFile.open("/IR_res.res");
            // The theme is taken from the first name the bundle lists; an IOException is swallowed
            // and the splash screen is still shown.
            ThemeManager.getInstance().setTheme(resource.getTheme(resource.getThemeNames()[0]));
        }
        catch(IOException exc) {
        }
        // Create and show the splash screen
        RecipeScreen splashScreen = new RecipeScreen();
        splashScreen.show();
    }

    public void pauseApp()
    {
    }

    public void destroyApp(boolean unconditional)
    {
        notifyDestroyed();
    }
}
