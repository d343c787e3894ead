/*
 * Shows a skill tree upgrade as a nested table of wrapping title and details labels beside a
 * centered cost label. The constructor builds the widgets through createViewComponents.
 * updateViewContents copies title, display name and cost from the current upgrade, rewriting a
 * label only when its value differs from the cached one. onPartyCreation resets the title and name
 * caches, so the next update rewrites those two, while the cost label is rewritten only when the
 * cost changes.
 */
package com.solnevan.c2.view.upgrade;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.solnevan.c2.model.upgrade.Upgrade;
import com.solnevan.c2.model.upgrade.UpgradeType;
import com.solnevan.c2.util.Formatter;
import com.solnevan.c2.view.ViewContext;

public class SkillTreeUpgradeButtonDelegate implements UpgradeButtonDelegate {
    private Label titleLabel = null;
    private Label detailsLabel = null;
    private Label costLabel = null;

    private boolean upgradeDisplayed = false;

    private String displayedName = "";
    private String displayedTitle = "";
    /**
     * -1 stands for no cost shown yet, so the first update writes the cost unless the cost is -1.
     */
    private long displayedCost = -1;

    private final ViewContext viewContext;

    private Upgrade upgrade;

    private final UpgradeButton upgradeButton;

    public SkillTreeUpgradeButtonDelegate(Upgrade upgrade, UpgradeButton upgradeButton, ViewContext viewContext) {
        this.viewContext = viewContext;
        this.upgrade = upgrade;
        this.upgradeButton = upgradeButton;

        createViewComponents();
    }

    @Override
    public UpgradeType getUpgradeType() {
        return UpgradeType.SKILL_TREE_UPGRADE;
    }

    @Override
    public void onPartyCreation() {
        this.displayedName = "";
        this.displayedTitle = "";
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
            // The cost is formatted with Formatter.formatBig and has no unit suffix.
            this.costLabel.setText(Formatter.formatBig(stagingCost));
        }
    }

    public void createViewComponents() {
        int padding = this.viewContext.getScaledSize(3);
        this.upgradeButton.padTop(padding);
        this.upgradeButton.padBottom(padding);

        // The inner table stacks the title over the details in one cell of the button, so the cost
        // label sits to the right of both.
        Table firstRow = new Table(this.viewContext.SKIN);
        this.titleLabel = new Label("skill title", this.upgradeButton.getSkin());
                // Wrapping together with fillX keeps a long title inside the width left beside the
                // cost column.
                this.titleLabel.setWrap(true);
        firstRow.add(this.titleLabel).expandX().fillX();
        firstRow.row();
        this.detailsLabel = new Label("skill details", this.upgradeButton.getSkin());
        this.detailsLabel.setWrap(true);
        firstRow.add(this.detailsLabel).expandX().fillX();
        this.upgradeButton.add(firstRow).expandX().fillX();

        this.costLabel = new Label("1", this.upgradeButton.getSkin());
        this.upgradeButton.add(this.costLabel).center()
                .padRight(padding);
    }
}
