/*
 * Builds the phone monster screen: a row of five toggle tabs over a stack of five
 * PhoneMonsterTableView panels, paired by index in tabPairs. A ButtonGroup keeps one tab checked.
 * A shared listener shows the panel whose button is checked and hides the others. Before each
 * render, setMonsterLevels gives the tabs consecutive levels starting at the lowest unlocked
 * level. checkMonsterLevelVisibility then hides tabs for levels that are not unlocked, and moves
 * the selection to the first visible tab if the checked one was hidden. createView must run before
 * the first render, because both per-frame steps walk tabPairs.
 */
package com.solnevan.c2.view.monster.phone;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.solnevan.c2.State;
import com.solnevan.c2.color.Colors;
import com.solnevan.c2.model.monster.MonsterTypeManager;
import com.solnevan.c2.view.GameScreen;
import com.solnevan.c2.view.GameScreenView;
import com.solnevan.c2.view.PhoneGameView;
import com.solnevan.c2.view.ViewContext;

import java.util.ArrayList;

/**
 * Object that manages the Phone monster view.
 */
public class PhoneMonsterScreen extends GameScreen {
    private final ViewContext viewContext;

    /**
     * Entry i pairs tab button i with panel i, so both per-frame passes can treat tab and panel
     * together; position in the list is also level order, with entry 0 holding the lowest level.
     */
    private final ArrayList<TabPair> tabPairs = new ArrayList<>();

    public PhoneMonsterScreen(State state, ViewContext viewContext, PhoneGameView phoneGameView) {
        super(state, viewContext, GameScreenView.MONSTERS);
        this.viewContext = viewContext;
        // createView runs here, after field initializers, so tabPairs is already empty and ready
        // to fill.
        setupBasicPhoneScreen(phoneGameView, createView());
    }

    private Table createView() {
        ViewContext viewContext = getViewContext();

        int smallPadSize = viewContext.getScaledSize(10);

        Table view = new Table(getSkin());

        final ArrayList<TextButton> tabButtons = new ArrayList<>();
        final ArrayList<Actor> tabPanels = new ArrayList<>();

        view.row().padTop(smallPadSize);

        // Tab buttons.
        Table buttonBar = new Table();
        buttonBar.pad(smallPadSize);

        int defaultTabButtonPadSize = viewContext.getScaledSize(5);
        int defaultTabButtonWidth = viewContext.getScaledSize(130);

        // Every tab starts with the same generic caption; setMonsterLevels replaces it on the
        // first render, because each panel's level starts at -1 and never matches a real level.
        for (int i = 0; i < 5; i++) {
            TextButton tabButton = viewContext.viewHelper.createToggleTextButton(viewContext.lang.get("menu_button_monsters"), Colors.PANEL_BORDER_DEFAULT, Colors.BUTTON_CHECKED);
            tabButton.pad(smallPadSize);
            tabButtons.add(tabButton);
            buttonBar.add(tabButton).padLeft(defaultTabButtonPadSize).width(defaultTabButtonWidth);
        }

        view.add(buttonBar);
        view.row();

        Stack tabPanelStack = new Stack();
        // Uses the same count as the button loop, because the listener and the pairing loop index
        // both lists with one shared i.
        for (int i = 0; i < 5; i++) {
            Actor tabPanel = createMonsterPanel();
            tabPanelStack.addActor(tabPanel);
            tabPanels.add(tabPanel);
        }
        // All panels share one Stack cell and sit on top of each other, so visibility alone
        // decides which one is seen.
        view.add(tabPanelStack).top().left().expand().fill();

        ChangeListener tabChangeListener = new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // Recomputes every panel from the checked state of every button, so one listener
                // serves all tabs whichever button fired.
                for (int i = 0; i < tabButtons.size(); i++) {
                    TextButton tabButton = tabButtons.get(i);
                    Actor tabPanel = tabPanels.get(i);
                    boolean panelIsVisible = tabButton.isChecked();
                    tabPanel.setVisible(panelIsVisible);
                }
            }
        };

        for (int i = 0; i < tabButtons.size(); i++) {
            tabButtons.get(i).addListener(tabChangeListener);
        }

        // Starts with only panel 0 shown, matching the group below, which checks the first button
        // added while fewer than one is checked.
        for (int i = 0; i < tabPanels.size(); i++) {
            Actor tabPanel = tabPanels.get(i);
            boolean panelIsVisible = i == 0;
            tabPanel.setVisible(panelIsVisible);
        }

        ButtonGroup<TextButton> tabButtonGroup = new ButtonGroup<>();
        // Minimum and maximum of one keep exactly one tab selected: checking another tab unchecks
        // the old one.
        tabButtonGroup.setMinCheckCount(1);
        tabButtonGroup.setMaxCheckCount(1);

        for (int i = 0; i < tabButtons.size(); i++) {
            tabButtonGroup.add(tabButtons.get(i));
        }

        view.top();

        for (int i = 0; i < tabButtons.size(); i++) {
            TextButton tabButton = tabButtons.get(i);
            // The cast holds because createMonsterPanel always builds a PhoneMonsterTableView.
            PhoneMonsterTableView tabPanel = (PhoneMonsterTableView) tabPanels.get(i);
            TabPair tabPair = new TabPair(tabButton, tabPanel);
            tabPairs.add(tabPair);
        }

        return view;
    }

    private Actor createMonsterPanel() {
        PhoneMonsterTableView monsterTableView = new PhoneMonsterTableView(getState(), getViewContext());

        // We need to manage the lifecycle of the table view.
        addView(monsterTableView);

        return monsterTableView;
    }

    @Override
    public void render(float deltaTime) {
        // Levels and tab visibility are updated before super.render, so this frame already draws
        // the new state.
        updateViewContents();

        super.render(deltaTime);
    }

    private void updateViewContents() {
        setMonsterLevels();
        checkMonsterLevelVisibility();
    }

    private void setMonsterLevels() {
        // Example: if the lowest unlocked level is 3, the five tabs get levels 3, 4, 5, 6 and 7.
        int topMonsterLevel = getState().getGameWorld().monsterTypeManager.getMinUnlockedLevel();

        int pairCount = tabPairs.size();
        int currentMonsterLevel = topMonsterLevel;
        for (int i = 0; i < pairCount; i++) {
            TabPair tabPair = tabPairs.get(i);
            PhoneMonsterTableView monsterTableView = tabPair.getView();
            // Only a changed level rewrites the caption and panel, so steady frames do no text or
            // layout work.
            if (monsterTableView.getMonsterLevel() != currentMonsterLevel) {
                tabPair.getTab().setText(viewContext.lang.format("monster_level_tab", currentMonsterLevel));
                monsterTableView.setMonsterLevel(currentMonsterLevel);
            }
            currentMonsterLevel++;
        }
    }

    private void checkMonsterLevelVisibility() {
        MonsterTypeManager monsterTypeManager = getState().getGameWorld().monsterTypeManager;
        boolean tabWasDisabled = false;
        int pairCount = tabPairs.size();
        for (int i = 0; i < pairCount; i++) {
            TabPair tabPair = tabPairs.get(i);
            int monsterLevel = tabPair.getView().getMonsterLevel();
            // A tab stays in the bar but is hidden while its level is locked.
            boolean monsterLevelVisible = monsterTypeManager.isMonsterLevelUnlocked(monsterLevel);
            tabPair.getTab().setVisible(monsterLevelVisible);
            if (!monsterLevelVisible && tabPair.getTab().isChecked()) {
                tabPair.getTab().setChecked(false);
                tabWasDisabled = true;
            }
        }

        // Checking the first visible tab in level order fires the listener, which shows that tab's
        // panel; if no tab is visible, nothing is checked here.
        if (tabWasDisabled) {
            for (int i = 0; i < pairCount; i++) {
                if (tabPairs.get(i).getTab().isVisible()) {
                    tabPairs.get(i).getTab().setChecked(true);
                    return;
                }
            }
        }
    }

    @Override
    public void dispose() {
        super.dispose();
        // Drops the pairs after the superclass has disposed the registered views.
        tabPairs.clear();
    }

    /**
     * Holds a tab button and its panel together; both references are final, so a pair never
     * changes after it is built.
     */
    public static class TabPair {
        public final TextButton tab;
        public final PhoneMonsterTableView view;

        public TabPair(TextButton tab, PhoneMonsterTableView view) {
            this.tab = tab;
            this.view = view;
        }

        public TextButton getTab() {
            return tab;
        }

        public PhoneMonsterTableView getView() {
            return view;
        }
    }
}
