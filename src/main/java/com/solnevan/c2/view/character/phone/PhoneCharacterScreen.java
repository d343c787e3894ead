/*
 * Phone screen for one adventurer: a name header and the tabbed contents view, stacked in an order
 * set by the phone menu option. Both child views are passed to addView. getGameScreenView maps the
 * adventurer index to the matching screen identifier.
 */
package com.solnevan.c2.view.character.phone;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.solnevan.c2.State;
import com.solnevan.c2.view.GameScreen;
import com.solnevan.c2.view.GameScreenView;
import com.solnevan.c2.view.PhoneGameView;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.character.common.CharacterHeaderView;

public class PhoneCharacterScreen
    extends GameScreen {

    private final int adventurerIndex;

    public PhoneCharacterScreen(State state,
                                ViewContext viewContext,
                                int adventurerIndex,
                                PhoneGameView phoneGameView) {
        super(state, viewContext, null);
        this.adventurerIndex = adventurerIndex;
        // The layout is chosen once here, so changing the menu option later does not rearrange an
        // existing screen.
        Table screenContents = createView();
        setupBasicPhoneScreen(phoneGameView, screenContents);
    }

    private Table createView() {
        if (getState().globalState.gameOptions.isPhoneMenuAtBottom()) {
            return createAvoidCameraView();
        } else {
            return createStandardView();
        }
    }

    /**
     * With the menu at the bottom, the contents come first under 20 scaled units of top padding
     * and take all spare space, with the name panel below them.
     */
    private Table createAvoidCameraView() {
        ViewContext viewContext = getViewContext();

        Table layoutTable = new Table(getSkin());
        layoutTable.row().padTop(viewContext.getScaledSize(20));
        layoutTable.add(createContentsPanel(viewContext, adventurerIndex)).top().left().expand().fill();
        layoutTable.row();
        layoutTable.add(createCharacterNamePanel(adventurerIndex));

        return layoutTable;
    }

    /**
     * Name panel on top, then the contents filling the remaining space anchored top-left.
     */
    private Table createStandardView() {
        ViewContext viewContext = getViewContext();

        Table layoutTable = new Table(getSkin());
        layoutTable.row();
        layoutTable.add(createCharacterNamePanel(adventurerIndex));
        layoutTable.row();
        layoutTable.add(createContentsPanel(viewContext, adventurerIndex)).top().left().expand().fill();

        return layoutTable;
    }

    /**
     * Passed to addView so the screen tracks the contents view alongside the header view.
     */
    private Actor createContentsPanel(ViewContext viewContext, int adventurerIndex) {
        PhoneCharacterContentsView view = new PhoneCharacterContentsView(getState(), adventurerIndex, viewContext);
        addView(view);

        return view;
    }

    private Actor createCharacterNamePanel(int adventurerIndex) {
        CharacterHeaderView headerView = new CharacterHeaderView(getState(), adventurerIndex, getViewContext());
        addView(headerView);

        return headerView;
    }

    @Override
    public GameScreenView getGameScreenView() {
        // Indexes 1 to 4 map to CHARACTER1 to CHARACTER4; 0 and any other value, including
        // negatives or 5, fall through to CHARACTER0.
        switch (adventurerIndex) {
        case 0:
        default:
            return GameScreenView.CHARACTER0;
        case 1:
            return GameScreenView.CHARACTER1;
        case 2:
            return GameScreenView.CHARACTER2;
        case 3:
            return GameScreenView.CHARACTER3;
        case 4:
            return GameScreenView.CHARACTER4;
        }
    }
}
