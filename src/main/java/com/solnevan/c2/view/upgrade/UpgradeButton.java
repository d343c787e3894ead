/*
 * Shows one upgrade as a clickable scene2d button whose inner layout comes from a delegate chosen
 * by upgrade type and is refreshed on every frame. Binding an upgrade, whether in the constructor,
 * through setUpgrade or on party creation, clears the button's children and has
 * createUpgradeButtonDelegate build a delegate that lays its widgets into this button. Each draw
 * first runs updateViewContents, which settles visibility, lets the delegate refresh, then picks
 * the style and disabled flag from the upgrade's state. A click goes through the change listener
 * to purchaseUpgrade and plays the sound tied to the bound type.
 */
package com.solnevan.c2.view.upgrade;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.solnevan.c2.State;
import com.solnevan.c2.color.Colors;
import com.solnevan.c2.model.upgrade.Upgrade;
import com.solnevan.c2.model.upgrade.UpgradeType;
import com.solnevan.c2.view.View;
import com.solnevan.c2.view.ViewContext;

public class UpgradeButton extends Button implements View {
	private final State state;

	private final ViewContext viewContext;

	private Upgrade upgrade;

	/**
	 * When true the button is forced visible whatever the upgrade reports; otherwise visibility
	 * follows isUpgradeVisible.
	 */
	private final boolean upgradeAlwaysVisible;

	private final ButtonStyle availableButtonStyle;
	private final ButtonStyle defaultButtonStyle;
	private final ButtonStyle activeButtonStyle;

	/**
	 * Both are replaced together whenever an upgrade is bound, and the click sound is taken from
	 * the type.
	 */
	private UpgradeButtonDelegate upgradeButtonDelegate = null;
	private UpgradeType displayedUpgradeType = null;


	public UpgradeButton(State state, Upgrade upgrade, boolean upgradeAlwaysVisible,
						 final ViewContext viewContext) {
		super(viewContext.SKIN);

		this.state = state;
		this.viewContext = viewContext;
		this.upgradeAlwaysVisible = upgradeAlwaysVisible;

		// The three styles are built once here so updateViewContents can switch between them by
		// reference.
		this.availableButtonStyle = viewContext.viewHelper.createUpgradeButtonStyle(Colors.PANEL_BACKGROUND_AVAILABLE, Colors.PANEL_BORDER_AVAILABLE);
		this.defaultButtonStyle = viewContext.viewHelper.createUpgradeButtonStyle(Colors.PANEL_BORDER_DEFAULT);
		this.activeButtonStyle = viewContext.viewHelper.createUpgradeButtonStyle(Colors.PANEL_BORDER_ACTIVE);

		setStyle(defaultButtonStyle);

		setUpgrade(upgrade);

		UpgradeButton upgradeButton = this;

		this.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				upgradeButton.purchaseUpgrade();
				// The sound depends only on the bound type, not on whether purchaseUpgrade bought
				// anything; it is skipped when no type is bound or there is no sound manager.
				if (displayedUpgradeType != null && viewContext.soundEffectManager != null) {
					viewContext.soundEffectManager.playSound(displayedUpgradeType.getSoundEvent());
				}
			}
		});
	}

	public State getState() {
		return state;
	}

	public ViewContext getViewContext() {
		return viewContext;
	}

	public void purchaseUpgrade() {
		// Re-checks availability so a click only purchases an upgrade that is currently available.
		if (upgrade.isUpgradeAvailable()) {
			upgrade.purchaseUpgrade();
		}
	}

	public void setUpgrade(Upgrade upgrade) {
		// Only a different upgrade object rebuilds the contents; rebinding the same one keeps the
		// delegate and just refreshes visibility.
		if (this.upgrade != upgrade) {
			this.upgrade = upgrade;
			// Removes the previous delegate's widgets before the new delegate adds its own rows.
			this.clearChildren();
			this.displayedUpgradeType = upgrade.getUpgradeType();
			this.upgradeButtonDelegate = createUpgradeButtonDelegate(displayedUpgradeType);
		}

		if (!upgradeAlwaysVisible) {
			this.setVisible(upgrade.isUpgradeVisible());
		}
	}

	public void onPartyCreation() {
		// Unlike setUpgrade, this rebuilds the delegate even for the same upgrade, so its contents
		// start fresh.
		upgradeButtonDelegate = null;
		displayedUpgradeType = null;

		if (upgrade != null) {
			this.clearChildren();
			this.displayedUpgradeType = upgrade.getUpgradeType();
			this.upgradeButtonDelegate = createUpgradeButtonDelegate(displayedUpgradeType);
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		updateViewContents();

		super.draw(batch, parentAlpha);
	}

	private void updateViewContents() {
		boolean visible = upgrade.isUpgradeVisible();
		// Visibility is settled first so the delegate only refreshes its widgets while the button
		// is shown.
		if (upgradeAlwaysVisible) {
			this.setVisible(true);
		} else if (visible != isVisible()) {
			this.setVisible(visible);
		}

		if (this.isVisible()) {
			if (this.upgradeButtonDelegate != null) {
				this.upgradeButtonDelegate.showContents();
				this.upgradeButtonDelegate.updateViewContents();
			}
		}


		// Available wins over purchased: an upgrade reporting both gets the available style, and
		// only one that is neither gets the default.
		ButtonStyle requiredStyle;
		if (upgrade.isUpgradeAvailable()) {
			requiredStyle = availableButtonStyle;
		} else if (upgrade.isUpgradePurchased()) {
			requiredStyle = activeButtonStyle;
		} else {
			requiredStyle = defaultButtonStyle;
		}

		if (!getStyle().equals(requiredStyle)) {
			this.setStyle(requiredStyle);
		}

		// Clicks are disabled whenever the upgrade is not available, including once it has been
		// purchased.
		setDisabled(!upgrade.isUpgradeAvailable());
	}

	@Override
	public void onDispose() {
		// nothing to do here
	}

	/**
	 * Every delegate is built from the upgrade field, so that field must already hold the new
	 * upgrade, as setUpgrade and onPartyCreation ensure; types without a case get a stub delegate.
	 */
	private UpgradeButtonDelegate createUpgradeButtonDelegate(UpgradeType upgradeType) {
		switch (upgradeType) {
			case KILLS_BASED_UPGRADE:
				return new KillsBasedUpgradeButtonDelegate(upgrade, this, viewContext);
			case XP_BASED_UPGRADE:
				return new XpBasedUpgradeButtonDelegate(upgrade, this, viewContext);
			case ITEM_UPGRADE:
				return new ItemUpgradeButtonDelegate(upgrade, this, viewContext);
			case MULTIPLE_ITEM_UPGRADE:
				return new MultipleItemUpgradeButtonDelegate(upgrade, this, viewContext);
			case SKILL_TREE_UPGRADE:
				return new SkillTreeUpgradeButtonDelegate(upgrade, this, viewContext);
			case SPELL_UPGRADE:
				return new SpellUpgradeButtonDelegate(upgrade, this, viewContext);
			case DUNGEON_UPGRADE_MAIN:
				return new DungeonUpgradeMainButtonDelegate(upgrade, this, viewContext);
			case HARVEST_FARMED_KILLS:
				return new HarvestFarmButtonDelegate(upgrade, this, viewContext);
			case COLLECT_ITEM_GOLD:
				return new CollectItemGoldButtonDelegate(upgrade, this, viewContext);
			case MONSTER_LEVEL_UPGRADE:
				return new MonsterLevelUpgradeButtonDelegate(upgrade, this, viewContext);
			case SCROLL_UPGRADE:
				return new ScrollUpgradeButtonDelegate(upgrade, this, viewContext);
			case CASTLE_UPGRADE:
				return new CastleUpgradeButtonDelegate(upgrade, this, viewContext);
			case ACHIEVEMENT_UPGRADE_MAIN:
				return new AchievementUpgradeButtonMainDelegate(upgrade, this, viewContext);
			case ACHIEVEMENT_UPGRADE:
				return new AchievementUpgradeButtonDelegate(upgrade, this, viewContext);
			case POINT_UPGRADE:
				return new PointUpgradeButtonDelegate(upgrade, this, viewContext);
			default:
				// Upgrade types without a dedicated delegate.
				return new StubUpgradeDelegate(upgrade, this, viewContext);
		}
	}
}
