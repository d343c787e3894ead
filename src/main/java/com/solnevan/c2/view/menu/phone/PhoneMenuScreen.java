/*
 * Phone menu screen that fills the stage with a table holding one PhoneMenuView, registered
 * through addView and aligned to the top.
 */
package com.solnevan.c2.view.menu.phone;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.solnevan.c2.State;
import com.solnevan.c2.view.GameScreen;
import com.solnevan.c2.view.GameScreenView;
import com.solnevan.c2.view.PhoneGameView;
import com.solnevan.c2.view.ViewContext;

public class PhoneMenuScreen extends GameScreen {
	
	public PhoneMenuScreen(State state, ViewContext viewContext, PhoneGameView gameView) {
		super(state, viewContext, GameScreenView.MENU);

		Stage stage = getStage();

		Table table = new Table(getSkin());
		table.setFillParent(true);
		stage.addActor(table);

		PhoneMenuView menuView = new PhoneMenuView(state, viewContext, gameView);
		addView(menuView);
		table.add(menuView).top();
	}
}
