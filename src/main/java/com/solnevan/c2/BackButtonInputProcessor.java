/*
 * Handles the Android Back key: a press counts only when its key-down and key-up both arrive, and
 * then the shared State's game view decides the response. Returning true from keyUp stops the
 * event from reaching later input processors, while a missing game view returns false so it passes
 * on.
 */
package com.solnevan.c2;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.solnevan.c2.util.Log;

/**
 * Input processor that only traps the Back button keypress and decides
 * what to do based on the state of the game.
 */
public class BackButtonInputProcessor extends InputAdapter {
	private final State state;

	private boolean backKeyDown;

	public BackButtonInputProcessor(State state) {
		this.state = state;
	}

	@Override
	public boolean keyDown(int keycode) {
		// Any other key down clears the flag, so Back down, another key down, then Back up does
		// nothing.
		backKeyDown = keycode == Input.Keys.BACK;

		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		boolean keyPressed = keycode == Input.Keys.BACK && backKeyDown;
		backKeyDown = false;

		if (keyPressed) {
			return handleBackButtonPressed();
		} else {
			return false;
		}
	}

	private boolean handleBackButtonPressed() {
		if (state.gameView == null) {
			Log.error("BackButtonInputProcessor.handleBackButtonPressed() GameView not yet initialized.");
			return false;
		} else if (state.gameView.isMainScreenVisible()) {
			Log.info("BackButtonInputProcessor.handleBackButtonPressed() Back button pressed on main screen. Go to close screen.");
		} else {
			Log.info("BackButtonInputProcessor.handleBackButtonPressed() Back button pressed on non-main screen. Go to main screen.");
			state.gameView.displayMainScreen();
		}

		return true;
	}
}
