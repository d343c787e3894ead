/*
 * Fills an upgrade button with two rows for levelling up a party character: one with the
 * character's picture and a title, and one with the next level number and its XP cost. The
 * constructor builds these widgets inside the button with placeholder values. updateViewContents,
 * which the button calls while visible, overwrites them only when the upgrade, its character or
 * that character's level has changed since the last refresh. setUpgrade and onPartyCreation only
 * change or clear the remembered state, so the next refresh redraws.
 */
package com.solnevan.c2.view.upgrade;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.solnevan.c2.model.character.GameCharacter;
import com.solnevan.c2.model.character.PartyCharacter;
import com.solnevan.c2.model.upgrade.Upgrade;
import com.solnevan.c2.model.upgrade.UpgradeType;
import com.solnevan.c2.sprite.Sprite;
import com.solnevan.c2.sprite.StaticSprite;
import com.solnevan.c2.util.Formatter;
import com.solnevan.c2.view.ViewContext;

public class XpBasedUpgradeButtonDelegate implements UpgradeButtonDelegate {
	private final UpgradeButton upgradeButton;
	private final ViewContext viewContext;

	/**
	 * Last character, level and upgrade drawn; each refresh compares against them to decide
	 * whether the widgets need rewriting.
	 */
	private GameCharacter displayedCharacter;
	private int displayedCharacterLevel;

	private Upgrade upgrade;
	private Upgrade displayedUpgrade;

	private boolean upgradeDisplayed = false;
	private Label levelUpLabel;
	private Label levelNumberLabel;
	private Label levelCostLabel;

	private Cell<Image> characterImageCell;


	public XpBasedUpgradeButtonDelegate(Upgrade upgrade,
										UpgradeButton upgradeButton,
										ViewContext viewContext) {
		this.upgrade = upgrade;
		this.upgradeButton = upgradeButton;
		this.viewContext = viewContext;

		createViewComponents();
		displayedUpgrade = upgrade;
	}

	public UpgradeType getUpgradeType() {
		return UpgradeType.XP_BASED_UPGRADE;
	}

	@Override
	public void onPartyCreation() {
		displayedCharacter = null;
		// Clearing the remembered character forces the next refresh that has a character to
		// redraw.
		displayedCharacterLevel = -1;
	}

	public void setUpgrade(Upgrade upgrade) {
		// Only swaps the reference; updateViewContents sees that it no longer matches
		// displayedUpgrade and redraws.
		this.upgrade = upgrade;
	}

	public void showContents() {
		// Makes the button visible only on the first call; later calls do nothing even if the
		// button has been hidden since.
		if (!upgradeDisplayed) {
			upgradeButton.setVisible(true);
			upgradeDisplayed = true;
		}
	}

	@Override
	public void updateViewContents() {
		PartyCharacter upgradeCharacter = upgrade.getUpgradeCharacter();
		// With no character bound, the placeholder or last drawn contents stay as they are.
		if (upgradeCharacter == null) {
			return;
		}

		int newCharacterLevel = upgradeCharacter.getCharacteristicsComponent().getCharacterLevel();

		boolean needsUpdate = false;
		if (displayedUpgrade != upgrade) {
			needsUpdate = true;
			displayedUpgrade = upgrade;
		}

		if (displayedCharacter != upgradeCharacter) {
			needsUpdate = true;
			displayedCharacter = upgradeCharacter;
		}

		if (displayedCharacterLevel != newCharacterLevel) {
			needsUpdate = true;
			displayedCharacterLevel = newCharacterLevel;
		}

		if (needsUpdate) {
			Sprite characterSprite = upgradeCharacter.getSprite();

			TextureRegion characterImageRegion = characterSprite.getItemSizeTextureRegion();
			// A new Image is put into the saved cell so the picture changes without rebuilding the
			// row.
			Image characterImage = new Image(characterImageRegion);
			characterImageCell.setActor( characterImage );


			levelUpLabel.setText(viewContext.lang.format("upgrade_character_level_title", displayedCharacter.getAdventurerName()));
			// Shows the level being bought: a character at level 4 is labelled with 5.
			levelNumberLabel.setText(viewContext.lang.format("upgrade_character_level_number", displayedCharacterLevel + 1));
			long experienceCost = displayedCharacter.getCharacteristicsComponent().getExperienceForNextLevel();
			levelCostLabel.setText(Formatter.formatSmall(experienceCost) + " XP");
		}
	}

	private void createViewComponents() {
		UpgradeButton upgradeButton = this.upgradeButton;
		ViewContext viewContext = this.viewContext;

		upgradeButton.padTop(viewContext.getScaledSize( 3 ));
		upgradeButton.padBottom(viewContext.getScaledSize( 3 ));

		// The cost column is twice as wide in portrait orientation, 100 against 50 before scaling.
		int costWidth = viewContext.getScaledSize(viewContext.portraitOrientation ? 100 : 50);
		int characterImageSize = viewContext.getScaledSize(32);

		upgradeButton.row();

		Table rowTable = new Table(upgradeButton.getSkin());
		rowTable.row();

		// Placeholder picture from the monster sprite sheet until a character is known; its cell
		// is kept so updateViewContents can replace it.
		StaticSprite defaultSprite = upgradeButton.getState().sprites.monsterSpritesheet.getSprite("AngelGrey.PNG");
		TextureRegion characterImageRegion = defaultSprite.getItemSizeTextureRegion();
		Image characterImage = new Image(characterImageRegion);
		characterImage.setSize(characterImageSize, characterImageSize);
		characterImageCell = rowTable.add( characterImage ).size(characterImageSize, characterImageSize);


		this.levelUpLabel = new Label("Level Up Adventurer", upgradeButton.getSkin());
		this.levelUpLabel.setAlignment(Align.left);
		rowTable.add(levelUpLabel).padLeft(viewContext.getScaledSize(5)).expandX().fillX();

		upgradeButton.add(rowTable).expandX().fillX();

		upgradeButton.row();

		rowTable = new Table(upgradeButton.getSkin());
		rowTable.row();

		// Seeds the remembered level at 1, so the initial label reads Level 2 next to the
		// placeholder 100 XP; a real character still triggers a redraw because displayedCharacter
		// starts out null.
		this.displayedCharacterLevel = 1;
		this.levelNumberLabel = new Label("Level " + (displayedCharacterLevel + 1), upgradeButton.getSkin());
		rowTable.add(levelNumberLabel).expandX().fillX();

		long experienceCost = 100;
		this.levelCostLabel = new Label(Formatter.formatSmall(experienceCost) + " XP", upgradeButton.getSkin());
		this.levelCostLabel.setAlignment(Align.right);
		rowTable.add(levelCostLabel).width(costWidth).right();

		upgradeButton.add(rowTable).fillX().left();
	}
}
