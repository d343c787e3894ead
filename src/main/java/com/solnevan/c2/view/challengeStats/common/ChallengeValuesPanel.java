/*
 * Shows a bordered three-column table of eight challenge bonus values: a localized name on the
 * left, a stretching empty cell, and a right-aligned value label of fixed scaled width. The
 * constructor builds every row and keeps each value label. Each draw then reads the current values
 * from ChallengeBonusValues. A label's text is reformatted only when its value differs from the
 * cached one, so unchanged values cost no string work per frame. Potion duration is converted from
 * turns to whole seconds before it is compared and shown.
 */
package com.solnevan.c2.view.challengeStats.common;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.solnevan.c2.State;
import com.solnevan.c2.color.Colors;
import com.solnevan.c2.model.challenge.ChallengeBonusValues;
import com.solnevan.c2.util.Formatter;
import com.solnevan.c2.view.ViewContext;

public class ChallengeValuesPanel extends Table {
    /**
     * Unscaled width shared by the value labels, their cells and the header's last cell, so the
     * value column lines up across all rows.
     */
    private static final int VALUE_LABEL_WIDTH = 100;

    private final State state;
    private final ViewContext viewContext;

    /**
     * Displayed values start at Long.MIN_VALUE, which no int value equals, so the first draw sets
     * the text of every label.
     */
    private long displayedKillsPerFarm = Long.MIN_VALUE;
    private Label killsPerFarmLabel;

    private long displayedWalkingSpeedPercent = Long.MIN_VALUE;
    private Label walkingSpeedLabel;

    private long displayedPotionDurationSeconds = Long.MIN_VALUE;
    private Label potionDurationLabel;

    private long displayedMonsterLevelDiscountPercent = Long.MIN_VALUE;
    private Label monsterLevelDiscountLabel;

    private long displayedTreasureChestChance = Long.MIN_VALUE;
    private Label treasureChestChanceLabel;

    private long displayedExperiencePerKill = Long.MIN_VALUE;
    private Label experiencePerKillLabel;

    private long displayedGoldDropMultiplierPercent = Long.MIN_VALUE;
    private Label goldDropMultiplierLabel;

    private long displayedKillsPerMonster = Long.MIN_VALUE;
    private Label killsPerMonsterLabel;

    public ChallengeValuesPanel(State state, ViewContext viewContext) {
        super(viewContext.SKIN);
        setBackground(viewContext.viewHelper.getBorderedPanelDrawable());

        this.state = state;
        this.viewContext = viewContext;

        createView();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Values are read fresh every frame. Each int is widened to long when compared with its
        // cached field.
        int killsPerFarm = ChallengeBonusValues.KILLS_PER_FARM.getCurrentValue();
        // The stored duration is in turns, so the seconds value is what gets cached and compared.
        // A change of fewer than four turns can therefore leave the label untouched.
        int potionDurationSeconds = getSeconds(ChallengeBonusValues.POTION_TURN_DURATION.getCurrentValue());
        int treasureChestChance = ChallengeBonusValues.TREASURE_CHEST_CHANCE.getCurrentValue();
        int xpPerKill = ChallengeBonusValues.XP_PER_KILL.getCurrentValue();
        int monsterLevelCostMultiplierPercent = ChallengeBonusValues.MONSTER_LEVEL_COST_PERCENT.getCurrentValue();
        int goldDropMultiplierPercent = ChallengeBonusValues.GOLD_DROP_MULTIPLIER.getCurrentValue();
        int killsPerMonster = ChallengeBonusValues.KILLS_PER_MONSTER.getCurrentValue();
        int walkingSpeedPercent = ChallengeBonusValues.WALKING_SPEED_PERCENT.getCurrentValue();

        if (displayedKillsPerFarm != killsPerFarm) {
            displayedKillsPerFarm = killsPerFarm;
            killsPerFarmLabel.setText(Formatter.formatBig(killsPerFarm));
        }

        if (displayedPotionDurationSeconds != potionDurationSeconds) {
            displayedPotionDurationSeconds = potionDurationSeconds;
            // Seconds use a localized format string; the other values go through
            // Formatter.formatBig.
            potionDurationLabel.setText(state.lang.format("seconds_value", potionDurationSeconds));
        }

        if (displayedTreasureChestChance != treasureChestChance) {
            displayedTreasureChestChance = treasureChestChance;
            // Chance and multiplier values get a trailing percent sign, while the two kill counts
            // are shown as plain numbers.
            treasureChestChanceLabel.setText(Formatter.formatBig(treasureChestChance) + "%");
        }

        if (displayedExperiencePerKill != xpPerKill) {
            displayedExperiencePerKill = xpPerKill;
            experiencePerKillLabel.setText(Formatter.formatBig(xpPerKill) + "%");
        }

        if (displayedMonsterLevelDiscountPercent != monsterLevelCostMultiplierPercent) {
            displayedMonsterLevelDiscountPercent = monsterLevelCostMultiplierPercent;
            monsterLevelDiscountLabel.setText(Formatter.formatBig(monsterLevelCostMultiplierPercent) + "%");
        }

        if (displayedGoldDropMultiplierPercent != goldDropMultiplierPercent) {
            displayedGoldDropMultiplierPercent = goldDropMultiplierPercent;
            goldDropMultiplierLabel.setText(Formatter.formatBig(goldDropMultiplierPercent) + "%");
        }

        if (displayedKillsPerMonster != killsPerMonster) {
            displayedKillsPerMonster = killsPerMonster;
            killsPerMonsterLabel.setText(Formatter.formatBig(killsPerMonster));
        }

        if (displayedWalkingSpeedPercent != walkingSpeedPercent) {
            displayedWalkingSpeedPercent = walkingSpeedPercent;
            walkingSpeedLabel.setText(Formatter.formatBig(walkingSpeedPercent) + "%");
        }

        super.draw(batch, parentAlpha);
    }

    /**
     * Integer division truncates at four turns per second. For example, 10 turns gives 10 / 4 = 2
     * seconds and 3 turns gives 0. The input came from an int, so the quotient always fits back
     * into int.
     */
    private int getSeconds(long potionDuration) {
        int fps = 4;
        return (int) (potionDuration / (long) fps);
    }

    /**
     * The call order fixes the row order on screen, after the header row. The order of the checks
     * in draw does not affect layout.
     */
    private void createView() {
        createHeaderRow(state, viewContext);

        killsPerFarmLabel = createLabelValueRow("point_upgrade_values_farm_kills");
        walkingSpeedLabel = createLabelValueRow("point_upgrade_values_walking_speed");
        potionDurationLabel = createLabelValueRow("point_upgrade_values_potion_duration");
        monsterLevelDiscountLabel = createLabelValueRow("point_upgrade_values_monster_discount");
        treasureChestChanceLabel = createLabelValueRow("challenge_bonus_values_treasure_chest_chance");
        experiencePerKillLabel = createLabelValueRow("challenge_bonus_values_xp_per_kill");
        goldDropMultiplierLabel = createLabelValueRow("challenge_bonus_values_gold_drop");
        killsPerMonsterLabel = createLabelValueRow("point_upgrade_values_kills_per_monster");
    }

    /**
     * row() starts a new table row before its cells are added. The returned label is the one draw
     * later updates.
     */
    private Label createLabelValueRow(String labelKey) {
        row();
        Label providerLabel = createValueLabel();
        createLabelValueCells(labelKey, providerLabel);
        return providerLabel;
    }

    private Label createValueLabel() {
        // Starts empty; the first draw fills it because every cached value begins unequal.
        Label upgradesLabel = new Label("", viewContext.SKIN);
        upgradesLabel.setAlignment(Align.right);

        int labelWidth = viewContext.getScaledSize(VALUE_LABEL_WIDTH);
        // The cell width set in createLabelValueCells is what sizes this label inside the table
        // layout.
        upgradesLabel.setWidth(labelWidth);

        return upgradesLabel;
    }

    private void createLabelValueCells(String labelKey, Label valueLabel) {
        // Label text is looked up once at construction, so it does not follow a later language
        // change.
        Label label = new Label(state.lang.get(labelKey), viewContext.SKIN);
        label.setAlignment(Align.left);
        add(label)
                .left();

        // The empty expanding middle cell pushes the value column to the right edge of the panel.
        add()
                .expandX()
                .fillX();

        add(valueLabel)
                .width(viewContext.getScaledSize(VALUE_LABEL_WIDTH));
    }

    private void createHeaderRow(State state, ViewContext viewContext) {
        int GAP = viewContext.getScaledSize(10);
        // padBottom separates the header from the first value row by the same scaled gap used
        // elsewhere.
        row().padBottom(GAP);
        add(createHeaderLabel(state.lang.get("challenge_bonus_values_header")));

        add()
                .expandX()
                .fillX();

        // An empty cell with the value column width keeps the header row at three columns,
        // matching the value rows beneath it.
        add()
                .width(viewContext.getScaledSize(VALUE_LABEL_WIDTH));
    }

    /**
     * Header text is right-aligned and uses the category header color.
     */
    protected Label createHeaderLabel(String title) {
        Label titleLabel = new Label(title, viewContext.SKIN);
        titleLabel.setAlignment(Align.right);
        titleLabel.setColor(Colors.LABEL_CATEGORY_HEADER);
        return titleLabel;
    }
}
