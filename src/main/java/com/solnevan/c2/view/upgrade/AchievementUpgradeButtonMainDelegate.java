/*
 * Fills an upgrade button for the main achievement entry: an orange localized header, then a title
 * label and a details label. Both labels start with placeholder text and the caches start empty,
 * so the caches do not match the screen until the first updateViewContents. That method copies the
 * upgrade's title and display name into the labels when they differ from the caches.
 * onPartyCreation clears the caches again, and setUpgrade swaps the source, for the next update to
 * pick up.
 */
package com.solnevan.c2.view.upgrade;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.solnevan.c2.model.upgrade.Upgrade;
import com.solnevan.c2.model.upgrade.UpgradeType;
import com.solnevan.c2.view.ViewContext;

public class AchievementUpgradeButtonMainDelegate implements UpgradeButtonDelegate {
    private final UpgradeButton upgradeButton;
    private final ViewContext viewContext;

    private Label titleLabel = null;
    private Label detailsLabel = null;

    private boolean upgradeDisplayed = false;

    /**
     * These hold the last text written by updateViewContents, not the placeholders set in
     * createViewComponents.
     */
    private String displayedName = "";
    private String displayedTitle = "";

    private Upgrade upgrade;

    public AchievementUpgradeButtonMainDelegate(Upgrade upgrade, UpgradeButton upgradeButton, ViewContext viewContext) {
        this.upgrade = upgrade;
        this.upgradeButton = upgradeButton;
        this.viewContext = viewContext;
        createViewComponents();
    }

    @Override
    public UpgradeType getUpgradeType() {
        return UpgradeType.ACHIEVEMENT_UPGRADE_MAIN;
    }

    @Override
    public void onPartyCreation() {
        // Resetting the caches forces the next update to compare the upgrade's text afresh and
        // rewrite any label whose text differs.
        displayedName = "";
        displayedTitle = "";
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
        String upgradeTitle = upgrade.getUpgradeTitle();
        String upgradeDisplayName = upgrade.getUpgradeDisplayName();

        // Each label is written only when its own cached value differs, so the title and details
        // refresh independently.
        if (!displayedTitle.equals(upgradeTitle)) {
            displayedTitle = upgradeTitle;
            titleLabel.setText(upgradeTitle);
        }

        if (!displayedName.equals(upgradeDisplayName)) {
            displayedName = upgradeDisplayName;
            detailsLabel.setText(upgradeDisplayName);
        }
    }

    private void createViewComponents() {
        upgradeButton.padTop(viewContext.getScaledSize(3));
        upgradeButton.padBottom(viewContext.getScaledSize(3));
        upgradeButton.row();

        // The header text comes from the language key once and is never updated afterwards.
        Label headerLabel = new Label(viewContext.lang.get("upgrade_achievement_title"),
                upgradeButton.getSkin());
        headerLabel.setColor(Color.ORANGE);
        upgradeButton.add(headerLabel).expandX().fillX();
        upgradeButton.row();

        titleLabel = new Label("achievement title", upgradeButton.getSkin());
        upgradeButton.add(titleLabel).expandX().fillX();
        upgradeButton.row();

        detailsLabel = new Label("achievement details", upgradeButton.getSkin());
        upgradeButton.add(detailsLabel).expandX().fillX();
    }
}
