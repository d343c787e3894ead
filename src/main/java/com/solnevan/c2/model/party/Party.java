/*
 * Tracks running totals of kills, experience and gold for the party, and caches the highest and
 * lowest character level among the adventurers in the shared State. The subtract methods clamp
 * each total at zero, while add and set store any value as given. Both level getters compute
 * lazily, with -1 meaning "not yet computed". onCharacterLevelUp recomputes both levels and then
 * runs the automation manager's auto skill unlock check, and reset clears the totals and the level
 * cache.
 */
package com.solnevan.c2.model.party;

import com.solnevan.c2.State;
import com.solnevan.c2.model.character.AdventurerCharacter;

public class Party {
    private final State state;

    private long kills = 0;
    private long experiencePoints = 0;
    private long gold = 0;

    /**
     * -1 marks an empty cache; with no adventurers the calculation also returns -1, so the getters
     * recompute on every call.
     */
    private int maxCharacterLevel = -1;
    private int minCharacterLevel = -1;

    public Party(State state) {
        this.state = state;
    }

    public long getKills() {
        return kills;
    }

    public void setKills(long kills) {
        this.kills = kills;
    }

    public void addKills(long kills) {
        this.kills += kills;
    }

    /**
     * Subtracting 10 from 4 kills leaves 0 rather than -6; the same clamp applies to experience
     * and gold.
     */
    public void subtractKills(long kills) {
        this.kills -= kills;
        if (this.kills < 0) {
            this.kills = 0;
        }
    }

    public long getExperiencePoints() {
        return experiencePoints;
    }

    public void setExperiencePoints(long experiencePoints) {
        this.experiencePoints = experiencePoints;
    }

    public void addExperiencePoints(long experiencePoints) {
        this.experiencePoints += experiencePoints;
    }

    public void subtractExperiencePoints(long experiencePoints) {
        this.experiencePoints -= experiencePoints;
        if (this.experiencePoints < 0) {
            this.experiencePoints = 0;
        }
    }


    public long getGold() {
        return gold;
    }

    public void setGold(long gold) {
        this.gold = gold;
    }

    public void addGold(long gold) {
        this.gold += gold;
    }

    public void subtractGold(long gold) {
        this.gold -= gold;
        if (this.gold < 0) {
            this.gold = 0;
        }
    }

    public int getMaxCharacterLevel() {
        if (this.maxCharacterLevel < 0) {
            this.maxCharacterLevel = calculateMaxCharacterLevel();
        }
        return this.maxCharacterLevel;
    }

    public int getMinCharacterLevel() {
        if (this.minCharacterLevel < 0) {
            this.minCharacterLevel = calculateMinCharacterLevel();
        }
        return this.minCharacterLevel;
    }

    public void onCharacterLevelUp() {
        // Max must be refreshed before min, since the min calculation starts from
        // getMaxCharacterLevel; with one adventurer rising from 5 to 6, a stale max of 5 would
        // yield a min of 5.
        this.maxCharacterLevel = calculateMaxCharacterLevel();
        this.minCharacterLevel = calculateMinCharacterLevel();

        this.state.globalState.automationManager.applyAutoSkillUnlockIfApplicable();
    }

    private int calculateMaxCharacterLevel() {
        int result = -1;
        for (AdventurerCharacter adventurer : this.state.adventurers) {
            int level = adventurer.getCharacteristicsComponent().getCharacterLevel();
            if (result < level) {
                result = level;
            }
        }
        return result;
    }

    private int calculateMinCharacterLevel() {
        // Starting from the max lets the loop only lower it: levels 3, 7 and 5 give 7, then 3.
        int level = getMaxCharacterLevel();
        for (AdventurerCharacter adventurer : state.adventurers) {
            int characterLevel = adventurer.getCharacteristicsComponent().getCharacterLevel();
            if (level > characterLevel) {
                level = characterLevel;
            }
        }
        return level;
    }

    public void reset() {
        kills = 0;
        experiencePoints = 0;
        gold = 0;

        maxCharacterLevel = -1;
        minCharacterLevel = -1;
    }
}
