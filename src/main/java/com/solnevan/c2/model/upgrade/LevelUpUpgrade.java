/*
 * Offers a level-up for the adventurer at a fixed index in the state's adventurer array, priced in
 * party experience points. Each frame update reads that adventurer's experience requirement,
 * caches it as the cost, and sets the available and nearly-available flags. isUpgradeVisible and
 * getUpgradeCost read these cached values, so they reflect the last frame update. An index past
 * the end of the array, for example after the party shrinks, hides the upgrade instead of failing.
 * purchaseUpgrade hands the level-up to the state's character logic.
 */
package com.solnevan.c2.model.upgrade;

import com.badlogic.gdx.utils.Array;
import com.solnevan.c2.State;
import com.solnevan.c2.model.character.AdventurerCharacter;
import com.solnevan.c2.model.character.PartyCharacter;

public class LevelUpUpgrade extends Upgrade {

    /**
     * Nearly available means the missing experience is at most 300 points or at most 20% of the
     * requirement. For example, with a requirement of 5000 and 4100 held, 900 is missing; 900 is
     * within 1000 (20%), so the upgrade is nearly available.
     */
    private static final double   RATIO_VALUE_UPGRADE_NEARLY_AVAILABLE = 0.2;
    private static final double   DELTA_VALUE_UPGRADE_NEARLY_AVAILABLE = 300;

    private final int adventurerIndex;
    private String displayName;
    private boolean upgradeNearlyAvailable = false;
    private boolean upgradeAvailable = false;
    private boolean prevUpgradeNearlyAvailable = false;
    private boolean prevUpgradeAvailable = false;
    private long expForNextLevel;
    /**
     * Starts at -1, so the first frame update reports a change whenever the first requirement it
     * reads differs from -1.
     */
    private long prevExpForNextLevel = -1;

    public LevelUpUpgrade(State state, int adventurerIndex) {
        super(state);
        this.adventurerIndex = adventurerIndex;
    }


    @Override
    public void resetUpgrade() {
        // Clearing the name makes the next frame update rebuild it from the adventurer's current
        // name.
        displayName = null;
        resetAvailabilityTurn();
    }

    @Override
    public PartyCharacter getUpgradeCharacter() {
        // The index can point past the current adventurer array, and callers then receive null.
        if (adventurerIndex >= getState().adventurers.size) {
            return null;
        }
        return getState().adventurers.get(adventurerIndex);
    }


    @Override
    public UpgradeType getUpgradeType() {
        return UpgradeType.XP_BASED_UPGRADE;
    }

    @Override
    public int getUpgradeRating() {
        if (!isUpgradeVisible()) {
            // Force the ratings for invisible upgrades to not show in the upgrades list.
            return Integer.MAX_VALUE;
        }
        if (adventurerIndex >= getState().adventurers.size) {
            // Force the ratings for non-existent characters to not show in the upgrades list.
            return Integer.MAX_VALUE;
        }
        PartyCharacter adventurer = getState().adventurers.get(adventurerIndex);
        // When visible, the rating is the adventurer's current level.
        int levelIndex = adventurer.getCharacteristicsComponent().getCharacterLevel();

        return levelIndex;
    }


    @Override
    public String getUpgradeDisplayName() {
        return displayName;
    }

    @Override
    public void purchaseUpgrade() {
        Array<AdventurerCharacter> adventurers = getState().adventurers;
        if (adventurerIndex >= adventurers.size) {
            return;
        }
        // Cleared at once so the upgrade is not reported as available again before the next frame
        // update recomputes the flag.
        upgradeAvailable = false;
        AdventurerCharacter adventurer = adventurers.get(adventurerIndex);
        getState().characterLogic.levelUpAdventurer(adventurer);
        markPurchaseFrame();
    }

    /**
     * Needs a valid index; it is only reached from updateForFrameInternal after the bounds check.
     */
    private boolean calculateUpgradeNearlyAvailable() {
        State state = getState();
        long currExp = state.party.getExperiencePoints();
        PartyCharacter adventurer = state.adventurers.get(adventurerIndex);
        long expRequired = adventurer.getCharacteristicsComponent().getExperienceForNextLevel();
        if (currExp >= expRequired) {
            // Already enough exp, so the upgrade is fully available rather than nearly available.
            return false;
        }
        long deltaExp = expRequired - currExp;
        return deltaExp <= DELTA_VALUE_UPGRADE_NEARLY_AVAILABLE ||
                deltaExp <= (expRequired * RATIO_VALUE_UPGRADE_NEARLY_AVAILABLE);
    }

    @Override
    public boolean isUpgradeVisible() {
        return upgradeAvailable || upgradeNearlyAvailable;
    }

    @Override
    public long getUpgradeCost() {
        return expForNextLevel;
    }

    @Override
    public boolean isUpgradeAvailable() {
        return upgradeAvailable;
    }

    @Override
    public boolean updateForFrameInternal() {
        State state = getState();
        if (adventurerIndex >= state.adventurers.size) {
            upgradeAvailable = false;
            upgradeNearlyAvailable = false;
            return false;
        }
        PartyCharacter adventurer = state.adventurers.get(adventurerIndex);
        // The name is built once and reused until resetUpgrade clears it.
        if (displayName == null) {
            displayName = "Level Up " + adventurer.getAdventurerName();
        }
        expForNextLevel = adventurer.getCharacteristicsComponent().getExperienceForNextLevel();
        upgradeAvailable = state.party.getExperiencePoints() >= expForNextLevel;
        // Nearly available is only computed when the upgrade is not already fully available, so
        // the two flags are never both true.
        upgradeNearlyAvailable = !upgradeAvailable && calculateUpgradeNearlyAvailable();
        // Only a change in either flag or in the requirement counts as a change for this frame.
        boolean hasMainValueChanged =
                (prevUpgradeAvailable != upgradeAvailable ||
                prevUpgradeNearlyAvailable != upgradeNearlyAvailable ||
                prevExpForNextLevel != expForNextLevel);
        prevUpgradeAvailable = upgradeAvailable;
        prevUpgradeNearlyAvailable = upgradeNearlyAvailable;
        prevExpForNextLevel = expForNextLevel;
        return hasMainValueChanged;
    }

    @Override
    public boolean isAdventurerLevelUpUpgrade() {
        return true;
    }
}
