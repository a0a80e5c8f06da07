package unnamed;

public final class FontFace extends Font
{
    FontFace(int face, int style, int size) { super(javax.microedition.lcdui.Font.getFont(face, style, size)); }

    // A font that the theme names
    public static FontFace get(String name) { return (FontFace)ThemeManager.getInstance().get(name); }
}
