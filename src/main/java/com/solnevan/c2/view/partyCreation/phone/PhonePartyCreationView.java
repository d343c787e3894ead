/*
 * Lays out the party builder for narrow screens. The class list, the chosen characters and the
 * start button sit in one column inside a single vertically scrolling pane, replacing the base
 * view's side-by-side split. It runs from the base constructor and on every reset, so it first
 * puts the shared selection flags back to their starting values.
 */
package com.solnevan.c2.view.partyCreation.phone;

import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.solnevan.c2.State;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.partyCreation.tablet.PartyCreationView;

public class PhonePartyCreationView extends PartyCreationView {
    
    public PhonePartyCreationView(State state, ViewContext viewContext) {
        super(state, viewContext);
    }

    @Override
    protected void createView() {
        selectedCharacterTable = null;
        startQuestButton = null;
        partySelectionValid = false;
        characterSelectionChanged = false;
        duplicateCharacterNames = false;
        displayedDuplicateCharacterNames = false;

        int componentPadding = getViewContext().getScaledSize(20);

        Table contents = new Table(getSkin());

        contents.row();
        // Passing false keeps the inner panels from getting their own scroll panes inside the
        // outer one.
        contents.add(createCharacterSelectionPanel(false)).fillX().expandX();
        contents.row().padTop(componentPadding);
        contents.add(createSelectedCharactersPanel(false)).fillX().expandX();
        contents.row().padTop(componentPadding);
        contents.add(createStartButtonPanel()).fillX().expandX();

        ScrollPane contentsScrollPane = new ScrollPane(contents);
        // Horizontal scrolling is off, so the column only scrolls up and down.
        contentsScrollPane.setScrollingDisabled(true, false);

        add(contentsScrollPane);
    }
}
