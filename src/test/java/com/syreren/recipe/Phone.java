package com.syreren.recipe;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.j2se.J2SEDisplayGraphics;
import org.microemu.device.j2se.J2SEMutableImage;
import org.microemu.log.Logger;

/** The MIDlet started in MicroEmulator, headless, as the emulator starts it: keys go in, painted text comes out. */
final class Phone {

    /**
     * Raw key codes passed as they are to the display's keyPressed.
     */
    static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, LEFT_SOFT = -6, RIGHT_SOFT = -7;

    /** Starts the MIDlet and waits for its splash screen. */
    static void launch() throws InterruptedException {
        // Keeps the emulator's logging out of the test output.
        Logger.removeAllAppenders();
        Headless.main(new String[] {"com.syreren.recipe.Application"});
        // Waits up to 50 × 100 ms; on timeout it returns quietly and later asserts fail instead.
        for (int i = 0; i < 50 && current() == null; i++) {
            Thread.sleep(100);
        }
    }

    /** Starts the MIDlet and waits past the splash screen. */
    static void start() throws InterruptedException {
        launch();
        awaitMenu();
    }

    static void awaitMenu() throws InterruptedException {
        // Up to 10 s; no failure here on timeout.
        for (int i = 0; i < 100 && !screen().contains("RiteChicken"); i++) {
            Thread.sleep(100);
        }
    }

    static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    static Displayable current() {
        return display().getCurrent();
    }

    static void press(int... keys) throws InterruptedException {
        for (int key : keys) {
            display().keyPressed(key);
            Thread.sleep(100);
            // Queues an empty task behind the key so its handling is finished before the next key.
            settle();
        }
    }

    /** Waits until the phone has handled the events sent before. */
    static void settle() throws InterruptedException {
        onPhone(() -> {});
    }

    /** Runs the task on the phone's event thread, after the events sent before, and waits for it. */
    static void onPhone(Runnable task) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        display().getDisplay().callSerially(() -> {
            task.run();
            done.countDown();
        });
        // The wait's result is ignored: a stuck event thread only delays the test 5 s.
        done.await(5, TimeUnit.SECONDS);
    }

    /** Chooses the command of the given type on the current lcdui screen, as its soft key would. */
    static void command(int type) throws Exception {
        // Displayable offers no public getCommands, so the declared method is reached by
        // reflection.
        Method getCommands = Displayable.class.getDeclaredMethod("getCommands");
        getCommands.setAccessible(true);
        for (Object command : (Vector<?>) getCommands.invoke(current())) {
            // Every command of that type fires, not just the first.
            if (((Command) command).getCommandType() == type) {
                display().commandAction((Command) command, current());
            }
        }
        Thread.sleep(100);
        settle();
    }

    /** Paints the current screen on the phone's event thread; returns each string drawn, in order, a picture as [image]. */
    static List<String> screen() throws InterruptedException {
        final List<String> texts = new ArrayList<String>();
        // A 176 × 220 image is painted into and thrown away; only the captured strings are kept.
        J2SEMutableImage image = new J2SEMutableImage(176, 220);
        Graphics2D g = (Graphics2D) ((BufferedImage) image.getImage()).getGraphics();
        g.setClip(0, 0, 176, 220);
        // Painted on the phone's event thread, so it does not race the app's own painting.
        onPhone(() -> display().paint(new J2SEDisplayGraphics(g, image) {
            public void drawString(String text, int x, int y, int anchor) {
                texts.add(text);
            }

            public void drawImage(Image image, int x, int y, int anchor) {
                texts.add("[image]");
            }
        }));
        return texts;
    }

    /** The painted strings joined by spaces, as a wrapped text reads. */
    static String text() throws InterruptedException {
        // Wrapped rows are joined by spaces; recipes() turns newlines into spaces to match.
        return String.join(" ", screen());
    }

    /** The recipes of the data file: name, description, preparation and cook time, serves, ingredients, method. */
    static List<String[]> recipes() throws IOException {
        List<String[]> recipes = new ArrayList<String[]>();
        try (DataInputStream in = new DataInputStream(new FileInputStream("src/main/resources/recipedata.zdb"))) {
            // An int count, then seven UTF strings per recipe.
            for (int count = in.readInt(); count > 0; count--) {
                String[] recipe = new String[7];
                for (int i = 0; i < 7; i++) {
                    recipe[i] = in.readUTF().replace('\n', ' ');
                }
                recipes.add(recipe);
            }
        }
        return recipes;
    }
}
