/*
 * Builds the tablet dungeon screen in its constructor as one table that fills the stage. The table
 * stacks the menu panel, the gold panel, the dungeon table, and finally an empty cell that expands
 * to take the leftover space. Each panel is created by a helper that registers it through addView
 * before it is placed. The scaled 10-unit pad separates the stacked sections.
 */
package com.solnevan.c2.view.dungeon.tablet;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.solnevan.c2.State;
import com.solnevan.c2.view.GameScreen;
import com.solnevan.c2.view.GameScreenView;
import com.solnevan.c2.view.TabletGameView;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.menu.tablet.MenuPanel;

public class DungeonScreen extends GameScreen {

	public DungeonScreen(State state, TabletGameView tabletGameView, ViewContext viewContext) {
		super(state, viewContext, GameScreenView.DUNGEONS);

		Skin skin = getSkin();
		int globalPad = viewContext.getScaledSize(10);

		Stage stage = getStage();

		Table dungeonTableLayout = new Table(skin);
		dungeonTableLayout.setFillParent(true);
		stage.addActor(dungeonTableLayout);

		// fillX on the first row's cell defaults lets the menu panel stretch across the width.
		dungeonTableLayout.row().fillX();

		dungeonTableLayout.add(createMenuPanel(tabletGameView));
		dungeonTableLayout.row();
		dungeonTableLayout.add(createGoldPanel()).padTop(globalPad);

		dungeonTableLayout.row().padTop(globalPad);
		dungeonTableLayout.add(createDungeonsPanel()).expandX().fillX();

		dungeonTableLayout.row();
		dungeonTableLayout.add().expand().fill();

		// Aligns the table's content to the top of the stage instead of centring it.
		dungeonTableLayout.top();
	}

	private Actor createDungeonsPanel() {
		DungeonTableView dungeonTableView = new DungeonTableView(getState(), getViewContext());
		addView(dungeonTableView);
		return dungeonTableView;
	}

	private Actor createGoldPanel() {
		GoldView dungeonGoldView = new GoldView(getState(), getViewContext());
		addView(dungeonGoldView);
		return dungeonGoldView;
	}

	private Actor createMenuPanel(TabletGameView tabletGameView) {
		// The screen itself is passed to the menu panel along with the tablet view.
		MenuPanel menuPanel = new MenuPanel(getState(), tabletGameView, getSkin(), this, getViewContext());
		addView(menuPanel);
		return menuPanel;
	}
}
