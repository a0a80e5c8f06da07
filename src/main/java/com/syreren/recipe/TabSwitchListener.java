/*
 * Tab switcher for the recipe detail screen: it keeps the three tab buttons, the content panel and
 * the three views that panel can hold, and on each action replaces the panel's children with the
 * view matching the event source.
 */
package com.syreren.recipe;

import unnamed.ActionHandler;
import unnamed.Panel;
import unnamed.UiEvent;

final class TabSwitchListener implements ActionHandler{

    private final TabItem overviewTab;
    private final Panel contentForm;
    private final Panel detailContent;
    private final TabItem ingredientsTab;
    private final PlainText ingredientsText;
    private final TabItem methodTab;
    private final PlainText methodText;

    TabSwitchListener(RecipeScreen owner, TabItem overviewTab, Panel contentForm, Panel detailContent, TabItem ingredientsTab, PlainText ingredientsText, TabItem methodTab, PlainText methodText) {
        this.overviewTab = overviewTab;
        this.contentForm = contentForm;
        this.detailContent = detailContent;
        this.ingredientsTab = ingredientsTab;
        this.ingredientsText = ingredientsText;
        this.methodTab = methodTab;
        this.methodText = methodText;
    }

    public final void actionPerformed(UiEvent cmd) {
        if (cmd.getSource() == overviewTab) {
            // Removing all children before adding keeps exactly one view in the panel; revalidate
            // then lays it out for the new content and repaint redraws it.
            contentForm.removeAll();
            contentForm.addComponent(detailContent);
            contentForm.revalidate();
            contentForm.repaint();
            // Returns after a match so no later check runs; an event from any other source changes
            // nothing.
            return;
        }
        if (cmd.getSource() == ingredientsTab) {
            contentForm.removeAll();
            contentForm.addComponent(ingredientsText);
            contentForm.revalidate();
            contentForm.repaint();
            return;
        }
        if (cmd.getSource() == methodTab) {
            contentForm.removeAll();
            contentForm.addComponent(methodText);
            contentForm.revalidate();
            contentForm.repaint();
        }
    }
}
