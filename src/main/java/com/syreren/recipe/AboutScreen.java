/*
 * Builds a read-only About screen: one non-editable, non-scrolling text view fills the centre of
 * an edge layout.
 */
package com.syreren.recipe;

import javax.microedition.lcdui.TextField;

import unnamed.EdgeLayout;
import unnamed.Screen;
import unnamed.TextView;

/**
 * <p>Screen showing the application name, version and copyright.</p>
 */
public final class AboutScreen extends Screen {

    public AboutScreen(Screen prevScreen) {
        setTitle("About us");
                
        TextView tvCopyright = new TextView("RiteChicken\n1.0.01\nCopyright(c) 2011\nBrightleaf Studio\n(www.brightleaf.example)\n\nAll rights reserved.");
        // Both the input constraint and the editable flag mark the text as uneditable.
        tvCopyright.setConstraint(TextField.UNEDITABLE);
        tvCopyright.setEditable(false);
        tvCopyright.setAlignment(4);
        tvCopyright.setScrollVisible(false);

        setLayout(new EdgeLayout());
        addComponent("Center", tvCopyright);
        
        // The same command is both the menu entry and the back action, so either route returns to
        // prevScreen.
        AboutBackCommand backCommand = new AboutBackCommand(this, "Back", prevScreen);
        addCommand(backCommand);
        setBackCommand(backCommand);
    }
}
