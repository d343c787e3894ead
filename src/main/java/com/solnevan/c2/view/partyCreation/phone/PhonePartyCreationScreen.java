/*
 * Builds the phone variant of the party creation screen. It uses the same three stacked pages as
 * the base screen: two splash pages at indices 0 and 1, and the party builder at index 2, here in
 * its phone layout. Page switching, the screen-view mapping and reset all come from inherited
 * methods, which rely on screens holding the pages in stack order.
 */
package com.solnevan.c2.view.partyCreation.phone;

import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.solnevan.c2.State;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.partyCreation.common.SplashScreen1;
import com.solnevan.c2.view.partyCreation.common.SplashScreen2;
import com.solnevan.c2.view.partyCreation.tablet.PartyCreationScreen;

public class PhonePartyCreationScreen extends PartyCreationScreen {

    public PhonePartyCreationScreen(State state, ViewContext viewContext) {
        super(state, viewContext);
    }

    @Override
    protected Table createView(State state, ViewContext viewContext) {
        Table contents = new Table(getSkin());
        contents.setFillParent(true);

        Stack pages = new Stack();

        screens.clear();

        SplashScreen1 screen1 = new SplashScreen1(state, viewContext, this, 0);
        screens.add(screen1);
        pages.addActor(screen1);

        SplashScreen2 screen2 = new SplashScreen2(state, viewContext, this, 1);
        screens.add(screen2);
        pages.addActor(screen2);

        // Stored in the inherited field so initialize resets this phone builder rather than a base
        // one.
        partyCreationView = new PhonePartyCreationView(state, viewContext);
        screens.add(partyCreationView);
        pages.addActor(partyCreationView);

        contents.add(pages).top().left().expand().fill();

        contents.bottom();
        contents.left();

        return contents;
    }
}
