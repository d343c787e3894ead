/*
 * Tracks adventure points earned from game events, the point and count totals for each type,
 * points spent, and one upgrade per entry of PointUpgradeSettings.SETTINGS. addAdventurePoints
 * adds a type's current per-event value as events happen. upgradePoints changes that value and
 * recalculateAdventurePoints rebuilds every total as value times count, minus what was spent.
 * resetPointManager restores the per-event values, zeroes the maps and resets each upgrade, and
 * updateForFrame polls each upgrade every frame to refresh the availability flag.
 */
package com.solnevan.c2.model.points;

import com.solnevan.c2.State;
import com.solnevan.c2.model.reward.RewardSettings;
import com.solnevan.c2.model.upgrade.PointUpgrade;
import com.solnevan.c2.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PointManager {

	/**
	 * Spendable balance, clamped to zero or above by both subtraction and recalculation.
	 */
	private long adventurePoints = 0L;

	/**
	 * Running total of points spent, taken off again at every recalculation so spending persists
	 * when per-event values change.
	 */
	private long spentAdventurePoints = 0L;

	private final Map<PointEventType, Long> pointsByType = new HashMap<>();

	/**
	 * Events recorded per type; recalculation multiplies this count by the current per-event value
	 * to rebuild pointsByType.
	 */
	private final Map<PointEventType, Long> countByType = new HashMap<>();

	private final State state;

	private final List<PointUpgrade> pointUpgrades;

	private boolean pointUpgradeAvailable;

	public PointManager(State state) {
		this.state = state;
		pointUpgrades = createPointUpgrades();
	}

	/**
	 * Builds one upgrade per entry of PointUpgradeSettings.SETTINGS, in the same order.
	 */
	private List<PointUpgrade> createPointUpgrades() {
		List<PointUpgrade> pointUpgrades = new ArrayList<>();

		for (int i = 0; i < PointUpgradeSettings.SETTINGS.length; i++) {
			pointUpgrades.add(new PointUpgrade(state, PointUpgradeSettings.SETTINGS[i]));
		}
		return pointUpgrades;
	}

	public void resetPointManager() {
		// One boxed zero is shared by every map entry, which works because Long is immutable.
		Long zeroLong = 0L;

		adventurePoints = 0L;
		spentAdventurePoints = 0L;

		pointsByType.clear();
		countByType.clear();

		// Per-event values live on the shared PointsSettings entries, so a reset also returns them
		// to their initial values for every other reader.
		for (PointsSetting pointsSetting : PointsSettings.PointSettingsArray) {
			pointsSetting.setCurrentEventPoints(pointsSetting.getInitialEventPoints());

			PointEventType pointEventType = pointsSetting.getPointEventType();

			// A duplicate type is only logged, and its entries are set to zero again.
			if (pointsByType.containsKey(pointEventType)) {
				Log.error("Duplicate point event type: " + pointEventType);
			}

			pointsByType.put(pointEventType, zeroLong);
			countByType.put(pointEventType, zeroLong);
		}

		for (PointUpgrade pointUpgrade : pointUpgrades) {
			pointUpgrade.resetUpgrade();
		}
	}

	public long getAdventurePoints() {
		return adventurePoints;
	}

	/**
	 * The spent total grows by the full amount even when the balance is smaller: a balance of 30
	 * minus 50 records 50 spent and leaves 0.
	 */
	public void subtractAdventurePoints(int amount) {
		spentAdventurePoints += amount;

		adventurePoints -= amount;

		if (adventurePoints < 0) {
			adventurePoints = 0;
		}
	}

	public long getSpentAdventurePoints() {
		return spentAdventurePoints;
	}

	public void setSpentAdventurePoints(long spentAdventurePoints) {
		this.spentAdventurePoints = spentAdventurePoints;
	}

	/**
	 * Returns null for a type with no entry, for example before resetPointManager has filled the
	 * map.
	 */
	public Long getPointsForType(PointEventType pointEventType) {
		return pointsByType.get(pointEventType);
	}

	public void setPointsForType(PointEventType pointEventType, long amount) {
		pointsByType.put(pointEventType, amount);
	}

	public Long getCountForType(PointEventType pointEventType) {
		return countByType.get(pointEventType);
	}

	public void setCountForType(PointEventType pointEventType, long amount) {
		countByType.put(pointEventType, amount);
	}

	public void addAdventurePoints(PointEventType pointEventType) {
		PointsSetting pointsSetting = PointsSettings.PointsSettingsByType.get(pointEventType);

		if (pointsSetting == null) {
			Log.error("point settings not found: " + pointEventType);
			return;
		}

		int pointIncrement = pointsSetting.getCurrentEventPoints();
		long countIncrement = 1L;

		// While the multiplier reward is active, both points and count double: a 5-point event
		// adds 10 points and 2 to the count, so a later recalculation reproduces the doubled
		// points.
		if (RewardSettings.ADVENTURE_POINT_MULTIPLIER.isActive()) {
			pointIncrement *= 2;
			countIncrement *= 2;
		}

		adventurePoints += pointIncrement;

		// A missing entry starts from zero, so a type absent from the maps still accumulates.
		Long pointCount = pointsByType.get(pointEventType);
		Long eventCount = countByType.get(pointEventType);

		if (pointCount == null) {
			pointCount = 0L;
		}

		if (eventCount == null) {
			eventCount = 0L;
		}

		pointCount += pointIncrement;

		eventCount += countIncrement;

		pointsByType.put(pointEventType, pointCount);
		countByType.put(pointEventType, eventCount);
	}

	/**
	 * A new per-event value reprices every recorded event of that type, because recalculation
	 * multiplies it by the full count.
	 */
	public void upgradePoints(PointEventType pointEventType, int pointIncrement) {
		PointsSetting pointsSetting = PointsSettings.PointsSettingsByType.get(pointEventType);

		if (pointsSetting == null) {
			Log.error("Point settings not found: " + pointEventType);
			return;
		}

		pointsSetting.incrementCurrentEventPoints(pointIncrement);

		recalculateAdventurePoints();
	}

	public void recalculateAdventurePoints() {
		adventurePoints = 0;

		for (PointsSetting pointsSetting : PointsSettings.PointSettingsArray) {
			PointEventType pointEventType = pointsSetting.getPointEventType();
			long pointValue = pointsSetting.getCurrentEventPoints();
			Long eventCount = countByType.get(pointEventType);

			if (eventCount == null) {
				eventCount = 0L;
			}

			// A value of 3 with 10 recorded events gives 30 for that type.
			long pointsForType = pointValue * eventCount;

			pointsByType.put(pointEventType, pointsForType);

			adventurePoints += pointsForType;
		}

		// Spending comes off the rebuilt total and the result is clamped, so totals of 100 with
		// 120 spent give 0, not -20.
		adventurePoints -= spentAdventurePoints;

		if (adventurePoints < 0) {
			adventurePoints = 0;
		}
	}

	public List<PointUpgrade> getPointUpgrades() {
		return pointUpgrades;
	}

	/**
	 * Returns null when no upgrade has the id; upgradeId must not be null.
	 */
	public PointUpgrade getPointUpgrade(String upgradeId) {
		for (PointUpgrade pointUpgrade : pointUpgrades) {
			if (upgradeId.equals(pointUpgrade.getUpgradeId())) {
				return pointUpgrade;
			}
		}
		return null;
	}

	public boolean isPointUpgradeAvailable() {
		return pointUpgradeAvailable;
	}

	/**
	 * Every upgrade is updated before its availability is read, and the flag is built in a local
	 * and stored once after the loop.
	 */
	public void updateForFrame() {
		int upgradesCount = pointUpgrades.size();

		boolean pointUpgradeAvailable = false;

		for (int i = 0; i < upgradesCount; i++) {
			PointUpgrade pointUpgrade = pointUpgrades.get(i);
			pointUpgrade.updateForFrame();

			if (pointUpgrade.isUpgradeAvailable()) {
				pointUpgradeAvailable = true;
			}
		}

		this.pointUpgradeAvailable = pointUpgradeAvailable;
	}
}
