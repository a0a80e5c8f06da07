package com.syreren.recipe;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.lang.reflect.Method;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.j2se.J2SEDisplayGraphics;
import org.microemu.device.j2se.J2SEMutableImage;

/** The MIDlet started in MicroEmulator, headless, as the emulator starts it; keys go in, painted text comes out. */
final class Phone {

    static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, LEFT_SOFT = -6, RIGHT_SOFT = -7;

    static MIDlet start() throws InterruptedException {
        org.microemu.log.Logger.removeAllAppenders();
        Headless.main(new String[] {"com.syreren.recipe.Application"});
        MIDlet midlet = MIDletBridge.getCurrentMIDlet();
        Thread.sleep(3800);
        return midlet;
    }

    static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    static void press(int... keys) throws InterruptedException {
        for (int key : keys) {
            display().keyPressed(key);
            Thread.sleep(50);
        }
    }

    /** Chooses the command of the given type on the current lcdui screen, as its soft key would. */
    static void command(int type) throws Exception {
        Method getCommands = Displayable.class.getDeclaredMethod("getCommands");
        getCommands.setAccessible(true);
        for (Object command : (Vector<?>) getCommands.invoke(current())) {
            if (((Command) command).getCommandType() == type) {
                display().commandAction((Command) command, current());
            }
        }
        Thread.sleep(50);
    }

    static Displayable current() {
        return display().getCurrent();
    }

    /** Paints the current screen and returns each string drawn, in order. */
    static List<String> screen() {
        return paint(null);
    }

    static List<String> paint(String pngFile) {
        final List<String> texts = new ArrayList<String>();
        J2SEMutableImage image = new J2SEMutableImage(176, 220);
        Graphics2D g = (Graphics2D) ((BufferedImage) image.getImage()).getGraphics();
        g.setClip(0, 0, 176, 220);
        display().paint(new J2SEDisplayGraphics(g, image) {
            public void drawString(String text, int x, int y, int anchor) {
                texts.add(text);
                super.drawString(text, x, y, anchor);
            }
        });
        if (pngFile != null) {
            try {
                javax.imageio.ImageIO.write((BufferedImage) image.getImage(), "png", new java.io.File(pngFile));
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            }
        }
        return texts;
    }
}
