/*
 * Base class for the victory screen: it registers with GameScreen as the VICTORY view and requires
 * subclasses to implement onGameVictory.
 */
package com.solnevan.c2.view.victory.common;

import com.solnevan.c2.State;
import com.solnevan.c2.view.GameScreen;
import com.solnevan.c2.view.GameScreenView;
import com.solnevan.c2.view.ViewContext;

public abstract class BaseVictoryScreen extends GameScreen {

	public BaseVictoryScreen(State state, ViewContext viewContext) {
		super(state, viewContext, GameScreenView.VICTORY);
	}

	public abstract void onGameVictory();
}
