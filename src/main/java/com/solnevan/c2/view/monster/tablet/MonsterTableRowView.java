/*
 * Draws one row of the monster table for a single MonsterType: an icon, the name, six stat
 * columns, total kills, sub-level, and a progress bar with a text overlay. setMonsterType can swap
 * the type the row shows. Each draw compares the type's values with cached displayed values and
 * rewrites only the parts that changed. Column widths use the same scaled sizes as the header
 * built in MonsterTableView, so changing a width here means changing it there too.
 */
package com.solnevan.c2.view.monster.tablet;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.solnevan.c2.model.monster.MonsterType;
import com.solnevan.c2.sprite.Sprite;
import com.solnevan.c2.util.Formatter;
import com.solnevan.c2.view.View;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.common.ProgressBarTable;

public class MonsterTableRowView extends Table implements View {
    /**
     * Serves both as the number of bar steps used for change detection and, once scaled, as the
     * pixel width of the progress column; the header reads it too.
     */
    public final static int PROGRESS_WIDTH = 80;

    private final ViewContext viewContext;

    private MonsterType monsterType;

    private Label monsterTypeNameLabel = null;
    private Label totalKillsLabel = null;
    private Label subLevelLabel = null;
    private Label expPerKillLabel = null;
    private Label healthLabel = null;
    private Label damageLabel = null;
    private Label armorLabel = null;
    private Label attackRatingLabel = null;
    private Label defenseRatingLabel = null;

    private ProgressBarTable progressBarTable;
    private Label progressTextLabel = null;

    /**
     * All the displayed values start at -1 so the first draw fills every label and the bar.
     */
    private int displayedTotalKills = -1;
    private int displayedProgress = -1;
    private int displayedSubLevelKills = -1;
    private int displayedRequiredKills = -1;

    private int displayedLevel = -1;
    private int displayedSubLevel = -1;

    /**
     * The icon's cell is kept so the icon can be replaced when the type's level changes.
     */
    private Cell<Image> monsterIconCell = null;

    public MonsterTableRowView(MonsterType monsterType, ViewContext viewContext) {
        setSkin(viewContext.SKIN);
        this.viewContext = viewContext;

        this.monsterType = monsterType;

        createContents(viewContext);
    }

    public void setMonsterType(MonsterType monsterType) {
        this.monsterType = monsterType;
    }

    private void createContents(ViewContext viewContext) {
        row();

        Sprite monsterSprite = this.monsterType.getMonsterSprite();
        Image monsterIcon = new Image(monsterSprite.getItemSizeTextureRegion());
        // The icon column is a fixed 32 units, not scaled, to match the empty 32-wide header cell.
        monsterIcon.setWidth(32);
        monsterIconCell = add(monsterIcon).left().width(32);

        int padding = viewContext.getScaledSize(5);
        int statsWidth = viewContext.getScaledSize(70);
        int nameWidth = viewContext.getScaledSize(150);
        int progressWidth = viewContext.getScaledSize(PROGRESS_WIDTH);

        monsterTypeNameLabel = new Label("", getSkin());
        monsterTypeNameLabel.setWidth(nameWidth);
        monsterTypeNameLabel.setText(monsterType.getMonsterName());
        add(monsterTypeNameLabel).padLeft(padding).width(nameWidth);

        expPerKillLabel = new Label("", getSkin());
        expPerKillLabel.setWidth(statsWidth);
        expPerKillLabel.setAlignment(Align.right);
        add(expPerKillLabel).padRight(padding).width(statsWidth);

        healthLabel = new Label("", getSkin());
        healthLabel.setWidth(statsWidth);
        healthLabel.setAlignment(Align.right);
        add(healthLabel).padRight(padding).width(statsWidth);

        damageLabel = new Label("", getSkin());
        damageLabel.setWidth(statsWidth);
        damageLabel.setAlignment(Align.right);
        add(damageLabel).padRight(padding).width(statsWidth);

        armorLabel = new Label("", getSkin());
        armorLabel.setWidth(statsWidth);
        armorLabel.setAlignment(Align.right);
        add(armorLabel).padRight(padding).width(statsWidth);

        attackRatingLabel = new Label("", getSkin());
        attackRatingLabel.setWidth(statsWidth);
        attackRatingLabel.setAlignment(Align.right);
        add(attackRatingLabel).padRight(padding).width(statsWidth);

        defenseRatingLabel = new Label("", getSkin());
        defenseRatingLabel.setWidth(statsWidth);
        defenseRatingLabel.setAlignment(Align.right);
        add(defenseRatingLabel).padRight(padding).width(statsWidth);

        totalKillsLabel = new Label("", getSkin());
        totalKillsLabel.setWidth(statsWidth);
        totalKillsLabel.setAlignment(Align.right);
        add(totalKillsLabel).padRight(padding).width(statsWidth);

        subLevelLabel = new Label("", getSkin());
        subLevelLabel.setWidth(statsWidth);
        subLevelLabel.setAlignment(Align.right);
        add(subLevelLabel).padRight(padding).width(statsWidth);

        progressBarTable = new ProgressBarTable(Color.FIREBRICK, Color.FIREBRICK, viewContext);
        progressBarTable.setWidth(progressWidth);

        // The text label is added inside the progress bar table so it is drawn on top of the bar.
        progressTextLabel = new Label("", getSkin());
        progressTextLabel.setAlignment(Align.center);
        progressTextLabel.setWidth(progressWidth);
        progressBarTable.add(progressTextLabel).width(progressWidth);

        add(progressBarTable).width(progressWidth);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        updateViewContents();
        super.draw(batch, parentAlpha);
    }

    private void updateViewContents() {
        // All six stats and the sub-level depend on level and sub-level, so they are recomputed
        // when either one changes. The name and icon are replaced only on a level change.
        if (displayedLevel != monsterType.getMonsterLevel() || displayedSubLevel != monsterType.getMonsterSubLevel()) {
            expPerKillLabel.setText(Formatter.formatSmall(monsterType.getExperiencePerKill()));
            healthLabel.setText(Formatter.formatSmall(monsterType.getHealth()));
            damageLabel.setText(Formatter.formatSmall(monsterType.getMonsterTypeDamage()));
            armorLabel.setText(Formatter.formatSmall(monsterType.getMonsterTypeArmor()));
            attackRatingLabel.setText(Formatter.formatSmall(monsterType.getMonsterTypeAttackRating()));
            defenseRatingLabel.setText(Formatter.formatSmall(monsterType.getMonsterTypeDefenseRating()));

            subLevelLabel.setText(Formatter.formatSmall(monsterType.getMonsterSubLevel()));

            if (displayedLevel != monsterType.getMonsterLevel()) {
                monsterTypeNameLabel.setText(monsterType.getMonsterName());
                Sprite monsterSprite = this.monsterType.getMonsterSprite();
                monsterIconCell.setActor(new Image(monsterSprite.getItemSizeTextureRegion()));
            }

            displayedLevel = monsterType.getMonsterLevel();
            displayedSubLevel = monsterType.getMonsterSubLevel();
        }

        int curKills = monsterType.getTotalKills();
        if (displayedTotalKills != curKills) {
            displayedTotalKills = curKills;
            totalKillsLabel.setText(Formatter.formatSmall(curKills));
        }

        // Example: 30 of 120 kills gives a progress of 0.25, which is 20 of the 80 steps and 25
        // percent. Kills at or above the requirement are capped at 1, which gives 80 steps and 100
        // percent.
        int killsForSubLevel = monsterType.getMonsterTypeKills();
        int killsForNextSubLevel = monsterType.getRequiredKills();
        double progress = Math.min(1, killsForSubLevel / (double) killsForNextSubLevel);
        int progressPixels = (int) (PROGRESS_WIDTH * progress);

        // The bar is rewritten only when progress moves by at least one of the 80 steps.
        // The text is rewritten whenever either kill count changes.
        if (displayedProgress != progressPixels) {
            displayedProgress = progressPixels;
            progressBarTable.setProgressPercent((int) (progress * 100));
        }
        if (displayedSubLevelKills != killsForSubLevel || displayedRequiredKills != killsForNextSubLevel) {
            displayedSubLevelKills = killsForSubLevel;
            displayedRequiredKills = killsForNextSubLevel;
            // Strictly greater than: 120 of 120 still shows "120 / 120"; only 121 or more shows
            // the max text.
            if (killsForSubLevel > killsForNextSubLevel) {
                progressTextLabel.setText(viewContext.lang.get("monster_progress_max"));
            } else {
                progressTextLabel.setText(Formatter.formatSmall(killsForSubLevel) + " / " + Formatter.formatSmall(killsForNextSubLevel));
            }
        }
    }

    @Override
    public void onDispose() {
        // nothing to do
    }

    @Override
    public void onPartyCreation() {
        // nothing to do
    }
}
