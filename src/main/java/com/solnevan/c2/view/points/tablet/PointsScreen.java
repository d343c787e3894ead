/*
 * Builds the points screen on the stage. A root table holds the menu panel, the adventure points
 * panel and a tab table with four tabs: breakdown, values, upgrades and achievements. The
 * achievements and upgrades tab pairs are kept so that every render can update their buttons
 * before the base screen renders. A tab button is highlighted when an upgrade or achievement is
 * available. The achievements label shows completed and total counts, and it is rewritten only
 * when the completed count changes. Most panels are also registered through addView.
 */
package com.solnevan.c2.view.points.tablet;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.solnevan.c2.State;
import com.solnevan.c2.color.Colors;
import com.solnevan.c2.model.achievement.AchievementManager;
import com.solnevan.c2.view.GameScreen;
import com.solnevan.c2.view.GameScreenView;
import com.solnevan.c2.view.TabletGameView;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.common.TabTable;
import com.solnevan.c2.view.menu.tablet.MenuPanel;
import com.solnevan.c2.view.points.common.AdventurePointsView;
import com.solnevan.c2.view.points.common.PointUpgradeValuesPanel;
import com.solnevan.c2.view.points.common.PointsBreakdownPanel;

public class PointsScreen extends GameScreen {
    /**
     * These are assigned while the constructor builds the tab table. render reads them every
     * frame, so they must be set before the first render.
     */
    private TabTable.TabPair achievementsTabPair;
    /**
     * The value -1 can never equal a real count, which forces the label to be written on the first
     * render and after each party creation.
     */
    private int displayedAchievementCount = -1;
    private TabTable.TabPair upgradesTabPair;
    /**
     * Both styles are created once and reused, so each frame's style comparison does not build new
     * styles.
     */
    private final TextButton.TextButtonStyle availableButtonStyle;
    private final TextButton.TextButtonStyle defaultButtonStyle;

    public PointsScreen(State state, TabletGameView tabletGameView, ViewContext viewContext) {
        super(state, viewContext, GameScreenView.POINTS);

        // The two styles differ only in the border colour, which marks a tab as having something
        // available.
        this.availableButtonStyle = viewContext.viewHelper.createSelectableTextButtonStyle(Colors.PANEL_BORDER_AVAILABLE, Colors.BUTTON_CHECKED);
        this.defaultButtonStyle = viewContext.viewHelper.createSelectableTextButtonStyle(Colors.PANEL_BORDER_DEFAULT, Colors.BUTTON_CHECKED);

        int uiPad = viewContext.getScaledSize(10);

        Skin skin = getSkin();
        Stage stage = getStage();

        Table root = new Table(skin);
        root.setFillParent(true);
        stage.addActor(root);

        // The menu row is filled horizontally. The next rows hold the points summary and then the
        // tabs, separated by scaled padding.
        root.row().fillX();
        root.add(createMenuPanel(tabletGameView));

        root.row();
        root.add(createAdventurePointsPanel()).padTop(uiPad);

        root.row().padTop(uiPad);
        // The tab table expands to take the remaining space. root.top() keeps the whole layout
        // anchored to the top of the stage.
        root.add(createTabTable()).top().left().expand().fill();

        root.top();
    }

    private TabTable createTabTable() {
        ViewContext viewContext = getViewContext();
        TabTable tabTable = new TabTable(getSkin(), viewContext);
        tabTable.setTabWidth(viewContext.getScaledSize(220));
        tabTable.addTabAndPanel(viewContext.lang.get("points_tab_breakdown"), createPointsBreakdownPanel());
        tabTable.addTabAndPanel(viewContext.lang.get("points_tab_values"), createValuesPanel());
        upgradesTabPair = tabTable.addTabAndPanel(viewContext.lang.get("points_tab_upgrades"), createUpgradesPanel());
        achievementsTabPair = tabTable.addTabAndPanel(viewContext.lang.get("points_tab_achievements"), createAchievementsPanel());
        // createTabs is called only after all four tabs and panels have been added.
        tabTable.createTabs();

        return tabTable;
    }

    private Actor createValuesPanel() {
        ViewContext viewContext = getViewContext();
        PointUpgradeValuesPanel upgradeValuesPanel = new PointUpgradeValuesPanel(getState(), viewContext);
        ScrollPane scrollPane = new ScrollPane(upgradeValuesPanel);
        // This disables horizontal scrolling and keeps vertical scrolling, so the panel scrolls
        // only up and down. The same setting is used for the other scrolling panels.
        scrollPane.setScrollingDisabled(true, false);
        return scrollPane;
    }

    private Actor createPointsBreakdownPanel() {
        PointsBreakdownPanel pointsTable = new PointsBreakdownPanel(getState(), getSkin(), getViewContext());
        addView(pointsTable);
        return pointsTable;
    }

    private Actor createUpgradesPanel() {
        PointUpgradesPanel pointUpgradesPanel = new PointUpgradesPanel(getState(), getViewContext());
        addView(pointUpgradesPanel);
        ScrollPane scrollPane = new ScrollPane(pointUpgradesPanel);
        scrollPane.setScrollingDisabled(true, false);
        return scrollPane;
    }

    private Actor createAchievementsPanel() {
        AchievementsPanel achievementsPanel = new AchievementsPanel(getState(), getViewContext());
        addView(achievementsPanel);
        ScrollPane scrollPane = new ScrollPane(achievementsPanel);
        scrollPane.setScrollingDisabled(true, false);
        return scrollPane;
    }

    private Actor createAdventurePointsPanel() {
        AdventurePointsView adventurePointsView = new AdventurePointsView(getState(), getViewContext());
        addView(adventurePointsView);
        return adventurePointsView;
    }

    private Actor createMenuPanel(TabletGameView tabletGameView) {
        MenuPanel menuView = new MenuPanel(getState(), tabletGameView, getSkin(), this, getViewContext());
        addView(menuView);
        return menuView;
    }

    /**
     * The tab buttons are updated before the base render, so a frame draws the tab state computed
     * for that frame.
     */
    @Override
    public void render(float deltaTime) {
        updateAchievementTab();
        updateUpgradesTab();
        super.render(deltaTime);
    }

    @Override
    public void onPartyCreation() {
        // Resetting the cached count makes the next render rewrite the achievements label for the
        // new party, even if the count happens to match the old one.
        displayedAchievementCount = -1;
        super.onPartyCreation();
    }

    private void updateUpgradesTab() {
        TextButton tabButton = upgradesTabPair.getButton();
        // The button may be null, in which case the tab is left untouched.
        if (tabButton != null) {
            TextButton.TextButtonStyle expectedStyle =
                    getState().globalState.pointManager.isPointUpgradeAvailable()
                    ? availableButtonStyle
                    : defaultButtonStyle;
            // The style is set only when it differs, so an unchanged tab is not restyled every
            // frame.
            if (!expectedStyle.equals(tabButton.getStyle())) {
                tabButton.setStyle(expectedStyle);
            }
        }
    }

    private void updateAchievementTab() {
        TextButton tabButton = achievementsTabPair.getButton();
        if (tabButton != null) {
            AchievementManager achievementManager = getState().globalState.achievementManager;
            int allAchievementsCount = achievementManager.getAchievements().size();
            // Available achievements are counted as complete, along with those no longer
            // unobtained. For example, 20 total, 5 unobtained and 2 available gives 20 − 5 + 2 =
            // 17, shown against 20.
            int completeAchievementsCount =
                    allAchievementsCount - achievementManager.getUnobtainedAchievements().size()
                    + achievementManager.getAvailableAchievements().size();
            // Formatting the text only when the count changes avoids building a new label string
            // every frame.
            if (displayedAchievementCount != completeAchievementsCount) {
                displayedAchievementCount = completeAchievementsCount;
                ViewContext viewContext = getViewContext();
                tabButton.setText(viewContext.lang.format("points_tab_achievements_formatted", completeAchievementsCount, allAchievementsCount));
            }
            TextButton.TextButtonStyle expectedStyle =
                    achievementManager.isAchievementAvailable()
                            ? availableButtonStyle
                            : defaultButtonStyle;
            if (!expectedStyle.equals(tabButton.getStyle())) {
                tabButton.setStyle(expectedStyle);
            }
        }
    }
}
