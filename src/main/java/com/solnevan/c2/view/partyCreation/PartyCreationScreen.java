/*
 * Hosts the party creation flow on the stage: two splash panels and the party editor are layered
 * in one Stack that fills the screen, and only one is visible at a time. The order of the screens
 * list sets each panel's index, and the splash panels pass that index back through nextScreen to
 * reveal the next panel.
 */
package com.solnevan.c2.view.partyCreation;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.solnevan.c2.State;
import com.solnevan.c2.view.GameScreen;
import com.solnevan.c2.view.ViewContext;

import java.util.ArrayList;
import java.util.List;

public class PartyCreationScreen extends GameScreen {

	private List<Actor> screens = new ArrayList<>();
	private PartyCreationView partyCreationView;

	public PartyCreationScreen(State state, ViewContext viewContext) {
		super(state, viewContext);

		Stage stage = getStage();

		Table containerTable = new Table(getSkin());
		containerTable.setFillParent(true);

		Stack content = new Stack();

		screens.clear();

		SplashScreen1 screen1 = new SplashScreen1(state, viewContext, this, 0);
		screens.add(screen1);
		content.addActor(screen1);

		SplashScreen2 screen2 = new SplashScreen2(state, viewContext, this, 1);
		screens.add(screen2);
		content.addActor(screen2);

		partyCreationView = new PartyCreationView(state, viewContext);
		screens.add(partyCreationView);
		content.addActor(partyCreationView);

		containerTable.add(content).top().left().expand().fill();
		containerTable.bottom();
		containerTable.left();

		stage.addActor(containerTable);
	}

	public void nextScreen(int screenIndex) {
		// Pre-increment shows the panel after the caller; from index 1 this reveals the party
		// editor at index 2.
		displayScreen(++screenIndex);
	}

	public void displayScreen(int screenIndex) {
		int size = screens.size();
		for (int i = 0; i < size; i++) {
			Actor actor = screens.get(i);
			// An index outside 0..2 hides every panel.
			actor.setVisible(i == screenIndex);
		}
	}

	/**
	 * Restarts the flow at the first splash panel and rebuilds the editor with an empty party.
	 */
	public void initialize() {
		displayScreen(0);
		if (partyCreationView != null) {
			partyCreationView.resetPartyCreationView();
		}
	}
}
