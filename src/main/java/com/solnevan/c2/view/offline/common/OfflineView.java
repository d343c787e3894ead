/*
 * Full-screen offline layout: a header with the game name, remaining offline time and a
 * description, then a progress bar, an offline statistics panel and a resume button, stacked in
 * rows with scaled top padding. Each draw first paints a set of character sprites straight to the
 * batch, then refreshes the remaining-time label when the minute count changes, and only then
 * draws the table, so the sprites sit underneath the widgets. onOfflineModeEnabled is passed
 * through to the statistics panel, and the resume button turns offline mode off through
 * state.offlineLogic.
 */
package com.solnevan.c2.view.offline.common;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Align;
import com.solnevan.c2.State;
import com.solnevan.c2.color.Colors;
import com.solnevan.c2.logic.OfflineLogic;
import com.solnevan.c2.sprite.StaticSpritesheet;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.partyCreation.common.SpritePair;

import java.util.ArrayList;
import java.util.List;

public class OfflineView extends Table {
	private final State state;
	private final ViewContext viewContext;

	/**
	 * Kept so onOfflineModeEnabled can reach the panel; assigned inside createView.
	 */
	private OfflineStatisticsPanel offlineStatisticsPanel;
	/**
	 * The minute count the offline label currently shows; seeded in createOfflineLabelRow so the
	 * first draw does not rebuild the same text.
	 */
	private long displayedOfflineMinutes;
	private Label offlineLabel;

	/**
	 * Built lazily on the first draw rather than in the constructor; createSpritePairs always adds
	 * thirteen entries, so the list is not rebuilt afterwards.
	 */
	private List<SpritePair> spritePairs;

	public OfflineView(State state, Skin skin, ViewContext viewContext, boolean offlineAvailable) {
		super(skin);
		this.viewContext = viewContext;
		this.state = state;
		createView(offlineAvailable);
	}

	private void createView(boolean offlineAvailable) {
		setFillParent(true);
		// All sizes go through getScaledSize so spacing follows the view context's scale; the gap
		// before the resume button uses 120 instead of 40.
		int padHeight = viewContext.getScaledSize(40);
		int padHeightLarge = viewContext.getScaledSize(120);
		int progressWidth = viewContext.getScaledSize(500);
		int progressHeight = viewContext.getScaledSize(50);

		row();
		add(createHeaderPanel(offlineAvailable));

		row()
				.padTop(padHeight);
		add(new OfflineProgressBarView(state, viewContext))
				.width(progressWidth)
				.height(progressHeight);

		row()
				.padTop(padHeight);
		add(offlineStatisticsPanel = new OfflineStatisticsPanel(state, viewContext))
				.fillX()
				.expandX();

		row()
				.padTop(padHeightLarge);
		add(createResumeButtonPanel());
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		updateSprites(batch);

		long remainingOfflineMinutes = state.offlineLogic.getRemainingOfflineMinutes();
		// Only a change in the whole-minute count rebuilds the label text, so the formatting call
		// is not made every frame.
		if (displayedOfflineMinutes != remainingOfflineMinutes) {
			displayedOfflineMinutes = remainingOfflineMinutes;
			offlineLabel.setText(OfflineLogic.getFormattedRemainingOfflineMinutes(state));
		}

		super.draw(batch, parentAlpha);
	}

	private void updateSprites(Batch batch) {
		if (spritePairs == null || spritePairs.isEmpty()) {
			spritePairs = createSpritePairs();
		}

		// The current window size in pixels is passed every frame, so sprite positions follow a
		// resize.
		int width = Gdx.graphics.getWidth();
		int height = Gdx.graphics.getHeight();

		for (int i = 0, size = spritePairs.size(); i < size; i++) {
			SpritePair spritePair = spritePairs.get(i);
			// Position is updated before rendering so each sprite is drawn where it is for this
			// frame.
			spritePair.updatePosition(width, height);
			renderSprite(batch, spritePair);
		}
	}

	private void renderSprite(Batch batch, SpritePair spritePair) {
		// Drawn at the texture region's own size at the pair's x and y, with no scaling applied
		// here.
		batch.draw(spritePair.sprite.getTextureRegion(), spritePair.x, spritePair.y);
	}

	private List<SpritePair> createSpritePairs() {
		List<SpritePair> newSpritePairs = new ArrayList<>();

		StaticSpritesheet monsterSpritesheet = state.sprites.monsterSpritesheet;
		// Sprite names are lookup keys into the monster spritesheet and must match its entries
		// exactly, including the .PNG suffix.
		newSpritePairs.add(new SpritePair(monsterSpritesheet.getSprite("BarbarianFighter.PNG")));
		newSpritePairs.add(new SpritePair(monsterSpritesheet.getSprite("HumanArcher.PNG")));
		newSpritePairs.add(new SpritePair(monsterSpritesheet.getSprite("HumanDruid01.PNG")));
		newSpritePairs.add(new SpritePair(monsterSpritesheet.getSprite("HumanFighter10.PNG")));
		newSpritePairs.add(new SpritePair(monsterSpritesheet.getSprite("HumanFighter5.PNG")));
		newSpritePairs.add(new SpritePair(monsterSpritesheet.getSprite("HumanMage12.PNG")));
		newSpritePairs.add(new SpritePair(monsterSpritesheet.getSprite("ElfDarkMage.PNG")));
		newSpritePairs.add(new SpritePair(monsterSpritesheet.getSprite("ElfDarkPaladin.PNG")));
		newSpritePairs.add(new SpritePair(monsterSpritesheet.getSprite("ElfDarkThief.PNG")));
		newSpritePairs.add(new SpritePair(monsterSpritesheet.getSprite("FemaleFighter01.PNG")));
		newSpritePairs.add(new SpritePair(monsterSpritesheet.getSprite("FemaleMage01.PNG")));
		newSpritePairs.add(new SpritePair(monsterSpritesheet.getSprite("FemalePaladin02.PNG")));
		newSpritePairs.add(new SpritePair(monsterSpritesheet.getSprite("FemalePriest02.PNG")));

		return newSpritePairs;
	}

	public void onOfflineModeEnabled() {
		offlineStatisticsPanel.onOfflineModeEnabled();
	}

	private Actor createHeaderPanel(boolean offlineAvailable) {
		Table headerTable = new Table(getSkin());
		headerTable.row();

		Label headerLabel = new Label(viewContext.lang.get("game_name"), getSkin());
		headerLabel.setColor(Colors.LABEL_CATEGORY_HEADER);
		headerLabel.setAlignment(Align.center);
		headerTable.add(headerLabel)
				.fillX()
				.expandX();
		headerTable.row();
		headerTable.add(createOfflineLabelRow(offlineAvailable))
				.width(viewContext.getScaledSize(130))
				.center();
		headerTable.row();
		Label offlineDescription = new Label(viewContext.lang.get("offline_description"), getSkin());
		offlineDescription.setAlignment(Align.center);
		headerTable.add(offlineDescription)
				.pad(viewContext.getScaledSize(5));

		return headerTable;
	}

	private Actor createOfflineLabelRow(boolean offlineAvailable) {
		Table offlineLabelTable = new Table(getSkin());
		offlineLabelTable.row();

		displayedOfflineMinutes = state.offlineLogic.getRemainingOfflineMinutes();

		// The label is 50 scaled wide when offline play is available and 40 otherwise; the same
		// width is set on both the label and its cell.
		int offlineLabelWidth = viewContext.getScaledSize(offlineAvailable ? 50 : 40);
		offlineLabel = new Label(OfflineLogic.getFormattedRemainingOfflineMinutes(state), getSkin());
		offlineLabel.setAlignment(Align.left);
		offlineLabel.setWidth(offlineLabelWidth);

		offlineLabelTable.add(offlineLabel)
				.width(offlineLabelWidth)
				.center();

		return offlineLabelTable;
	}

	private Actor createResumeButtonPanel() {
		TextButton resumeButton = viewContext.viewHelper.createFlatTextButton(viewContext.lang.get("offline_cancel_button"), Colors.PANEL_BORDER_AVAILABLE);
		resumeButton.pad(viewContext.getScaledSize(20));
		resumeButton.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				// Pressing the button only tells the offline logic to turn offline mode off; this
				// view does nothing more itself.
				state.offlineLogic.disableOfflineMode();
			}
		});

		return resumeButton;
	}
}
