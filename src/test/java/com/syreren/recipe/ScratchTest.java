package com.syreren.recipe;

import org.junit.Test;

public class ScratchTest {
    static void show(String n) { System.out.println("SCREEN " + n + " " + Phone.current().getClass().getSimpleName() + " " + Phone.paint("/tmp/" + n + ".png")); }
    @Test
    public void run() throws Exception {
        Phone.start();
        Phone.press(Phone.FIRE); show("recipe");
        Phone.press(Phone.RIGHT, Phone.FIRE); show("ingr");
        Phone.press(Phone.DOWN, Phone.DOWN, Phone.DOWN); show("ingr-scrolled");
        Phone.press(Phone.RIGHT, Phone.FIRE); show("method");
        Phone.press(Phone.RIGHT_SOFT); show("back");
        Phone.press(Phone.LEFT_SOFT); show("menu");
        Phone.press(Phone.FIRE); show("about");
        Phone.press(Phone.RIGHT_SOFT, Phone.LEFT_SOFT, Phone.DOWN, Phone.FIRE); show("share");
        Phone.press(Phone.LEFT_SOFT); show("dialog0");
        Thread.sleep(1100); show("dialog");
        Phone.press(Phone.LEFT_SOFT); show("after-ok");
        Phone.press(Phone.FIRE); show("editor");
        javax.microedition.lcdui.TextBox box = (javax.microedition.lcdui.TextBox) Phone.current();
        box.setString("5550100");
        Phone.command(javax.microedition.lcdui.Command.OK); show("after-edit");
        Phone.press(Phone.LEFT_SOFT); show("sent");
        Phone.press(Phone.RIGHT_SOFT); show("exit");
        System.out.println("MIDLET " + org.microemu.MIDletBridge.getCurrentMIDlet());
    }
}
