/*
 * Parses a theme file into one table per theme, keyed by name, plus the theme names in file order.
 * open reads the stream one byte at a time and splits each line into words. It files number or
 * font entries under the most recent theme line.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Vector;

/**
 * <p>Themes read from a text file: a line "theme NAME" starts a theme, then each line
 * is "KEY NUMBER" (colours and numbers) or "KEY FACE STYLE SIZE" (a MIDP system font).</p>
 */
public final class ResourceFile
{
    private final Hashtable themes = new Hashtable();
    private final Vector names = new Vector();

    public static ResourceFile open(String name) throws IOException
    {
        InputStream in = ResourceFile.class.getResourceAsStream(name);
        if (in == null) throw new IOException(name);
        ResourceFile file = new ResourceFile();
        Hashtable theme = null;
        StringBuffer line = new StringBuffer();
        // The test runs after the body, so the last line is still handled even without a final
        // newline.
        for (int c = 0; c != -1; )
        {
            c = in.read();
            // Each byte becomes one char, with no multi-byte decoding.
            if (c != -1 && c != '\n') { line.append((char)c); continue; }
            Vector words = split(line.toString());
            line.setLength(0);
            // Blank lines and lines of a single word are skipped.
            if (words.size() < 2) continue;
            // Key lines go into the table of the last theme line seen; one before any theme line
            // meets a null table and throws NullPointerException. Four words make a font entry,
            // and any other count of two or more makes a number from the second word. A
            // non-numeric word throws NumberFormatException, and a repeated key keeps its later
            // value.
            String key = (String)words.elementAt(0);
            if (key.equals("theme"))
            {
                theme = new Hashtable();
                // A repeated theme name replaces the earlier table in lookups but is listed twice
                // by getThemeNames.
                file.themes.put(words.elementAt(1), theme);
                file.names.addElement(words.elementAt(1));
            }
            else if (words.size() == 4) theme.put(key, new FontFace(number(words, 1), number(words, 2), number(words, 3)));
            else theme.put(key, new Integer(number(words, 1)));
        }
        in.close();
        return file;
    }

    private static Vector split(String line)
    {
        Vector words = new Vector();
        int start = 0;
        for (int i = 0; i <= line.length(); i++)
        {
            // Any character at or below space separates words, tabs and carriage returns included.
            // i runs one past the end to flush the last word, and runs of separators give no empty
            // words.
            if (i < line.length() && line.charAt(i) > ' ') continue;
            if (i > start) words.addElement(line.substring(start, i));
            start = i + 1;
        }
        return words;
    }

    private static int number(Vector words, int index) { return Integer.parseInt((String)words.elementAt(index)); }

    public String[] getThemeNames()
    {
        String[] result = new String[names.size()];
        names.copyInto(result);
        return result;
    }

    /**
     * Null for a name that no theme line declared.
     */
    public Hashtable getTheme(String name) { return (Hashtable)themes.get(name); }
}
