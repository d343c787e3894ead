/*
 * Shows collected item gold on an upgrade button: a large gold-pile sprite, then a 2x2 table with
 * a title and a right-aligned "+amount" label on the first row, and a description and coin icon on
 * the second. updateViewContents reads the amount from the game world's shop manager through the
 * button's state, not from the stored upgrade. It rewrites the label only when that amount
 * changes. onPartyCreation resets the cache to its sentinel so the next update redraws.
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

public class CollectItemGoldButtonDelegate implements UpgradeButtonDelegate {
    private final UpgradeButton upgradeButton;
    private final ViewContext viewContext;

    private Label goldValueLabel = null;

    private boolean upgradeDisplayed = false;

    /**
     * -1 is a sentinel for "nothing shown yet", so the first update writes the label unless the
     * collected gold is itself -1.
     */
    private long displayedGold = -1;

    private Upgrade upgrade;

    public CollectItemGoldButtonDelegate(Upgrade upgrade, UpgradeButton upgradeButton, ViewContext viewContext) {
        this.upgrade = upgrade;
        this.upgradeButton = upgradeButton;
        this.viewContext = viewContext;
        createViewComponents();
    }

    public UpgradeType getUpgradeType() {
        return UpgradeType.COLLECT_ITEM_GOLD;
    }

    public void onPartyCreation() {
        // Restoring the sentinel forces the next updateViewContents to rewrite the label for the
        // new party.
        displayedGold = -1;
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
        // The amount is taken from the shop manager on every call, so setUpgrade has no effect on
        // what this label shows.
        long currentGold = upgradeButton.getState().getGameWorld().shopManager.getCollectedGold();

        if (displayedGold != currentGold) {
            displayedGold = currentGold;
            // The value is shown with a leading plus and Formatter.formatSmall; for example, 1500
            // becomes "+" followed by formatSmall's text for 1500.
            goldValueLabel.setText("+" + Formatter.formatSmall(currentGold));
        }
    }

    public void createViewComponents() {
        upgradeButton.padTop(viewContext.getScaledSize(3));
        upgradeButton.padBottom(viewContext.getScaledSize(3));

        // The value column is scaled from 100 in portrait and from 50 in landscape, and the title
        // column takes the rest through expandX.
        int valueWidth = viewContext.getScaledSize(viewContext.portraitOrientation ? 100 : 50);
        int goldImageSize = viewContext.getScaledSize(32);
        int bigGoldImageSize = viewContext.getScaledSize(54);

        StaticSprite dungeonSprite = upgradeButton.getState().sprites.terrainSpritesheet.getSprite("L2_Terrain077.PNG");
        Image bigGoldImage = new Image(dungeonSprite.getTextureRegion());
        bigGoldImage.setSize(bigGoldImageSize, bigGoldImageSize);
        upgradeButton.add(bigGoldImage).left().size(bigGoldImageSize, bigGoldImageSize);

        Table table = new Table(upgradeButton.getSkin());
        table.row();
        Label titleLabel = new Label(viewContext.lang.get("upgrade_item_gold_title"), upgradeButton.getSkin());
        table.add(titleLabel).expandX().fillX();

        // "100" is only a placeholder until the first updateViewContents replaces it.
        goldValueLabel = new Label("100", upgradeButton.getSkin());
        goldValueLabel.setAlignment(Align.right);
        table.add(goldValueLabel).width(valueWidth).right().padRight(viewContext.getScaledSize(3));
        // The Cell returned by row() holds the defaults for the new row, so the description and
        // icon row also expands and fills horizontally.
        table.row().expandX().fillX();

        Label desriptionLabel = new Label(viewContext.lang.get("upgrade_item_gold_description"),
                upgradeButton.getSkin());
        table.add(desriptionLabel).expandX().fillX();

        StaticSprite goldSprite = upgradeButton.getState().sprites.itemSpritesheet.getSprite("CoinsGoldLarge.PNG");
        Image goldImage = new Image(goldSprite.getTextureRegion());
        goldImage.setSize(goldImageSize, goldImageSize);
        table.add(goldImage).size(goldImageSize, goldImageSize).right();

        upgradeButton.add(table).expandX().fillX();
    }
}
