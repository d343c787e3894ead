/*
 * Builds the castle screen layout: a menu panel spanning both columns on top, then a castle status
 * table 400 px wide beside a 580 by 580 castle map. The table and the menu panel are registered
 * through addView, while the map is not registered and reads state whenever it draws.
 */
package com.solnevan.c2.view.castle;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.solnevan.c2.State;
import com.solnevan.c2.view.GameScreen;
import com.solnevan.c2.view.GameView;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.common.MenuPanel;

public class CastleScreen extends GameScreen {

	public CastleScreen(State state, GameView gameView, ViewContext viewContext) {
		super(state, viewContext);
		Skin skin = getSkin();
		Stage stage = getStage();

		Table containerTable = new Table(skin);
		containerTable.setFillParent(true);
		stage.addActor(containerTable);

		containerTable.add(createMenuPanel(gameView)).fillX().colspan(2);
		containerTable.row();

		containerTable.add(createCastleTable())
				.width(400)
				.fillY().expandY();

		containerTable.add(createCastleMap())
				.width(580)
				.height(580);

		containerTable.top();
	}

	private Actor createCastleTable() {
		CastleTable castleTable = new CastleTable(getState(), getSkin(), getViewContext());
		addView(castleTable);

		ScrollPane scrollPane = new ScrollPane(castleTable);
		// Horizontal scrolling is disabled and vertical scrolling is allowed, so a long castle
		// list scrolls down.
		scrollPane.setScrollingDisabled(true, false);

		return scrollPane;
	}

	private Actor createCastleMap() {
		return new CastleMap(getState(), getViewContext());
	}

	private Actor createMenuPanel(GameView gameView) {
		MenuPanel menuPanel = new MenuPanel(getState(), gameView, getSkin(), this, getViewContext());
		addView(menuPanel);
		return menuPanel;
	}

}
