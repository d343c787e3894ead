/*
 * Lays out the tablet castle screen on a single root table that fills the stage. The top row holds
 * a menu panel, and the row below it holds a scrollable castle table beside a square castle map.
 * The menu panel and the castle table go through addView, but the map does not. The root is added
 * to the stage before its cells are filled, and its contents are pinned to the top.
 */
package com.solnevan.c2.view.castle.tablet;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.solnevan.c2.State;
import com.solnevan.c2.view.GameScreen;
import com.solnevan.c2.view.GameScreenView;
import com.solnevan.c2.view.TabletGameView;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.castle.common.CastleMap;
import com.solnevan.c2.view.castle.common.CastleTable;
import com.solnevan.c2.view.menu.tablet.MenuPanel;

public class CastleScreen extends GameScreen {
	public CastleScreen(State state, TabletGameView tabletGameView, ViewContext viewContext) {
		super(state, viewContext, GameScreenView.CASTLE);

		Skin skin = getSkin();
		Stage stage = getStage();

		Table castleRootTable = new Table(skin);
		castleRootTable.setFillParent(true);
		stage.addActor(castleRootTable);

		Actor menuLayer = createMenuPanel(tabletGameView);
		Cell<Actor> menuPanel = castleRootTable.add(menuLayer);
		// The menu spans both columns of the row below, so it stretches over the table and the map
		// together.
		menuPanel.fillX().colspan(2);

		castleRootTable.row();

		int castleTableWidth = viewContext.getScaledSize(400);
		int castleMapSize = viewContext.getScaledSize(580);

		Actor castleTablePanel = createCastleTable();
		Cell<Actor> castleCell = castleRootTable.add(castleTablePanel);
		// The list column is a fixed scaled 400 wide and takes all spare vertical space, while the
		// map cell beside it keeps its own fixed height.
		castleCell.width(castleTableWidth).fillY().expandY();

		Actor castleMap = createCastleMap();
		Cell<Actor> castleMapPanel = castleRootTable.add(castleMap);
		// Square cell, a scaled 580 on each side.
		castleMapPanel.width(castleMapSize).height(castleMapSize);

		castleRootTable.top();
	}

	private Actor createCastleTable() {
		CastleTable castleTable = new CastleTable(getState().getGameWorld().castleManager, getSkin(), getViewContext());
		addView(castleTable);

		ScrollPane castleTableScrollPane = new ScrollPane(castleTable);
		// Only vertical scrolling is allowed for the castle list.
		castleTableScrollPane.setScrollingDisabled(true, false);

		return castleTableScrollPane;
	}

	private Actor createCastleMap() {
		return new CastleMap(getState(), getViewContext());
	}

	private Actor createMenuPanel(TabletGameView tabletGameView) {
		MenuPanel menuPanel = new MenuPanel(getState(), tabletGameView, getSkin(), this, getViewContext());
		addView(menuPanel);

		return menuPanel;
	}
}
