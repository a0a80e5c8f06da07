/*
 * Shows a message framed over whatever screen was current, sliding it in with a Transitions object
 * while the old screen is painted behind it. show builds and displays the dialog and, for a
 * positive timeout, schedules the default command on the display's timer. Keys, commands and the
 * timeout all close it through run.
 */
package unnamed;

import java.util.TimerTask;

// A dialog over the current screen; any of its commands, or the timeout, closes it
public final class AlertDialog extends Screen
{
    private final Screen under;
    private final MenuCommand defaultCommand;
    private final Transitions transition;

    private AlertDialog(String title, String text, MenuCommand defaultCommand, MenuCommand[] commands, Picture icon, Transitions transition)
    {
        // Captured once at construction, so the dialog returns to the screen that was current when
        // it was built.
        under = DisplayManager.getInstance().current;
        this.defaultCommand = defaultCommand;
        this.transition = transition;
        setTitle(title);
        getStyle().setBgTransparency(255);
        getStyle().setBorder(BorderStyle.create(1));
        getStyle().setMargin(2, 2, 2, 2);
        if (icon != null)
        {
            LabelView iconView = new LabelView("");
            iconView.icon = icon;
            addComponent(iconView);
        }
        TextView body = new TextView(text);
        body.setEditable(false);
        body.setFocusable(false);
        body.getStyle().setBorder(null);
        addComponent(body);
        for (int i = 0; i < commands.length; i++) addCommand(commands[i]);
    }

    public static void show(String title, String text, MenuCommand defaultCommand, MenuCommand[] commands, int type, Picture icon, long timeout, Transitions transition)
    {
        final AlertDialog dialog = new AlertDialog(title, text, defaultCommand, commands, icon, transition);
        dialog.show();
        if (timeout > 0) DisplayManager.getInstance().timer.schedule(new TimerTask() {
            public void run()
            {
                // Skips the default command if a key already closed the dialog or another screen
                // replaced it.
                if (DisplayManager.getInstance().current == dialog) dialog.run(dialog.defaultCommand);
            }
        }, timeout);
    }

    public void revalidate()
    {
        DisplayManager display = DisplayManager.getInstance();
        int width = display.getWidth() - 16, height = measure(width).height, barHeight = getBarHeight();
        // Centres the content together with its title bar, with 8 pixels on each side. On a
        // 320-high display with content 100 high and a 16-pixel bar, y = (320 - 100 + 16) / 2 =
        // 118, so bar and content span 102 to 218.
        layoutFrame(8, (display.getHeight() - height + barHeight) / 2, width, height);
        // Starts the slide from the right or bottom edge that layoutFrame has just fixed through
        // setBounds.
        transition.start(x + width, y + height);
    }

    void run(MenuCommand command)
    {
        // The screen underneath is shown before the command acts, so a command that switches
        // screens itself still decides what ends up shown.
        under.show();
        super.run(command);
    }

    void keyPressed(int keyCode, int action)
    {
        // FIRE runs the default command here, before Screen's menu or focused-item handling.
        if (action == DisplayManager.FIRE) run(defaultCommand);
        else super.keyPressed(keyCode, action);
    }

    void paintBackground(GraphicsContext g)
    {
        under.paint(g);
        // The translation comes after the old screen is painted, so only the bars and content that
        // Screen.paint draws next are shifted.
        transition.apply(g);
    }
}
