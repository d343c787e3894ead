/*
 * Builds and refreshes one party slot row in a scene2d table: a locked placeholder, a blank
 * placeholder, or the adventurer's sprite, a two-row stats table and six effect icon cells.
 * onPartyCreation rebuilds the children. Each draw calls updateContents first, which reads the
 * adventurer from the shared State and rewrites only the labels whose cached "displayed" value
 * differs. It also colors four combat stats against the first monster and swaps effect icon
 * images. onPartyCreation must run before the first draw of a slot that holds an adventurer,
 * because updateContents uses the labels and bars it creates.
 */
package com.solnevan.c2.view.main;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.solnevan.c2.State;
import com.solnevan.c2.model.character.characteristics.CharacteristicsComponent;
import com.solnevan.c2.model.character.effects.CharacterEffect;
import com.solnevan.c2.model.character.effects.CharacterEffectDescription;
import com.solnevan.c2.model.character.effects.CharacterEffectDescriptions;
import com.solnevan.c2.model.character.effects.CharacterEffectType;
import com.solnevan.c2.model.reward.RewardSettings;
import com.solnevan.c2.settings.SettingsValues;
import com.solnevan.c2.sprite.AnimatedSprite;
import com.solnevan.c2.sprite.AnimatedSpriteFrame;
import com.solnevan.c2.sprite.Sprite;
import com.solnevan.c2.util.Formatter;
import com.solnevan.c2.view.View;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.common.BorderedTable;
import com.solnevan.c2.view.common.ProgressBarTable;

import java.util.ArrayList;
import java.util.List;

/**
 * The adventurer info widget displays the primary details about one adventurer slot in the party. The character's
 * name, current hit points, damage and attack rating are rendered in the first row. The second row contains the
 * character's level and class, current spirit, armor and defense rating. Effect icons follow the two rows.
 * <br>
 * Slots without an adventurer show a blank placeholder, and slots beyond the max party size show a locked placeholder.
 */
public class AdventurerInfoView extends Table implements View {
    private static final int CHAR_LABEL_WIDTH = 75;
    private static final int HP_SP_BAR_WIDTH = 80;
    private static final int NAME_CLASS_WIDTH = 100;
    private static final int PAD_LEFT = 3;
    /**
     * Height shared by the blank and locked placeholders, both for the placeholder table and for
     * its cell.
     */
    public static final int PLACEHOLDER_HEIGHT = 37;


    private State state;
    private ViewContext viewContext;
    private int adventurerIndex;

    private Label damageLabel = null;
    private Label armorLabel = null;
    private Label attackRatingLabel = null;
    private Label defenseRatingLabel = null;
    // Row 1
    private Label healthLabel = null;
    private ProgressBarTable healthBar;
    // Row 2
    private Label classLevelLabel = null;
    private ProgressBarTable spiritBar;
    private Label spiritLabel = null;

    /**
     * Cached values currently shown in the labels. A cache of -1 means nothing has been shown yet,
     * so the first update after a rebuild overwrites the "0" text the labels start with.
     */
    private int displayedHealth = -1;
    private int displayedMaxHealth = -1;
    private int displayedSpirit = -1;
    private int displayedMaxSpirit = -1;
    private int displayedDamage = -1;
    private int displayedArmor = -1;
    private int displayedAttackRating = -1;
    private int displayedDefenseRating = -1;
    private int displayedLevel = -1;

    /**
     * Stats of the first monster as of the last recolor. They are reset to -1 when no monsters
     * remain, so the next encounter recolors all four labels.
     */
    private int displayedMonsterDamage = -1;
    private int displayedMonsterArmor = -1;
    private int displayedMonsterAttackRating = -1;
    private int displayedMonsterDefenseRating = -1;

    /**
     * Effect type shown in each of the six icon cells, by slot. The arrays below must keep the
     * same length as the number of cells built by createEffectIconCells.
     */
    private CharacterEffectType[] displayedEffectTypes = new CharacterEffectType[] {null, null, null, null, null, null};
    /**
     * Scratch array rebuilt on every draw, holding the distinct active effect types in first-seen
     * order.
     */
    private CharacterEffectType[] workingEffectTypes = new CharacterEffectType[] {null, null, null, null, null, null};
    private int[] frameIndices = new int[] {0, 0, 0, 0, 0, 0};
    /**
     * Counts draws since the last animation step. Each time it reaches framesPerAnimationFrame
     * (8), every visible icon advances one sprite frame.
     */
    private int frameCount = 0;
    private static final int framesPerAnimationFrame = 8;

    private List<Image> effectImages = new ArrayList<>(6);
    private List<Cell<Image>> effectIconCells = new ArrayList<>(6);

    /**
     * Stays -1 while no monster comparison colors are applied. It is only tested against -1, to
     * reset the colors once when combat ends.
     */
    private int displayedEncounterSequence = -1;
    /**
     * True while the locked placeholder is shown, so updateContents can swap in the blank
     * placeholder once the max party size grows past this index.
     */
    private boolean adventurerSlotLocked = false;

    /**
     * Builds no children; the layout is created by onPartyCreation.
     */
    public AdventurerInfoView(State state, int adventurerIndex, ViewContext viewContext) {
        super(viewContext.SKIN);
        this.state = state;
        this.viewContext = viewContext;
        this.adventurerIndex = adventurerIndex;
    }

    @Override
    public void onPartyCreation() {
        // Removes the previous layout so the rebuild does not append a second row of cells.
        clearChildren();
        adventurerSlotLocked = false;

        // Example: with 3 adventurers and a max party size of 4, index 3 gets the blank
        // placeholder and index 4 the locked one.
        if (adventurerIndex < 0 || adventurerIndex >= state.adventurers.size()) {
            if (adventurerIndex >= SettingsValues.getMaxPartySize()) {
                createLockedPlaceholder();
                this.adventurerSlotLocked = true;
            } else {
                createBlankPlaceholder();
            }
        } else {
            // Resets the caches so the next draw fills every new label, even when the stats equal
            // those of the adventurer shown before.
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

            // These lists are indexed in step with displayedEffectTypes, so they are emptied
            // before createEffectIconCells appends six fresh entries.
            effectIconCells.clear();
            effectImages.clear();
            for (int i = 0; i < displayedEffectTypes.length; i++) {
                displayedEffectTypes[i] = null;
                workingEffectTypes[i] = null;
                frameIndices[i] = 0;
            }

            createAdventurerInfoTable();
        }
    }

    private void createBlankPlaceholder() {
        BorderedTable placeholderTable = new BorderedTable(getSkin(), Color.DARK_GRAY, viewContext);
        placeholderTable.setHeight(PLACEHOLDER_HEIGHT);

        Label label = new Label("", getSkin());
        label.setHeight(PLACEHOLDER_HEIGHT);
        placeholderTable.add(label);

        // colspan(8) matches the adventurer layout's eight columns: the sprite, the inner table
        // and six effect cells.
        add(placeholderTable).colspan(8).height(PLACEHOLDER_HEIGHT).expandX().fillX();
    }

    private void createLockedPlaceholder() {
        BorderedTable placeholderTable = new BorderedTable(getSkin(), Color.DARK_GRAY, viewContext);
        placeholderTable.setHeight(PLACEHOLDER_HEIGHT);

        Label label = new Label("Fifth Character Slot Locked", getSkin());
        label.setHeight(PLACEHOLDER_HEIGHT);
        placeholderTable.add(label);

        add(placeholderTable).colspan(8).height(PLACEHOLDER_HEIGHT).expandX().fillX();
    }

    private void createAdventurerInfoTable() {
        // The fully qualified name avoids a clash with java.lang.Character.
        com.solnevan.c2.model.character.Character adventurer = state.adventurers.get(adventurerIndex);

        Sprite sprite = adventurer.getSprite();

        // Character Sprite to left of table
        Image characterImage = new Image(sprite.getItemSizeTextureRegion());
        characterImage.setWidth(32f);
        add(characterImage).left().width(32f);

        // Setup the character info table.
        Table innerTable = new Table(getSkin());

        // First row of character info table
        innerTable.row();
        // The two rows share column widths (NAME_CLASS_WIDTH, HP_SP_BAR_WIDTH, CHAR_LABEL_WIDTH),
        // so name/class, the HP/SP bars and the four stats line up vertically.
        createTopRow(innerTable, adventurer);

        // Second row of character info table
        innerTable.row();
        createBottomRow(innerTable, adventurer);

        // Add character info table with padding
        add(innerTable).padLeft(PAD_LEFT);

        createEffectIconCells();
    }

    private void createTopRow(Table innerTable, com.solnevan.c2.model.character.Character adventurer) {
        Label adventurerNameLabel = new Label(adventurer.getAdventurerName(), getSkin());
        adventurerNameLabel.setWidth(NAME_CLASS_WIDTH);
        innerTable.add(adventurerNameLabel).width(NAME_CLASS_WIDTH);

        healthBar = new ProgressBarTable(getSkin(), Color.RED, Color.RED, viewContext);
        healthBar.setWidth(HP_SP_BAR_WIDTH);
        // The value label sits inside the bar table, so the text is drawn over the red fill;
        // updateContents replaces the "0".
        healthLabel = new Label("0", getSkin());
        healthLabel.setWidth(HP_SP_BAR_WIDTH);
        healthLabel.setAlignment(Align.center);
        healthBar.add(healthLabel).width(HP_SP_BAR_WIDTH);
        innerTable.add(healthBar).width(HP_SP_BAR_WIDTH).padLeft(PAD_LEFT);

        Label hitPointsUnitLabel = new Label("HP", getSkin());
        innerTable.add(hitPointsUnitLabel).padLeft(PAD_LEFT);

        damageLabel = new Label("0DMG", getSkin());
        damageLabel.setWidth(CHAR_LABEL_WIDTH);
        damageLabel.setAlignment(Align.right);
        innerTable.add(damageLabel).width(CHAR_LABEL_WIDTH).padLeft(PAD_LEFT);

        attackRatingLabel = new Label("0ATK", getSkin());
        attackRatingLabel.setWidth(CHAR_LABEL_WIDTH);
        attackRatingLabel.setAlignment(Align.right);
        innerTable.add(attackRatingLabel).width(CHAR_LABEL_WIDTH).padLeft(PAD_LEFT);
    }

    private void createBottomRow(Table innerTable, com.solnevan.c2.model.character.Character adventurer) {
        int level = adventurer.getCharacteristicsComponent().getCharacterLevel();

        // Filled here and again on the first draw, because displayedLevel is -1 after
        // onPartyCreation.
        classLevelLabel = new Label("Lvl " + level + " " + adventurer.getShortCharacterClassName(), getSkin());
        classLevelLabel.setWidth(NAME_CLASS_WIDTH);
        innerTable.add(classLevelLabel).width(NAME_CLASS_WIDTH);

        spiritBar = new ProgressBarTable(getSkin(), Color.BLUE, Color.BLUE, viewContext);
        spiritBar.setWidth(HP_SP_BAR_WIDTH);
        spiritLabel = new Label("0", getSkin());
        spiritLabel.setWidth(HP_SP_BAR_WIDTH);
        spiritLabel.setAlignment(Align.center);
        spiritBar.add(spiritLabel).width(HP_SP_BAR_WIDTH);
        innerTable.add(spiritBar).width(HP_SP_BAR_WIDTH).padLeft(PAD_LEFT);

        Label spiritUnitLabel = new Label("SP", getSkin());
        innerTable.add(spiritUnitLabel).padLeft(PAD_LEFT);

        armorLabel = new Label("0ARM", getSkin());
        armorLabel.setWidth(CHAR_LABEL_WIDTH);
        armorLabel.setAlignment(Align.right);
        innerTable.add(armorLabel).width(CHAR_LABEL_WIDTH).padLeft(PAD_LEFT);

        defenseRatingLabel = new Label("0DEF", getSkin());
        defenseRatingLabel.setWidth(CHAR_LABEL_WIDTH);
        defenseRatingLabel.setAlignment(Align.right);
        innerTable.add(defenseRatingLabel).width(CHAR_LABEL_WIDTH).padLeft(PAD_LEFT);
    }

    private void createEffectIconCells () {
        // onPartyCreation has already emptied the lists; this guard keeps a direct call from
        // leaving stale entries ahead of the new six.
        if (!effectIconCells.isEmpty()) {
            effectIconCells.clear();
            effectImages.clear();
        }

        // Create all 6 effect icon cells. All cells will be empty initially.
        createEffectIconCell();
        createEffectIconCell();
        createEffectIconCell();
        createEffectIconCell();
        createEffectIconCell();
        createEffectIconCell();
    }

    private void createEffectIconCell() {
        BorderedTable borderedTable = new BorderedTable(getSkin(), Color.DARK_GRAY, viewContext);

        // Each cell starts with a hidden image of the first frame of the sprite named "Target", so
        // it holds an actor of icon width before any effect arrives.
        AnimatedSprite effectSprite = state.sprites.effectsSpritesheet.getAnimatedSprite("Target");
        AnimatedSpriteFrame spriteFrame = effectSprite.getSpriteFrame(0);
        Image effectImage = new Image(spriteFrame.getTextureRegion());
        effectImage.setWidth(31f);
        effectImage.setVisible(false);
        effectImages.add(effectImage);
        // The Cell returned by add is kept so that setActor can later swap the image in place
        // without rebuilding the table.
        effectIconCells.add(borderedTable.add(effectImage).width(31f).left());

        add(borderedTable).padLeft(PAD_LEFT);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Runs every frame before drawing, which is why every label write is guarded by a cached
        // value.
        updateContents();

        super.draw(batch, parentAlpha);
    }

    private void updateContents() {
        if (adventurerIndex < 0) {
            return;
        }

        // An empty slot only watches for being unlocked; an adventurer table appears only through
        // onPartyCreation.
        if (adventurerIndex >= state.adventurers.size()) {
            if (adventurerSlotLocked
                    && adventurerIndex < SettingsValues.getMaxPartySize()) {
                adventurerSlotLocked = false;
                clearChildren();
                // The slot is unlocked but has no adventurer yet.
                createBlankPlaceholder();
            }
            return;
        }

        com.solnevan.c2.model.character.Character adventurer = state.adventurers.get(adventurerIndex);
        CharacteristicsComponent characteristicsComponent = adventurer.getCharacteristicsComponent();

        int health = characteristicsComponent.getCharacterHealth();
        int maxHealth = characteristicsComponent.getMaxHealthComponent().getTotalValue();
        int spirit = characteristicsComponent.getCharacterSpirit();
        int maxSpirit = characteristicsComponent.getMaxSpiritComponent().getTotalValue();
        int damage = characteristicsComponent.getDamageComponent().getTotalValue();
        int armor = characteristicsComponent.getArmorComponent().getTotalValue();
        int attackRating = characteristicsComponent.getAttackRatingComponent().getTotalValue();
        int defenseRating = characteristicsComponent.getDefenseRatingComponent().getTotalValue();
        int level = characteristicsComponent.getCharacterLevel();

        // The adjusted damage is both shown and compared against monster armor below.
        if (RewardSettings.DAMAGE_MULTIPLIER.isActive()) {
            damage = RewardSettings.getAdjustedDamage(damage);
        }

        // Health bar
        if (displayedHealth != health || displayedMaxHealth != maxHealth) {
            // Dividing as a double avoids integer truncation and division-by-zero errors. For
            // example, health 45 and max 60 give 75; health above max is capped at 100; max 0
            // gives 100 for positive health and 0 for zero health.
            healthBar.setProgressPercent(Math.min(100, (int) (100 * (double) health / maxHealth)));
            healthLabel.setText(Formatter.formatSmall(health) + "/" + Formatter.formatSmall(maxHealth));
            displayedHealth = health;
            displayedMaxHealth = maxHealth;
        }

        // Spirit bar
        if (displayedSpirit != spirit || displayedMaxSpirit != maxSpirit) {
            spiritBar.setProgressPercent(Math.min(100, (int) (100 * (double) spirit / maxSpirit)));
            spiritLabel.setText(Formatter.formatSmall(spirit) + "/" + Formatter.formatSmall(maxSpirit));
            displayedSpirit = spirit;
            displayedMaxSpirit = maxSpirit;
        }

        if (displayedLevel != level) {
            displayedLevel = level;
            classLevelLabel.setText("Lvl " + level + " " + adventurer.getShortCharacterClassName());
        }

        // Captured before the label updates below overwrite the caches, so
        // updateCharacteristicColor can tell whether the adventurer side changed on this draw.
        int previousDamage = displayedDamage;
        int previousArmor = displayedArmor;
        int previousAttackRating = displayedAttackRating;
        int previousDefenseRating = displayedDefenseRating;

        if (displayedDamage != damage) {
            displayedDamage = damage;
            damageLabel.setText(Formatter.formatSmall(damage) + "DMG");
        }

        if (displayedArmor != armor) {
            displayedArmor = armor;
            armorLabel.setText(Formatter.formatSmall(armor) + "ARM");
        }

        if (displayedAttackRating != attackRating) {
            displayedAttackRating = attackRating;
            attackRatingLabel.setText(Formatter.formatSmall(attackRating) + "ATK");
        }

        if (displayedDefenseRating != defenseRating) {
            displayedDefenseRating = defenseRating;
            defenseRatingLabel.setText(Formatter.formatSmall(defenseRating) + "DEF");
        }


        // Effect icons are refreshed on every draw, independent of the stat caches.
        updateCharacterEffectIcons(adventurer.getCharacterEffectComponent().getCharacterEffects());

        List<com.solnevan.c2.model.character.Character> monsters = state.monsterManager.getMonsters();
        // On the first draw after combat ends, the labels return to white and the monster caches
        // reset; later draws with no monsters do nothing.
        if (monsters.isEmpty()) {
            if (displayedEncounterSequence > -1) {
                damageLabel.setColor(Color.WHITE);
                armorLabel.setColor(Color.WHITE);
                attackRatingLabel.setColor(Color.WHITE);
                defenseRatingLabel.setColor(Color.WHITE);
                displayedEncounterSequence = -1;
                displayedMonsterArmor = -1;
                displayedMonsterDamage = -1;
                displayedMonsterAttackRating = -1;
                displayedMonsterDefenseRating = -1;
            }
        } else {
            // Only the first monster in the list is compared.
            CharacteristicsComponent monsterCharacteristics = monsters.get(0).getCharacteristicsComponent();
            int monsterDamage = monsterCharacteristics.getDamageComponent().getTotalValue();
            int monsterArmor = monsterCharacteristics.getArmorComponent().getTotalValue();
            int monsterAttackRating = monsterCharacteristics.getAttackRatingComponent().getTotalValue();
            int monsterDefenseRating = monsterCharacteristics.getDefenseRatingComponent().getTotalValue();

            displayedEncounterSequence = state.encounter.getEncounterSequence();

            // Each stat is paired with the monster stat it opposes: damage with armor, armor with
            // damage, attack rating with defense rating, and defense rating with attack rating.
            // The adventurer values shown before this draw are compared, so a change on either
            // side sets off a recolor.
            updateCharacteristicColor(damage, monsterArmor, previousDamage, displayedMonsterArmor, damageLabel);
            updateCharacteristicColor(armor, monsterDamage, previousArmor, displayedMonsterDamage, armorLabel);
            updateCharacteristicColor(attackRating, monsterDefenseRating,
                    previousAttackRating, displayedMonsterDefenseRating,
                    attackRatingLabel);
            updateCharacteristicColor(defenseRating, monsterAttackRating,
                    previousDefenseRating, displayedMonsterAttackRating,
                    defenseRatingLabel);

            // Stored after the comparisons so that the next draw recolors only when something
            // changes.
            displayedMonsterArmor = monsterArmor;
            displayedMonsterDamage = monsterDamage;
            displayedMonsterAttackRating = monsterAttackRating;
            displayedMonsterDefenseRating = monsterDefenseRating;
        }
    }

    /**
     * Recolors only when either side differs from what was compared last time. The label turns red
     * when the adventurer's value is lower, green when higher and white when equal; for example,
     * damage 12 against monster armor 15 turns the DMG label red.
     */
    private void updateCharacteristicColor(
            int characteristic, int monsterCharacteristic,
            int displayedCharacteristic, int displayedMonsterCharacteristic,
            Label label) {
        if (characteristic != displayedCharacteristic
                || monsterCharacteristic != displayedMonsterCharacteristic) {
            if (characteristic < monsterCharacteristic) {
                label.setColor(Color.RED);
            } else if (characteristic > monsterCharacteristic) {
                label.setColor(Color.GREEN);
            } else {
                label.setColor(Color.WHITE);
            }
        }
    }

    /**
     * First collects up to six distinct effect types, then compares each slot with what it shows.
     * A slot is hidden when it empties, gets a fresh frame-0 image when its type changes, and
     * otherwise advances one frame on animation ticks. For example, effects [A, B, A, C] give
     * working slots [A, B, C, null, null, null].
     */
    private void updateCharacterEffectIcons(List<CharacterEffect> characterEffects) {
        boolean incrementFrames = false;

        // One shared counter drives all slots, so visible icons step frames together.
        frameCount++;
        if (frameCount >= framesPerAnimationFrame) {
            frameCount = 0;
            incrementFrames = true;
        }

        for (int i = 0; i < workingEffectTypes.length; i++) {
            workingEffectTypes[i] = null;
        }

        CharacterEffectType characterEffectType;
        int effectIndex;
        int nextEffectIndex = 0;
        for (int i = 0, charEffectsSize = characterEffects.size(); i < charEffectsSize; i++) {
            characterEffectType = characterEffects.get(i).getCharacterEffectType();
            effectIndex = findIndex(workingEffectTypes, characterEffectType);
            // Duplicate types collapse into one slot, and types beyond the sixth distinct one are
            // not shown.
            if (effectIndex < 0 && nextEffectIndex < workingEffectTypes.length) {
                workingEffectTypes[nextEffectIndex] = characterEffectType;
                nextEffectIndex++;
            }
        }

        for (int i = 0; i < displayedEffectTypes.length; i++) {
            if (i < workingEffectTypes.length) {
                characterEffectType = workingEffectTypes[i];
            } else {
                characterEffectType = null;
            }
            CharacterEffectType displayedEffectType = displayedEffectTypes[i];

            // The emptied slot keeps its image in the cell but hides it.
            if (characterEffectType == null) {
                if (displayedEffectType != null) {
                    effectImages.get(i).setVisible(false);
                    displayedEffectTypes[i] = null;
                }
            } else if (displayedEffectType == null
                        || displayedEffectType != characterEffectType)  {
                // A new or different type in this slot restarts its animation at frame 0.
                displayedEffectType = characterEffectType;
                displayedEffectTypes[i] = displayedEffectType;

                // The description map gives the sprite name for the type, which is then looked up
                // in the effects sheet.
                CharacterEffectDescription effectDescription = CharacterEffectDescriptions.CharacterEffectDescriptionsMap.get(displayedEffectType);
                AnimatedSprite animatedSprite = state.sprites.effectsSpritesheet.getAnimatedSprite(effectDescription.getEffectSpriteName());
                frameIndices[i] = 0;
                AnimatedSpriteFrame spriteFrame = animatedSprite.getSpriteFrame(0);

                // A new Image replaces the old one both in effectImages and in the kept cell.
                Image effectImage = new Image(spriteFrame.getTextureRegion());
                effectImages.set(i, effectImage);
                effectIconCells.get(i).setActor(effectImage);
                effectImage.setVisible(true);
            } else if (incrementFrames) {
                // The same type is still shown and an animation tick fired, so the frame advances
                // and wraps around; a 4-frame sprite cycles 0, 1, 2, 3, 0.
                CharacterEffectDescription effectDescription = CharacterEffectDescriptions.CharacterEffectDescriptionsMap.get(displayedEffectType);
                AnimatedSprite animatedSprite = state.sprites.effectsSpritesheet.getAnimatedSprite(effectDescription.getEffectSpriteName());

                frameIndices[i]++;
                if (frameIndices[i] >= animatedSprite.getFrameCount()) {
                    frameIndices[i] = 0;
                }

                AnimatedSpriteFrame spriteFrame = animatedSprite.getSpriteFrame(frameIndices[i]);

                Image effectImage = new Image(spriteFrame.getTextureRegion());
                effectImages.set(i, effectImage);
                effectIconCells.get(i).setActor(effectImage);
            }
        }
    }

    /**
     * Compares by reference and returns the first slot holding effectType, or -1 if none does.
     */
    private int findIndex(CharacterEffectType[] effectTypes, CharacterEffectType effectType) {
        for (int i = 0; i < effectTypes.length; i++) {
            if (effectType == effectTypes[i]) {
                return i;
            }
        }
        return -1;
    }
}
