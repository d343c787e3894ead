/*
 * Shows a scroll upgrade as one row of scroll icon, action text, cost and coin icon, with the
 * upgrade title on a second row spanning all four columns. createViewComponents builds these
 * widgets with placeholder contents, from the constructor. updateViewContents derives each value
 * from the current upgrade and its scroll and writes a widget only when the value differs from its
 * cached field. onPartyCreation clears only the cost and scroll caches, so the next update redraws
 * those two while the text labels still wait for a change.
 */
package com.solnevan.c2.view.upgrade;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.solnevan.c2.model.scroll.Scroll;
import com.solnevan.c2.model.upgrade.Upgrade;
import com.solnevan.c2.model.upgrade.UpgradeType;
import com.solnevan.c2.sprite.StaticSprite;
import com.solnevan.c2.util.Formatter;
import com.solnevan.c2.view.ViewContext;

public class ScrollUpgradeButtonDelegate implements UpgradeButtonDelegate {
    private Label upgradeCostLabel = null;
    private Cell<Image> scrollImageCell = null;
    private Label upgradeTitleLabel = null;
    private Label scrollNameLabel = null;


    private Scroll displayedScroll = null;
    private boolean upgradeDisplayed = false;
    private String displayedUpgradeDisplayName = "";
    private String displayedTitle = "";
    /**
     * -1 means no cost has been shown yet, so the first update formats the cost unless the cost is
     * -1 itself.
     */
    private long displayedCost = -1;

    private Upgrade upgrade;

    private final UpgradeButton upgradeButton;
    private final ViewContext viewContext;

    public ScrollUpgradeButtonDelegate(Upgrade upgrade, UpgradeButton upgradeButton, ViewContext viewContext) {
        this.upgrade = upgrade;
        this.upgradeButton = upgradeButton;
        this.viewContext = viewContext;

        createViewComponents();
    }

    @Override
    public UpgradeType getUpgradeType() {
        return UpgradeType.SCROLL_UPGRADE;
    }

    @Override
    public void onPartyCreation() {
        this.displayedCost = -1;
        this.displayedScroll = null;
    }

    @Override
    public void setUpgrade(Upgrade upgrade) {
        this.upgrade = upgrade;
    }

    @Override
    public void showContents() {
        if (! this.upgradeDisplayed) {
            this.upgradeButton.setVisible(true);
            this.upgradeDisplayed = true;
        }
    }

    @Override
    public void updateViewContents() {
        long stagingCost = this.upgrade.getUpgradeCost();
        Scroll stagingScroll = this.upgrade.getUpgradeScroll();
        String stagingName = this.upgrade.getUpgradeTitle();
        String stagingUpgradeDisplayName;
        // Locked scrolls get the unlock text and other scrolls the upgrade text, both from the
        // language bundle. With no scroll the literal "Scroll" is used.
        if (stagingScroll != null) {
            if (stagingScroll.isScrollLocked()) {
                stagingUpgradeDisplayName = this.viewContext.lang.get("upgrade_scroll_unlock");
            } else {
                stagingUpgradeDisplayName = this.viewContext.lang.get("upgrade_scroll_upgrade");
            }
        } else {
            stagingUpgradeDisplayName = "Scroll";
        }

        if (this.displayedCost != stagingCost) {
            this.displayedCost = stagingCost;
            // The cost is formatted with formatSmall and no suffix; the coin image beside it marks
            // the unit.
            this.upgradeCostLabel.setText(Formatter.formatSmall(stagingCost));
        }
        // Compared by reference, so a new Scroll object replaces the icon even when it has the
        // same sprite. When the scroll becomes null the cache is cleared, but the cell keeps the
        // previous image.
        if (this.displayedScroll != stagingScroll) {
            this.displayedScroll = stagingScroll;
            if (stagingScroll != null) {
                StaticSprite scrollSprite = stagingScroll.getScrollSprite();
                TextureRegion scrollTexture = scrollSprite.getTextureRegion();
                Image scrollImage = new Image(scrollTexture);
                this.scrollImageCell.setActor(scrollImage);
            }
        }
        if (! this.displayedTitle.equals(stagingName)) {
            this.displayedTitle = stagingName;
            // The upgrade title goes to the second-row label, while the action text goes to the
            // first-row label named upgradeTitleLabel.
            this.scrollNameLabel.setText(stagingName);
        }
        if (! this.displayedUpgradeDisplayName.equals(stagingUpgradeDisplayName)) {
            this.displayedUpgradeDisplayName = stagingUpgradeDisplayName;
            this.upgradeTitleLabel.setText(stagingUpgradeDisplayName);
        }

    }

    private void createViewComponents() {
        this.upgradeButton.padTop(this.viewContext.getScaledSize(3));
        this.upgradeButton.padBottom(this.viewContext.getScaledSize(3));

        // Fixed width for the cost column, 100 scaled in portrait and 50 in landscape, so the
        // title cell takes the rest of the width through expandX.
        int labelWidth = viewContext.getScaledSize(viewContext.portraitOrientation ? 100 : 50);
        int spriteSize = viewContext.getScaledSize(32);

        StaticSprite scrollSprite = this.upgradeButton.getState().sprites.itemSpritesheet.getSprite("Scroll0001.PNG");
        TextureRegion scrollTexture = scrollSprite.getTextureRegion();
        Image scrollImage = new Image(scrollTexture);
        scrollImage.setSize(spriteSize, spriteSize);
        this.scrollImageCell = this.upgradeButton.add(scrollImage).left()
                .size(spriteSize, spriteSize);

        this.upgradeTitleLabel = new Label("upgrade title", this.upgradeButton.getSkin());
        this.upgradeButton.add(this.upgradeTitleLabel).expandX().fillX().left();

        this.upgradeCostLabel = new Label("100", this.upgradeButton.getSkin());
        // Right alignment keeps the number flush against the coin icon as the digit count changes.
        this.upgradeCostLabel.setAlignment(Align.right);
        this.upgradeButton.add(this.upgradeCostLabel).width(labelWidth).right();

        StaticSprite coinSprite = this.upgradeButton.getState().sprites.itemSpritesheet.getSprite("CoinsGoldLarge.PNG");
        TextureRegion coinTexture = coinSprite.getTextureRegion();
        Image coinImage = new Image(coinTexture);
        coinImage.setSize(spriteSize, spriteSize);
        this.upgradeButton.add(coinImage)
                .size(spriteSize, spriteSize).right();

        this.upgradeButton.row();
        this.scrollNameLabel = new Label("scroll name", this.upgradeButton.getSkin());
        // colspan(4) matches the four cells of the first row.
        this.upgradeButton.add(this.scrollNameLabel).colspan(4).expandX().fillX();
    }
}
