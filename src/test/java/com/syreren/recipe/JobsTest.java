/*
 * End-to-end tests of the MIDlet, run in the headless emulator through Phone. Each test launches
 * the app, sends key codes and checks the strings that a fresh off-screen paint of the current
 * screen draws. Recipes are read from the data file, so the expected texts follow the shipped
 * data. Sleeps give the splash, the dialog and the key handling time to finish.
 */
package com.syreren.recipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** One test a job, pressed through the running MIDlet. */
public class JobsTest {

    @Test
    public void startShowsTheSplashThenListsEveryRecipe() throws Exception {
        Phone.launch();
        // After 2.5 seconds the splash is expected to still be up and to paint a single image.
        Thread.sleep(2500);
        assertEquals(List.of("[image]"), Phone.screen());
        Phone.awaitMenu();
        for (String[] recipe : Phone.recipes()) {
            // Each menu screen should paint the title, a blank line, and then the selected
            // recipe's name, cook time and serves. DOWN is pressed only after a check, so pass i
            // checks recipe i.
            assertEquals(List.of("RiteChicken", "", recipe[0], "Cooktime: " + recipe[3], "Serves: " + recipe[4]),
                    Phone.screen().subList(0, 5));
            Phone.press(Phone.DOWN);
        }
    }

    @Test
    public void fireOpensTheSelectedRecipe() throws Exception {
        Phone.start();
        String[] recipe = Phone.recipes().get(1);
        Phone.press(Phone.DOWN, Phone.FIRE);
        String text = Phone.text();
        assertTrue(text, text.startsWith("Recipe Overview"));
        // Phone.text joins the painted strings with spaces, so the wrapped overview is matched as
        // one line. The labels must match what the app paints.
        assertTrue(text, text.contains(recipe[0] + " " + recipe[1] + " Preperation time: " + recipe[2]
                + " Serves: " + recipe[4] + " Cook time: " + recipe[3]));
    }

    @Test
    public void tabsShowEachPartWholeAndBackReturnsToTheMenu() throws Exception {
        Phone.start();
        String[] recipe = Phone.recipes().get(2);
        // After the third recipe opens, RIGHT then FIRE opens the next tab, whose text must hold
        // the ingredients.
        Phone.press(Phone.DOWN, Phone.DOWN, Phone.FIRE, Phone.RIGHT, Phone.FIRE);
        assertTrue(Phone.text().contains(recipe[5]));
        Phone.press(Phone.RIGHT, Phone.FIRE);
        String top = Phone.text();
        // Four DOWN presses must scroll the method. Its first and last 60 characters must appear
        // at the top or bottom, which requires a method of at least 60 characters.
        Phone.press(Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.DOWN);
        String bottom = Phone.text();
        assertFalse("scrolled", top.equals(bottom));
        String method = top + " " + bottom;
        assertTrue(method.contains(recipe[6].substring(0, 60)));
        assertTrue(method.contains(recipe[6].substring(recipe[6].length() - 60)));
        // Two LEFT presses go back past the ingredients to the overview, which shows the
        // description. The right soft key then returns to the menu.
        Phone.press(Phone.LEFT, Phone.LEFT, Phone.FIRE);
        assertTrue(Phone.text().contains(recipe[1]));
        Phone.press(Phone.RIGHT_SOFT);
        assertTrue(Phone.text().startsWith("RiteChicken"));
    }

    @Test
    public void aboutShowsTheCopyrightAndBackReturns() throws Exception {
        Phone.start();
        Phone.press(Phone.LEFT_SOFT, Phone.FIRE);
        List<String> screen = Phone.screen();
        assertEquals("About us", screen.get(0));
        // The About dialog's fixed lines follow its title at positions 1 to 7.
        assertEquals(List.of("RiteChicken", "1.0.01", "Copyright(c) 2011", "Brightleaf Studio",
                "(www.brightleaf.example)", "", "All rights reserved."), screen.subList(1, 8));
        Phone.press(Phone.RIGHT_SOFT);
        assertTrue(Phone.text().startsWith("RiteChicken"));
    }

    @Test
    public void sendSharesTheAppByTextMessage() throws Exception {
        Phone.start();
        Phone.press(Phone.LEFT_SOFT, Phone.DOWN, Phone.FIRE);
        assertTrue(Phone.text().startsWith("Share App with friends"));
        Phone.press(Phone.FIRE);
        TextBox editor = (TextBox) Phone.current();
        // The first field of the share screen edits a phone number.
        assertEquals(TextField.PHONENUMBER, editor.getConstraints());
        editor.setString("5550100");
        Phone.command(Command.OK);
        assertTrue(Phone.screen().contains("5550100"));
        PrintStream out = System.out;
        ByteArrayOutputStream sent = new ByteArrayOutputStream();
        // The sent message is checked through standard output, so System.out is swapped for the
        // LEFT_SOFT press and restored in finally even if the press throws.
        System.setOut(new PrintStream(sent, true));
        try {
            Phone.press(Phone.LEFT_SOFT);
        } finally {
            System.setOut(out);
        }
        assertTrue(sent.toString(), sent.toString().contains("SMS to 5550100: Hi,\nI am using this amazing recipe app "
                + "developed by Brightleaf Studio. You can also download it from http://recipes.brightleaf.example/"));
        assertTrue(Phone.text().startsWith("RiteChicken"));
    }

    @Test
    public void sendWithAFieldEmptyShowsTheErrorDialogUntilOk() throws Exception {
        Phone.start();
        Phone.press(Phone.LEFT_SOFT, Phone.DOWN, Phone.FIRE, Phone.LEFT_SOFT);
        Thread.sleep(1100);
        List<String> screen = Phone.screen();
        assertTrue(screen.toString(), screen.containsAll(List.of("Error", "Field(s) empty.", "Ok")));
        Phone.press(Phone.LEFT_SOFT);
        screen = Phone.screen();
        assertTrue(screen.contains("Share App with friends"));
        assertFalse(screen.contains("Error"));
    }

    @Test
    public void exitEndsTheMidlet() throws Exception {
        Phone.start();
        Phone.press(Phone.RIGHT_SOFT);
        // After Exit the emulator falls back to its launcher MIDlet, which is how the test sees
        // the app end.
        assertTrue(MIDletBridge.getCurrentMIDlet().getClass().getName().endsWith("Launcher"));
    }
}
