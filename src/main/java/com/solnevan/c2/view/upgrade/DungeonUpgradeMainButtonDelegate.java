/*
 * Shows the main dungeon upgrade on a button: a dungeon image on the left, then a table with a
 * wrapping title and a right-aligned cost on the first row, and the dungeon name and a gold icon
 * on the second. The image's Cell is kept so that updateViewContents can swap in the current
 * dungeon's sprite. Cost and dungeon are each cached and compared, so sprite creation and label
 * writes happen only on change. onPartyCreation resets both caches so the next update redraws
 * everything.
 */
package com.solnevan.c2.view.upgrade;

import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.solnevan.c2.model.dungeon.Dungeon;
import com.solnevan.c2.model.upgrade.Upgrade;
import com.solnevan.c2.model.upgrade.UpgradeType;
import com.solnevan.c2.sprite.StaticSprite;
import com.solnevan.c2.util.Formatter;
import com.solnevan.c2.view.ViewContext;

public class DungeonUpgradeMainButtonDelegate implements UpgradeButtonDelegate {
    private final UpgradeButton upgradeButton;
    private final ViewContext viewContext;

    /**
     * The Cell is kept so a new Image can replace the old one later without rebuilding the layout.
     */
    private Cell<Image> dungeonImageCell = null;
    private Label dungeonNameLabel = null;
    private Label upgradeCostLabel = null;

    /**
     * Compared by reference, so a different Dungeon object triggers a redraw even if it has the
     * same name and sprite.
     */
    private Dungeon displayedDungeon = null;

    private boolean upgradeDisplayed = false;

    /**
     * -1 marks "no cost shown yet", so the first update writes the cost unless the cost is itself
     * -1.
     */
    private long displayedCost = -1;

    private Upgrade upgrade;

    public DungeonUpgradeMainButtonDelegate(Upgrade upgrade, UpgradeButton upgradeButton, ViewContext viewContext) {
        this.upgrade = upgrade;
        this.upgradeButton = upgradeButton;
        this.viewContext = viewContext;
        createViewComponents();
    }

    @Override
    public UpgradeType getUpgradeType() {
        return UpgradeType.DUNGEON_UPGRADE_MAIN;
    }

    @Override
    public void onPartyCreation() {
        // Both sentinels are restored so the next update rewrites the cost and reloads the dungeon
        // image and name.
        displayedCost = -1;
        displayedDungeon = null;
    }

    @Override
    public void setUpgrade(Upgrade upgrade) {
        this.upgrade = upgrade;
    }

    @Override
    public void showContents() {
        if (!upgradeDisplayed) {
            upgradeButton.setVisible(true);
            upgradeDisplayed = true;
        }
    }

    @Override
    public void updateViewContents() {
        long upgradeCost = upgrade.getUpgradeCost();
        Dungeon upgradeDungeon = upgrade.getUpgradeDungeon();

        if (displayedCost != upgradeCost) {
            displayedCost = upgradeCost;
            // The placeholder "100" from createViewComponents stays until this first runs.
            upgradeCostLabel.setText(Formatter.formatSmall(upgradeCost));
        }

        // When the upgrade returns null, the cache becomes null but the previous image and name
        // stay on screen. A later non-null dungeon is still drawn because it differs from the
        // cached null.
        if (displayedDungeon != upgradeDungeon) {
            displayedDungeon = upgradeDungeon;
            if (upgradeDungeon != null) {
                StaticSprite dungeonSprite =
                        upgradeButton.getState().sprites.terrainSpritesheet
                                .getSprite(upgradeDungeon.getDungeonSpriteName());
                Image dungeonImage = new Image(dungeonSprite.getTextureRegion());
                // This width is unscaled, but the cell keeps the scaled size given in
                // createViewComponents, which governs the image's size on layout.
                dungeonImage.setWidth(54f);
                // setActor replaces the image in the same cell, which keeps its left alignment and
                // size constraints.
                dungeonImageCell.setActor(dungeonImage);

                dungeonNameLabel.setText(upgradeDungeon.getDungeonName());
            }
        }
    }

    public void createViewComponents() {
        upgradeButton.padTop(viewContext.getScaledSize(3));
        upgradeButton.padBottom(viewContext.getScaledSize(3));

        // The cost column is scaled from 100 in portrait and from 50 in landscape; the wrapping
        // title fills the remaining width.
        int costWidth = viewContext.getScaledSize(viewContext.portraitOrientation ? 100 : 50);
        int goldImageSize = viewContext.getScaledSize(32);
        int bigDungeonImageSize = viewContext.getScaledSize(54);

        upgradeButton.row();
        // This generic dungeon sprite is shown only until the first non-null dungeon replaces it
        // through dungeonImageCell.
        StaticSprite dungeonSprite = upgradeButton.getState().sprites.terrainSpritesheet.getSprite("L2_DungeonE.PNG");
        Image dungeonImage = new Image(dungeonSprite.getTextureRegion());
        dungeonImage.setSize(bigDungeonImageSize, bigDungeonImageSize);
        dungeonImageCell = upgradeButton.add(dungeonImage).left().size(bigDungeonImageSize, bigDungeonImageSize);

        Table table = new Table(upgradeButton.getSkin());
        table.row();
        Label titleLabel = new Label(viewContext.lang.get("upgrade_dungeon_title"), upgradeButton.getSkin());
        titleLabel.setWrap(true);
        table.add(titleLabel).expandX().fillX();

        upgradeCostLabel = new Label("100", upgradeButton.getSkin());
        upgradeCostLabel.setAlignment(Align.right);
        table.add(upgradeCostLabel).width(costWidth).right().padRight(viewContext.getScaledSize(3));
        table.row();

        // The placeholder name is overwritten only when a non-null dungeon arrives.
        dungeonNameLabel = new Label("dungeon name", upgradeButton.getSkin());
        dungeonNameLabel.setWrap(true);
        table.add(dungeonNameLabel).expandX().fillX();

        StaticSprite goldSprite = upgradeButton.getState().sprites.itemSpritesheet.getSprite("CoinsGoldLarge.PNG");
        Image goldImage = new Image(goldSprite.getTextureRegion());
        goldImage.setSize(goldImageSize, goldImageSize);
        table.add(goldImage).size(goldImageSize, goldImageSize).right();

        upgradeButton.add(table).expandX().fillX();
    }
}
