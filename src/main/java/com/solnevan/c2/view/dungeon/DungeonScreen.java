/*
 * Builds a screen whose stage holds one table that fills the stage and stacks three rows from the
 * top: a menu panel, a gold panel and the dungeon list. Each panel is made by a helper that passes
 * the shared State and ViewContext to it and hands it to addView before it is placed in the table.
 * The dungeon list's cell expands to take all space the other two rows leave.
 */
package com.solnevan.c2.view.dungeon;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.solnevan.c2.State;
import com.solnevan.c2.view.GameScreen;
import com.solnevan.c2.view.GameView;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.common.MenuPanel;

public class DungeonScreen extends GameScreen {
	public DungeonScreen(State state, GameView gameView, ViewContext viewContext) {
		super(state, viewContext);

		Skin skin = getSkin();
		Stage stage = getStage();

		Table containerTable = new Table(skin);
		containerTable.setFillParent(true);
		stage.addActor(containerTable);

		// The Cell returned by row() holds defaults for the row that follows, so fillX here makes
		// that row's cells stretch horizontally.
		Cell rootCell = containerTable.row();
		rootCell.fillX();

		Actor menuPanel = createMenuPanel(gameView);
		containerTable.add(menuPanel);

		containerTable.row();
		Actor goldPanel = createGoldPanel();
		// The 10 pixels of bottom padding separate the gold panel from the dungeon list below.
		containerTable.add(goldPanel).padBottom(10);

		containerTable.row();
		Actor dungeonsPanel = createDungeonsPanel();
		// expand().fill() gives this last row all remaining width and height, so the scroll pane
		// inside the dungeon list gets a bounded area to scroll within.
		containerTable.add(dungeonsPanel).expand().fill();

		// Anchors the rows to the top of the stage rather than centring them vertically.
		containerTable.top();
	}

	private Actor createDungeonsPanel() {
		DungeonTableView dungeonTable = new DungeonTableView(getState(), getViewContext());
		addView(dungeonTable);

		return dungeonTable;
	}

	private Actor createGoldPanel() {
		GoldView goldView = new GoldView(getState(), getViewContext());
		addView(goldView);

		return goldView;
	}

	private Actor createMenuPanel(GameView gameView) {
		MenuPanel menuPanel = new MenuPanel(getState(), gameView, getSkin(), this, getViewContext());
		addView(menuPanel);

		return menuPanel;
	}
}
