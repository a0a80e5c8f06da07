/*
 * Lazily created single holder of the current theme table and the look and feel. Until setTheme is
 * called, the table is empty and every getValue returns 0.
 */
package unnamed;

import java.util.Hashtable;

public final class ThemeManager
{
    private static ThemeManager instance;
    private final LabelLayoutPainter lookAndFeel = new LabelLayoutPainter();
    private Hashtable theme = new Hashtable();

    public static ThemeManager getInstance()
    {
        if (instance == null) instance = new ThemeManager();
        return instance;
    }

    public void setTheme(Hashtable theme) { this.theme = theme; }

    public LabelLayoutPainter getLookAndFeel() { return lookAndFeel; }

    final Object get(String key) { return theme.get(key); }

    // A number of the theme, 0 when it names none
    final int getValue(String key)
    {
        Object value = theme.get(key);
        // A font entry from ResourceFile is not an Integer, so it reads as 0 here and only get
        // returns it.
        return value instanceof Integer ? ((Integer)value).intValue() : 0;
    }
}
