/*
 * Draws one table row for a monster type: its icon, its name and its total kill count. Each draw
 * compares the type's current level and kills with the values last shown. The name and icon are
 * rebuilt only when the level differs, and the kills label is rewritten only when the count
 * changes. setMonsterType lets the panel reuse this row for another type; the labels follow on the
 * next draw.
 */
package com.solnevan.c2.view.monster.phone;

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

/**
 * Object that manages a row in the monster table view.
 */
public class PhoneMonsterTableRowView extends Table implements View {

    private MonsterType monsterType = null;

    private Label monsterTypeNameLabel = null;
    private Label totalKillsLabel = null;

    /**
     * A value of -1 means nothing has been shown yet, so the first draw rebuilds the icon and
     * writes the kill count.
     */
    private int displayedTotalKills = -1;
    private int displayedLevel = -1;

    /**
     * Keeping the cell lets updateViewContents swap in a new icon Image without rebuilding the row
     * or losing its size and padding.
     */
    private Cell<Image> monsterIconCell = null;

    public PhoneMonsterTableRowView(MonsterType monsterType, ViewContext viewContext) {
        this.setSkin(viewContext.SKIN);

        this.monsterType = monsterType;

        createContents(viewContext);
    }

    /**
     * Only stores the type; nothing visible changes until the next draw runs updateViewContents.
     */
    public void setMonsterType(MonsterType monsterType) {
        this.monsterType = monsterType;
    }

    private void createContents(ViewContext viewContext) {
        this.row();

        Sprite monsterTypeSprite = monsterType.getMonsterSprite();
        int iconSize = viewContext.getScaledSize(32);
        Image monsterTypeImage = new Image(monsterTypeSprite.getItemSizeTextureRegion());
        monsterTypeImage.setSize(iconSize, iconSize);
        // The cell size pins the icon to iconSize whatever the texture's own size; the header row
        // uses the same size and padding so the columns line up.
        monsterIconCell = this.add(monsterTypeImage).left().size(iconSize, iconSize).pad(viewContext.getScaledSize(10)).padRight(viewContext.getScaledSize(15));

        int padding = viewContext.getScaledSize(5);
        int totalKillsWidth = viewContext.getScaledSize(100);
        int monsterTypeWidth = viewContext.getScaledSize(250);

        monsterTypeNameLabel = new Label("", this.getSkin());
        monsterTypeNameLabel.setWidth(monsterTypeWidth);
        monsterTypeNameLabel.setText(monsterType.getMonsterName());
        this.add(monsterTypeNameLabel).padLeft(padding).width(monsterTypeWidth);

        totalKillsLabel = new Label("", this.getSkin());
        totalKillsLabel.setWidth(totalKillsWidth);
        totalKillsLabel.setAlignment(Align.right);
        this.add(totalKillsLabel).padRight(padding).width(totalKillsWidth);
    }

    @Override
    public void onPartyCreation() {
    }

    @Override
    public void onDispose() {
        // No resources to dispose.
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        updateViewContents();

        super.draw(batch, parentAlpha);
    }

    private void updateViewContents() {
        // The refresh is keyed on the monster level, not on which type object is held.
        if (displayedLevel != monsterType.getMonsterLevel()) {
            monsterTypeNameLabel.setText(monsterType.getMonsterName());
            Sprite monsterTypeSprite = monsterType.getMonsterSprite();
            Image monsterTypeImage = new Image(monsterTypeSprite.getItemSizeTextureRegion());
            monsterIconCell.setActor(monsterTypeImage);
            displayedLevel = monsterType.getMonsterLevel();
        }

        int totalKills = monsterType.getTotalKills();
        // The text is set only when the count has changed, which avoids reformatting and relayout
        // on every frame.
        if (displayedTotalKills != totalKills) {
            displayedTotalKills = totalKills;
            totalKillsLabel.setText(Formatter.formatSmall(totalKills));
        }
    }
}
