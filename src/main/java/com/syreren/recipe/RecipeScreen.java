/*
 * One class builds three screens, chosen by constructor. The no-argument form shows a splash image
 * and starts SplashThread, which after a pause loads the recipes and opens the main menu. The
 * one-screen form builds the share-by-SMS form. The two-argument form builds a recipe detail view,
 * where three tab buttons share one TabSwitchListener that swaps the single child of a content
 * panel between the overview panel, the ingredients text and the method text. Each non-splash form
 * gets a back command returning to the screen it was opened from.
 */
package com.syreren.recipe;

import java.io.IOException;

import javax.microedition.lcdui.TextField;

import unnamed.AxisLayout;
import unnamed.BorderStyle;
import unnamed.CellLayout;
import unnamed.DisplayManager;
import unnamed.FontFace;
import unnamed.LabelView;
import unnamed.Panel;
import unnamed.Picture;
import unnamed.Screen;
import unnamed.TextView;

/**
 * <p>Splash, share and recipe detail screens of the application.</p>
 */
public class RecipeScreen extends Screen {

    public RecipeScreen()
    {
        try {
            // SplashThread is started only after the image loads; an IOException prints its trace
            // and skips the thread start.
            DisplayManager.getInstance().prepare();
            setBackgroundImage(Picture.load("/splash.jpg"));
            SplashThread splashThread = new SplashThread(this);
            // The constructor returns at once; the thread does the waiting and then replaces this
            // screen with the main menu.
            splashThread.start();
            
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    public RecipeScreen(Screen prevScreen)
    {
        setTitle("Share App with friends");
        setLayout(new AxisLayout( 2));
        
        TextView text = new TextView( "With the help of this service. You can share this app with your friends and family members.");
        text.setFocusable(false);
        text.setEditable(false);
        text.setScrollVisible(false);
        text.getStyle().setFont(FontFace.get("smallFont"));
        text.getStyle().setFgColor(10027008);
        
        addComponent(text);
        
        LabelView label = new LabelView("To");
        
        TextView recipientField = new TextView();
        
        recipientField.setConstraint(TextField.PHONENUMBER);
        
        addComponent(label);
        addComponent(recipientField);
        
        // The label variable is reused for the second caption; the first label has already been
        // added.
        label = new LabelView("Message");
        
        // The message stays editable, and SendSmsCommand appends a fixed web address to it before
        // sending.
        text = new TextView("Hi,\n" +
                              "I am using this amazing recipe app developed by Brightleaf Studio. You can also download it from");
        addComponent(label);
        addComponent(text);
        
        ShareBackCommand backCommand = new ShareBackCommand(this, "Back", prevScreen);
        addCommand(backCommand);
        setBackCommand(backCommand);
        
        // Send holds the two text views themselves and reads their text only when triggered, so
        // the user's latest edits are what gets sent.
        SendSmsCommand sendCommand = new SendSmsCommand(this, "Send", recipientField, text, prevScreen);
        addCommand(sendCommand);
    }
    
    public RecipeScreen(Screen prevScreen, Recipe recipe) {
        setTitle("Recipe");
        setLayout(new AxisLayout( 2));
        /**
         * The overview panel contains the name, description, preparation time etc.
         */
        
        Panel contents = new Panel(new AxisLayout( 2));
        
        contents.getStyle().setBorder(BorderStyle.create(1));
        
        PlainText recipeName = new PlainText(recipe.getName());
        
        recipeName.getStyle().setFgColor(10027008);
        recipeName.getStyle().setFont(FontFace.get("largeTitleFont"));
        
        contents.addComponent(recipeName);
        
        PlainText recipeDesc = new PlainText(recipe.getDescription());
                
        contents.addComponent(recipeDesc);
        
        PlainText prepTime, serves, cookTime;
        FontFace font = FontFace.get("smallFont");
        
        prepTime = new PlainText("Preperation time: " + recipe.getPrepTime());
        prepTime.getStyle().setFont(font);
        
        serves = new PlainText("Serves: " + recipe.getServes());
        serves.getStyle().setFont(font);
        
        cookTime = new PlainText("Cook time: " + recipe.getCookTime());
        cookTime.getStyle().setFont(font);
        
        contents.addComponent(prepTime);
        contents.addComponent(serves);
        contents.addComponent(cookTime);
                
        PlainText method = new PlainText(recipe.getMethod());
        method.getStyle().setBorder(BorderStyle.create(1));
        
        PlainText ingredients = new PlainText(recipe.getIngredients());
        ingredients.getStyle().setBorder(BorderStyle.create(1));
        
        TabItem overviewTab = new TabItem(this, "Overview");
        TabItem ingredientsTab = new TabItem(this, "Ingredients");
        TabItem methodTab = new TabItem(this, "Method");
        
        Panel content = new Panel(new AxisLayout( 2));
        
        // One listener serves all three tabs and tells them apart by event source.
        TabSwitchListener switchListener = new TabSwitchListener(this, overviewTab, content, contents, ingredientsTab, ingredients, methodTab, method);
        
        // The overview panel is the initial child, so the screen opens showing the overview until
        // another tab is pressed.
        content.addComponent(contents);
        
        overviewTab.addActionListener(switchListener);
        ingredientsTab.addActionListener(switchListener);
        methodTab.addActionListener(switchListener);
        
        Panel tabBar = new Panel(new CellLayout(1, 3));
        
        tabBar.addComponent(overviewTab);
        tabBar.addComponent(ingredientsTab);
        tabBar.addComponent(methodTab);
        
        addComponent(tabBar);
        addComponent(content);
                
        // The back command returns to prevScreen through showBack.
        RecipeBackCommand backCommand = new RecipeBackCommand(this, "Back", prevScreen);
        addCommand(backCommand);
        setBackCommand(backCommand);
    }
}
