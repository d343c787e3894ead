/*
 * Builds the phone dungeon screen: the constructor registers it under the dungeons screen kind,
 * then hands a newly made dungeon table to setupBasicPhoneScreen as its only content panel.
 */
package com.solnevan.c2.view.dungeon.phone;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.solnevan.c2.State;
import com.solnevan.c2.view.GameScreen;
import com.solnevan.c2.view.GameScreenView;
import com.solnevan.c2.view.PhoneGameView;
import com.solnevan.c2.view.ViewContext;

public class PhoneDungeonScreen extends GameScreen {

	public PhoneDungeonScreen(State state, ViewContext viewContext, PhoneGameView phoneGameView) {
		super(state, viewContext, GameScreenView.DUNGEONS);
		setupBasicPhoneScreen(phoneGameView, createDungeonsPanel());
	}

	/**
	 * Registers the table through addView before returning it, so the same actor is both tracked
	 * as a view and placed in the layout.
	 */
	private Actor createDungeonsPanel() {
		PhoneDungeonTableView dungeonTableView = new PhoneDungeonTableView(getState(), getViewContext());
		addView(dungeonTableView);
		return dungeonTableView;
	}
}
