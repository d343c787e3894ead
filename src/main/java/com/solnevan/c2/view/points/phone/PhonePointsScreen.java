/*
 * Lays out the phone points screen: an adventure points panel plus a tab table holding the
 * breakdown, values, upgrades and achievements panels. The menu-at-bottom option decides whether
 * the tabs sit above the points panel with their buttons at the bottom, or below it with the
 * standard tabs. Each detail panel is wrapped in a vertical-only scroll pane. The tab pairs for
 * upgrades and achievements are captured while building, and every render switches their button
 * style to a highlighted border when something is available.
 */
package com.solnevan.c2.view.points.phone;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.solnevan.c2.State;
import com.solnevan.c2.color.Colors;
import com.solnevan.c2.view.GameScreen;
import com.solnevan.c2.view.GameScreenView;
import com.solnevan.c2.view.PhoneGameView;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.common.TabTable;
import com.solnevan.c2.view.points.common.AdventurePointsView;
import com.solnevan.c2.view.points.common.PointUpgradeValuesPanel;
import com.solnevan.c2.view.points.common.PointsBreakdownPanel;

/**
 * General phone points screen.
 * <br>
 * Screen contains:
 * 1. Adventure Points Panel
 * 2. Points Breakdown, Upgrade Values, Upgrades & Achievements
 */
public class PhonePointsScreen extends GameScreen {
    /**
     * Built once and shared; the two styles differ only in border colour, and each frame the
     * matching one is put on a tab button.
     */
    private final TextButton.TextButtonStyle availableButtonStyle;
    private final TextButton.TextButtonStyle defaultButtonStyle;

    /**
     * Assigned in createTabTable during construction, so they are set before render first reads
     * them.
     */
    private TabTable.TabPair achievementsTabPair;
    private TabTable.TabPair upgradesTabPair;

    /**
     * Create a phone points screen.
     *
     * @param state game state
     * @param viewContext view context
     * @param phoneGameView phone game view
     */
    public PhonePointsScreen(State state, ViewContext viewContext, PhoneGameView phoneGameView) {
        super(state, viewContext, GameScreenView.POINTS);

        this.availableButtonStyle = viewContext.viewHelper.createSelectableTextButtonStyle(Colors.PANEL_BORDER_AVAILABLE, Colors.BUTTON_CHECKED);
        this.defaultButtonStyle = viewContext.viewHelper.createSelectableTextButtonStyle(Colors.PANEL_BORDER_DEFAULT, Colors.BUTTON_CHECKED);

        setupBasicPhoneScreen(phoneGameView, createView());
    }

    private Table createView() {
        // With the menu at the bottom, the tab table comes first and the points panel sits below
        // it; otherwise the points panel leads and the tabs follow.
        if (getState().globalState.gameOptions.isPhoneMenuAtBottom()) {
            return createAvoidCameraView();
        } else {
            return createStandardView();
        }
    }

    private Table createAvoidCameraView() {
        ViewContext viewContext = getViewContext();
        int bigPad = viewContext.getScaledSize(10);
        int smallPad = viewContext.getScaledSize(5);

        Table screenTable = new Table(getSkin());

        // Tab Table
        screenTable.row().padTop(bigPad);
        // expand and fill let the tab area take all the space the points panel leaves.
        screenTable.add(createTabTable()).top().left().expand().fill();

        // Adventure Points Panel
        screenTable.row().padTop(smallPad);
        screenTable.add(createAdventurePointsPanel());

        return screenTable;
    }

    private Table createStandardView() {
        int bigPad = getViewContext().getScaledSize(10);

        Table table = new Table(getSkin());

        table.row();
        table.add(createAdventurePointsPanel());

        table.row().padTop(bigPad);
        table.add(createTabTable()).top().left().expand().fill();

        return table;
    }

    private Actor createAdventurePointsPanel() {
        AdventurePointsView adventurePanel = new AdventurePointsView(getState(), getViewContext());
        // Registered through addView before it is placed in the layout.
        addView(adventurePanel);
        return adventurePanel;
    }

    private TabTable createTabTable() {
        ViewContext viewContext = getViewContext();
        TabTable tabTable = new TabTable(getSkin(), getViewContext());
        tabTable.setTabWidth(getViewContext().getScaledSize(160));
        // Tabs are added in this order, so the breakdown panel is the first tab.
        tabTable.addTabAndPanel(getViewContext().lang.get("points_tab_breakdown"),
                createPointsBreakdownPanel());
        tabTable.addTabAndPanel(getViewContext().lang.get("points_tab_values"),
                createValuesPanel());
        // The returned pair is kept so render can restyle this tab's button.
        upgradesTabPair = tabTable.addTabAndPanel(viewContext.lang.get("points_tab_upgrades"),
                createUpgradesPanel());
        achievementsTabPair = tabTable.addTabAndPanel(viewContext.lang.get("points_tab_achievements"),
                createAchievementsPanel());
        // Bottom tabs go with the layout that puts the tab table at the top of the screen.
        if (getState().globalState.gameOptions.isPhoneMenuAtBottom()) {
            tabTable.createBottomTabs();
        } else {
            tabTable.createTabs();
        }
        return tabTable;
    }

    private Actor createValuesPanel() {
        ViewContext viewContext = getViewContext();
        PointUpgradeValuesPanel pointUpgradeValuesPanel = new PointUpgradeValuesPanel(getState(), viewContext);

        ScrollPane detailsPanel = new ScrollPane(pointUpgradeValuesPanel);
        // Horizontal scrolling is off and vertical scrolling is on, so wide content keeps the
        // pane's width and long content scrolls down.
        detailsPanel.setScrollingDisabled(true, false);

        return detailsPanel;
    }

    private Actor createPointsBreakdownPanel() {
        // Unlike the values panel, this one is registered with addView.
        PointsBreakdownPanel pointsBreakdownView = new PointsBreakdownPanel(getState(), getSkin(), getViewContext());
        addView(pointsBreakdownView);

        ScrollPane detailsPanel = new ScrollPane(pointsBreakdownView);
        detailsPanel.setScrollingDisabled(true, false);

        return detailsPanel;
    }

    private Actor createUpgradesPanel() {
        PhonePointUpgradesPanel pointUpgradesView = new PhonePointUpgradesPanel(getState(), getViewContext());
        addView(pointUpgradesView);

        ScrollPane detailsPanel = new ScrollPane(pointUpgradesView);
        detailsPanel.setScrollingDisabled(true, false);

        return detailsPanel;
    }

    private Actor createAchievementsPanel() {
        PhoneAchievementsPanel achievementsView = new PhoneAchievementsPanel(getState(), getViewContext());
        addView(achievementsView);

        ScrollPane detailsPanel = new ScrollPane(achievementsView);
        detailsPanel.setScrollingDisabled(true, false);

        return detailsPanel;
    }

    @Override
    public void render(float delta) {
        // Tab styles are updated before super.render so the frame drawn shows the current
        // availability.
        updateAchievementTab();
        updateUpgradesTab();

        super.render(delta);
    }

    private void updateAchievementTab() {
        TextButton achievementButton = achievementsTabPair.getButton();
        // Skips the update when the pair has no button.
        if (achievementButton != null) {
            TextButton.TextButtonStyle baseButtonStyle;
            if (getState().globalState.achievementManager.isAchievementAvailable()) {
                baseButtonStyle = availableButtonStyle;
            } else {
                baseButtonStyle = defaultButtonStyle;
            }

            // Only swaps when the wanted style differs, so the same style is not set again every
            // frame.
            if (!baseButtonStyle.equals(achievementButton.getStyle())) {
                achievementButton.setStyle(baseButtonStyle);
            }
        }
    }

    private void updateUpgradesTab() {
        TextButton upgradesButton = upgradesTabPair.getButton();
        if (upgradesButton != null) {
            TextButton.TextButtonStyle baseButtonStyle;
            // Same rule as the achievements tab: any available point upgrade gives the highlighted
            // border, otherwise the default one.
            if (getState().globalState.pointManager.isPointUpgradeAvailable()) {
                baseButtonStyle = availableButtonStyle;
            } else {
                baseButtonStyle = defaultButtonStyle;
            }

            // Compares before setting so the style is only replaced when availability changes.
            if (!baseButtonStyle.equals(upgradesButton.getStyle())) {
                upgradesButton.setStyle(baseButtonStyle);
            }
        }
    }
}
