/*
 * Shows farmed-kill harvesting on an upgrade button: a dungeon sprite, then a 2x2 table with a
 * title and a right-aligned "+count" label on the first row, and a description and skeleton icon
 * on the second. updateViewContents reads the kill count from the game world's dungeon manager
 * through the button's state, not from the stored upgrade. It updates the label only when the
 * count changes. onPartyCreation restores the sentinel so the next update redraws.
 */
package com.solnevan.c2.view.upgrade;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.solnevan.c2.model.upgrade.Upgrade;
import com.solnevan.c2.model.upgrade.UpgradeType;
import com.solnevan.c2.sprite.StaticSprite;
import com.solnevan.c2.util.Formatter;
import com.solnevan.c2.view.ViewContext;

public class HarvestFarmButtonDelegate implements UpgradeButtonDelegate {
    private final UpgradeButton upgradeButton;
    private final ViewContext viewContext;

    private Label harvestValuesLabel = null;

    private boolean upgradeDisplayed = false;

    /**
     * -1 marks "nothing shown yet", so the first update writes the label unless the farmed kills
     * are -1.
     */
    private int displayedKills = -1;

    private Upgrade upgrade;

    public HarvestFarmButtonDelegate(Upgrade upgrade, UpgradeButton upgradeButton, ViewContext viewContext) {
        this.upgrade = upgrade;
        this.upgradeButton = upgradeButton;
        this.viewContext = viewContext;
        createViewComponents();
    }

    public UpgradeType getUpgradeType() {
        return UpgradeType.HARVEST_FARMED_KILLS;
    }

    public void onPartyCreation() {
        // Resetting to the sentinel makes the next updateViewContents rewrite the count for the
        // new party.
        displayedKills = -1;
    }

    public void setUpgrade(Upgrade upgrade) {
        this.upgrade = upgrade;
    }

    public void showContents() {
        if (!upgradeDisplayed) {
            upgradeButton.setVisible(true);
            upgradeDisplayed = true;
        }
    }

    public void updateViewContents() {
        // The count comes from the dungeon manager on every call, so swapping the upgrade through
        // setUpgrade does not change this label.
        int currentKills = upgradeButton.getState().getGameWorld().dungeonManager.getFarmedKills();

        if (displayedKills != currentKills) {
            displayedKills = currentKills;
            // The count is shown with a leading plus via Formatter.formatSmall; for example, 42
            // becomes "+" followed by formatSmall's text for 42.
            harvestValuesLabel.setText("+" + Formatter.formatSmall(currentKills));
        }
    }

    private void createViewComponents() {
        upgradeButton.padTop(viewContext.getScaledSize(3));
        upgradeButton.padBottom(viewContext.getScaledSize(3));

        // The value column is scaled from 100 in portrait and from 50 in landscape, while the
        // title column expands to fill the rest.
        int valueWidth = viewContext.getScaledSize(viewContext.portraitOrientation ? 100 : 50);
        int bigDungeonImageSize = viewContext.getScaledSize(54);
        int skeletonImageSize = viewContext.getScaledSize(32);

        StaticSprite dungeonSprite = upgradeButton.getState().sprites.terrainSpritesheet.getSprite("L2_DungeonE.PNG");
        Image dungeonImage = new Image(dungeonSprite.getTextureRegion());
        dungeonImage.setSize(bigDungeonImageSize, bigDungeonImageSize);
        upgradeButton.add(dungeonImage).left().size(bigDungeonImageSize, bigDungeonImageSize);

        Table table = new Table(upgradeButton.getSkin());
        table.row();
        Label titleLabel = new Label(viewContext.lang.get("upgrade_harvest_farm_title"), upgradeButton.getSkin());
        table.add(titleLabel).expandX().fillX();

        // "100" is a placeholder that the first updateViewContents replaces.
        harvestValuesLabel = new Label("100", upgradeButton.getSkin());
        harvestValuesLabel.setAlignment(Align.right);
        table.add(harvestValuesLabel).width(valueWidth).right().padRight(viewContext.getScaledSize(3));;
        table.row();

        Label desriptionLabel = new Label(viewContext.lang.get("upgrade_harvest_farm_description"),
                upgradeButton.getSkin());
        table.add(desriptionLabel).expandX().fillX();

        // The skeleton icon comes from the sprites holder's own accessor rather than a named sheet
        // entry, and it sits at the right end of the description row.
        Image skeletonImage = new Image(upgradeButton.getState().sprites.getSkeletonTextureRegion());
        skeletonImage.setSize(skeletonImageSize, skeletonImageSize);
        table.add(skeletonImage).size(skeletonImageSize, skeletonImageSize).right();

        // The nested table fills the width beside the dungeon image in the button's single row.
        upgradeButton.add(table).expandX().fillX();
    }
}
