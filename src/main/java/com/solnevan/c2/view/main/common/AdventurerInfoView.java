/*
 * Shows one party slot as a row of a scene2d table: a blank or locked placeholder when the slot
 * has no adventurer, or else the adventurer's avatar, name, health and spirit bars, class and
 * level, damage, armor, attack and defense labels, and six effect icon slots. onPartyCreation
 * rebuilds the children from the shared State. Every draw then calls updateContents, which
 * compares live values against the cached displayed fields and only touches a widget when its
 * value changed. While monsters are present, each stat label is coloured by comparing it with the
 * first monster's opposing stat. Portrait layout uses three columns with the icons in a 2x3
 * sub-table, while landscape places all six icons inline for eight columns.
 */
package com.solnevan.c2.view.main.common;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.solnevan.c2.State;
import com.solnevan.c2.color.Colors;
import com.solnevan.c2.model.character.GameCharacter;
import com.solnevan.c2.model.character.PartyCharacter;
import com.solnevan.c2.model.character.characteristics.CharacteristicsComponent;
import com.solnevan.c2.model.character.effects.CharacterEffectComponent;
import com.solnevan.c2.model.character.effects.CharacterEffectDescription;
import com.solnevan.c2.model.character.effects.CharacterEffectDescriptions;
import com.solnevan.c2.model.character.effects.CharacterEffectType;
import com.solnevan.c2.model.reward.RewardSettings;
import com.solnevan.c2.settings.SettingsValues;
import com.solnevan.c2.sprite.Sprite;
import com.solnevan.c2.util.Formatter;
import com.solnevan.c2.view.View;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.common.BorderedTable;
import com.solnevan.c2.view.common.ProgressBarTable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AdventurerInfoView
		extends Table
		implements View {
	/**
	 * Tablet sizes, used when viewContext.portraitOrientation is false; every size passes through
	 * getScaledSize before use.
	 */
	private static final int TABLET_NAME_CLASS_WIDTH = 100;
	private static final int TABLET_CHAR_LABEL_WIDTH = 75;
	private static final int TABLET_HP_SP_BAR_WIDTH = 80;
	private static final int TABLET_PLACEHOLDER_HEIGHT = 37;

	/**
	 * Phone sizes, used when portraitOrientation is true.
	 */
	private static final int PHONE_NAME_CLASS_WIDTH = 150;
	private static final int PHONE_CHAR_LABEL_WIDTH = 120;
	private static final int PHONE_HP_SP_BAR_WIDTH = 130;
	private static final int PHONE_PLACEHOLDER_HEIGHT = 57;

	private static final int SMALL_PAD = 3;

	private final State state;
	private final ViewContext viewContext;
	private final int adventurerIndex;

	private ProgressBarTable healthBar;
	private Label healthLabel = null;
	private ProgressBarTable spiritBar;
	private Label spiritLabel = null;

	private Label damageLabel = null;
	private Label armorLabel = null;
	private Label attackRatingLabel = null;
	private Label defenseRatingLabel = null;

	private Label classLevelLabel = null;

	/**
	 * -1 means nothing has been shown yet, so the first comparison in updateContents rewrites each
	 * widget unless the stat itself equals -1.
	 */
	private long displayedHealth = -1;
	private long displayedMaxHealth = -1;
	private long displayedSpirit = -1;
	private long displayedMaxSpirit = -1;
	private long displayedDamage = -1;
	private long displayedArmor = -1;
	private long displayedAttackRating = -1;
	private long displayedDefenseRating = -1;
	private int displayedLevel = -1;
	/**
	 * Last seen stats of the first monster, kept so updateCharacteristicColor can skip
	 * recolouring; they are reset to -1 only when the monsters disappear.
	 */
	private long displayedMonsterDamage = -1;
	private long displayedMonsterArmor = -1;
	private long displayedMonsterAttackRating = -1;
	private long displayedMonsterDefenseRating = -1;

	/**
	 * Effect type currently shown in each of the six icon slots, with null meaning the slot's
	 * image is hidden.
	 */
	private final CharacterEffectType[] displayedEffectTypes = new CharacterEffectType[]{
			null, null, null,
			null, null, null
	};
	/**
	 * Scratch buffer refilled on every updateCharacterEffectIcons call and then diffed against
	 * displayedEffectTypes.
	 */
	private final CharacterEffectType[] workingEffectTypes = new CharacterEffectType[]{
			null, null, null,
			null, null, null
	};
	/**
	 * Both lists are index-aligned with the six icon slots and are filled in slot order by
	 * createEffectIconCells.
	 */
	private final List<Image> effectImages = new ArrayList<>(6);
	private final List<Cell<Image>> effectIconCells = new ArrayList<>(6);

	/**
	 * Used here only as a flag: a value above -1 means the labels may carry encounter colours that
	 * must be reset to white once the monsters are gone.
	 */
	private int displayedEncounterSequence = -1;

	/**
	 * True while the locked placeholder is shown, so updateContents can swap it for a blank one
	 * once the maximum party size grows to cover this index.
	 */
	private boolean adventurerSlotLocked;

	/**
	 * Builds no widgets here; onPartyCreation must run before a filled slot is drawn, because
	 * updateContents writes to the labels and bars it creates.
	 */
	AdventurerInfoView(State state, int adventurerIndex, ViewContext viewContext) {
		super(viewContext.SKIN);
		this.state = state;
		this.viewContext = viewContext;

		adventurerSlotLocked = false;
		this.adventurerIndex = adventurerIndex;
	}

	@Override
	public void onPartyCreation() {
		// Removes the previous layout, so a rebuild replaces it instead of appending a second
		// copy.
		clearChildren();
		adventurerSlotLocked = false;
		// Example: with a maximum party size of 4 and 3 adventurers, index 3 gets a blank
		// placeholder and index 4 gets the locked one.
		if (adventurerIndex < 0 || adventurerIndex >= state.adventurers.size) {
			if (this.adventurerIndex < SettingsValues.getMaxPartySize()) {
				createBlankPlaceholder();
			} else {
				createLockedPlaceholder();
				adventurerSlotLocked = true;
			}
			return;
		}

		// The fresh widgets start with texts such as "0" and "0DMG", so the caches are cleared to
		// make the next updateContents write the real values.
		displayedLevel = -1;
		displayedHealth = -1;
		displayedMaxHealth = -1;
		displayedSpirit = -1;
		displayedMaxSpirit = -1;
		displayedDamage = -1;
		displayedArmor = -1;
		displayedAttackRating = -1;
		displayedDefenseRating = -1;

		displayedEncounterSequence = -1;

		// Emptied so createEffectIconCells repopulates from slot 0, and the null types make every
		// active effect load its sprite into the new cells.
		effectIconCells.clear();
		effectImages.clear();
		for (int i = 0; i < displayedEffectTypes.length; i++) {
			displayedEffectTypes[i] = null;
			workingEffectTypes[i] = null;
		}

		createAdventurerInfoTable();
	}

	private void createBlankPlaceholder() {
		createPlaceholder(false);
	}

	private void createLockedPlaceholder() {
		createPlaceholder(true);
	}

	/**
	 * The bordered table spans as many columns as the filled layout uses, so the placeholder row
	 * matches a filled slot in width.
	 */
	private void createPlaceholder(boolean createLockText) {
		int placeholderHeight = viewContext.getScaledSize(viewContext.portraitOrientation ? PHONE_PLACEHOLDER_HEIGHT : TABLET_PLACEHOLDER_HEIGHT);
		String placeholderText = createLockText ? viewContext.lang.get("main_adventurer_info_fifth_character_locked") : "";

		BorderedTable placeholderTable = new BorderedTable(getSkin(), Colors.PANEL_BORDER_DEFAULT, viewContext);
		placeholderTable.setHeight(placeholderHeight);
		Label label = new Label(placeholderText, getSkin());
		label.setHeight(placeholderHeight);
		placeholderTable.add(label);
		// 3 matches the avatar, the info table and the effect sub-table; 8 matches the avatar, the
		// info table and six inline icons.
		int colspan = viewContext.portraitOrientation ? 3 : 8;
		add(placeholderTable)
				.colspan(colspan)
				.height(placeholderHeight)
				.expandX()
				.fillX();
	}

	/**
	 * Lays out the avatar cell, then an info table with two rows of four cells, then the effect
	 * icon slots.
	 */
	private void createAdventurerInfoTable() {
		final int smallPadding = viewContext.getScaledSize(SMALL_PAD);
		// Regular padding is 5 unscaled units, against 3 for SMALL_PAD.
		final int padding = viewContext.getScaledSize(4 + 1);

		final int avatarSize = viewContext.getScaledSize(32);

		PartyCharacter adventurer = state.adventurers.get(adventurerIndex);
		Sprite sprite = adventurer.getSprite();
		Image spriteImage = new Image(sprite.getItemSizeTextureRegion());
		spriteImage.setSize(avatarSize, avatarSize);
		add(spriteImage)
				.left()
				.size(avatarSize, avatarSize)
				.padLeft(padding);

		Table adventurerInfoTable = new Table(getSkin());

		adventurerInfoTable.row();

		createTopRow(adventurerInfoTable, adventurer);

		adventurerInfoTable.row();

		createBottomRow(adventurerInfoTable, adventurer);

		add(adventurerInfoTable)
				.padLeft(smallPadding)
				.expandX()
				.fillX();

		createEffectIconCells();
	}

	/**
	 * Fills the first row with name, health bar, damage and attack rating; the label texts here
	 * are initial values that updateContents overwrites.
	 */
	private void createTopRow(Table adventurerInfoTable, PartyCharacter adventurer) {
		int characteristicWidth = viewContext.getScaledSize(viewContext.portraitOrientation ? PHONE_NAME_CLASS_WIDTH : TABLET_NAME_CLASS_WIDTH);
		int bigCharacteristicWidth = viewContext.getScaledSize(viewContext.portraitOrientation ? PHONE_HP_SP_BAR_WIDTH : TABLET_HP_SP_BAR_WIDTH);
		int smallCharacteristicWidth = viewContext.getScaledSize(viewContext.portraitOrientation ? PHONE_CHAR_LABEL_WIDTH : TABLET_CHAR_LABEL_WIDTH);
		int smallPadding = viewContext.getScaledSize(SMALL_PAD);

		Label nameLabel = new Label(adventurer.getAdventurerName(), getSkin());
		nameLabel.setWidth(characteristicWidth);
		adventurerInfoTable.add(nameLabel).width(characteristicWidth);

		Table healthTable = new Table(viewContext.SKIN);
		healthTable.setBackground(viewContext.viewHelper.getBorderlessPanelDrawable(Colors.PANEL_BACKGROUND_DISABLED));

		// The bar's own background is set transparent, so the disabled-panel background of the
		// wrapping healthTable shows behind it.
		healthBar = new ProgressBarTable(Color.RED, Color.RED, viewContext);
		healthBar.setBackground(viewContext.viewHelper.getBorderlessPanelDrawable(Colors.TRANSPARENT));
		healthBar.setWidth(bigCharacteristicWidth);

		healthLabel = new Label("0", getSkin());
		healthLabel.setWidth(bigCharacteristicWidth);
		healthLabel.setAlignment(Align.center);
		healthBar.add(healthLabel).width(bigCharacteristicWidth);

		healthTable.row();
		healthTable.add(healthBar);

		adventurerInfoTable.add(healthTable)
				.width(bigCharacteristicWidth)
				.padLeft(smallPadding);

		damageLabel = new Label("0DMG", getSkin());
		damageLabel.setWidth(smallCharacteristicWidth);
		damageLabel.setAlignment(Align.right);
		adventurerInfoTable.add(damageLabel)
				.width(smallCharacteristicWidth)
				.padLeft(smallPadding);

		attackRatingLabel = new Label("0ATK", getSkin());
		attackRatingLabel.setWidth(smallCharacteristicWidth);
		attackRatingLabel.setAlignment(Align.right);
		adventurerInfoTable.add(attackRatingLabel)
				.width(smallCharacteristicWidth)
				.padLeft(smallPadding);
	}

	/**
	 * Mirrors createTopRow with the same widths, so class and level sit under the name, spirit
	 * under health, armor under damage and defense under attack rating.
	 */
	private void createBottomRow(Table adventurerInfoTable, PartyCharacter adventurer) {
		int characteristicWidth = viewContext.getScaledSize(viewContext.portraitOrientation ? PHONE_NAME_CLASS_WIDTH : TABLET_NAME_CLASS_WIDTH);
		int bigCharacteristicWidth = viewContext.getScaledSize(viewContext.portraitOrientation ? PHONE_HP_SP_BAR_WIDTH : TABLET_HP_SP_BAR_WIDTH);
		int smallCharacteristicWidth = viewContext.getScaledSize(viewContext.portraitOrientation ? PHONE_CHAR_LABEL_WIDTH : TABLET_CHAR_LABEL_WIDTH);
		int smallPadding = viewContext.getScaledSize(SMALL_PAD);

		// Written here once for the initial text; updateContents rewrites it only when the level
		// changes.
		int level = adventurer.getCharacteristicsComponent().getCharacterLevel();
		String classAndLevelString = viewContext.lang.format("main_adventurer_info_character_level",
				level,
				adventurer.getShortCharacterClassName());
		classLevelLabel = new Label(classAndLevelString, getSkin());
		classLevelLabel.setWidth(characteristicWidth);
		adventurerInfoTable.add(classLevelLabel).width(characteristicWidth);

		Table spiritTable = new Table(viewContext.SKIN);
		spiritTable.setBackground(viewContext.viewHelper.getBorderlessPanelDrawable(Colors.PANEL_BACKGROUND_DISABLED));

		spiritBar = new ProgressBarTable(Color.BLUE, Color.BLUE, viewContext);
		spiritBar.setBackground(viewContext.viewHelper.getBorderlessPanelDrawable(Colors.TRANSPARENT));
		spiritBar.setWidth(bigCharacteristicWidth);

		spiritLabel = new Label("0", getSkin());
		spiritLabel.setWidth(bigCharacteristicWidth);
		spiritLabel.setAlignment(Align.center);
		spiritBar.add(spiritLabel).width(bigCharacteristicWidth);

		spiritTable.row();
		spiritTable.add(spiritBar);

		adventurerInfoTable.add(spiritTable)
				.width(bigCharacteristicWidth)
				.padLeft(smallPadding);

		armorLabel = new Label("0ARM", getSkin());
		armorLabel.setWidth(smallCharacteristicWidth);
		armorLabel.setAlignment(Align.right);
		adventurerInfoTable.add(armorLabel)
				.width(smallCharacteristicWidth)
				.padLeft(smallPadding);

		defenseRatingLabel = new Label("0DEF", getSkin());
		defenseRatingLabel.setWidth(smallCharacteristicWidth);
		defenseRatingLabel.setAlignment(Align.right);
		adventurerInfoTable.add(defenseRatingLabel)
				.width(smallCharacteristicWidth)
				.padLeft(smallPadding);
	}

	/**
	 * Creates exactly six slots, matching the length of the two effect type arrays.
	 */
	private void createEffectIconCells() {
		int smallPadding = viewContext.getScaledSize(SMALL_PAD);

		// Clearing guards against duplicate entries if the cells are built again without
		// onPartyCreation clearing the lists first.
		if (!effectIconCells.isEmpty()) {
			effectIconCells.clear();
			effectImages.clear();
		}

		if (viewContext.portraitOrientation) {
			Table effectIconTable = new Table(getSkin());
			effectIconTable.row();
			createEffectIconCell(effectIconTable);
			createEffectIconCell(effectIconTable);
			createEffectIconCell(effectIconTable);
			// The second row of three icons is padded down from the first.
			effectIconTable.row().padTop(smallPadding);
			createEffectIconCell(effectIconTable);
			createEffectIconCell(effectIconTable);
			createEffectIconCell(effectIconTable);
			add(effectIconTable).padLeft(smallPadding);
		} else {
			createEffectIconCell(this);
			createEffectIconCell(this);
			createEffectIconCell(this);
			createEffectIconCell(this);
			createEffectIconCell(this);
			createEffectIconCell(this);
		}
	}

	/**
	 * Each slot holds a hidden image from frame 0 of the "Target" sprite so the cell keeps its
	 * size; updateCharacterEffectIcons later swaps the cell's actor for the real effect image.
	 */
	private void createEffectIconCell(Table table) {
		int smallPadding = viewContext.getScaledSize(SMALL_PAD);

		Table effectIconTable = new Table(viewContext.SKIN);
		effectIconTable.setBackground(viewContext.viewHelper.getNoPaddingPanelDrawable(Colors.PANEL_BORDER_DEFAULT));

		int itemSize = viewContext.getScaledSize(31);
		Sprite sprite = state.sprites.effectsSpritesheet.getSprite("Target");

		Image spriteImage = new Image(sprite.getTextureRegion(0));
		spriteImage.setSize(itemSize, itemSize);

		// Stays hidden until an effect occupies this slot.
		spriteImage.setVisible(false);
		effectImages.add(spriteImage);

		Cell<Image> iconCell = effectIconTable.add(spriteImage)
				.size(itemSize, itemSize)
				.left();
		effectIconCells.add(iconCell);

		table.add(effectIconTable)
				.padLeft(smallPadding);
	}

	/**
	 * Refreshes before every draw; this stays cheap because each widget is rewritten only when its
	 * cached value differs.
	 */
	@Override
	public void draw(Batch batch, float parentAlpha) {
		updateContents();
		super.draw(batch, parentAlpha);
	}

	private void updateContents() {
		// A negative index never shows adventurer content.
		if (adventurerIndex < 0) {
			return;
		}

		// Past the party's end, the only change made here is unlocking: a locked slot that now
		// fits under the maximum party size becomes a blank placeholder. A newly added adventurer
		// is not shown until onPartyCreation runs.
		if (adventurerIndex >= state.adventurers.size) {
			if (adventurerSlotLocked && this.adventurerIndex < SettingsValues.getMaxPartySize()) {
				adventurerSlotLocked = false;
				clearChildren();
				createBlankPlaceholder();
			}
			return;
		}

		PartyCharacter adventurer = state.adventurers.get(adventurerIndex);
		CharacteristicsComponent characteristics = adventurer.getCharacteristicsComponent();

		long health = characteristics.getCharacterHealth();
		long maxHealth = characteristics.getMaxHealthComponent().getTotalValue();
		long spirit = characteristics.getCharacterSpirit();
		long maxSpirit = characteristics.getMaxSpiritComponent().getTotalValue();
		long damage = characteristics.getDamageComponent().getTotalValue();
		long armor = characteristics.getArmorComponent().getTotalValue();
		long attackRating = characteristics.getAttackRatingComponent().getTotalValue();
		long defenseRating = characteristics.getDefenseRatingComponent().getTotalValue();
		int level = characteristics.getCharacterLevel();

		// The damage is adjusted before caching and colouring, so the label and the comparison
		// against monster armor both use the adjusted value.
		if (RewardSettings.DAMAGE_MULTIPLIER.isActive()) {
			// Show and compare the damage with the multiplier reward applied
			damage = RewardSettings.getAdjustedDamage(damage);
		}

		if (displayedHealth != health || displayedMaxHealth != maxHealth) {
			// Example: health 45 of 120 gives 37.5, which truncates to 37. Health above the
			// maximum is capped at 100. A zero maximum makes the double division Infinity, which
			// casts to Integer.MAX_VALUE and becomes 100, or NaN for 0/0, which casts to 0.
			int healthPercent = (int) (100.0 * health / maxHealth);
			healthBar.setProgressPercent(Math.min(100, healthPercent));

			healthLabel.setText(Formatter.formatSmall(health) + " " + viewContext.lang.get("general_hp_unit"));

			displayedHealth = health;
			displayedMaxHealth = maxHealth;
		}

		if (displayedSpirit != spirit || displayedMaxSpirit != maxSpirit) {
			int spiritPercent = (int) (100.0 * spirit / maxSpirit);
			spiritBar.setProgressPercent(Math.min(100, spiritPercent));

			spiritLabel.setText(Formatter.formatSmall(spirit) + " " + viewContext.lang.get("general_sp_unit"));

			displayedSpirit = spirit;
			displayedMaxSpirit = maxSpirit;
		}

		if (displayedLevel != level) {
			displayedLevel = level;
			classLevelLabel.setText(viewContext.lang.format("main_adventurer_info_character_level",
					level,
					adventurer.getShortCharacterClassName()));
		}

		// Captured before the caches below are updated, so updateCharacteristicColor can tell
		// whether the player's own stat changed this frame.
		long previousDamage = displayedDamage;
		long previousArmor = displayedArmor;
		long previousAttackRating = displayedAttackRating;
		long previousDefenseRating = displayedDefenseRating;

		if (displayedDamage != damage) {
			displayedDamage = damage;
			damageLabel.setText(viewContext.lang.format("main_adventurer_info_damage_label",
					Formatter.formatSmall(damage)));
		}

		if (displayedArmor != armor) {
			displayedArmor = armor;
			armorLabel.setText(viewContext.lang.format("main_adventurer_info_armor_label",
					Formatter.formatSmall(armor)));
		}

		if (displayedAttackRating != attackRating) {
			displayedAttackRating = attackRating;
			attackRatingLabel.setText(viewContext.lang.format("main_adventurer_info_attack_rating_label",
					Formatter.formatSmall(attackRating)));
		}

		if (displayedDefenseRating != defenseRating) {
			displayedDefenseRating = defenseRating;
			defenseRatingLabel.setText(viewContext.lang.format("main_adventurer_info_defense_rating_label",
					Formatter.formatSmall(defenseRating)));
		}

		updateCharacterEffectIcons(adventurer.getCharacterEffectComponent());

		// Colours are always judged against the first monster only.
		Array<GameCharacter> monsters = state.monsterManager.getMonsters();
		if (!monsters.isEmpty()) {
			GameCharacter monster = monsters.get(0);

			CharacteristicsComponent monsterCharacteristics = monster.getCharacteristicsComponent();
			long monsterDamage = monsterCharacteristics.getDamageComponent().getTotalValue();
			long monsterArmor = monsterCharacteristics.getArmorComponent().getTotalValue();
			long monsterAttackRating = monsterCharacteristics.getAttackRatingComponent().getTotalValue();
			long monsterDefenseRating = monsterCharacteristics.getDefenseRatingComponent().getTotalValue();

			// Marks that encounter colours have been applied, so the else branch knows to reset
			// them later.
			displayedEncounterSequence = state.encounter.getEncounterSequence();
			// Each stat is paired with the stat it opposes: damage against monster armor, armor
			// against monster damage, attack rating against monster defense, and defense against
			// monster attack.
			updateCharacteristicColor(damage, monsterArmor, previousDamage, displayedMonsterArmor, damageLabel);
			updateCharacteristicColor(armor, monsterDamage, previousArmor, displayedMonsterDamage, armorLabel);
			updateCharacteristicColor(attackRating, monsterDefenseRating, previousAttackRating, displayedMonsterDefenseRating, attackRatingLabel);
			updateCharacteristicColor(defenseRating, monsterAttackRating, previousDefenseRating, displayedMonsterAttackRating, defenseRatingLabel);

			displayedMonsterDamage = monsterDamage;
			displayedMonsterArmor = monsterArmor;
			displayedMonsterAttackRating = monsterAttackRating;
			displayedMonsterDefenseRating = monsterDefenseRating;
		} else if (displayedEncounterSequence > -1) {
			damageLabel.setColor(Color.WHITE);
			armorLabel.setColor(Color.WHITE);
			attackRatingLabel.setColor(Color.WHITE);
			defenseRatingLabel.setColor(Color.WHITE);

			displayedEncounterSequence = -1;
			displayedMonsterDamage = -1;
			displayedMonsterArmor = -1;
			displayedMonsterAttackRating = -1;
			displayedMonsterDefenseRating = -1;
		}
	}

	/**
	 * Recolours only when the player stat or the monster stat moved since the last call. A lower
	 * player stat is red, a higher one green, and a tie white. Example: damage 12 against monster
	 * armor 15 turns the damage label red.
	 */
	private void updateCharacteristicColor(long first, long second, long displayedFirst, long displayedSecond, Label statLabel) {
		if (first == displayedFirst && second == displayedSecond) {
			return;
		}

		if (first < second) {
			statLabel.setColor(Color.RED);
		} else if (first > second) {
			statLabel.setColor(Color.GREEN);
		} else {
			statLabel.setColor(Color.WHITE);
		}
	}

	/**
	 * Packs active effects from slot 0 in a fixed priority order, stopping at six, then updates
	 * only the slots whose type changed.
	 */
	private void updateCharacterEffectIcons(CharacterEffectComponent characterEffects) {
		Arrays.fill(workingEffectTypes, null);
		int xfmrWidgetCount = workingEffectTypes.length;

		int effectIndex = 0;
		if (characterEffects.isStunEffected()) {
			workingEffectTypes[effectIndex++] = CharacterEffectType.STUN;
		}
		// Each later check stops once six slots are taken. Example: if stun through priest armor
		// are all active, that makes seven, so priest armor and anything after it are not shown.
		if (effectIndex < xfmrWidgetCount && characterEffects.isTauntEffected()) {
			workingEffectTypes[effectIndex++] = CharacterEffectType.MONSTER_TARGET;
		}
		if (effectIndex < xfmrWidgetCount && characterEffects.isFocusEffected()) {
			workingEffectTypes[effectIndex++] = CharacterEffectType.FOCUS;
		}
		if (effectIndex < xfmrWidgetCount && characterEffects.isSprintEffected()) {
			workingEffectTypes[effectIndex++] = CharacterEffectType.SPRINT;
		}
		if (effectIndex < xfmrWidgetCount && characterEffects.isRageEffected()) {
			workingEffectTypes[effectIndex++] = CharacterEffectType.RAGE;
		}
		if (effectIndex < xfmrWidgetCount && characterEffects.isStealthEffected()) {
			workingEffectTypes[effectIndex++] = CharacterEffectType.STEALTH;
		}
		if (effectIndex < xfmrWidgetCount && characterEffects.isPriestArmorEffected()) {
			workingEffectTypes[effectIndex++] = CharacterEffectType.PRIEST_ARMOR_INCREASED;
		}
		if (effectIndex < xfmrWidgetCount && characterEffects.isPriestDamageEffected()) {
			workingEffectTypes[effectIndex++] = CharacterEffectType.PRIEST_DAMAGE_INCREASED;
		}
		if (effectIndex < xfmrWidgetCount && characterEffects.isPriestAttackRatingEffected()) {
			workingEffectTypes[effectIndex++] = CharacterEffectType.PRIEST_ATTACK_RATING_INCREASED;
		}
		if (effectIndex < xfmrWidgetCount && characterEffects.isPriestDefenseRatingEffected()) {
			workingEffectTypes[effectIndex++] = CharacterEffectType.PRIEST_DEFENSE_RATING_INCREASED;
		}

		// Since effects are packed from slot 0, ending an earlier effect shifts later ones down,
		// and every shifted slot gets a new image.
		for (int idx = 0; idx < displayedEffectTypes.length; idx++) {
			CharacterEffectType workingEffectType = idx < workingEffectTypes.length ? workingEffectTypes[idx] : null;
			CharacterEffectType displayedEffectType = displayedEffectTypes[idx];
			// An emptied slot only hides its current image; the cell keeps it until another effect
			// takes the slot.
			if (workingEffectType == null) {
				if (displayedEffectType != null) {
					Image image = effectImages.get(idx);
					image.setVisible(false);
					displayedEffectTypes[idx] = null;
				}
			} else {
				// A new or different type gets a freshly created sprite image placed into the
				// slot's cell, and the image is stored in effectImages so it can be hidden later.
				if (displayedEffectType == null || displayedEffectType != workingEffectType) {
					displayedEffectTypes[idx] = workingEffectType;
					CharacterEffectDescription effectDescription = CharacterEffectDescriptions.CharacterEffectDescriptionsMap.get(workingEffectType);
					Sprite effectSprite = state.sprites.effectsSpritesheet.getSprite(effectDescription.getEffectSpriteName());
					Image image = viewContext.viewHelper.createSpriteImage(effectSprite);
					effectImages.set(idx, image);

					Cell<Image> iconCell = effectIconCells.get(idx);
					iconCell.setActor(image);

					image.setVisible(true);
				}
			}
		}
	}

	/**
	 * This view holds nothing here that needs releasing.
	 */
	@Override
	public void onDispose() {
	}
}
