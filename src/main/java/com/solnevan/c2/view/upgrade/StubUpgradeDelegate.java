/*
 * Shows a single label for an upgrade of any type. The constructor builds the label from the
 * upgrade's display name, falling back to its title and then to the upgrade class's simple name
 * when each earlier value is null or empty. It then records that upgrade as displayedUpgrade.
 * updateViewContents repeats the same fallback whenever the current upgrade is not that recorded
 * object.
 */
package com.solnevan.c2.view.upgrade;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.solnevan.c2.model.upgrade.Upgrade;
import com.solnevan.c2.model.upgrade.UpgradeType;
import com.solnevan.c2.view.ViewContext;

/**
 * Stub implementation for upgrades that do not have a full delegate.
 */
public class StubUpgradeDelegate implements UpgradeButtonDelegate {
    private Label titleLabel;

    private boolean upgradeDisplayed = false;

    private Upgrade upgrade;

    private final UpgradeButton upgradeButton;

    /**
     * Fixed at construction, so once setUpgrade supplies a different object, every update
     * recomputes the label text.
     */
    private final Upgrade displayedUpgrade;

    public StubUpgradeDelegate(Upgrade upgrade, UpgradeButton upgradeButton, ViewContext context)
    {
        this.upgrade = upgrade;
        this.upgradeButton = upgradeButton;

        createViewComponents(context);
        // Assigned after createViewComponents, which reads only this.upgrade.
        this.displayedUpgrade = upgrade;
    }

    @Override
    public UpgradeType getUpgradeType() {
        // Reports the wrapped upgrade's own type rather than a constant, so one class serves any
        // upgrade it is given.
        return this.upgrade.getUpgradeType();
    }

    @Override
    public void setUpgrade(Upgrade upgrade)
    {
        this.upgrade = upgrade;
    }

    @Override
    public void showContents()
    {
        if (! this.upgradeDisplayed)
        {
            this.upgradeButton.setVisible(true);
            this.upgradeDisplayed = true;
        }
    }

    private void createViewComponents(ViewContext context)
    {
        String upgradeText = this.upgrade.getUpgradeDisplayName();
        if ((upgradeText == null) || upgradeText.isEmpty())
        {
            upgradeText = this.upgrade.getUpgradeTitle();
        }
        if ((upgradeText == null) || upgradeText.isEmpty())
        {
            upgradeText = this.upgrade.getClass().getSimpleName();
        }
        this.titleLabel = new Label(upgradeText, context.SKIN);
        this.upgradeButton.add(this.titleLabel);
    }

    @Override
    public void updateViewContents()
    {
        if (this.displayedUpgrade != this.upgrade)
        {
            String upgradeText = this.upgrade.getUpgradeDisplayName();
            if ((upgradeText == null) || upgradeText.isEmpty())
            {
                upgradeText = this.upgrade.getUpgradeTitle();
            }
            if ((upgradeText == null) || upgradeText.isEmpty())
            {
                upgradeText = this.upgrade.getClass().getSimpleName();
            }
            this.titleLabel.setText(upgradeText);
        }
    }

    @Override
    public void onPartyCreation() {
        // Stub component has no state to reset.
    }
}
