/*
 * Builds a screen with the menu panel on top and a rewards list below it that expands to fill the
 * remaining space, aligned to the top. Only the menu panel is passed to addView. The rewards view
 * refreshes itself in its own draw.
 */
package com.solnevan.c2.view.rewards;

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

public class RewardsScreen extends GameScreen {

	public RewardsScreen(State state, GameView gameView, ViewContext viewContext) {
		super(state, viewContext);

		Skin skin = getSkin();
		Stage stage = getStage();

		Table containerTable = new Table(skin);
		containerTable.setFillParent(true);
		stage.addActor(containerTable);

		Cell topRow = containerTable.row();
		topRow.fillX();
		containerTable.add(createMenuPanel(gameView));

		// Adds 20 pixels of space between the menu and the rewards list.
		containerTable.row().padTop(20);
		Actor adsView = createAdsView();
		containerTable.add(adsView).expand().fill();

		// Keeps the content against the top edge when it is shorter than the stage.
		containerTable.top();
	}

	private Actor createAdsView() {
		return new RewardsView(getState(), getViewContext());
	}

	private Actor createMenuPanel(GameView gameView) {
		MenuPanel menuPanel = new MenuPanel(getState(), gameView, getSkin(), this, getViewContext());
		addView(menuPanel);
		return menuPanel;
	}
}
