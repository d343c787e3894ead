/*
 * Base class for every purchasable upgrade; most accessors return neutral defaults (null, 0,
 * false, empty or placeholder strings) that subclasses override. updateForFrame memoizes
 * updateForFrameInternal against state.frameNumber, so all callers within one frame share a single
 * evaluation and its "changed" result. A prerequisite set through setRequiredUpgrade gates
 * availability in subclasses, and markPurchaseFrame records the frame that UpgradeCollection uses
 * to order recent purchases.
 */
package com.solnevan.c2.model.upgrade;

import com.solnevan.c2.State;
import com.solnevan.c2.model.character.PartyCharacter;
import com.solnevan.c2.model.dungeon.Dungeon;
import com.solnevan.c2.model.item.Item;
import com.solnevan.c2.model.scroll.Scroll;
import com.solnevan.c2.model.spell.Spell;

import java.util.List;

public abstract class Upgrade {

	private final State state;

	/**
	 * Optional prerequisite; null means this upgrade has none.
	 */
	private Upgrade requiredUpgrade;

	/**
	 * Stays 0 until markPurchaseFrame first runs; resets do not clear it.
	 */
	private long lastPurchaseFrame;

	/**
	 * Starts at -100 so the first call at any other frame number runs the evaluation.
	 */
	private long updateFrame = -100;
	private boolean updateChangedResultForFrame;

	public Upgrade(State state) {
		this.state = state;
	}

	public State getState() {
		return state;
	}

	public void setRequiredUpgrade(Upgrade requiredUpgrade) {
		this.requiredUpgrade = requiredUpgrade;
	}

	/**
	 * Only the direct prerequisite is checked; a chain is honoured only if each link's own logic
	 * checks its own prerequisite.
	 */
	public boolean isRequiredUpgradePurchased() {
		return requiredUpgrade == null
				|| requiredUpgrade.isUpgradePurchased();
	}

	/**
	 * Empty hook that resetUpgrade and the subclass resets call.
	 */
	public void resetAvailabilityTurn() {
	}

	public String getUpgradeTitle() {
		return "upgrade title";
	}

	public void loadUpgrade() {
	}

	public void resetUpgrade() {
		resetAvailabilityTurn();
	}

	public boolean isAdventurerLevelUpUpgrade() {
		return false;
	}

	public boolean isUpgradePurchased() {
		return false;
	}

	public void setUpgradePurchased(boolean purchased) {
	}

	public Dungeon getUpgradeDungeon() {
		return null;
	}

	public Item getUpgradeItem() {
		return null;
	}

	public Spell getUpgradeSpell() {
		return null;
	}

	public Scroll getUpgradeScroll() {
		return null;
	}

	public List<Item> getAllUpgradeItems() {
		return null;
	}

	public int getUpgradeMonsterLevel() {
		return 1;
	}

	public PartyCharacter getUpgradeCharacter() {
		return null;
	}

	public int getUpgradeRating() {
		return 1;
	}

	public boolean isUpgradeVisible() {
		return true;
	}

	public String getUpgradeDisplayName() {
		return "";
	}

	public void purchaseUpgrade() {
	}

	public void purchaseUpgradeFree() {
	}

	public UpgradeType getUpgradeType() {
		return null;
	}

	public long getUpgradeCost() {
		return 0;
	}

	public boolean isUpgradeAvailable() {
		return false;
	}

	public long getLastPurchaseFrame() {
		return lastPurchaseFrame;
	}

	public void markPurchaseFrame() {
		this.lastPurchaseFrame = state.frameNumber;
	}

	/**
	 * Example: the first call in frame 7 runs the evaluation and caches its result, later calls in
	 * frame 7 return that result unchanged, and frame 8 evaluates again.
	 */
	public boolean updateForFrame() {
		if (state.frameNumber != updateFrame) {
			updateFrame = state.frameNumber;
			updateChangedResultForFrame = updateForFrameInternal();
		}
		return updateChangedResultForFrame;
	}

	public boolean updateForFrameInternal() {
		return false;
	}
}
