/*
 * Wraps one achievement as an upgrade entry that can be claimed once the achievement is obtained
 * and not yet applied. Each frame update reads the achievement's obtained and applied flags and
 * derives availability from them. It rebuilds the cached title and display text only when either
 * flag differs from the previous update. Before the achievement is obtained, the entry shows its
 * hint and a generic localized reward text; after that, it shows the name and description.
 */
package com.solnevan.c2.model.upgrade;

import com.solnevan.c2.State;
import com.solnevan.c2.model.achievement.Achievement;

public class AchievementUpgrade extends Upgrade {
    private final Achievement achievement;

    private String upgradeTitle;
    private String upgradeDisplayName;

    /**
     * Flags seen on the previous update start false, so the first update reports a change only if
     * the achievement is already obtained or applied.
     */
    private boolean prevApplied;
    private boolean upgradeAvailable;
    private boolean prevObtained;

    public AchievementUpgrade(State state, Achievement achievement) {
        super(state);
        this.achievement = achievement;

        this.upgradeTitle = getCurrentTitle();
        this.upgradeDisplayName = getCurrentDisplayName();
    }

    @Override
    public boolean isUpgradePurchased() {
        return achievement.isAchievementApplied();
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
        return UpgradeType.ACHIEVEMENT_UPGRADE;
    }

    @Override
    public boolean isUpgradeAvailable() {
        return upgradeAvailable;
    }

    @Override
    public void purchaseUpgrade() {
        achievement.applyAchievementBonus();
        // Cleared at once so the entry reads as unavailable until the next update recomputes it
        // from the achievement.
        upgradeAvailable = false;
        markPurchaseFrame();
    }

    @Override
    public boolean updateForFrameInternal() {
        boolean achievementApplied = achievement.isAchievementApplied();
        boolean achievementObtained = achievement.isAchievementObtained();
        upgradeAvailable = achievementObtained && !achievementApplied;
        // Availability is recomputed every frame, but the returned flag and the text rebuild
        // depend only on the two achievement flags changing.
        boolean changed = prevApplied != achievementApplied || prevObtained != achievementObtained;
        if (changed) {
            upgradeTitle = getCurrentTitle();
            upgradeDisplayName = getCurrentDisplayName();
        }
        prevApplied = achievementApplied;
        prevObtained = achievementObtained;
        return changed;
    }

    private String getCurrentTitle() {
        return achievement.isAchievementObtained() ? achievement.getAchievementName() : achievement.getAchievementHint();
    }

    private String getCurrentDisplayName() {
        return achievement.isAchievementObtained() ? achievement.getAchievementDescription()
                : getState().lang.get("achievement_hint_unspecified_reward");
    }
}
