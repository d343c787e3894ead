/*
 * Shows one potion slot as a progress-bar button with the potion's icon, name and description, and
 * drinks the potion when clicked. The view is pull-based: setPotion only stores the potion, and
 * every draw runs updatePotionDisplay. That method sets visibility, border color and enablement,
 * and rebuilds the icon and text only when the potion differs from the one last shown. It then
 * fills the progress bar and applies the locked-slot appearance when the slot index is at or
 * beyond the inventory's unlocked slot count.
 */
package com.solnevan.c2.view.main;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.solnevan.c2.State;
import com.solnevan.c2.model.potion.Potion;
import com.solnevan.c2.settings.SettingsValues;
import com.solnevan.c2.sprite.Sprite;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.common.ProgressBarButton;

public class PotionButtonView extends ProgressBarButton {
	private static final int POTION_BUTTON_WIDTH = 165;

	private static final String LOCKED_POTION_SPRITE = "PotionLargeTan2.PNG";

	private State state;
	private ViewContext viewContext;

	private int potionSlotIndex;
	private Potion potion;
	private Potion displayedPotion;

	private boolean potionSlotLocked = false;

	private Image potionImage;
	private Cell<Image> potionImageCell;
	private Label potionNameLabel;
	private Label potionDescriptionLabel;

	public PotionButtonView(State state, Skin skin, int potionSlotIndex, ViewContext viewContext) {
		super(skin, Color.ORANGE, Color.ORANGE, viewContext);

		this.state = state;
		this.viewContext = viewContext;
		this.potionSlotIndex = potionSlotIndex;

		createView();
		setWidth(POTION_BUTTON_WIDTH);
	}

	private void createView() {
		// This is the initial icon. It is replaced by the potion's own sprite when one is first
		// shown, or by the locked sprite.
		Sprite itemSprite = state.sprites.itemSpritesheet.getSprite("PotionAquamarine.PNG");
		potionImage = new Image(itemSprite.getTextureRegion());
		int potionImageSize = 32;
		potionImage.setWidth(potionImageSize);
		potionImageCell = add(potionImage).width(potionImageSize)
				.left();

		// The text column gets the remaining width, 165 - 32 = 133 pixels, and both labels wrap
		// inside it.
		int textWidth = POTION_BUTTON_WIDTH - potionImageSize;

		Table middleTable = new Table(getSkin());
		potionNameLabel = new Label("Name", getSkin());
		potionNameLabel.setWrap(true);
		middleTable.add(potionNameLabel).width(textWidth);
		middleTable.row();
		potionDescriptionLabel = new Label("Desc", getSkin());
		potionDescriptionLabel.setWrap(true);
		middleTable.add(potionDescriptionLabel).width(textWidth);
		add(middleTable);

		addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				drinkPotion();
			}
		});
	}

	public void drinkPotion() {
		if (potion != null) {
			// A potion can only be drunk while neither it nor its effect is active, which matches
			// the disabled state set in updatePotionDisplay.
			if (!potion.isPotionActive() && !potion.isPotionEffectActive()) {
				potion.drinkPotion();
			}
		}
	}

	public void setPotion(Potion potion) {
		this.potion = potion;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		updatePotionDisplay();
		super.draw(batch, parentAlpha);
	}

	private void updatePotionDisplay() {
		if (potionSlotLocked) {
			potionImage.setVisible(true);
			potionNameLabel.setVisible(true);
			potionDescriptionLabel.setVisible(true);
			setBorderColor(Color.DARK_GRAY);
		} else {
			potionImage.setVisible(potion != null);
			potionNameLabel.setVisible(potion != null);
			potionDescriptionLabel.setVisible(potion != null);
		}

		if (potion == null) {
			setDisabled(true);
			setBorderColor(Color.DARK_GRAY);
		} else {
			// Comparing with displayedPotion, which is set at the end of this method, avoids
			// creating a new Image and resetting the label text every frame.
			if (!potion.equals(displayedPotion)) {
				potionImage = new Image(potion.getPotionSprite().getTextureRegion());
				potionImageCell.setActor(potionImage);

				potionNameLabel.setText(potion.getPotionTitle());

				potionDescriptionLabel.setText(potion.getPotionDescription());
			}

			// Orange border while the potion is active, dark gray while only its effect is active,
			// and blue when it is ready to drink. Only the last case enables the button.
			if (potion.isPotionActive()) {
				setBorderColor(Color.ORANGE);
				setDisabled(true);
			} else if (potion.isPotionEffectActive()) {
				setBorderColor(Color.DARK_GRAY);
				setDisabled(true);
			} else {
				setBorderColor(Color.BLUE);
				setDisabled(false);
			}
		}
		updateProgress();
		updateLockedStatus();
		displayedPotion = potion;
	}

	private void updateLockedStatus() {
		boolean locked;
		// Slot indices count from zero, so with 4 unlocked slots, indices 0 to 3 are open and 4
		// and up are locked.
		if (potionSlotIndex >= state.potionInventory.getUnlockedPotionSlots()) {
			locked = true;
		} else {
			locked = false;
		}

		// The icon and text are swapped only when the lock state changes, so this work runs once
		// per transition rather than every frame.
		if (potionSlotLocked != locked) {
			if (locked) {
				Sprite sprite = state.sprites.itemSpritesheet.getSprite(LOCKED_POTION_SPRITE);
				potionImage = new Image(sprite.getTextureRegion());
				potionImageCell.setActor(potionImage);
				potionNameLabel.setText("Potion Slot");
				potionNameLabel.setVisible(true);
				potionDescriptionLabel.setText("Locked");
				potionDescriptionLabel.setVisible(true);
			}

			potionSlotLocked = locked;
		}
	}

	private void updateProgress() {
		if (potion == null) {
			setProgressPercent(0);
		} else if (potion.isPotionActive()) {
			double potionTurnDuration = SettingsValues.getPotionTurnDuration();
			// Elapsed turns divided by the configured duration, capped at 1. For example, start
			// turn 3, current turn 8 and duration 10 give 0.5, shown as 50 percent.
			double progressFraction = Math.min(1.0, (state.turnNumber - potion.getActiveStartTurn()) / potionTurnDuration);
			int progressPercent = (int)(100.0 * progressFraction);
			setProgressPercent(progressPercent);
		} else {
			setProgressPercent(0);
		}
	}
}
