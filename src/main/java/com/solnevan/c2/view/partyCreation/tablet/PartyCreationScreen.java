/*
 * Hosts party creation as three pages overlaid in one stack: two splash pages and then the party
 * builder. displayScreen shows only the page whose position in screens matches the index and
 * records it in pageIndex, which getGameScreenView turns into one of three screen identifiers.
 * initialize returns to the first page and rebuilds the builder. Subclasses override createView to
 * swap the builder layout while keeping the same page order.
 */
package com.solnevan.c2.view.partyCreation.tablet;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.solnevan.c2.State;
import com.solnevan.c2.view.GameScreen;
import com.solnevan.c2.view.GameScreenView;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.partyCreation.common.SplashScreen1;
import com.solnevan.c2.view.partyCreation.common.SplashScreen2;

import java.util.ArrayList;
import java.util.List;

public class PartyCreationScreen extends GameScreen {

    protected PartyCreationView partyCreationView;

    protected final List<Actor> screens = new ArrayList<>();

    private int pageIndex = 0;

    public PartyCreationScreen(State state, ViewContext viewContext) {
        super(state, viewContext, null);

        // createView runs inside the constructor, so an override runs before any field initializer
        // or constructor body of the subclass.
        getStage().addActor(createView(state, viewContext));
    }

    protected Table createView(State state, ViewContext viewContext) {
        Table contents = new Table(getSkin());
        contents.setFillParent(true);

        Stack pages = new Stack();

        // Clearing first keeps each list position equal to the index handed to that page.
        screens.clear();

        SplashScreen1 screen1 = new SplashScreen1(state, viewContext, this, 0);
        screens.add(screen1);
        pages.addActor(screen1);

        SplashScreen2 screen2 = new SplashScreen2(state, viewContext, this, 1);
        screens.add(screen2);
        pages.addActor(screen2);

        partyCreationView = new PartyCreationView(state, viewContext);
        screens.add(partyCreationView);
        pages.addActor(partyCreationView);

        contents.add(pages).top().left().expand().fill();

        contents.bottom();
        contents.left();

        return contents;
    }

    @Override
    public GameScreenView getGameScreenView() {
        // 0 and 1 name the splash pages; any other value, including 2 or an index past the last
        // page, reports the builder view.
        switch (pageIndex) {
            case 0:
                return GameScreenView.PARTY_CREATION0;
            case 1:
                return GameScreenView.PARTY_CREATION1;
            default:
                return GameScreenView.PARTY_CREATION2;
        }
    }

    public void nextScreen(int currentIndex) {
        int nextIndex = currentIndex + 1;
        displayScreen(nextIndex);
    }

    /**
     * Any index is accepted; for example 3 leaves every page hidden while getGameScreenView
     * reports PARTY_CREATION2.
     */
    public void displayScreen(int displayIndex) {
        pageIndex = displayIndex;
        int size = screens.size();
        for (int i = 0; i < size; i++) {
            Actor screen = screens.get(i);
            screen.setVisible(i == displayIndex);
        }
    }

    public void initialize() {
        displayScreen(0);

        // Guarded because the field is null until a createView implementation assigns it.
        if (partyCreationView != null) {
            partyCreationView.resetPartyCreationView();
        }
    }

    @Override
    public void dispose() {
        super.dispose();
        screens.clear();
    }
}
