/*
 * Offers an attack on the castle at a fixed position in the castle manager's attack-ready list.
 * Each update compares the highest unlocked monster level with the castle's required level. At or
 * above that level, the entry is available and names the castle; below it, the entry is only
 * visible and shows a localized required-level message. Purchasing schedules the attack through
 * the castle logic, or, if an attack is already scheduled, only clears local state.
 */
package com.solnevan.c2.model.upgrade;

import com.solnevan.c2.State;
import com.solnevan.c2.model.castle.Castle;

import java.util.List;

public class CastleUpgradeMain extends Upgrade {

    private final int castleIndex;
    private Castle castle = null;

    private boolean upgradeNearlyAvailable;
    private boolean upgradeAvailable;
    private String upgradeDisplayName;

    private boolean prevAvailable;
    private boolean prevUpgradeNearlyAvailable;

    public CastleUpgradeMain(State state, int castleIndex) {
        super(state);
        this.castleIndex = castleIndex;

        this.upgradeNearlyAvailable = false;
        this.upgradeAvailable = false;

        // Placeholder until the first update that finds a castle in this slot replaces it.
        this.upgradeDisplayName = "Schedule Attack";

        this.prevAvailable = false;
        this.prevUpgradeNearlyAvailable = false;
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
    public String getUpgradeDisplayName() {
        return upgradeDisplayName;
    }

    @Override
    public String getUpgradeTitle() {
        return "Attack Castle";
    }

    @Override
    public boolean isUpgradePurchased() {
        // Counts as purchased while an attack is pending or once the castle is conquered.
        return castle != null && (castle.isAttackScheduled() || castle.isConquered());
    }

    @Override
    public UpgradeType getUpgradeType() {
        return UpgradeType.CASTLE_UPGRADE;
    }

    @Override
    public int getUpgradeRating() {
        return 3;
    }

    @Override
    public void purchaseUpgrade() {
        if (castle == null) {
            return;
        }

        if(castle.isAttackScheduled()) {
            // Treat this click as a cancel
            castle = null;
            // With castle cleared, the next update sees a different castle whenever the slot is
            // filled. Also, prevAvailable true differs from a recomputed false when the slot is
            // empty, so that update always reports a change.
            prevAvailable = true;
            upgradeAvailable = false;
            upgradeNearlyAvailable = false;
        } else {
            getState().getGameWorld().castleLogic.scheduleAttack(castle);
            upgradeAvailable = false;
            castle = null;
            markPurchaseFrame();
        }
    }

    @Override
    public boolean updateForFrameInternal() {
        Castle currentCastle = findCurrentCastle();
        boolean changed;

        if (currentCastle != null) {
            long maxMonsterTypeLevel = getState().getGameWorld().monsterTypeManager.getMaxUnlockedLevel();
            // For example, with maximum unlocked level 12 and required level 15, the entry is only
            // nearly available and shows the required-level text; at level 15 it becomes available
            // and shows the castle name.
            upgradeAvailable = maxMonsterTypeLevel >= currentCastle.getRequiredMonsterLevel();
            upgradeNearlyAvailable = !upgradeAvailable;
        } else {
            upgradeAvailable = false;
            upgradeNearlyAvailable = false;
        }

        // Castles are compared by reference; when the slot empties, the display name keeps its
        // last text because only a non-null castle rewrites it.
        changed = castle != currentCastle || prevAvailable != upgradeAvailable || prevUpgradeNearlyAvailable != upgradeNearlyAvailable;
        if (changed) {
            if (currentCastle != null) {
                if (upgradeAvailable) {
                    upgradeDisplayName = currentCastle.getCastleName();
                } else {
                    long requiredMonsterLevel = currentCastle.getRequiredMonsterLevel();
                    String key = "upgrade_castle_required_monster_level";
                    upgradeDisplayName = getState().lang.format(key, requiredMonsterLevel);
                }
            }
        }
        castle = currentCastle;
        prevAvailable = upgradeAvailable;
        prevUpgradeNearlyAvailable = upgradeNearlyAvailable;
        return changed;
    }

    private Castle findCurrentCastle() {
        List<Castle> attackReadyCastles = getState().getGameWorld().castleManager.getAttackReadyCastles();
        if (castleIndex < attackReadyCastles.size()) {
            return attackReadyCastles.get(castleIndex);
        }
        return null;
    }
}
