/*
 * Flattens a list of upgrade lists into one Array and refreshes every upgrade each frame. It also
 * records whether any upgrade is available and counts the frames in which something changed. If
 * sortable, a change triggers a reorder into four groups: available level-up upgrades sorted by
 * cost, other available upgrades bought before the last reorder, available ones bought since then,
 * and last the unavailable ones. The new order is built in a second array that is then swapped
 * with the current one, so no new array is allocated.
 */
package com.solnevan.c2.model.upgrade;

import com.badlogic.gdx.utils.Array;
import com.solnevan.c2.State;

import java.util.Comparator;
import java.util.List;

public class UpgradeCollection {
	private final State state;

	/**
	 * The original grouping is kept because loadCollection iterates it rather than the flattened
	 * array.
	 */
	private final List<List<Upgrade>> upgradeArrays;
	/**
	 * Swapped with upgradesCopy on each reorder, so an array returned earlier by getUpgrades later
	 * becomes the scratch buffer.
	 */
	private Array<Upgrade> upgrades;
	private boolean upgradeAvailable;

	/**
	 * Rises once per frame with any change; reset and load set it back to 0, so consumers can
	 * compare values to detect new changes.
	 */
	private int changeCount = 0;

	private final boolean sortable;
	private Array<Upgrade> upgradesCopy;
	private Comparator<Upgrade> upgradeComparator;
	private long previousReorderFrame = 0;

	public UpgradeCollection(State state,
	                         List<List<Upgrade>> upgradeArrays,
	                         boolean sortable) {
		this.state = state;
		this.upgradeArrays = upgradeArrays;
		this.sortable = sortable;
		this.upgrades = combineUpgrades(upgradeArrays);
        this.upgradesCopy = sortable ? new Array<Upgrade>() : null;
        if (sortable) {
            // Ascending by cost; used only for the level-up group.
            this.upgradeComparator = (a, b) -> Long.compare(a.getUpgradeCost(), b.getUpgradeCost());
        }
	}

	public void resetCollection() {
		for (Upgrade upgrade : upgrades) {
			upgrade.resetUpgrade();
		}
		this.changeCount = 0;
        // Example: a reset at frame 50 stores 49, so an upgrade bought at frame 30 lands in the
        // earlier-purchase group and one bought at 49 or later in the recent group.
        previousReorderFrame = state.frameNumber - 1;
	}

	private Array<Upgrade> combineUpgrades(List<List<Upgrade>> upgradeArrays) {
		Array<Upgrade> rVal = new Array<Upgrade>();
		for (List<Upgrade> upgradeCollection : upgradeArrays) {
			for (Upgrade upgrade : upgradeCollection) {
				rVal.add(upgrade);
			}
		}
		return rVal;
	}

	public void loadCollection() {
		for (List<Upgrade> upgradeCollection : upgradeArrays) {
			for (Upgrade upgrade : upgradeCollection) {
				upgrade.loadUpgrade();
			}
		}
		this.changeCount = 0;
	}

	public Array<Upgrade> getUpgrades() {
		return upgrades;
	}

	public boolean isUpgradeAvailable() {
		return upgradeAvailable;
	}

	public int getChangeCount() {
		return changeCount;
	}

	public void updateCollectionForFrame() {
		this.upgradeAvailable = false;
		boolean dataChangedForFrame = false;
		// There is no early exit, so every upgrade is updated each frame even after one has
		// reported a change.
		for (int i = 0, size = upgrades.size; i < size; ++i) {
			Upgrade upgrade = upgrades.get(i);
			if (upgrade.updateForFrame()) {
				dataChangedForFrame = true;
			}

			// Read after the update, so it reflects this frame's evaluation.
			if (upgrade.isUpgradeAvailable()) {
				this.upgradeAvailable = true;
			}
		}

		if (dataChangedForFrame) {
			if (sortable) {
				reorderUpgrades();
			}

			changeCount++;
		}
	}

	private void reorderUpgrades() {
		// Read before the field is overwritten at the end, so the split uses the previous
		// reorder's frame.
		long lastFrameToReorder = previousReorderFrame;

		upgradesCopy.clear();
		for (Upgrade upgrade : upgrades) {
            if (upgrade.isUpgradeAvailable() && upgrade.isAdventurerLevelUpUpgrade()) {
                upgradesCopy.add(upgrade);
            }
        }
        if (upgradesCopy.size > 1) {
            upgradesCopy.sort(upgradeComparator);
        }

        // Together with the other loops this partitions the upgrades: each lands in exactly one of
        // the four groups, so nothing is lost or duplicated.
        for (Upgrade upgrade : upgrades) {
            if (upgrade.isUpgradeAvailable()
                    && !upgrade.isAdventurerLevelUpUpgrade()
                    && upgrade.getLastPurchaseFrame() < lastFrameToReorder) {
                upgradesCopy.add(upgrade);
            }
        }

        for (Upgrade upgrade : upgrades) {
            if (upgrade.isUpgradeAvailable()
                    && !upgrade.isAdventurerLevelUpUpgrade()
                    && upgrade.getLastPurchaseFrame() >= lastFrameToReorder) {
                upgradesCopy.add(upgrade);
            }
        }

        for (Upgrade upgrade : upgrades) {
            if (!upgrade.isUpgradeAvailable()) {
                upgradesCopy.add(upgrade);
            }
        }

		// Swapping the two arrays reuses the old one as the next scratch buffer.
		Array<Upgrade> tmp = this.upgrades;
		this.upgrades = upgradesCopy;
		this.upgradesCopy = tmp;

		// Purchases at or after this frame will count as recent in the next reorder.
		previousReorderFrame = state.frameNumber;
	}
}
