/*
 * Builds the phone menu as a two-column grid of icon-and-label buttons, each of which switches the
 * game view to its screen when pressed. In the second to sixth rows, the right column holds party
 * slots 0 to 4. Disabled buttons stand in for unsupported dungeon or monster screens and for empty
 * party slots. On every draw it restyles the adventurer buttons and the points button, using the
 * available border where something can be spent. onPartyCreation clears and rebuilds the grid so
 * the slots follow the new party.
 */
package com.solnevan.c2.view.menu.phone;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.solnevan.c2.State;
import com.solnevan.c2.color.Colors;
import com.solnevan.c2.model.character.AdventurerCharacter;
import com.solnevan.c2.model.character.GameCharacter;
import com.solnevan.c2.sprite.Sprite;
import com.solnevan.c2.sprite.StaticSprite;
import com.solnevan.c2.view.GameScreen;
import com.solnevan.c2.view.PhoneGameView;
import com.solnevan.c2.view.View;
import com.solnevan.c2.view.ViewContext;

import java.util.ArrayList;

public class PhoneMenuView extends Table implements View {
	private final State state;
	private final ViewContext viewContext;
	private final PhoneGameView gameView;
	/**
	 * Not final because createView reassigns it on every rebuild; updatePointsButton restyles
	 * whichever instance is current.
	 */
	private Button pointsButton;
	private final Button.ButtonStyle availableButtonStyle;
	private final Button.ButtonStyle defaultButtonStyle;
	/**
	 * Holds the adventurer buttons in party order, so the entry at index i belongs to
	 * state.adventurers.get(i); empty-slot buttons are never added here.
	 */
	private final ArrayList<Button> adventurerButtons = new ArrayList<>();

	PhoneMenuView(State state, ViewContext viewContext, PhoneGameView gameView) {
		super(viewContext.SKIN);
		this.state = state;
		this.viewContext = viewContext;
		this.gameView = gameView;
		this.availableButtonStyle = viewContext.viewHelper.createFlatButtonStyle(Colors.PANEL_BORDER_AVAILABLE);
		this.defaultButtonStyle = viewContext.viewHelper.createFlatButtonStyle(Colors.PANEL_BORDER_DEFAULT);

		createView();
	}

	private void createView() {
		ViewContext viewContext = this.viewContext;

		// Cleared first because onPartyCreation calls createView again; otherwise stale buttons
		// would stay ahead of the new ones and break the index pairing.
		adventurerButtons.clear();

		int rowPad = viewContext.getScaledSize(25);
		int buttonWidth = viewContext.getScaledSize(280);
		int iconPad = viewContext.getScaledSize(20);

		int partySize = state.adventurers.size;

		// Every row is padded 25 above and pairs a left-column screen button with a right-column
		// button, both 280 wide, with 20 between them.
		row().padTop(rowPad);
		add(createMenuButton(getTerrainImage("L2_Door007.PNG"), viewContext.lang.get("menu_button_main"), gameView.getMainScreen())).width(buttonWidth);
		add(createMenuButton(getTerrainImage("L2_Chest09.PNG"), viewContext.lang.get("menu_button_rewards"), gameView.getRewardsScreen())).width(buttonWidth).padLeft(iconPad);


		row().padTop(rowPad);
		// When the world's view settings do not support the dungeon screen, the same icon and
		// label still appear but on a disabled button with no listener.
		if (state.getGameWorld().viewSettings.isDungeonScreenSupported()) {
			add(createMenuButton(getTerrainImage("L2_Terrain068.PNG"), viewContext.lang.get("menu_button_dungeons"), gameView.getDungeonScreen())).width(buttonWidth);
		} else {
			add(createDisabledMenuButton(getTerrainImage("L2_Terrain068.PNG"), viewContext.lang.get("menu_button_dungeons"))).width(buttonWidth);
		}
		// Slot 0 shows the first adventurer's sprite and class name and opens character screen 0;
		// with an empty party it shows the disabled placeholder instead. Later slots repeat this
		// with thresholds 1 to 4.
		if (partySize > 0) {
			GameCharacter character = state.adventurers.get(0);
			Button button = createMenuButton(getSpriteImage(character.getSprite()),
					character.getCharacterClassName(),
					gameView.getCharacterScreen0());
			adventurerButtons.add(button);
			add(button)
					.width(buttonWidth)
					.padLeft(iconPad);
		} else {
			add(createEmptyCharacterButton()).width(buttonWidth).padLeft(iconPad);
		}


		row().padTop(rowPad);
		// The monsters button follows the same rule as dungeons, using the view setting for the
		// monsters screen.
		if (state.getGameWorld().viewSettings.isMonstersScreenSupported()) {
			add(createMenuButton(getMonsterImage("Dragon3Headed.PNG"), viewContext.lang.get("menu_button_monsters"), gameView.getMonsterScreen())).width(buttonWidth);
		} else {
			add(createDisabledMenuButton(getMonsterImage("Dragon3Headed.PNG"), viewContext.lang.get("menu_button_monsters"))).width(buttonWidth);
		}
		if (partySize > 1) {
			GameCharacter character = state.adventurers.get(1);
			Button button = createMenuButton(getSpriteImage(character.getSprite()),
					character.getCharacterClassName(),
					gameView.getCharacterScreen1());
			adventurerButtons.add(button);
			add(button)
					.width(buttonWidth)
					.padLeft(iconPad);
		} else {
			add(createEmptyCharacterButton()).width(buttonWidth).padLeft(iconPad);
		}


		row().padTop(rowPad);
		add(createMenuButton(getTerrainImage("L2_Terrain087.PNG"), viewContext.lang.get("menu_button_castles"), gameView.getCastleScreen())).width(buttonWidth);
		if (partySize > 2) {
			GameCharacter character = state.adventurers.get(2);
			Button button = createMenuButton(getSpriteImage(character.getSprite()),
					character.getCharacterClassName(),
					gameView.getCharacterScreen2());
			adventurerButtons.add(button);
			add(button)
					.width(buttonWidth)
					.padLeft(iconPad);
		} else {
			add(createEmptyCharacterButton()).width(buttonWidth).padLeft(iconPad);
		}


		row().padTop(rowPad);
		// Stored in a field so draw can recolour it when a point upgrade or an achievement is
		// available.
		pointsButton = createMenuButton(getTerrainImage("L2_Terrain092.PNG"), viewContext.lang.get("menu_button_points"), gameView.getPointsScreen());
		add(pointsButton).width(buttonWidth);
		if (partySize > 3) {
			GameCharacter character = state.adventurers.get(3);
			Button button = createMenuButton(getSpriteImage(character.getSprite()),
					character.getCharacterClassName(),
					gameView.getCharacterScreen3());
			adventurerButtons.add(button);
			add(button)
					.width(buttonWidth)
					.padLeft(iconPad);
		} else {
			add(createEmptyCharacterButton()).width(buttonWidth).padLeft(iconPad);
		}


		row().padTop(rowPad);
		add(createMenuButton(getTerrainImage("L2_Terrain099.PNG"), viewContext.lang.get("menu_button_info"), gameView.getInfoScreen())).width(buttonWidth);
		if (partySize > 4) {
			GameCharacter character = state.adventurers.get(4);
			Button button = createMenuButton(getSpriteImage(character.getSprite()),
					character.getCharacterClassName(),
					gameView.getCharacterScreen4());
			adventurerButtons.add(button);
			add(button).width(buttonWidth).padLeft(iconPad);
		} else {
			add(createEmptyCharacterButton()).width(buttonWidth).padLeft(iconPad);
		}


		// The last four rows hold unconditional pairs of screen buttons.
		row().padTop(rowPad);
		add(createMenuButton(getMonsterImage("CubeGelatinous.PNG"), viewContext.lang.get("info_tab_credits"), gameView.getCreditsScreen())).width(buttonWidth);
		add(createMenuButton(getMonsterImage("MushroomsGreenBlue.PNG"), viewContext.lang.get("info_tab_settings"), gameView.getSettingsScreen())).width(buttonWidth).padLeft(iconPad);

		row().padTop(rowPad);
		add(createMenuButton(getMonsterImage("FloatingEyeTentacled6Eyes.PNG"), viewContext.lang.get("info_tab_saves"), gameView.getSavesScreen())).width(buttonWidth);
		add(createMenuButton(getMonsterImage("VortexPlasma.PNG"), viewContext.lang.get("cloud_save_view_title"), gameView.getCloudSaveScreen())).width(buttonWidth).padLeft(iconPad);

		row().padTop(rowPad);
		add(createMenuButton(getMonsterImage("WormMassGreen.PNG"), viewContext.lang.get("info_tab_statistics"), gameView.getStatisticsScreen())).width(buttonWidth);
		add(createMenuButton(getMonsterImage("Race14Grey.PNG"), viewContext.lang.get("points_tab_values"), gameView.getValuesScreen())).width(buttonWidth).padLeft(iconPad);

		row().padTop(rowPad);
		add(createMenuButton(getMonsterImage("FemalePriest02.PNG"), viewContext.lang.get("info_tab_iap"), gameView.getPurchasesScreen())).width(buttonWidth);
		add(createMenuButton(getTerrainImage("L2_Altar04.PNG"), viewContext.lang.get("menu_button_challenge_stats"), gameView.getChallengeStatsScreen())).width(buttonWidth).padLeft(iconPad);
	}

	/**
	 * The width set here is superseded by the scaled square cell size that createMenuButton gives
	 * each icon.
	 */
	private Image getSpriteImage(Sprite sprite) {
		Image image = new Image(sprite.getTextureRegion());
		image.setWidth(54.0f);
		return image;
	}

	private Image getMonsterImage(String spriteFile) {
		StaticSprite monsterSprite = state.sprites.monsterSpritesheet.getSprite(spriteFile);
		Image image = new Image(monsterSprite.getTextureRegion());
		image.setWidth(54.0f);
		return image;
	}

	private Image getTerrainImage(String spriteFile) {
		StaticSprite sprite = state.sprites.terrainSpritesheet.getSprite(spriteFile);
		Image image = new Image(sprite.getTextureRegion());
		image.setWidth(54.0f);
		return image;
	}

	/**
	 * Places the icon and then the label inside a flat button; a null gameScreen yields a button
	 * with no change listener, which the empty and disabled variants rely on.
	 */
	private Button createMenuButton(Image icon, String labelText, GameScreen gameScreen) {
		ViewContext viewContext = this.viewContext;
		// set all the sizes in terms of the view context so that it scales the same way
		// across different view resolutions
		int buttonPad = viewContext.getScaledSize(15);
		int buttonWidth = viewContext.getScaledSize(280);
		int labelWidth = viewContext.getScaledSize(200);
		int iconWidth = viewContext.getScaledSize(54);
		int labelPadLeft = viewContext.getScaledSize(5);
		Button button = viewContext.viewHelper.createFlatButton();
		button.pad(buttonPad);
		button.setWidth(buttonWidth);
		// The icon cell is a left-aligned scaled 54 square, followed by a 200-wide label cell
		// padded 5 from it.
		button.add(icon).left().size(iconWidth, iconWidth);
		Label label = new Label(labelText, viewContext.SKIN);
		label.setWidth(labelWidth);
		button.add(label).width(labelWidth).padLeft(labelPadLeft);
		if (gameScreen != null) {
			button.addListener(new ChangeListener() {
				@Override
				public void changed(ChangeEvent event, Actor actor) {
					gameView.setCurrentScreen(gameScreen);
				}
			});
		}
		return button;
	}

	private Button createEmptyCharacterButton() {
		Button button = createMenuButton(getMonsterImage("ElfDarkPaladin.PNG"),
				viewContext.lang.get("menu_button_adventurer_empty"), null);
		// Disabled so it is visible but cannot be used; it never enters adventurerButtons, so draw
		// never restyles it.
		button.setDisabled(true);
		return button;
	}

	private Button createDisabledMenuButton(Image icon, String labelText) {
		Button button = createMenuButton(icon, labelText, null);
		button.setDisabled(true);
		return button;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Both updates run before super.draw, so each frame is drawn with the current availability
		// styles.
		updateCharacterButtons();
		updatePointsButton();
		super.draw(batch, parentAlpha);
	}

	private void updatePointsButton() {
		// The points button is highlighted when the point manager reports an upgrade available or
		// the achievement manager reports an achievement available.
		Button.ButtonStyle newPointsButtonStyle = state.globalState.pointManager.isPointUpgradeAvailable() ||
				state.globalState.achievementManager.isAchievementAvailable()
				? availableButtonStyle
				: defaultButtonStyle;

		if (!pointsButton.getStyle().equals(newPointsButtonStyle)) {
			pointsButton.setStyle(newPointsButtonStyle);
		}
	}

	private void updateCharacterButtons() {
		int partySize = state.adventurers.size;
		// Walks the live party and fetches the button at the same index, relying on createView
		// having added one button per adventurer in that order.
		for (int adventurerIndex = 0; adventurerIndex < partySize; adventurerIndex++) {
			AdventurerCharacter adventurer = state.adventurers.get(adventurerIndex);
			int spendableSkillPoints = adventurer.getSpendableSkillPoints();
			Button adventurerButton = adventurerButtons.get(adventurerIndex);
			Button.ButtonStyle newAdventurerButtonStyle =
					spendableSkillPoints > 0 && adventurer.isSkillUpgradeAvailable()
							? availableButtonStyle
							: defaultButtonStyle;
			// setStyle runs only when the target style differs from the current one, so steady
			// state causes no restyle.
			if (!adventurerButton.getStyle().equals(newAdventurerButtonStyle)) {
				adventurerButton.setStyle(newAdventurerButtonStyle);
			}
		}
	}

	@Override
	public void onPartyCreation() {
		// Rebuild the menu so the adventurer buttons match the new party
		clearChildren();
		createView();
	}

	@Override
	public void onDispose() {
		// Releases only the list's references to the adventurer buttons; the table's children are
		// left in place.
		adventurerButtons.clear();
	}
}
