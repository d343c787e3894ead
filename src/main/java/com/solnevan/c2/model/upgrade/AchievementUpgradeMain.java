/*
 * Shows the achievement at a fixed position in the achievement manager's available list, so
 * instances with indices 0, 1, 2 and so on form consecutive slots. Each update looks the slot up,
 * and an index past the list end makes the entry hidden and unavailable. Title and description are
 * copied from the achievement only when the slot's occupant or availability changes. They keep
 * their last values when the slot empties.
 */
package com.solnevan.c2.model.upgrade;

import com.solnevan.c2.State;
import com.solnevan.c2.model.achievement.Achievement;

import java.util.List;

public class AchievementUpgradeMain extends Upgrade {
    private final int achievementIndex;
    private Achievement achievement;

    private String upgradeDisplayName;
    private String upgradeTitle;
    private boolean upgradeAvailable;
    private boolean prevAvailable;

    public AchievementUpgradeMain(State state, int achievementIndex) {
        super(state);
        this.achievementIndex = achievementIndex;

        // Placeholder text shown until the first update finds an achievement for this slot.
        this.upgradeTitle = "Achievement";
        this.upgradeDisplayName = "Reward";
    }

    @Override
    public boolean isUpgradePurchased() {
        return achievement != null && achievement.isAchievementApplied();
    }

    @Override
    public String getUpgradeTitle() {
        return upgradeTitle;
    }

    @Override
    public String getUpgradeDisplayName() {
        return upgradeDisplayName;
    }

    @Override
    public UpgradeType getUpgradeType() {
        return UpgradeType.ACHIEVEMENT_UPGRADE_MAIN;
    }

    @Override
    public int getUpgradeRating() {
        // A hidden slot rates Integer.MAX_VALUE, and any visible slot rates 1 no matter which
        // achievement fills it.
        if (!isUpgradeVisible()) {
            return Integer.MAX_VALUE;
        }
        return 1;
    }

    @Override
    public boolean isUpgradeVisible() {
        return upgradeAvailable;
    }

    @Override
    public boolean isUpgradeAvailable() {
        return upgradeAvailable;
    }

    @Override
    public void purchaseUpgrade() {
        if (achievement == null) {
            return;
        }

        achievement.applyAchievementBonus();
        // Clearing the held achievement makes a repeated click return early until the next update
        // refills the slot.
        achievement = null;
        upgradeAvailable = false;
        markPurchaseFrame();
    }

    @Override
    public boolean updateForFrameInternal() {
        Achievement currentAchievement = findCurrentAchievement();
        upgradeAvailable = currentAchievement != null;
        // Compared by reference, so if the list shrinks from 3 to 2 entries, slot 2 goes from an
        // achievement to null and reports a change while its title text stays as it was.
        boolean changed = achievement != currentAchievement || prevAvailable != upgradeAvailable;
        if (changed) {
            if (currentAchievement != null) {
                upgradeTitle = currentAchievement.getAchievementName();
                upgradeDisplayName = currentAchievement.getAchievementDescription();
            }
        }
        achievement = currentAchievement;
        prevAvailable = upgradeAvailable;
        return changed;
    }


    private Achievement findCurrentAchievement() {
        List<Achievement> availableAchievements = getState().globalState.achievementManager.getAvailableAchievements();
        if (achievementIndex < availableAchievements.size()) {
            return availableAchievements.get(achievementIndex);
        }
        return null;
    }
}
