/*
 * A single full-screen lcdui canvas that holds the current Screen and paints it through a
 * GraphicsContext wrapper. It forwards each key press, with its game action, to that screen and
 * then repaints. init must run before getInstance, which otherwise returns null. setCurrent
 * revalidates a screen before showing it. animate coalesces requests for a delayed repaint on one
 * shared Timer, so moving items leave at most one frame pending.
 */
package unnamed;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

// The full-screen canvas that paints the current screen and hands it the keys
public final class DisplayManager extends javax.microedition.lcdui.Canvas
{
    private static DisplayManager instance;
    final Display display;
    final Timer timer = new Timer();
    Screen current;
    private boolean frameAsked;

    private DisplayManager(MIDlet midlet)
    {
        display = Display.getDisplay(midlet);
        setFullScreenMode(true);
    }

    public static void init(MIDlet midlet) { instance = new DisplayManager(midlet); }

    public static DisplayManager getInstance() { return instance; }

    // Makes this canvas the phone's current display
    public void prepare() { display.setCurrent(this); }

    final void setCurrent(Screen screen)
    {
        screen.revalidate();
        current = screen;
        prepare();
        repaint();
    }

    // Repaints once more after the delay, for what moves
    final synchronized void animate(long delay)
    {
        // While a frame is already scheduled, further requests are dropped. The task clears the
        // flag before repainting, so the first request after that frame schedules again.
        if (frameAsked) return;
        frameAsked = true;
        timer.schedule(new TimerTask() {
            public void run()
            {
                frameAsked = false;
                repaint();
            }
        }, delay);
    }

    protected void paint(Graphics g)
    {
        if (current != null) current.paint(new GraphicsContext(g));
    }

    protected void keyPressed(int keyCode)
    {
        if (current == null) return;
        current.keyPressed(keyCode, getGameAction(keyCode));
        repaint();
    }
}
