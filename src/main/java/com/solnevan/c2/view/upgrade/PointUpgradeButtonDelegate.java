/*
 * Shows a point upgrade as three stacked labels: title, details and a cost in AP.
 * createViewComponents builds the labels once, from the constructor. updateViewContents reads
 * title, display name and cost from the current upgrade and rewrites a label only when its value
 * differs from the cached one. onPartyCreation resets the caches so the next update rewrites all
 * three labels.
 */
package com.solnevan.c2.view.upgrade;

import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.solnevan.c2.model.upgrade.Upgrade;
import com.solnevan.c2.model.upgrade.UpgradeType;
import com.solnevan.c2.util.Formatter;
import com.solnevan.c2.view.ViewContext;

public class PointUpgradeButtonDelegate implements UpgradeButtonDelegate {
    private Label titleLabel;
    private Label detailsLabel;
    private Label costLabel;

    private boolean upgradeDisplayed = false;

    private String displayedName = "";
    private String displayedTitle = "";
    /**
     * -1 marks that no cost has been shown yet, so the first update writes the cost unless the
     * cost itself is -1.
     */
    private long displayedCost = -1;

    private Upgrade upgrade;

    private final UpgradeButton upgradeButton;
    private final ViewContext viewContext;

    public PointUpgradeButtonDelegate(Upgrade upgrade, UpgradeButton upgradeButton, ViewContext viewContext) {
        this.upgrade = upgrade;
        this.upgradeButton = upgradeButton;
        this.viewContext = viewContext;

        createViewComponents();
    }

    @Override
    public UpgradeType getUpgradeType() {
        return UpgradeType.POINT_UPGRADE;
    }

    @Override
    public void onPartyCreation() {
        this.displayedName = "";
        this.displayedTitle = "";
        this.displayedCost = -1;
    }

    @Override
    public void setUpgrade(Upgrade upgrade) {
        this.upgrade = upgrade;
    }

    @Override
    public void showContents() {
        // Visibility is set once; later calls do nothing, and nothing here hides the button again.
        if (! this.upgradeDisplayed) {
            this.upgradeButton.setVisible(true);
            this.upgradeDisplayed = true;
        }
    }

    @Override
    public void updateViewContents() {
        String stagingTitle = this.upgrade.getUpgradeTitle();
        String stagingName = this.upgrade.getUpgradeDisplayName();
        long stagingCost = this.upgrade.getUpgradeCost();

        if (! this.displayedTitle.equals(stagingTitle)) {
            this.displayedTitle = stagingTitle;
            this.titleLabel.setText(stagingTitle);
        }
        if (! this.displayedName.equals(stagingName)) {
            this.displayedName = stagingName;
            this.detailsLabel.setText(stagingName);
        }
        if (this.displayedCost != stagingCost) {
            this.displayedCost = stagingCost;
            // The cost is formatted by Formatter.formatBig with an " AP" suffix, and only a
            // changed cost is reformatted.
            this.costLabel.setText(Formatter.formatBig(stagingCost) + " AP");
        }
    }

    private void createViewComponents() {
        int padTop = this.viewContext.getScaledSize(3);
        int padBottom = this.viewContext.getScaledSize(3);
        int textPadding = this.viewContext.getScaledSize(5);

        this.upgradeButton.padTop(padTop);
        this.upgradeButton.padBottom(padBottom);

        this.upgradeButton.row();
        this.titleLabel = new Label("", this.upgradeButton.getSkin());
        this.upgradeButton.add(this.titleLabel).expandX().fillX();

        // In a scene2d Table, row() returns the defaults cell for the new row, so padTop here
        // spaces the details row below the title; the cost row gets the same padding.
        Cell secondRow = this.upgradeButton.row();
        secondRow.padTop(textPadding);
        this.detailsLabel = new Label("", this.upgradeButton.getSkin());
        this.upgradeButton.add(this.detailsLabel).expandX().fillX();

        Cell thirdRow = this.upgradeButton.row();
        thirdRow.padTop(textPadding);
        this.costLabel = new Label("", this.upgradeButton.getSkin());
        this.upgradeButton.add(this.costLabel).expandX().fillX();
    }
}
