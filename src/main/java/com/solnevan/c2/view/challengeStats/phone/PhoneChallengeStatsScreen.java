/*
 * Builds the phone challenge-statistics screen. The constructor registers it under
 * GameScreenView.CHALLENGE_STATS and hands the phone game view and a freshly built stats panel to
 * setupBasicPhoneScreen. createStatsPanel puts one PhoneChallengeStatsView in a fixed-width table
 * and wraps that table in a scroll pane that scrolls only vertically.
 */
package com.solnevan.c2.view.challengeStats.phone;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.solnevan.c2.State;
import com.solnevan.c2.view.GameScreen;
import com.solnevan.c2.view.GameScreenView;
import com.solnevan.c2.view.PhoneGameView;
import com.solnevan.c2.view.ViewContext;

public class PhoneChallengeStatsScreen extends GameScreen {
    public PhoneChallengeStatsScreen(State state, ViewContext viewContext, PhoneGameView gameView) {
        super(state, viewContext, GameScreenView.CHALLENGE_STATS);
        setupBasicPhoneScreen(gameView, createStatsPanel());
    }

    private Actor createStatsPanel() {
        State state = getState();
        ViewContext viewContext = getViewContext();
        // Both sizes are base values scaled by the view context. 10 gives the gap above the stats
        // view, and 650 gives the fixed column width, so the stats view never sizes the column
        // itself.
        int gapSize = viewContext.getScaledSize(10);
        int savePanelWidth = viewContext.getScaledSize(650);

        Table statsPanel = new Table(getSkin());

        statsPanel.row().padTop(gapSize);
        statsPanel.add(new PhoneChallengeStatsView(state, viewContext))
           .width(savePanelWidth);

        ScrollPane statsPanelScrollPane = new ScrollPane(statsPanel);
        // The first flag turns off horizontal scrolling and the second leaves vertical scrolling
        // on, so long content scrolls up and down while the width stays locked.
        statsPanelScrollPane.setScrollingDisabled(true, false);
        return statsPanelScrollPane;
    }
}
