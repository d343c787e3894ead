/*
 * Builds the phone statistics screen: a StatisticsPanelView is wrapped in a ScrollPane that
 * scrolls only vertically, and the pane goes to setupBasicPhoneScreen with the phone game view.
 */
package com.solnevan.c2.view.statistics.phone;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.solnevan.c2.State;
import com.solnevan.c2.view.GameScreen;
import com.solnevan.c2.view.GameScreenView;
import com.solnevan.c2.view.PhoneGameView;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.statistics.common.StatisticsPanelView;

public class PhoneStatisticsScreen extends GameScreen {
    public PhoneStatisticsScreen(State state, ViewContext viewContext, PhoneGameView phoneGameView) {
        super(state, viewContext, GameScreenView.STATISTICS);
        setupBasicPhoneScreen(phoneGameView, createStatisticsPanel());
    }

    private Actor createStatisticsPanel() {
        StatisticsPanelView statisticsPanel = new StatisticsPanelView(getState(), getSkin(), getViewContext());
        // addView registers the panel with this GameScreen, which is separate from placing it in
        // the scroll pane's actor tree below.
        addView(statisticsPanel);

        ScrollPane scrollPane = new ScrollPane(statisticsPanel);
        // The (x, y) order leaves only vertical scrolling enabled.
        scrollPane.setScrollingDisabled(true, false);

        return scrollPane;
    }
}
