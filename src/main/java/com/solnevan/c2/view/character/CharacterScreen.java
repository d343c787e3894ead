/*
 * Builds the character screen for one adventurer inside a full-stage table, with rows for the menu
 * panel, a header, three toggle tabs, and a Stack holding the skill tree, characteristics and
 * inventory panels. Each sub-view is created by a helper that passes it to addView before
 * returning the actor that goes into the layout. A single ChangeListener on all three tabs makes
 * each panel's visibility follow its own tab's checked state. A ButtonGroup limited to one checked
 * button then turns the tabs into a one-of-three switch, so only one panel of the stack shows.
 */
package com.solnevan.c2.view.character;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.solnevan.c2.State;
import com.solnevan.c2.view.GameScreen;
import com.solnevan.c2.view.GameView;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.common.MenuPanel;

public class CharacterScreen extends GameScreen {

	public CharacterScreen(State state, GameView gameview, int adventurerIndex, ViewContext viewContext) {
		super(state, viewContext);

		Skin SKIN = getSkin();
		Stage stage = getStage();

		Table containerTable = new Table(SKIN);
		containerTable.setFillParent(true);
		stage.addActor(containerTable);

		// row() returns the defaults cell for the new row, so fillX applies to the cells added in
		// it, here the menu panel.
		Cell topRow = containerTable.row();
		topRow.fillX();
		containerTable.add(createMenuPanel(gameview));
		containerTable.row();
		Actor characterNamePanel = createCharacterNamePanel(adventurerIndex);
		containerTable.add(characterNamePanel);
		containerTable.row();

		Table tabTable = new Table();
		tabTable.pad(5f);
		TextButton skillTreeTab = new TextButton("Skill Tree", SKIN, "toggle");
		skillTreeTab.pad(5f);
		TextButton characteristicsTab = new TextButton("Characteristics", SKIN, "toggle");
		characteristicsTab.pad(5f);
		TextButton inventoryTab = new TextButton("Inventory", SKIN, "toggle");
		inventoryTab.pad(5f);

		tabTable.add(skillTreeTab).width(250f);
		tabTable.add(characteristicsTab).width(250f);
		tabTable.add(inventoryTab).width(250f);
		containerTable.add(tabTable);
		containerTable.row();

		Actor skillTreePanel = createSkillTreePanel(adventurerIndex);
		Actor characteristicsPanel = createCharacteristicsPanel(adventurerIndex);
		Actor inventoryPanel = createInventoryPanel(adventurerIndex);

		// The three panels share one Stack cell and overlap; visibility alone decides which one is
		// seen.
		Stack content = new Stack();
		content.addActor(skillTreePanel);
		content.addActor(characteristicsPanel);
		content.addActor(inventoryPanel);
		containerTable.add(content).top();

		// One listener serves all three tabs and refreshes every panel's visibility at once, so it
		// does not matter which tab fired the event.
		ChangeListener tabListener = new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				skillTreePanel.setVisible(skillTreeTab.isChecked());
				characteristicsPanel.setVisible(characteristicsTab.isChecked());
				inventoryPanel.setVisible(inventoryTab.isChecked());
			}
		};
		skillTreeTab.addListener(tabListener);
		characteristicsTab.addListener(tabListener);
		inventoryTab.addListener(tabListener);

		// The starting visibility matches the skill tree tab being the checked one.
		skillTreePanel.setVisible(true);
		characteristicsPanel.setVisible(false);
		inventoryPanel.setVisible(false);

		// With both minimum and maximum check count at 1, the group keeps exactly one tab checked.
		// The first button added, skillTreeTab, is therefore checked on adding, and clicking the
		// checked tab cannot uncheck it.
		ButtonGroup<TextButton> tabs = new ButtonGroup<TextButton>();
		tabs.setMinCheckCount(1);
		tabs.setMaxCheckCount(1);
		tabs.add(skillTreeTab);
		tabs.add(characteristicsTab);
		tabs.add(inventoryTab);

		// Aligns the table's rows to the top of the stage instead of centring them vertically.
		containerTable.top();
	}

	private Actor createCharacterNamePanel(int adventurerIndex) {
		CharacterHeaderView characterHeaderView = new CharacterHeaderView(getState(), getSkin(), adventurerIndex);
		addView(characterHeaderView);
		return characterHeaderView;
	}

	/**
	 * The skill tree view itself goes to addView, while the scroll pane wrapping it is what the
	 * Stack receives.
	 */
	private Actor createSkillTreePanel(int adventurerIndex) {
		AdventurerSkillTreeView skillTreeView = new AdventurerSkillTreeView(getState(), adventurerIndex, getViewContext());
		addView(skillTreeView);

		ScrollPane scrollPane = new ScrollPane(skillTreeView);
		// Horizontal scrolling is off and vertical scrolling stays on, so a tall skill tree
		// scrolls up and down only.
		scrollPane.setScrollingDisabled(true, false);
		return scrollPane;
	}

	private Actor createCharacteristicsPanel(int adventurerIndex) {
		CharacterDetailsPanel characterDetailsPanel = new CharacterDetailsPanel(getState(), adventurerIndex, getViewContext());
		addView(characterDetailsPanel);
		return characterDetailsPanel;
	}

	/**
	 * Built the same way as the skill tree panel: the inventory view is registered and a
	 * vertical-only scroll pane is returned.
	 */
	private Actor createInventoryPanel(int adventurerIndex) {
		InventoryView inventoryView = new InventoryView(getState(), adventurerIndex, getViewContext());
		addView(inventoryView);
		ScrollPane scrollPane = new ScrollPane(inventoryView);
		scrollPane.setScrollingDisabled(true, false);
		return scrollPane;
	}

	private Actor createMenuPanel(GameView gameview) {
		MenuPanel menuPanel = new MenuPanel(getState(), gameview, getSkin(), this, getViewContext());
		addView(menuPanel);
		return menuPanel;
	}
}
