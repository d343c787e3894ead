/*
 * Builds a phone screen that places a PartyStatisticsView inside the standard phone layout from
 * GameScreen.
 */
package com.solnevan.c2.view.party.phone;

import com.solnevan.c2.State;
import com.solnevan.c2.view.GameScreen;
import com.solnevan.c2.view.GameScreenView;
import com.solnevan.c2.view.PhoneGameView;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.party.common.PartyStatisticsView;

/**
 * Phone screen registered as VALUES that shows the common PartyStatisticsView.
 */
public class PhonePartyStatsScreen extends GameScreen {

    public PhonePartyStatsScreen(State state, ViewContext viewContext, PhoneGameView gameView) {
        super(state, viewContext, GameScreenView.VALUES);

        // The statistics view is built from the same state and view context as this screen, so
        // both read the same data.
        setupBasicPhoneScreen(gameView, new PartyStatisticsView(state, viewContext));
    }
}
