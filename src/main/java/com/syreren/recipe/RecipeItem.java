package com.syreren.recipe;

import unnamed.AxisLayout;
import unnamed.CellRenderer;
import unnamed.EdgeLayout;
import unnamed.FontFace;
import unnamed.GraphicsContext;
import unnamed.LabelView;
import unnamed.Panel;
import unnamed.ThemeManager;
import unnamed.Widget;

/**
 * <p>List cell showing a recipe's name, cook time and servings.</p>
 */
public final class RecipeItem extends Panel implements CellRenderer {

    /**
     * focusField is only returned as the focus component. It is never added to the layout.
     */
    private LabelView focusField = new LabelView("");
    private LabelView nameField = new LabelView("");
    private LabelView cookTimeField = new LabelView("");
    private LabelView servesField = new LabelView("");
    private LabelView westSpacer = new LabelView("");

    public RecipeItem(){
        // Initialise itemformat components.
            // Load layout manager
            setLayout(new EdgeLayout());
            addComponent("West", westSpacer);
            Panel centerP = new Panel(new AxisLayout( 2));
            centerP.getStyle().setPadding(0, 5, 0, 0);
            nameField.getStyle().setBgTransparency(0);
            nameField.startTicker(ThemeManager.getInstance().getLookAndFeel().getTickerSpeed(),true);
            // Fixes the name row to one line of its own font, like the small-font rows below.
            nameField.setPreferredHeight( nameField.getStyle().getFont().getHeight());
            // The name ticker starts and stops with this field's focus (see RecipeItemListener).
            nameField.addFocusListener(new RecipeItemListener(this));
            nameField.setFocusable(true);
            FontFace  small = FontFace.get("smallFont");
            int smallFontHeight = small.getHeight();
            cookTimeField.getStyle().setFont(small);
            
            cookTimeField.setPreferredHeight(smallFontHeight);
            cookTimeField.getStyle().setBgTransparency(0);
            servesField.getStyle().setFont(small);
            servesField.setVerticalAlignment(0);
            servesField.setPreferredHeight(smallFontHeight);
            westSpacer.getStyle().setBgTransparency(0);
            
            centerP.addComponent(nameField);
            centerP.addComponent(cookTimeField);
            centerP.addComponent(servesField);
            addComponent("Center", centerP);
            focusField.setFocus(true);
    }

    // Fills the item with the values of the given recipe.
    public final Widget getCellComponent(Object item, int listIndex, boolean isSelected)
    {
        // Items must be Recipe objects, otherwise the cast throws ClassCastException.
        Recipe recipeItem = (Recipe) item;
        nameField.setText(recipeItem.getName());
        cookTimeField.setText("Cooktime: " + recipeItem.getCookTime());
        servesField.setText("Serves: " + recipeItem.getServes());
        
        if (isSelected) {
            // If this itemformat has been highlighted mark this here to aid
            // rendering of colour, and other attributes whose behaviour follows this field.
            setFocus(true);
        } else {
            setFocus(false);
        }
        
        // Returns the shared instance, not a new component, so its contents change on the next
        // call.
        return this;
    }


    // Returns the component used to draw the focused entry.
    public final Widget getFocusComponent()
    {
        return focusField;
    }

    // Paints the item, then a separator line along its bottom edge.
    public final void paint(GraphicsContext g)
    {
    // The line is drawn after super.paint so the background does not cover it. Its y is the bottom
    // pixel row: with getY() 40 and height 20, the line is at y 59.
    super.paint(g);
    g.setColor(8947848);
    g.drawLine(0, getY() + getHeight() - 1, getWidth(),
                getY() + getHeight() - 1);
    }

    /**
     * Static accessor that lets the focus listener reach the private name field.
     */
    static LabelView getNameField(RecipeItem item) {
        return item.nameField;
    }
}
