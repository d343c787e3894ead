/*
 * Fills an upgrade button for an ordinary achievement with two stacked labels, showing the
 * upgrade's title and display name. The constructor builds the labels and seeds the cached strings
 * from the same upgrade. updateViewContents rewrites a label only when the upgrade's text differs
 * from its cache. onPartyCreation and setUpgrade change only cached state, and the labels catch up
 * on the next updateViewContents.
 */
package com.solnevan.c2.view.upgrade;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.solnevan.c2.model.upgrade.Upgrade;
import com.solnevan.c2.model.upgrade.UpgradeType;
import com.solnevan.c2.view.ViewContext;

public class AchievementUpgradeButtonDelegate implements UpgradeButtonDelegate {
    private final UpgradeButton upgradeButton;
    private final ViewContext viewContext;

    private Label titleLabel = null;
    private Label detailsLabel = null;

    /**
     * Set by showContents and never cleared in this class, so the button is made visible at most
     * once per delegate.
     */
    private boolean upgradeDisplayed = false;

    private String displayedName = null;
    private String displayedTitle = null;

    private Upgrade upgrade;

    public AchievementUpgradeButtonDelegate(Upgrade upgrade, UpgradeButton upgradeButton, ViewContext viewContext) {
        this.upgrade = upgrade;
        this.upgradeButton = upgradeButton;
        this.viewContext = viewContext;
        createViewComponents(upgrade);
    }

    @Override
    public UpgradeType getUpgradeType() {
        return UpgradeType.ACHIEVEMENT_UPGRADE;
    }

    @Override
    public void onPartyCreation() {
        // Clearing both caches makes the next updateViewContents compare the upgrade's text
        // against them, so labels are rewritten for the new party when the text differs.
        displayedName = "";
        displayedTitle = "";
    }

    @Override
    public void setUpgrade(Upgrade upgrade) {
        // Only the reference changes; the labels show the new upgrade after the next
        // updateViewContents.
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

        // The comparison against the cache skips setText when the title has not changed since the
        // last write.
        if (!displayedTitle.equals(upgradeTitle)) {
            displayedTitle = upgradeTitle;
            titleLabel.setText(upgradeTitle);
        }
        if (!displayedName.equals(upgradeDisplayName)) {
            displayedName = upgradeDisplayName;
            detailsLabel.setText(upgradeDisplayName);
        }
    }

    private void createViewComponents(Upgrade upgrade) {
        upgradeButton.padTop(viewContext.getScaledSize(3));
        upgradeButton.padBottom(viewContext.getScaledSize(3));
        upgradeButton.row();

        // The caches start with exactly the text given to the labels, so an immediate
        // updateViewContents on the same upgrade writes nothing.
        displayedTitle = upgrade.getUpgradeTitle();
        titleLabel = new Label(displayedTitle, upgradeButton.getSkin());
        upgradeButton.add(titleLabel).expandX().fillX();
        upgradeButton.row();

        displayedName = upgrade.getUpgradeDisplayName();
        detailsLabel = new Label(displayedName, upgradeButton.getSkin());
        upgradeButton.add(detailsLabel).expandX().fillX();
    }
}
