/*
 * Owns every game screen and acts as the libGDX Screen that forwards render, resize, pause,
 * resume, hide and show to whichever screen is current. createChildren builds all screens once and
 * must run before any event method, because those methods use the screens and the State it stores.
 * The event methods (party creation, reset, win, offline on and off) each pick the next screen and
 * switch to it through setCurrentScreen, which hides the old screen, shows the new one and resizes
 * it to the window. Going offline remembers the current screen so that it can be restored when
 * offline mode ends.
 */
package com.solnevan.c2.view;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.solnevan.c2.State;
import com.solnevan.c2.view.castle.CastleScreen;
import com.solnevan.c2.view.character.CharacterScreen;
import com.solnevan.c2.view.dungeon.DungeonScreen;
import com.solnevan.c2.view.info.InfoScreen;
import com.solnevan.c2.view.main.MainScreen;
import com.solnevan.c2.view.monster.MonsterScreen;
import com.solnevan.c2.view.offline.OfflineScreen;
import com.solnevan.c2.view.partyCreation.PartyCreationScreen;
import com.solnevan.c2.view.points.PointsScreen;
import com.solnevan.c2.view.rewards.RewardsScreen;
import com.solnevan.c2.view.victory.VictoryScreen;

import java.util.ArrayList;
import java.util.List;

public class GameView implements Screen {

	private PartyCreationScreen partyCreationScreen;
	private GameScreen mainScreen;
	private GameScreen characterScreen0;
	private GameScreen characterScreen1;
	private GameScreen characterScreen2;
	private GameScreen characterScreen3;
	private GameScreen characterScreen4;
	private GameScreen monsterScreen;
	private GameScreen dungeonScreen;
	private GameScreen pointsScreen;
	private GameScreen castleScreen;
	private GameScreen infoScreen;
	private GameScreen rewardsScreen;
	private OfflineScreen offlineScreen;
	private VictoryScreen victoryScreen;

	/**
	 * Every screen built in createChildren, in creation order; used to send onPartyCreation to
	 * each screen and to dispose them all, and emptied by dispose.
	 */
	private List<GameScreen> gameScreens = new ArrayList<GameScreen>();

	private GameScreen currentScreen;
	/**
	 * Screen that was current when offline mode began; onOfflineModeDisabled returns to it unless
	 * the game was won or it is the offline screen itself.
	 */
	private GameScreen savedScreen;

	private State state;

	public void createChildren(State state, ViewContext viewContext) {
		this.state = state;

		partyCreationScreen = new PartyCreationScreen(state, viewContext);
		mainScreen = new MainScreen(state, this, viewContext);
		// Indexes 0 to 4 here match the cases in getCharacterScreen.
		characterScreen0 = new CharacterScreen(state, this, 0, viewContext);
		characterScreen1 = new CharacterScreen(state, this, 1, viewContext);
		characterScreen2 = new CharacterScreen(state, this, 2, viewContext);
		characterScreen3 = new CharacterScreen(state, this, 3, viewContext);
		characterScreen4 = new CharacterScreen(state, this, 4, viewContext);
		monsterScreen = new MonsterScreen(state, this, viewContext);
		dungeonScreen = new DungeonScreen(state, this, viewContext);
		pointsScreen = new PointsScreen(state, this, viewContext);
		castleScreen = new CastleScreen(state, this, viewContext);
		infoScreen = new InfoScreen(state, this, viewContext);
		rewardsScreen = new RewardsScreen(state, this, viewContext);
		offlineScreen = new OfflineScreen(state, viewContext);
		victoryScreen = new VictoryScreen(state, viewContext);

		gameScreens.add(partyCreationScreen);
		gameScreens.add(mainScreen);
		gameScreens.add(characterScreen0);
		gameScreens.add(characterScreen1);
		gameScreens.add(characterScreen2);
		gameScreens.add(characterScreen3);
		gameScreens.add(characterScreen4);
		gameScreens.add(monsterScreen);
		gameScreens.add(dungeonScreen);
		gameScreens.add(pointsScreen);
		gameScreens.add(castleScreen);
		gameScreens.add(infoScreen);
		gameScreens.add(rewardsScreen);
		gameScreens.add(offlineScreen);
		gameScreens.add(victoryScreen);

		// The party creation screen is initialized before it is first shown; onGameReset repeats
		// the same two steps.
		partyCreationScreen.initialize();

		setCurrentScreen(partyCreationScreen);
	}

	public void onGameWon() {
		victoryScreen.onGameVictory();
		setCurrentScreen(victoryScreen);
	}

	public void onOfflineModeEnabled() {
		// If offline mode is enabled twice in a row, currentScreen is already the offline screen,
		// so savedScreen becomes the offline screen and disabling falls back to the main screen.
		savedScreen = currentScreen;
		offlineScreen.onOfflineModeEnabled();
		setCurrentScreen(offlineScreen);
	}

	public void onOfflineModeDisabled() {
		// A won game takes priority over the saved screen, and the victory screen is told of the
		// victory again before it is shown.
		if (state.gameWon) {
			victoryScreen.onGameVictory();
			setCurrentScreen(victoryScreen);
		} else if (savedScreen != null && savedScreen != offlineScreen) {
			setCurrentScreen(savedScreen);
		} else {
			setCurrentScreen(mainScreen);
		}
	}


	public void onGameReset() {
		partyCreationScreen.initialize();
		setCurrentScreen(partyCreationScreen);
	}

	public void onPartyCreation() {
		// Every screen gets the call, including party creation, offline and victory, and only then
		// is the main screen shown.
		for (GameScreen gameScreen : gameScreens) {
			gameScreen.onPartyCreation();
		}

		setCurrentScreen(mainScreen);
	}

	@Override
	public void render(float delta) {
		if (currentScreen != null) {
			// Uses the frame time from Gdx.graphics rather than the delta argument.
			currentScreen.render(Gdx.graphics.getDeltaTime());
		}
	}

	@Override
	public void resize(int width, int height) {
		if (currentScreen != null) {
			currentScreen.resize(width, height);
		}
	}

	@Override
	public void pause() {
		if (currentScreen != null) {
			currentScreen.pause();
		}
	}

	@Override
	public void resume() {
		if (currentScreen != null) {
			currentScreen.resume();
		}
	}

	@Override
	public void hide() {
		if (currentScreen != null) {
			currentScreen.hide();
		}
	}

	@Override
	public void show() {
		// Clears the frame to opaque black before the current screen is shown.
		Gdx.gl.glClearColor(0f, 0f, 0f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		if (currentScreen != null) {
			currentScreen.show();
		}
	}

	@Override
	public void dispose() {
		// After this loop the list is emptied and both screen references are nulled, so the null
		// checks turn later render, resize, pause, resume, hide and show calls into no-ops.
		for (GameScreen gameScreen : gameScreens) {
			gameScreen.dispose();
		}

		gameScreens.clear();
		currentScreen = null;
		savedScreen = null;
	}

	/**
	 * The previous screen is hidden first. The new screen is then resized to the current window
	 * size, because resize events are only forwarded to the current screen and a screen that was
	 * hidden may have missed them. Passing null only hides the current screen, and passing the
	 * current screen hides it and shows it again.
	 */
	public void setCurrentScreen(GameScreen screen) {
		if (currentScreen != null) {
			currentScreen.hide();
		}

		currentScreen = screen;

		if (currentScreen != null) {
			currentScreen.show();
			currentScreen.resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		}
	}

	public GameScreen getCurrentScreen() {
		return currentScreen;
	}

	public GameScreen getPartyCreationScreen() {
		return partyCreationScreen;
	}

	public GameScreen getMainScreen() {
		return mainScreen;
	}

	/**
	 * Valid indexes are 0 to 4; any other value returns null.
	 */
	public GameScreen getCharacterScreen(int adventurerIndex) {
		switch (adventurerIndex) {
			case 0: return characterScreen0;
			case 1: return characterScreen1;
			case 2: return characterScreen2;
			case 3: return characterScreen3;
			case 4: return characterScreen4;
			default: return null;
		}
	}

	public GameScreen getCharacterScreen0() {
		return characterScreen0;
	}

	public GameScreen getCharacterScreen1() {
		return characterScreen1;
	}

	public GameScreen getCharacterScreen2() {
		return characterScreen2;
	}

	public GameScreen getCharacterScreen3() {
		return characterScreen3;
	}

	public GameScreen getCharacterScreen4() {
		return characterScreen4;
	}

	public GameScreen getMonsterScreen() {
		return monsterScreen;
	}

	public GameScreen getDungeonScreen() {
		return dungeonScreen;
	}

	public GameScreen getPointsScreen() {
		return pointsScreen;
	}

	public GameScreen getCastleScreen() {
		return castleScreen;
	}

	public GameScreen getInfoScreen() {
		return infoScreen;
	}

	public GameScreen getRewardsScreen() {
		return rewardsScreen;
	}
}
