/*
 * Builds the scene2d table shown after a win: a title and text, a list of bonuses worked out from
 * the global victory count, a prestige section and a continue button. The table is never patched
 * in place. It is cleared and rebuilt through populateVictoryTable whenever onGameVictory sees a
 * new count, or when a button switches between the default and confirm view states. The continue
 * button and the second, confirming prestige button hand control to state.victoryLogic. Each draw
 * first paints a lazily built set of monster and adventurer sprites, then the table's own children
 * on top of them.
 */
package com.solnevan.c2.view.victory.common;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Align;
import com.solnevan.c2.State;
import com.solnevan.c2.color.Colors;
import com.solnevan.c2.model.character.AdventurerCharacter;
import com.solnevan.c2.model.character.descriptions.CharacterClassDescription;
import com.solnevan.c2.model.character.descriptions.CharacterClassDescriptions;
import com.solnevan.c2.sprite.StaticSpritesheet;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.partyCreation.common.SpritePair;

import java.util.ArrayList;
import java.util.List;

public class VictoryView extends Table {
	/**
	 * Widths are in unscaled units and are always passed through viewContext.getScaledSize before
	 * use.
	 */
	private static final int BUTTON_WIDTH = 500;
	private static final int LABEL_WIDTH = 700;

	private final State state;
	private final ViewContext viewContext;

	/**
	 * Selects which middle section populateVictoryTable builds: the single prestige button or the
	 * bordered confirmation panel.
	 */
	private static final int VIEW_STATE_DEFAULT = 0;
	private static final int VIEW_STATE_CONFIRM = 1;

	/**
	 * Count the table was last rebuilt for. It starts at -1, so the first onGameVictory call
	 * rebuilds for any non-negative global count.
	 */
	private int victoryCount = -1;

	/**
	 * Stays null until the first draw, because createSpritePairs reads state.sprites at that point
	 * and not at construction.
	 */
	private List<SpritePair> spritePairs;

	public VictoryView(State state, ViewContext viewContext) {
		super(viewContext.SKIN);
		this.state = state;
		this.viewContext = viewContext;

		pad(viewContext.getScaledSize(5));

		// The constructor already builds the table from the current count, but leaves the
		// victoryCount field at -1.
		createVictoryTable();
	}

	/**
	 * clearChildren is needed because populateVictoryTable only appends rows with add(). Without
	 * it, a second build would stack a full copy below the first.
	 */
	private void createVictoryTable() {
		clearChildren();
		populateVictoryTable(VIEW_STATE_DEFAULT);
	}

	/**
	 * Rows are built top to bottom: title, three text lines, bonus header, bonus lines, the
	 * viewState-specific section, then continue. All sizes are rescaled on every call.
	 */
	private void populateVictoryTable(int viewState) {
		int labelWidth = viewContext.getScaledSize(LABEL_WIDTH);
		int buttonWidth = viewContext.getScaledSize(BUTTON_WIDTH);
		int padTopHuge = viewContext.getScaledSize(30);
		int padTopBig = viewContext.getScaledSize(20);
		int padTopSmall = viewContext.getScaledSize(10);
		int padTopTiny = viewContext.getScaledSize(5);
		int buttonTextPadding = viewContext.getScaledSize(15);

		Label victoryTitleLabel = new Label(viewContext.lang.get("victory_title"), getSkin());
		victoryTitleLabel.setWidth(labelWidth);
		victoryTitleLabel.setColor(Color.YELLOW);
		add(victoryTitleLabel).width(labelWidth).padTop(padTopHuge);
		row();

		Label victoryLine1Label = new Label(viewContext.lang.get("victory_line1"), getSkin());
		victoryLine1Label.setWidth(labelWidth);
		victoryLine1Label.setWrap(true);
		// Wrapping inside a fixed labelWidth cell lets long localized text break across lines
		// instead of widening the column.
		add(victoryLine1Label).width(labelWidth).padTop(padTopSmall);
		row();

		Label victoryLine2Label = new Label(viewContext.lang.get("victory_line2"), getSkin());
		victoryLine2Label.setWidth(labelWidth);
		victoryLine2Label.setWrap(true);
		add(victoryLine2Label).width(labelWidth).padTop(padTopSmall);
		row();

		Label victoryDecisionLabel = new Label(viewContext.lang.get("victory_decision"), getSkin());
		victoryDecisionLabel.setWidth(labelWidth);
		victoryDecisionLabel.setWrap(true);
		add(victoryDecisionLabel).width(labelWidth).padTop(padTopSmall);
		row();

		Label victoryBonusHeaderLabel = new Label(viewContext.lang.get("victory_bonus_header"), getSkin());
		victoryBonusHeaderLabel.setWidth(labelWidth);
		victoryBonusHeaderLabel.setWrap(true);
		// No row() follows the header, because each bonus line below starts its own row.
		add(victoryBonusHeaderLabel).width(labelWidth).padTop(padTopSmall).padBottom(padTopSmall);

		// Both bonuses are the victory count capped. For example, 3 victories gives a skill point
		// bonus of 3 and a pack size bonus of 3, while 50 victories gives 40 and 10.
		int victories = state.globalState.victoryCount;
		// Lists only the classes unlocked by reaching exactly this count, not every class unlocked
		// so far.
		List<String> unlockedCharacterClassNames = determineUnlockedCharacterClasses(victories);
		int skillPointBonus = Math.min(40, victories);
		int packSizeBonus = Math.min(10, victories);

		int unlockedCharacterClassesCount = unlockedCharacterClassNames.size();
		for (int i = 0; i < unlockedCharacterClassesCount; i++) {
			row();
			Label victoryBonusCharacterClassLabel = new Label(
					viewContext.lang.format("victory_bonus_unlocked_class", unlockedCharacterClassNames.get(i)),
					getSkin());
			victoryBonusCharacterClassLabel.setColor(Colors.LABEL_CATEGORY_HEADER);
			// Bonus lines are left-aligned in the column, while the text labels above fill the
			// full labelWidth.
			add(victoryBonusCharacterClassLabel).left().padTop(padTopTiny);
		}

		// Pack size is shown up to 10 victories. From 11 on, the bonus stays capped at 10 and the
		// line is hidden, while the skill point line is always shown, even at 0.
		if (victories <= 10) {
			row();
			Label victoryBonusPackSizeLabel = new Label(
					viewContext.lang.format("victory_bonus_pack_size", packSizeBonus),
					getSkin());
			victoryBonusPackSizeLabel.setColor(Colors.LABEL_CATEGORY_HEADER);
			add(victoryBonusPackSizeLabel).left().padTop(padTopTiny);
		}

		row();
		Label victoryBonusSkillPointLabel = new Label(
				viewContext.lang.format("victory_bonus_skill_point", skillPointBonus),
				getSkin());
		victoryBonusSkillPointLabel.setColor(Colors.LABEL_CATEGORY_HEADER);
		add(victoryBonusSkillPointLabel).left().padTop(padTopTiny);

		row();
		// Only these two states add a section. Any other value leaves this row empty.
		if (viewState == VIEW_STATE_DEFAULT) {
			createPrestigeButtonViewStep1();
		} else if (viewState == VIEW_STATE_CONFIRM) {
			createPrestigeConfirmationView();
		}

		row();
		Label victoryContinueLabel = new Label(viewContext.lang.get("victory_continue_button"), getSkin());
		victoryContinueLabel.setAlignment(Align.center);
		victoryContinueLabel.setWrap(true);
		// The flat button is itself a table, so the wrapped label is added as a centered,
		// horizontally filling cell.
		Button victoryContinueButton = viewContext.viewHelper.createFlatButton(Colors.PANEL_BORDER_AVAILABLE);
		victoryContinueButton.pad(buttonTextPadding);
		victoryContinueButton.align(Align.center);
		victoryContinueButton.setWidth(buttonWidth);
		victoryContinueButton.add(victoryContinueLabel).center().fillX().expandX();
		add(victoryContinueButton).width(buttonWidth).padTop(padTopBig);
		victoryContinueButton.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent changeEvent, Actor actor) {
				// Continuing is left entirely to victoryLogic. This view does not rebuild or
				// change its own state here.
				state.victoryLogic.onContinueAfterVictory();
			}
		});
	}

	/**
	 * Shown after the first prestige press: a bordered panel nested in one cell of this table. It
	 * holds the confirmation title, two info lines, a cancel button and, appended last by
	 * createPrestigeButtonViewStep2, the button that actually prestiges.
	 */
	private void createPrestigeConfirmationView() {
		int labelWidth = viewContext.getScaledSize(LABEL_WIDTH);
		int buttonWidth = viewContext.getScaledSize(BUTTON_WIDTH);
		int padTopBig = viewContext.getScaledSize(20);
		int padTopSmall = viewContext.getScaledSize(10);
		int padTopTiny = viewContext.getScaledSize(5);

		int buttonTextPadding = viewContext.getScaledSize(15);

		Table victoryPrestigeConfirmationView = new Table(viewContext.SKIN);
		victoryPrestigeConfirmationView.setBackground(viewContext.viewHelper.getBorderedPanelDrawable());
		// The panel's cell is added before its contents. Its width is fixed at labelWidth, so the
		// wrapped labels inside wrap to that width.
		add(victoryPrestigeConfirmationView).center().width(labelWidth).padTop(padTopSmall).padBottom(padTopSmall);

		Label victoryPrestigeConfirmationLabel = new Label(viewContext.lang.get("victory_prestige_confirmation"), getSkin());
		victoryPrestigeConfirmationLabel.setColor(Colors.LABEL_CATEGORY_HEADER);
		victoryPrestigeConfirmationLabel.setAlignment(Align.center);
		victoryPrestigeConfirmationLabel.setWrap(true);
		victoryPrestigeConfirmationView.add(victoryPrestigeConfirmationLabel).center().fillX().expandX();
		// row().padTop sets the top padding for the cells of the next row in the panel, which
		// spaces each element from the one above.
		victoryPrestigeConfirmationView.row().padTop(padTopSmall);

		Label victoryPrestigeInfo1Label = new Label(viewContext.lang.get("victory_prestige_info1"), getSkin());
		victoryPrestigeInfo1Label.setAlignment(Align.center);
		victoryPrestigeInfo1Label.setWrap(true);
		victoryPrestigeConfirmationView.add(victoryPrestigeInfo1Label).center().fillX().expandX();
		victoryPrestigeConfirmationView.row().padTop(padTopSmall);

		Label victoryPrestigeInfo2Label = new Label(viewContext.lang.get("victory_prestige_info2"), getSkin());
		victoryPrestigeInfo2Label.setAlignment(Align.center);
		victoryPrestigeInfo2Label.setWrap(true);
		victoryPrestigeConfirmationView.add(victoryPrestigeInfo2Label).center().fillX().expandX();
		victoryPrestigeConfirmationView.row().padTop(padTopSmall);

		Label victoryCancelLabel = new Label(viewContext.lang.get("victory_cancel_button"), getSkin());
		victoryCancelLabel.setAlignment(Align.center);
		victoryCancelLabel.setWrap(true);
		Button victoryCancelButton = viewContext.viewHelper.createFlatButton(Colors.PANEL_BORDER_AVAILABLE);
		victoryCancelButton.pad(buttonTextPadding);
		victoryCancelButton.align(Align.center);
		victoryCancelButton.setWidth(buttonWidth);
		victoryCancelButton.add(victoryCancelLabel).center().fillX().expandX();
		victoryPrestigeConfirmationView.add(victoryCancelButton).width(buttonWidth).padTop(padTopBig);
		victoryCancelButton.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent changeEvent, Actor actor) {
				// Cancel rebuilds the whole outer table in the default state, which also discards
				// this nested panel.
				clearChildren();
				populateVictoryTable(VIEW_STATE_DEFAULT);
			}
		});
		victoryPrestigeConfirmationView.row().padTop(padTopSmall);

		createPrestigeButtonViewStep2(victoryPrestigeConfirmationView);
	}

	/**
	 * First step of a two-press prestige. It uses the same label as the confirming button but only
	 * rebuilds the table in the confirm state, with no call to victoryLogic.
	 */
	private void createPrestigeButtonViewStep1() {
		int buttonTextPadding = viewContext.getScaledSize(15);
		int padTopBig = viewContext.getScaledSize(20);
		int buttonWidth = viewContext.getScaledSize(BUTTON_WIDTH);

		Label victoryPrestigeLabel = new Label(viewContext.lang.get("victory_prestige_button"), getSkin());
		victoryPrestigeLabel.setAlignment(Align.center);
		victoryPrestigeLabel.setWrap(true);
		Button victoryPrestigeButton = viewContext.viewHelper.createFlatButton(Colors.PANEL_BORDER_AVAILABLE);
		victoryPrestigeButton.pad(buttonTextPadding);
		victoryPrestigeButton.align(Align.center);
		victoryPrestigeButton.setWidth(buttonWidth);
		victoryPrestigeButton.add(victoryPrestigeLabel).center().fillX().expandX();
		add(victoryPrestigeButton).width(buttonWidth).padTop(padTopBig);
		victoryPrestigeButton.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent changeEvent, Actor actor) {
				clearChildren();
				populateVictoryTable(VIEW_STATE_CONFIRM);
			}
		});
	}

	/**
	 * Adds the confirming prestige button to the given panel rather than to this table. Only this
	 * button calls onPrestigeButtonPress.
	 */
	private void createPrestigeButtonViewStep2(Table victoryPrestigeConfirmationView) {
		int buttonTextPadding = viewContext.getScaledSize(15);
		int padTopBig = viewContext.getScaledSize(20);
		int buttonWidth = viewContext.getScaledSize(BUTTON_WIDTH);

		Label victoryPrestigeLabel = new Label(viewContext.lang.get("victory_prestige_button"), getSkin());
		victoryPrestigeLabel.setAlignment(Align.center);
		victoryPrestigeLabel.setWrap(true);
		Button victoryPrestigeButton = viewContext.viewHelper.createFlatButton(Colors.PANEL_BORDER_AVAILABLE);
		victoryPrestigeButton.pad(buttonTextPadding);
		victoryPrestigeButton.align(Align.center);
		victoryPrestigeButton.setWidth(buttonWidth);
		victoryPrestigeButton.add(victoryPrestigeLabel).center().fillX().expandX();
		victoryPrestigeConfirmationView.add(victoryPrestigeButton).width(buttonWidth).padTop(padTopBig);
		victoryPrestigeButton.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent changeEvent, Actor actor) {
				state.victoryLogic.onPrestigeButtonPress();
			}
		});
	}

	/**
	 * Compares the parameter, not the field of the same name. A class whose minimum victory count
	 * is 2 appears only when the count is exactly 2, so the list can be empty.
	 */
	private List<String> determineUnlockedCharacterClasses(int victoryCount) {
		List<String> unlockedCharacterClassNames = new ArrayList<>();
		for (CharacterClassDescription<AdventurerCharacter> characterClassDescription :
				CharacterClassDescriptions.CharacterClassDescriptionsList) {
			if (characterClassDescription.getMinVictoryCount() == victoryCount) {
				unlockedCharacterClassNames.add(characterClassDescription.getClassDisplayName());
			}
		}
		return unlockedCharacterClassNames;
	}

	/**
	 * Rebuilding resets to the default view state and rescans unlocked classes. If the count is
	 * unchanged, the current view, including an open confirmation panel, is kept.
	 */
	public void onGameVictory() {
		if (this.victoryCount != state.globalState.victoryCount) {
			this.victoryCount = state.globalState.victoryCount;
			createVictoryTable();
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Sprites go to the batch before super.draw, so the table's labels and buttons render over
		// them.
		updateSprites(batch);
		super.draw(batch, parentAlpha);
	}

	private void updateSprites(Batch batch) {
		// An empty list also counts as unbuilt, so createSpritePairs is called again on each frame
		// while it yields nothing.
		if (spritePairs == null || spritePairs.isEmpty()) {
			spritePairs = createSpritePairs();
		}
		// The current backbuffer size in pixels is read on every frame, so each pair's position is
		// updated against the live screen size.
		int screenWidth = Gdx.graphics.getWidth();
		int screenHeight = Gdx.graphics.getHeight();
		int pairsCount = spritePairs.size();
		for (int i = 0; i < pairsCount; i++) {
			final SpritePair pair = spritePairs.get(i);
			pair.updatePosition(screenWidth, screenHeight);
			renderSprite(batch, pair);
		}
	}

	private void renderSprite(Batch batch, final SpritePair pair) {
		// Draws the region at its natural size, at the pair's x and y, in the batch's current
		// coordinate system.
		batch.draw(pair.sprite.getTextureRegion(), pair.x, pair.y);
	}

	/**
	 * The list order is also the draw order: later entries are painted over earlier ones where
	 * they overlap. Every entry gets a new SpritePair looked up by name in the monster
	 * spritesheet.
	 */
	private List<SpritePair> createSpritePairs() {
		List<SpritePair> newPairs = new ArrayList<>();
		StaticSpritesheet spritesheet = state.sprites.monsterSpritesheet;
		// Undead
		newPairs.add(new SpritePair(spritesheet.getSprite("Skeleton.PNG")));
		newPairs.add(new SpritePair(spritesheet.getSprite("SkeletonDemon.PNG")));
		newPairs.add(new SpritePair(spritesheet.getSprite("SkeletonFighterLord1.PNG")));
		// Bugs
		newPairs.add(new SpritePair(spritesheet.getSprite("SpiderBlue.PNG")));
		// Elementals
		newPairs.add(new SpritePair(spritesheet.getSprite("SpriteFire.PNG")));
		// humanoids
		newPairs.add(new SpritePair(spritesheet.getSprite("TrollDark.PNG")));
		newPairs.add(new SpritePair(spritesheet.getSprite("VampireMage1.PNG")));
		// Animals
		newPairs.add(new SpritePair(spritesheet.getSprite("Chicken1.PNG")));
		newPairs.add(new SpritePair(spritesheet.getSprite("Chicken2.PNG")));
		newPairs.add(new SpritePair(spritesheet.getSprite("CowRight.PNG")));
		// Random mythological creatures
		newPairs.add(new SpritePair(spritesheet.getSprite("BasiliskRed.PNG")));
		newPairs.add(new SpritePair(spritesheet.getSprite("AngelGrey.PNG")));
		newPairs.add(new SpritePair(spritesheet.getSprite("CentipedePink.PNG")));
		newPairs.add(new SpritePair(spritesheet.getSprite("CubeGelatinous.PNG")));
		newPairs.add(new SpritePair(spritesheet.getSprite("DemonMajorFighter.PNG")));
		newPairs.add(new SpritePair(spritesheet.getSprite("DemonMajorLord.PNG")));
		// Human Adventurers
		newPairs.add(new SpritePair(spritesheet.getSprite("BarbarianFighter.PNG")));
		newPairs.add(new SpritePair(spritesheet.getSprite("HumanArcher.PNG")));
		newPairs.add(new SpritePair(spritesheet.getSprite("HumanDruid01.PNG")));
		newPairs.add(new SpritePair(spritesheet.getSprite("HumanFighter10.PNG")));
		newPairs.add(new SpritePair(spritesheet.getSprite("HumanFighter5.PNG")));
		newPairs.add(new SpritePair(spritesheet.getSprite("HumanMage12.PNG")));

		newPairs.add(new SpritePair(spritesheet.getSprite("ElfDarkMage.PNG")));
		newPairs.add(new SpritePair(spritesheet.getSprite("ElfDarkPaladin.PNG")));
		newPairs.add(new SpritePair(spritesheet.getSprite("ElfDarkThief.PNG")));
		newPairs.add(new SpritePair(spritesheet.getSprite("FemaleFighter01.PNG")));
		newPairs.add(new SpritePair(spritesheet.getSprite("FemaleMage01.PNG")));
		newPairs.add(new SpritePair(spritesheet.getSprite("FemalePaladin02.PNG")));
		newPairs.add(new SpritePair(spritesheet.getSprite("FemalePriest02.PNG")));
		return newPairs;
	}
}
