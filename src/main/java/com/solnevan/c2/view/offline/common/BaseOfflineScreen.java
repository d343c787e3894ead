/*
 * Ties each subclass screen to GameScreenView.OFFLINE through the base constructor and requires
 * subclasses to implement the onOfflineModeEnabled callback.
 */
package com.solnevan.c2.view.offline.common;

import com.solnevan.c2.State;
import com.solnevan.c2.view.GameScreen;
import com.solnevan.c2.view.GameScreenView;
import com.solnevan.c2.view.ViewContext;

public abstract class BaseOfflineScreen extends GameScreen {
	public BaseOfflineScreen(State state, ViewContext viewContext) {
		super(state, viewContext, GameScreenView.OFFLINE);
	}

	public abstract void onOfflineModeEnabled();
}
