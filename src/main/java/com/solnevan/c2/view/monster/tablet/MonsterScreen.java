/*
 * Builds the monster screen as rows: a menu panel, the kill-count panel, a row of six toggle tabs,
 * and a Stack of six overlapping views. Tab 0 with view 0 is the upgrades panel, and the other
 * five pairs are monster tables. Tabs and views are matched by index in two parallel lists. A
 * shared ChangeListener shows each view only while its tab is checked, and a ButtonGroup keeps one
 * tab checked at a time. On each render, before the base render runs, the five monster tabs are
 * given consecutive levels starting at the lowest unlocked level, and tabs whose level is locked
 * are hidden.
 */
package com.solnevan.c2.view.monster.tablet;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.solnevan.c2.State;
import com.solnevan.c2.color.Colors;
import com.solnevan.c2.model.monster.MonsterTypeManager;
import com.solnevan.c2.view.GameScreen;
import com.solnevan.c2.view.GameScreenView;
import com.solnevan.c2.view.TabletGameView;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.menu.tablet.MenuPanel;

import java.util.ArrayList;

public class MonsterScreen extends GameScreen {

    /**
     * Ties a monster tab button to the table it selects, so the per-frame code can relabel or hide
     * the tab together with the view's level.
     */
    private static class TabPair {
        private final TextButton tab;
        private final MonsterTableView view;

        public TabPair(TextButton tab, MonsterTableView view) {
            this.tab = tab;
            this.view = view;
        }

        public TextButton getTab() {
            return tab;
        }

        public MonsterTableView getView() {
            return view;
        }
    }

    /**
     * Holds only the five monster tab/view pairs, in tab order; the upgrades tab is left out.
     */
    private final ArrayList<TabPair> tabPairs = new ArrayList<>();

    private final ViewContext viewContext;

    public MonsterScreen(State state, TabletGameView tabletGameView, ViewContext viewContext) {
        super(state, viewContext, GameScreenView.MONSTERS);
        this.viewContext = viewContext;

        Skin skin = getSkin();
        Stage stage = getStage();

        Table masterTable = new Table(skin);
        masterTable.setFillParent(true);
        stage.addActor(masterTable);

        masterTable.row();
        masterTable.add(createMenuPanel(tabletGameView));

        int padding = viewContext.getScaledSize(5);
        int contentPadding = viewContext.getScaledSize(10);
        int tabSize = viewContext.getScaledSize(150);

        masterTable.row().padTop(contentPadding);
        masterTable.add(createKillsCountPanel());

        // Parallel lists: the listener and the initial visibility loop assume that tab i controls
        // view i, so both must be filled in the same order.
        ArrayList<TextButton> tabs = new ArrayList<>();
        ArrayList<Actor> views = new ArrayList<>();

        masterTable.row().padTop(contentPadding);
        Table monsterTabButtonContainer = new Table();

        TextButton upgradesTab = viewContext.viewHelper.createToggleTextButton(viewContext.lang.get("monster_upgrades_tab"), Colors.PANEL_BORDER_DEFAULT, Colors.BUTTON_CHECKED);
        upgradesTab.pad(contentPadding);
        tabs.add(upgradesTab);
        monsterTabButtonContainer.add(upgradesTab).width(tabSize);

        String monsterTabLabel = viewContext.lang.get("menu_button_monsters");
        // Five monster tabs start with a generic label, which setMonsterLevels replaces once a
        // tab's view level differs from the level assigned to it.
        for (int i = 0; i < 5; ++i) {
            TextButton tab = viewContext.viewHelper.createToggleTextButton(monsterTabLabel, Colors.PANEL_BORDER_DEFAULT, Colors.BUTTON_CHECKED);
            tab.pad(contentPadding);
            tabs.add(tab);
            monsterTabButtonContainer.add(tab).width(tabSize).padLeft(padding);
        }
        masterTable.add(monsterTabButtonContainer);

        masterTable.row();
        // The Stack draws all six views in one cell, one over another, so visibility alone decides
        // which one is seen.
        Stack monsterContainer = new Stack();

        Actor upgradesView = createUpgradesPanel();
        monsterContainer.addActor(upgradesView);
        views.add(upgradesView);

        for (int i = 0; i < 5; ++i) {
            Actor monsterView = createMonsterPanel();
            monsterContainer.addActor(monsterView);
            views.add(monsterView);
        }
        masterTable.add(monsterContainer).top().left().expand().fill().padTop(contentPadding);

        // Fires when any tab changes and resyncs every view to its tab's checked state, so one
        // pass handles both the tab just checked and the one just unchecked.
        ChangeListener listener = new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                for (int i = 0; i < tabs.size(); ++i) {
                    TextButton button = tabs.get(i);
                    Actor view = views.get(i);

                    view.setVisible(button.isChecked());
                }
            }
        };
        for (int i = 0; i < tabs.size(); ++i) {
            TextButton tab = tabs.get(i);
            tab.addListener(listener);
        }

        // Before any tab change happens, only the upgrades view at index 0 is visible.
        for (int i = 0; i < views.size(); ++i) {
            views.get(i).setVisible(i == 0);
        }

        // Minimum and maximum of 1 keep exactly one tab checked, so checking a tab unchecks the
        // previous one and fires the listener.
        ButtonGroup<TextButton> inventoryTabButtonGroup = new ButtonGroup<>();
        inventoryTabButtonGroup.setMinCheckCount(1);
        inventoryTabButtonGroup.setMaxCheckCount(1);

        for (int i = 0; i < tabs.size(); ++i) {
            inventoryTabButtonGroup.add(tabs.get(i));
        }

        masterTable.bottom();
        masterTable.left();

        // Starts at 1 to skip the upgrades tab; the cast holds because views 1 to 5 were all built
        // by createMonsterPanel.
        for (int i = 1; i < tabs.size(); ++i) {
            TextButton tab = tabs.get(i);
            MonsterTableView view = (MonsterTableView) views.get(i);
            tabPairs.add(new TabPair(tab, view));
        }
    }

    private Actor createUpgradesPanel() {
        MonsterUpgradesView upgradesView = new MonsterUpgradesView(getState(), getViewContext());
        addView(upgradesView);
        return upgradesView;
    }

    private Actor createMonsterPanel() {
        MonsterTableView monsterView = new MonsterTableView(getState(), getViewContext());
        addView(monsterView);
        return monsterView;
    }

    private Actor createKillsCountPanel() {
        MonsterKillsView monsterKillsView = new MonsterKillsView(getState(), getViewContext());
        addView(monsterKillsView);
        return monsterKillsView;
    }

    private Actor createMenuPanel(TabletGameView tabletGameView) {
        MenuPanel menuPanel = new MenuPanel(getState(), tabletGameView, getSkin(), this, getViewContext());
        addView(menuPanel);
        return menuPanel;
    }

    @Override
    public void render(float delta) {
        updateViewContents();
        super.render(delta);
    }

    private void updateViewContents() {
        setMonsterLevels();
        checkMonsterLevelVisibility();
    }

    private void setMonsterLevels() {
        MonsterTypeManager monsterTypeManager = getState().getGameWorld().monsterTypeManager;

        // Example: if the lowest unlocked level is 3, the five tabs get levels 3, 4, 5, 6 and 7. A
        // tab's text and its view's level are rewritten only when the view holds a different
        // level, so nothing is reformatted on frames where nothing changed.
        int monsterLevelTab = monsterTypeManager.getMinUnlockedLevel();
        for (int i = 0, n = tabPairs.size(); i < n; ++i) {
            TabPair tabPair = tabPairs.get(i);

            MonsterTableView view = tabPair.view;
            if (view.getMonsterLevel() != monsterLevelTab) {
                tabPair.tab.setText(viewContext.lang.format("monster_level_tab", monsterLevelTab));
                view.setMonsterLevel(monsterLevelTab);
            }

            monsterLevelTab++;
        }
    }

    private void checkMonsterLevelVisibility() {
        MonsterTypeManager monsterTypeManager = getState().getGameWorld().monsterTypeManager;

        int numTabs = tabPairs.size();
        // Set when a tab that is about to be hidden was the checked one.
        boolean isAnyTabChecked = false;
        for (int i = 0; i < numTabs; ++i) {
            TabPair tabPair = tabPairs.get(i);
            MonsterTableView view = tabPair.view;

            // Continuing the example: if only levels 3 and 4 are unlocked, the tabs for levels 5
            // to 7 are hidden.
            boolean visible = monsterTypeManager.isMonsterLevelUnlocked(view.getMonsterLevel());
            tabPair.tab.setVisible(visible);

            if (!visible && tabPair.tab.isChecked()) {
                tabPair.tab.setChecked(false);
                isAnyTabChecked = true;
            }
        }

        // Checks the first visible monster tab in order; the upgrades tab is not considered, and
        // if no monster tab is visible, nothing is checked here.
        if (isAnyTabChecked) {
            for (int i = 0; i < numTabs; ++i) {
                TabPair tabPair = tabPairs.get(i);
                if (tabPair.tab.isVisible()) {
                    tabPair.tab.setChecked(true);
                    break;
                }
            }
        }
    }

    @Override
    public void dispose() {
        super.dispose();
        tabPairs.clear();
    }

}
