/*
 * Tests the behaviour that the jobs rely on. lastOf reads soft-key labels from the end of the
 * painted strings and needs at least count strings on screen.
 */
package com.syreren.recipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

import org.junit.Test;

/** The rules that the jobs rest on: soft keys, focus and editing, the list's selection, the dialog's timeout. */
public class RulesTest {

    private static List<String> lastOf(List<String> screen, int count) {
        return screen.subList(screen.size() - count, screen.size());
    }

    @Test
    public void backIsOnTheRightSoftKeyAndTheOtherCommandsOnTheLeft() throws Exception {
        Phone.start();
        // On the menu, Menu is on the left soft key and Exit on the right. The open menu paints
        // Select and Cancel, then its About and Share app entries, last.
        assertEquals(List.of("Menu", "Exit"), lastOf(Phone.screen(), 2));
        Phone.press(Phone.LEFT_SOFT);
        assertEquals(List.of("Select", "Cancel", "About", "Share app"), lastOf(Phone.screen(), 4));
        Phone.press(Phone.RIGHT_SOFT);
        assertEquals(List.of("Menu", "Exit"), lastOf(Phone.screen(), 2));
        // Menu, DOWN and Select open the share screen, whose soft keys are Send and Back.
        Phone.press(Phone.LEFT_SOFT, Phone.DOWN, Phone.LEFT_SOFT);
        assertEquals(List.of("Send", "Back"), lastOf(Phone.screen(), 2));
        Phone.press(Phone.RIGHT_SOFT);
        assertTrue(Phone.text().startsWith("RiteChicken"));
    }

    @Test
    public void arrowsMoveTheFocusAndCancelKeepsTheText() throws Exception {
        Phone.start();
        // DOWN moves the focus from the number field to the message field, whose editor accepts
        // any text.
        Phone.press(Phone.LEFT_SOFT, Phone.DOWN, Phone.FIRE, Phone.DOWN, Phone.FIRE);
        TextBox editor = (TextBox) Phone.current();
        assertTrue(editor.getString().startsWith("Hi,\nI am using"));
        assertEquals(TextField.ANY, editor.getConstraints());
        editor.setString("changed");
        Phone.command(Command.CANCEL);
        // Cancel must leave the old text on screen. UP then moves the focus back to the number
        // field.
        assertFalse(Phone.screen().contains("changed"));
        Phone.press(Phone.UP, Phone.FIRE);
        assertEquals(TextField.PHONENUMBER, ((TextBox) Phone.current()).getConstraints());
    }

    @Test
    public void aLongNameIsCutUntilSelectedAndTheSelectionStopsAtTheEnds() throws Exception {
        Phone.start();
        String name = Phone.recipes().get(2)[0];
        Phone.press(Phone.UP);
        assertEquals(Phone.recipes().get(0)[0], Phone.screen().get(2));
        // UP on the first recipe keeps the selection there. The third recipe's long name is
        // painted cut, with a trailing "...", until it is selected.
        assertTrue(Phone.screen().stream().anyMatch(s -> s.endsWith("...") && name.startsWith(s.substring(0, s.length() - 3))));
        // Five DOWN presses from the top must stop at the fourth recipe, so the data is expected
        // to hold four recipes.
        Phone.press(Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.DOWN);
        assertEquals(Phone.recipes().get(3)[0], Phone.screen().get(2));
        Phone.press(Phone.UP);
        assertEquals(name, Phone.screen().get(2));
    }

    @Test
    public void theErrorDialogClosesItselfAfterTenSeconds() throws Exception {
        Phone.start();
        Phone.press(Phone.LEFT_SOFT, Phone.DOWN, Phone.FIRE, Phone.LEFT_SOFT);
        assertTrue(Phone.screen().contains("Error"));
        // The error dialog must close by itself within 10.5 seconds and leave the share screen
        // showing.
        Thread.sleep(10500);
        assertFalse(Phone.screen().contains("Error"));
        assertTrue(Phone.screen().contains("Share App with friends"));
    }
}
