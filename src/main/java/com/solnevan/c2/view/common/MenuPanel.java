/*
 * Builds one row of bordered tab buttons that switch the game view between its screens: main, up
 * to five adventurer screens, monsters, dungeons, castles, points, rewards and info. createView
 * reads the current adventurer list, makes the buttons and wires each listener to ask the game
 * view to make its screen current. On the first draw, the tab whose screen is this panel's owning
 * screen gets an orange border. Every draw then recolors the adventurer tabs, marking in blue
 * those whose adventurer has spendable skill points. onPartyCreation throws the row away and
 * rebuilds it so the adventurer tabs follow a new party.
 */
package com.solnevan.c2.view.common;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.solnevan.c2.State;
import com.solnevan.c2.model.character.Character;
import com.solnevan.c2.util.Log;
import com.solnevan.c2.view.GameScreen;
import com.solnevan.c2.view.GameView;
import com.solnevan.c2.view.View;
import com.solnevan.c2.view.ViewContext;

public class MenuPanel extends Table implements View {
	private GameView gameView;
	private State state;
	private ViewContext viewContext;

	/**
	 * The screen this panel sits on. It is compared by reference against the game view's screens
	 * to decide which tab is drawn as selected.
	 */
	private GameScreen gameScreen;

	private BorderedTextButton mainButton;
	private BorderedTextButton char0Button;
	private BorderedTextButton char1Button;
	private BorderedTextButton char2Button;
	private BorderedTextButton char3Button;
	private BorderedTextButton char4Button;
	private BorderedTextButton monsterButton;
	private BorderedTextButton dungeonButton;
	private BorderedTextButton castleButton;
	private BorderedTextButton pointsButton;
	private BorderedTextButton rewardsButton;
	private BorderedTextButton infoButton;

	/**
	 * Stays false until the first draw applies the selection highlight. onPartyCreation resets it
	 * so the rebuilt buttons are highlighted again.
	 */
	private boolean selectionInitialized = false;

	/**
	 * The buttons are built at once, so state must already hold its adventurer list. The game
	 * view's screen getters are only called later, from listeners and draw.
	 */
	public MenuPanel(State state, GameView gameView, Skin skin, GameScreen gameScreen, ViewContext viewContext) {
		super(skin);
		this.state = state;
		this.viewContext = viewContext;
		this.gameView = gameView;
		this.gameScreen = gameScreen;

		createView();
	}

	private void createView() {
		pad(2);
		// The cell returned by row() holds the defaults for the new row, so fillX here applies to
		// every tab cell added after it.
		Cell<Table> row = row();
		row.fillX();

		// These are cleared because createView also runs again from onPartyCreation. Without this,
		// a smaller new party would keep buttons from the earlier party, and later code would add
		// and restyle them.
		char0Button = null;
		char1Button = null;
		char2Button = null;
		char3Button = null;
		char4Button = null;

		mainButton = new BorderedTextButton("Main", getSkin(), Color.DARK_GRAY, viewContext);
		setupPadding(mainButton);
		mainButton.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				gameView.setCurrentScreen(gameView.getMainScreen());
			}
		});

		// Only the first five adventurers get tabs. For example, with three adventurers char0 to
		// char2 are built, while char3 and char4 stay null and are skipped when cells are added
		// and when the selection is set.
		int adventurerCount = state.adventurers.size();

		if (adventurerCount > 0) {
			final Character adventurer = state.adventurers.get(0);
			char0Button = new BorderedTextButton(
					adventurer.getShortCharacterClassName(), getSkin(), Color.DARK_GRAY, viewContext);
			setupPadding(char0Button);
			char0Button.addListener(new ChangeListener() {
				@Override
				public void changed(ChangeEvent event, Actor actor) {
					gameView.setCurrentScreen(gameView.getCharacterScreen0());
				}
			});
		}
		if (adventurerCount > 1) {
			final Character adventurer = state.adventurers.get(1);
			char1Button = new BorderedTextButton(
					adventurer.getShortCharacterClassName(), getSkin(), Color.DARK_GRAY, viewContext);
			setupPadding(char1Button);
			char1Button.addListener(new ChangeListener() {
				@Override
				public void changed(ChangeEvent event, Actor actor) {
					gameView.setCurrentScreen(gameView.getCharacterScreen1());
				}
			});
		}
		if (adventurerCount > 2) {
			final Character adventurer = state.adventurers.get(2);
			char2Button = new BorderedTextButton(
					adventurer.getShortCharacterClassName(), getSkin(), Color.DARK_GRAY, viewContext);
			setupPadding(char2Button);
			char2Button.addListener(new ChangeListener() {
				@Override
				public void changed(ChangeEvent event, Actor actor) {
					gameView.setCurrentScreen(gameView.getCharacterScreen2());
				}
			});
		}
		if (adventurerCount > 3) {
			final Character adventurer = state.adventurers.get(3);
			char3Button = new BorderedTextButton(
					adventurer.getShortCharacterClassName(), getSkin(), Color.DARK_GRAY, viewContext);
			setupPadding(char3Button);
			char3Button.addListener(new ChangeListener() {
				@Override
				public void changed(ChangeEvent event, Actor actor) {
					gameView.setCurrentScreen(gameView.getCharacterScreen3());
				}
			});
		}
		if (adventurerCount > 4) {
			final Character adventurer = state.adventurers.get(4);
			char4Button = new BorderedTextButton(
					adventurer.getShortCharacterClassName(), getSkin(), Color.DARK_GRAY, viewContext);
			setupPadding(char4Button);
			char4Button.addListener(new ChangeListener() {
				@Override
				public void changed(ChangeEvent event, Actor actor) {
					gameView.setCurrentScreen(gameView.getCharacterScreen4());
				}
			});
		}

		monsterButton = new BorderedTextButton("Monsters", getSkin(), Color.DARK_GRAY, viewContext);
		setupPadding(monsterButton);
		monsterButton.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				gameView.setCurrentScreen(gameView.getMonsterScreen());
			}
		});

		dungeonButton = new BorderedTextButton("Dungeons", getSkin(), Color.DARK_GRAY, viewContext);
		setupPadding(dungeonButton);
		dungeonButton.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				gameView.setCurrentScreen(gameView.getDungeonScreen());
			}
		});

		castleButton = new BorderedTextButton("Castles", getSkin(), Color.DARK_GRAY, viewContext);
		setupPadding(castleButton);
		castleButton.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				gameView.setCurrentScreen(gameView.getCastleScreen());
			}
		});

		pointsButton = new BorderedTextButton("Points", getSkin(), Color.DARK_GRAY, viewContext);
		setupPadding(pointsButton);
		pointsButton.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				gameView.setCurrentScreen(gameView.getPointsScreen());
			}
		});

		rewardsButton = new BorderedTextButton("Rewards", getSkin(), Color.DARK_GRAY, viewContext);
		setupPadding(rewardsButton);
		rewardsButton.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				gameView.setCurrentScreen(gameView.getRewardsScreen());
			}
		});

		infoButton = new BorderedTextButton("Info", getSkin(), Color.DARK_GRAY, viewContext);
		setupPadding(infoButton);
		infoButton.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				gameView.setCurrentScreen(gameView.getInfoScreen());
			}
		});

		// Each tab cell is 80 wide plus 2 on each side, so it takes 84. A full row of twelve tabs
		// needs 1008, plus the table's own pad of 2 on each side.
		int width = 80;
		int pad = 2;

		// The order of these add calls is the left-to-right order of the tabs. The optional
		// adventurer tabs sit between Main and Monsters.
		add(mainButton).width(width).padLeft(pad).padRight(pad);
		if (char0Button != null) {
			add(char0Button).width(width).padLeft(pad).padRight(pad);
		}
		if (char1Button != null) {
			add(char1Button).width(width).padLeft(pad).padRight(pad);
		}
		if (char2Button != null) {
			add(char2Button).width(width).padLeft(pad).padRight(pad);
		}
		if (char3Button != null) {
			add(char3Button).width(width).padLeft(pad).padRight(pad);
		}
		if (char4Button != null) {
			add(char4Button).width(width).padLeft(pad).padRight(pad);
		}
		add(monsterButton).width(width).padLeft(pad).padRight(pad);
		add(dungeonButton).width(width).padLeft(pad).padRight(pad);
		add(castleButton).width(width).padLeft(pad).padRight(pad);
		add(pointsButton).width(width).padLeft(pad).padRight(pad);
		add(rewardsButton).width(width).padLeft(pad).padRight(pad);
		add(infoButton).width(width).padLeft(pad).padRight(pad);
	}

	/**
	 * Sets the inner padding between a button's label and its border: 12 above and below, 5 on
	 * each side.
	 */
	private void setupPadding(Button tab) {
		tab.padTop(12);
		tab.padBottom(12);
		tab.padLeft(5);
		tab.padRight(5);
	}

	/**
	 * Gives an orange border to the first tab whose screen is the same object as gameScreen. The
	 * null checks skip adventurer tabs that were not built. If no screen matches, no tab is
	 * highlighted.
	 */
	private void setupSelection() {
		if (gameScreen == gameView.getMainScreen()) {
			mainButton.setBorderColor(Color.ORANGE);
		} else if (char0Button != null && gameScreen == gameView.getCharacterScreen0()) {
			char0Button.setBorderColor(Color.ORANGE);
		} else if (char1Button != null && gameScreen == gameView.getCharacterScreen1()) {
			char1Button.setBorderColor(Color.ORANGE);
		} else if (char2Button != null && gameScreen == gameView.getCharacterScreen2()) {
			char2Button.setBorderColor(Color.ORANGE);
		} else if (char3Button != null && gameScreen == gameView.getCharacterScreen3()) {
			char3Button.setBorderColor(Color.ORANGE);
		} else if (char4Button != null && gameScreen == gameView.getCharacterScreen4()) {
			char4Button.setBorderColor(Color.ORANGE);
		} else if (gameScreen == gameView.getMonsterScreen()) {
			monsterButton.setBorderColor(Color.ORANGE);
		} else if (gameScreen == gameView.getDungeonScreen()) {
			dungeonButton.setBorderColor(Color.ORANGE);
		} else if (gameScreen == gameView.getPointsScreen()) {
			pointsButton.setBorderColor(Color.ORANGE);
		} else if (gameScreen == gameView.getCastleScreen()) {
			castleButton.setBorderColor(Color.ORANGE);
		} else if (gameScreen == gameView.getRewardsScreen()) {
			rewardsButton.setBorderColor(Color.ORANGE);
		} else if (gameScreen == gameView.getInfoScreen()) {
			infoButton.setBorderColor(Color.ORANGE);
		}
	}

	/**
	 * The selection is applied once, on the first draw after a build, rather than in the
	 * constructor. Tab colors are then refreshed before every frame is drawn.
	 */
	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (!selectionInitialized) {
			setupSelection();
			selectionInitialized = true;
		}
		// This runs after setupSelection on every frame, so its colors win on adventurer tabs. A
		// selected adventurer with spendable points shows blue, not orange.
		updateTabs();

		super.draw(batch, parentAlpha);
	}

	/**
	 * Restyles one adventurer tab per adventurer in the current list. An index of five or more
	 * reaches the default branch of setSkillPointStyle and logs an error on each draw.
	 */
	private void updateTabs() {
		int size = state.adventurers.size();
		for (int i = 0; i < size; i++) {
			Character adventurer = state.adventurers.get(i);

			int spendableSkillPoints = getSpendableSkillPoints(adventurer);

			setSkillPointStyle(i, spendableSkillPoints > 0);
		}
	}

	/**
	 * Spendable points give blue. Otherwise the tab is orange when this panel's screen is that
	 * adventurer's screen, and dark gray when it is not. For example, adventurer 1 with no points,
	 * shown on character screen 1, gets orange. The lookup uses getCharacterScreen(index), not the
	 * numbered getters that setupSelection uses.
	 */
	private void setSkillPointStyle(int adventurerIndex, boolean hasSpendableSkillPoints) {
		Color buttonStyle;
		if (hasSpendableSkillPoints) {
			buttonStyle = Color.BLUE;
		} else {
			if (gameScreen == gameView.getCharacterScreen(adventurerIndex)) {
				buttonStyle = Color.ORANGE;
			} else {
				buttonStyle = Color.DARK_GRAY;
			}
		}
		switch (adventurerIndex) {
			case 0: {
				char0Button.setBorderColor(buttonStyle);
				break;
			}
			case 1: {
				char1Button.setBorderColor(buttonStyle);
				break;
			}
			case 2: {
				char2Button.setBorderColor(buttonStyle);
				break;
			}
			case 3: {
				char3Button.setBorderColor(buttonStyle);
				break;
			}
			case 4: {
				char4Button.setBorderColor(buttonStyle);
				break;
			}
			default:
				Log.error("MenuPanel.setSkillPointStyle() Invalid adventurer index: " + adventurerIndex);
		}
	}

	/**
	 * Returns 0 whenever the adventurer reports that points cannot be spent. Otherwise it returns
	 * the sum of skill points and the initial spell skill point. For example, 2 plus 1 gives 3,
	 * which makes the tab blue. A spendable adventurer whose sum is 0 still counts as having none.
	 */
	private int getSpendableSkillPoints(Character adventurer) {
		int spendableSkillPoints;
		if (!adventurer.isSkillPointSpendable()) {
			spendableSkillPoints = 0;
		} else {
			spendableSkillPoints = adventurer.getSkillPoints() + adventurer.getInitialSpellSkillPoint();
		}
		return spendableSkillPoints;
	}

	/**
	 * The flag is reset first so the next draw highlights the new buttons. clearChildren drops the
	 * old tab cells, and createView builds new ones from the current adventurer list.
	 */
	@Override
	public void onPartyCreation() {
		selectionInitialized = false;
		this.clearChildren();
		createView();
	}
}
