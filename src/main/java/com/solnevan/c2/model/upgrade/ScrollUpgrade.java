/*
 * Offers unlocking or upgrading one scroll, looked up by id in the scroll inventory and paid for
 * in gold. The Scroll object is fetched lazily and cached until resetUpgrade clears it.
 * Availability needs the scroll character's level to reach the scroll's required level and the
 * gold to cover its cost; an unlocked scroll also needs an upgrade count below its maximum. Nearly
 * available means every condition holds except the gold.
 */
package com.solnevan.c2.model.upgrade;

import com.solnevan.c2.State;
import com.solnevan.c2.model.scroll.Scroll;

public class ScrollUpgrade extends Upgrade {

    private final String scrollId;
    /**
     * Filled on first use by getScroll and cleared by resetUpgrade.
     */
    private Scroll scroll;
    private boolean upgradeAvailable = false;
    private boolean upgradeNearlyAvailable = false;


    public ScrollUpgrade(State state, String scrollId) {
        super(state);
        this.scrollId = scrollId;
    }

    @Override
    public void resetUpgrade() {
        this.scroll = null;
        this.upgradeAvailable = false;
        this.upgradeNearlyAvailable = false;
        resetAvailabilityTurn();
    }


    public Scroll getScroll() {
        if (scroll == null) {
            // If the inventory returns null, the cache stays empty and the lookup is repeated on
            // the next call.
            scroll = getState().scrollInventory.getScroll(scrollId);
        }
        return scroll;
    }

    @Override
    public Scroll getUpgradeScroll() {
        return getScroll();
    }

    @Override
    public String getUpgradeTitle() {
        return getScroll().getScrollNextTitle();
    }

    @Override
    public long getUpgradeCost() {
        return getScroll().getScrollCost();
    }

    @Override
    public String getUpgradeDisplayName() {
        if (getScroll().isScrollLocked()) {
            // The label depends on the lock state: a locked scroll offers unlocking, any other
            // scroll offers an upgrade.
            return "Unlock Scroll";
        }
        return "Upgrade Scroll";
    }

    @Override
    public UpgradeType getUpgradeType() {
        return UpgradeType.SCROLL_UPGRADE;
    }


    @Override
    public int getUpgradeRating() {
        if (!isUpgradeVisible()) {
            // Force the ratings for invisible upgrades to not show in the upgrades list.
            return Integer.MAX_VALUE;
        }
        // For example, a cost of 250 gives a rating of 260.
        return (int) (getUpgradeCost() + 10);
    }

    @Override
    public boolean isUpgradeVisible() {
        return upgradeAvailable || upgradeNearlyAvailable;
    }

    @Override
    public boolean isUpgradeAvailable() {
        return upgradeAvailable;
    }

    @Override
    public void purchaseUpgrade() {

        Scroll scroll = getScroll();
        // The cost is read once, so the check and the deduction use the same amount before
        // upgradeScroll changes the scroll.
        int cost = scroll.getScrollCost();
        if (getState().party.getGold() < cost) {
            return;
        }
        getState().party.subtractGold(cost);
        scroll.upgradeScroll();

        markPurchaseFrame();
    }

    @Override
    public boolean updateForFrameInternal() {
        Scroll scroll = getScroll();
        boolean prevUpgradeAvailable = upgradeAvailable;
        int level = getState().scrollCharacter.getCharacteristicsComponent().getCharacterLevel();
        int scrollUpgradeLevel = scroll.getUpgradeRequiredLevel();
        // A locked scroll ignores the upgrade count; only the required level and the gold matter.
        if (scroll.isScrollLocked()) {
            upgradeAvailable = level >= scrollUpgradeLevel &&
                    getState().party.getGold() >= scroll.getScrollCost();
            upgradeNearlyAvailable = !upgradeAvailable &&
                    level >= scrollUpgradeLevel;
        } else {
            upgradeAvailable = scroll.getScrollUpgradeCount() < scroll.getMaxScrollUpgradeCount() &&
                    level >= scrollUpgradeLevel &&
                    getState().party.getGold() >= scroll.getScrollCost();
            upgradeNearlyAvailable = !upgradeAvailable &&
                    scroll.getScrollUpgradeCount() < scroll.getMaxScrollUpgradeCount() &&
                    level >= scrollUpgradeLevel;
        }
        // Only a flip of the available flag is reported. A change in the nearly-available flag
        // alone is not reported.
        return prevUpgradeAvailable != upgradeAvailable;

    }
}
