/*
 * Shows an upgrade priced in kills as a title, its cost next to a skeleton image, and a detail
 * line below. The constructor builds the labels from the current upgrade and marks that upgrade as
 * displayed. updateViewContents rewrites the three labels only after a different Upgrade object
 * has been set through setUpgrade. onPartyCreation clears the displayed marker so the next update
 * rewrites them, and showContents makes the button visible once.
 */
package com.solnevan.c2.view.upgrade;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.solnevan.c2.model.upgrade.Upgrade;
import com.solnevan.c2.model.upgrade.UpgradeType;
import com.solnevan.c2.util.Formatter;
import com.solnevan.c2.view.ViewContext;

public class KillsBasedUpgradeButtonDelegate implements UpgradeButtonDelegate {
	private final ViewContext viewContext;

	private Upgrade upgrade;
	private final UpgradeButton upgradeButton;

	private boolean upgradeDisplayed;
	/**
	 * The upgrade whose texts the labels currently hold. It is compared by identity, so changes
	 * inside the same Upgrade object do not trigger a rewrite.
	 */
	private Upgrade displayedUpgrade;

	private Label killsCostLabel;
	private Label killsTitleLabel;
	private Label killsDetailsLabel;

	public KillsBasedUpgradeButtonDelegate(Upgrade upgrade, UpgradeButton upgradeButton, ViewContext viewContext) {
		this.upgradeDisplayed = false;

		this.killsCostLabel = null;
		this.killsTitleLabel = null;
		this.killsDetailsLabel = null;

		this.viewContext = viewContext;

		this.upgrade = upgrade;
		this.upgradeButton = upgradeButton;

		createViewComponents();

		// Assigned after createViewComponents because the labels were just built from this upgrade
		// and already show it.
		this.displayedUpgrade = upgrade;
	}

	@Override
	public UpgradeType getUpgradeType() {
		return UpgradeType.KILLS_BASED_UPGRADE;
	}

	@Override
	public void onPartyCreation() {
		// Null never matches the current upgrade, so the next updateViewContents refreshes all
		// three labels.
		this.displayedUpgrade = null;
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
		if (upgrade != displayedUpgrade) {
			displayedUpgrade = upgrade;
			killsCostLabel.setText(Formatter.formatSmall(upgrade.getUpgradeCost()));
			killsTitleLabel.setText(upgrade.getUpgradeTitle());
			killsDetailsLabel.setText(upgrade.getUpgradeDisplayName());
		}
	}

	/**
	 * Lays out two rows: first the title, a fixed-width right-aligned cost and the skeleton icon,
	 * then a left-aligned detail label that fills the width.
	 */
	private void createViewComponents() {
		upgradeButton.padTop(viewContext.getScaledSize(3));
		upgradeButton.padBottom(viewContext.getScaledSize(3));

		boolean portrait = viewContext.portraitOrientation;
		// The cost label is twice as wide in portrait, 90 against 45 before scaling.
		int labelWidth = viewContext.getScaledSize(portrait ? 90 : 45);
		int itemSize = viewContext.getScaledSize(32);

		upgradeButton.row();
		{
			Table detailsTable = new Table(upgradeButton.getSkin());
			detailsTable.row();
			{
				String labelText = upgrade.getUpgradeTitle();
				killsTitleLabel = new Label(labelText, upgradeButton.getSkin());
				killsTitleLabel.setAlignment(Align.left);
				detailsTable.add(killsTitleLabel).expandX().fillX();
			}
			{
				long cost = upgrade.getUpgradeCost();
				killsCostLabel = new Label(Formatter.formatSmall(cost), upgradeButton.getSkin());
				killsCostLabel.setAlignment(Align.right);
				detailsTable.add(killsCostLabel)
							.padRight(viewContext.getScaledSize(5))
							.width(labelWidth);
			}
			{
				Image image = new Image(upgradeButton.getState().sprites.getSkeletonTextureRegion());
				image.setSize(itemSize, itemSize);
				detailsTable.add(image).size(itemSize, itemSize).left();
			}
			upgradeButton.add(detailsTable).expandX().fillX();
		}
		upgradeButton.row();
		{
			Table detailsTable = new Table(upgradeButton.getSkin());
			detailsTable.row();
			{
				String labelText = upgrade.getUpgradeDisplayName();
				killsDetailsLabel = new Label(labelText, upgradeButton.getSkin());
				killsDetailsLabel.setAlignment(Align.left);
				detailsTable.add(killsDetailsLabel).left().expandX().fillX();
			}
			upgradeButton.add(detailsTable).expandX().fillX();
		}
	}
}
