/*
 * Builds the phone values screen: a tab table with an upgrade-values panel and a party-statistics
 * panel, each wrapped in a vertically scrolling pane. The constructor creates the tab table and
 * passes it to setupBasicPhoneScreen together with the phone view. Both content views are also
 * passed to addView as they are built. The player's phone-menu option decides whether the tab row
 * goes at the bottom or the top.
 */
package com.solnevan.c2.view.party.phone;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.solnevan.c2.State;
import com.solnevan.c2.view.GameScreen;
import com.solnevan.c2.view.GameScreenView;
import com.solnevan.c2.view.PhoneGameView;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.common.TabTable;
import com.solnevan.c2.view.monster.tablet.UpgradeValuesView;
import com.solnevan.c2.view.party.common.PartyStatisticsView;

public class ValuesScreen extends GameScreen {

    public ValuesScreen(State state, ViewContext viewContext, PhoneGameView phoneGameView) {
        super(state, viewContext, GameScreenView.VALUES);

        TabTable tabTable = createTabTable();

        setupBasicPhoneScreen(phoneGameView, tabTable);
    }

    private TabTable createTabTable() {
        State state = getState();

        TabTable tabTable = new TabTable(getSkin(), getViewContext());
        // Tab width is 150 in unscaled units, scaled like the other sizes in these views.
        tabTable.setTabWidth(getViewContext().getScaledSize(150));

        tabTable.addTabAndPanel(state.lang.get("points_tab_values"), createUpgradeValuesView());
        tabTable.addTabAndPanel(state.lang.get("menu_button_party"), createPartyStatisticsView());

        // The option is read only once, while this instance is built, so changing it later does
        // not move these tabs.
        if (getState().globalState.gameOptions.isPhoneMenuAtBottom()) {
            tabTable.createBottomTabs();
        } else {
            tabTable.createTabs();
        }

        return tabTable;
    }

    private Actor createUpgradeValuesView() {
        UpgradeValuesView upgradeValuesView = new UpgradeValuesView(getState(), getViewContext());
        addView(upgradeValuesView);

        ScrollPane scrollPane = new ScrollPane(upgradeValuesView);
        // Horizontal scrolling is off and vertical scrolling is on, so the panel scrolls only up
        // and down.
        scrollPane.setScrollingDisabled(true, false);

        return scrollPane;
    }

    private Actor createPartyStatisticsView() {
        PartyStatisticsView partyStatisticsView = new PartyStatisticsView(getState(), getViewContext());
        addView(partyStatisticsView);

        ScrollPane scrollPane = new ScrollPane(partyStatisticsView);
        // Uses the same vertical-only scrolling as the upgrade values panel.
        scrollPane.setScrollingDisabled(true, false);

        return scrollPane;
    }
}
