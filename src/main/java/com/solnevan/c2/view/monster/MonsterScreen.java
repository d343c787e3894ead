/*
 * Builds the monster screen as a menu panel, the party kill count, and six toggle tabs over a
 * stack of six panels: one upgrades panel, then five monster tables. A ButtonGroup keeps exactly
 * one tab checked, and one shared listener makes each panel visible only while the tab at the same
 * index is checked. Before each superclass render, setMonsterLevels gives the five monster tabs
 * consecutive levels starting at the minimum unlocked level. checkMonsterLevelVisibility then
 * hides tabs for locked levels and moves a hidden selection to the first visible monster tab.
 * Every panel is registered with addView.
 */
package com.solnevan.c2.view.monster;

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
import com.solnevan.c2.model.monster.MonsterTypeManager;
import com.solnevan.c2.view.GameScreen;
import com.solnevan.c2.view.GameView;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.common.MenuPanel;

import java.util.ArrayList;

public class MonsterScreen extends GameScreen {
	/**
	 * Monster tabs paired with their tables, lowest level first; the upgrades tab is not included.
	 */
	private ArrayList<TabPair> tabPairs = new ArrayList<>();

	public MonsterScreen(State state,
	                     GameView gameView,
	                     ViewContext viewContext) {
		super(state, viewContext);

		Skin skin = this.getSkin();
		Stage stage = this.getStage();

		Table containerTable = new Table(skin);
		containerTable.setFillParent(true);
		stage.addActor(containerTable);

		Cell topRow = containerTable.row();
		topRow.fillX();
		containerTable.add(createMenuPanel(gameView));

		containerTable.row();
		containerTable.add(createKillsCountPanel()).height(40);

		ArrayList<TextButton> tabButtons = new ArrayList<>();
		ArrayList<Actor> tabPanels = new ArrayList<>();

		containerTable.row();

		Table tabTable = new Table();
		tabTable.pad(5);
		TextButton upgradesTab = new TextButton("Upgrades", skin, "toggle");
		upgradesTab.pad(5);
		tabButtons.add(upgradesTab);
		tabTable.add(upgradesTab).width(150);

		// These five tabs get their "Level N" text from setMonsterLevels whenever their table's
		// level differs from the one it assigns.
		for (int i = 0; i < 5; i++) {
			TextButton monstersTab = new TextButton("Monsters", skin, "toggle");
			monstersTab.pad(5);
			tabButtons.add(monstersTab);
			tabTable.add(monstersTab).width(150);
		}
		containerTable.add(tabTable);
		containerTable.row();
		// The stack overlays all panels in one cell, so visibility alone decides which panel
		// shows.
		Stack content = new Stack();

		Actor upgradesPanel = createUpgradesPanel();
		content.addActor(upgradesPanel);
		tabPanels.add(upgradesPanel);
		// Panels are added in the same order as the tabs; the listener and TabPair both pair tab
		// and panel by list index.
		for (int panelIndex = 0; panelIndex < 5; panelIndex++) {
			Actor monsterPanel = createMonsterPanel();
			content.addActor(monsterPanel);
			tabPanels.add(monsterPanel);
		}

		containerTable.add(content).top().left().expand().fill();

		ChangeListener tabListener = new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				// Relies on tabButtons and tabPanels having the same size and order.
				for (int i = 0; i < tabButtons.size(); i++) {
					TextButton button = tabButtons.get(i);
					Actor panel = tabPanels.get(i);
					panel.setVisible(button.isChecked());
				}
			}
		};

		for (int i = 0; i < tabButtons.size(); i++) {
			tabButtons.get(i).addListener(tabListener);
		}

		// Only index 0, the upgrades panel, starts visible, matching the upgrades tab as the
		// group's first, checked button.
		for (int i = 0; i < tabPanels.size(); i++) {
			tabPanels.get(i).setVisible(i == 0);
		}

		// Minimum and maximum of one mean exactly one tab stays checked and clicking the checked
		// tab cannot clear the selection.
		ButtonGroup<TextButton> tabs = new ButtonGroup<>();
		tabs.setMinCheckCount(1);
		tabs.setMaxCheckCount(1);
		for (int i = 0; i < tabButtons.size(); i++) {
			tabs.add(tabButtons.get(i));
		}
		containerTable.bottom();
		containerTable.left();

		// Starts at 1 to skip the upgrades tab; the cast holds because indices 1 to 5 come from
		// createMonsterPanel.
		for (int i = 1; i < tabButtons.size(); i++) {
			tabPairs.add(new TabPair(tabButtons.get(i), (MonsterTableView) tabPanels.get(i)));
		}
	}

	private Actor createUpgradesPanel() {
		MonsterUpgradesView upgradesView = new MonsterUpgradesView(getState(), this.getViewContext());
		this.addView(upgradesView);
		return upgradesView;
	}

	private Actor createMonsterPanel() {
		MonsterTableView monsterTable = new MonsterTableView(getState(), this.getViewContext());
		this.addView(monsterTable);
		return monsterTable;
	}

	private Actor createKillsCountPanel() {
		MonsterKillsView killsView = new MonsterKillsView(getState(), this.getViewContext());
		this.addView(killsView);
		return killsView;
	}

	private Actor createMenuPanel(GameView gameView) {
		MenuPanel menuPanel = new MenuPanel(this.getState(), gameView, this.getSkin(), this, this.getViewContext());
		this.addView(menuPanel);
		return menuPanel;
	}

	@Override
	public void render(float delta) {
		// Levels and tab visibility are updated before the superclass render so the frame shows
		// the current state.
		updateViewContents();
		super.render(delta);
	}

	private void updateViewContents() {
		setMonsterLevels();
		checkMonsterLevelVisibility();
	}

	private void setMonsterLevels() {
		// Example: a minimum unlocked level of 3 gives the tabs levels 3, 4, 5, 6 and 7; only tabs
		// whose table holds a different level get new text and setMonsterLevel.
		int currentMonsterLevel = getState().monsterTypeManager.getMinUnlockedLevel();
		int tabPairsSize = tabPairs.size();
		for (int i = 0; i < tabPairsSize; i++) {
			TabPair tabPair = tabPairs.get(i);
			int tabMonsterLevel = tabPair.getView().getMonsterLevel();
			if (tabMonsterLevel != currentMonsterLevel) {
				tabPair.getTab().setText("Level " + currentMonsterLevel);
				tabPair.getView().setMonsterLevel(currentMonsterLevel);
			}
			currentMonsterLevel++;
		}
	}

	private void checkMonsterLevelVisibility() {
		MonsterTypeManager typeManager = getState().monsterTypeManager;
		int tabPairsSize = tabPairs.size();
		boolean foundInvisibleSelection = false;
		for (int i = 0; i < tabPairsSize; i++) {
			TabPair tabPair = tabPairs.get(i);
			// A tab shows only if its table's level is unlocked; a checked tab that becomes hidden
			// is unchecked and flagged.
			boolean tabVisible = typeManager.isMonsterLevelUnlocked(tabPair.getView().getMonsterLevel());
			tabPair.getTab().setVisible(tabVisible);

			if (tabVisible == false && tabPair.getTab().isChecked()) {
				tabPair.getTab().setChecked(false);
				foundInvisibleSelection = true;
			}
		}

		// Only monster tabs are searched, so the upgrades tab is never picked here; if no monster
		// tab is visible, none is checked.
		if (foundInvisibleSelection) {
			for (int i = 0; i < tabPairsSize; i++) {
				if (tabPairs.get(i).getTab().isVisible()) {
					tabPairs.get(i).getTab().setChecked(true);
					return;
				}
			}
		}
	}

	/**
	 * Binds a monster tab to the table whose level it names, so tab text and table level are
	 * updated together.
	 */
	private static class TabPair {
		private TextButton tab;
		private MonsterTableView view;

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
}
