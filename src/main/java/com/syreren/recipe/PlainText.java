/*
 * Unfocusable, borderless text view that does not grow with its content, used for read-only recipe
 * text.
 */
package com.syreren.recipe;

import unnamed.TextView;

public final class PlainText extends TextView {
    
    public PlainText(String string) {
        super(string);
        
        setFocusable(false);
        setGrowByContent(false);
        getStyle().setBorder(null);
    }
}
