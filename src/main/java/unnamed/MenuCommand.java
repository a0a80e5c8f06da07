package unnamed;

public class MenuCommand implements ActionHandler
{
    final String label;

    public MenuCommand(String label) { this.label = label; }

    // A plain command does nothing more than close the menu or dialog that offers it
    public void actionPerformed(UiEvent event) {}
}
