/*
 * Models one skill-tree entry that an adventurer buys with skill points. Availability is
 * recomputed once per frame by updateForFrameInternal through the base updateForFrame, and it
 * requires three things: the skill is not yet bought, its prerequisite upgrade is bought, and the
 * adventurer has enough points. purchaseUpgrade deducts the cost, has the skill tree manager
 * process the adventurer, and stamps the purchase frame that UpgradeCollection uses for ordering.
 */
package com.solnevan.c2.model.upgrade;

import com.solnevan.c2.State;
import com.solnevan.c2.model.character.AdventurerCharacter;
import com.solnevan.c2.model.character.PartyCharacter;
import com.solnevan.c2.model.skill.SkillDescription;

public class SkillUpgrade extends Upgrade {
	/**
	 * Cached result of the last updateForFrameInternal; it stays stale until the next frame
	 * update, even after a purchase or reset.
	 */
	private boolean upgradeAvailable;
	private boolean upgradePurchased;
	private final SkillDescription skillDescription;
	private final AdventurerCharacter adventurer;

	public SkillUpgrade(State state,
	                    SkillDescription description,
	                    AdventurerCharacter adventurer) {
		super(state);
		this.skillDescription = description;
		this.adventurer = adventurer;
	}

	public SkillDescription getSkillDescription() {
		return skillDescription;
	}

	@Override
	public boolean isUpgradePurchased() {
		return upgradePurchased;
	}

	@Override
	public void setUpgradePurchased(boolean upgradePurchased) {
		this.upgradePurchased = upgradePurchased;
	}

	@Override
	public void resetUpgrade() {
		// Only the purchase flag is cleared here; upgradeAvailable keeps its old value until the
		// next frame update recomputes it.
		upgradePurchased = false;
		resetAvailabilityTurn();
	}

	@Override
	public PartyCharacter getUpgradeCharacter() {
		return adventurer;
	}

	@Override
	public String getUpgradeTitle() {
		return skillDescription.getTitle();
	}

	@Override
	public long getUpgradeCost() {
		return skillDescription.getCost();
	}

	@Override
	public String getUpgradeDisplayName() {
		return skillDescription.getDescription();
	}

	@Override
	public UpgradeType getUpgradeType() {
		return UpgradeType.SKILL_TREE_UPGRADE;
	}

	@Override
	public int getUpgradeRating() {
		if (!isUpgradeVisible()) {
			return Integer.MAX_VALUE;
		}
		return 1;
	}

	@Override
	public boolean isUpgradeAvailable() {
		return upgradeAvailable;
	}

	@Override
	public void purchaseUpgrade() {
		// A repeated call is a no-op, so the points are never deducted twice.
		if (upgradePurchased) {
			return;
		}

		int skillPointsAvailable = adventurer.getSkillPoints();
		// The long cost is narrowed to int to compare against the int point pool; with 3 points
		// and a cost of 5 the method returns with nothing changed.
		int skillPointsNeeded = (int) skillDescription.getCost();
		if (skillPointsAvailable < skillPointsNeeded) {
			return;
		}

		// The flag is set before the manager runs, so anything it reads from this upgrade already
		// reports the skill as purchased.
		upgradePurchased = true;
		adventurer.decrementSkillPoints(skillPointsNeeded);
		getState().skillTreeManager.processSkillTreeUpgrades(adventurer);

		markPurchaseFrame();
	}

	@Override
	public boolean updateForFrameInternal() {
		boolean prevUpgradeAvailable = upgradeAvailable;

		// Example: a cost of 2, 2 points held, the prerequisite bought and this skill not bought
		// gives true; after purchase it gives false, and the flip returns true so the collection
		// sees a change.
		upgradeAvailable = !upgradePurchased
				&& isRequiredUpgradePurchased()
				&& adventurer.getSkillPoints() >= skillDescription.getCost();

		return prevUpgradeAvailable != upgradeAvailable;
	}
}
