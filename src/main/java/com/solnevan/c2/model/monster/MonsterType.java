/*
 * Holds one monster type at a fixed monster level, with a sub-level from 1 to 5 that rises as
 * kills of this type accumulate. Each step up raises the kill cost of the next step by 20 and
 * recomputes health, experience, damage, armor, attack and defense from a converted level through
 * Calc. Every constructor applies the first step, so a new type starts at sub-level 1 needing 20
 * kills. recalculateMonsterTypeState rebuilds the same progress from a stored kill total.
 */
package com.solnevan.c2.model.monster;

import com.solnevan.c2.State;
import com.solnevan.c2.settings.BalanceSettings;
import com.solnevan.c2.sprite.Sprite;
import com.solnevan.c2.util.Calc;

public class MonsterType {
    /**
     * Null for the constructors that take literal names; when set, names come from the race
     * instead of the stored strings.
     */
    private MonsterRace monsterRace;

    private final int monsterLevel;

    private String monsterName;
    private String pluralName;
    private final Sprite monsterSprite;

    /**
     * totalKills counts every kill, while monsterTypeKills holds only the progress made since the
     * last sub-level step.
     */
    private int totalKills = 0;
    private int monsterTypeKills = 0;
    /**
     * Kills needed for the next step, growing by 20 per step: 20, 40, 60, 80, 100.
     */
    private int requiredKills = 0;

    private int monsterSubLevel = 0;

    private long experiencePerKill = 0L;
    private long health = 0L;
    private long monsterTypeDamage = 0L;
    private long monsterTypeArmor = 0L;
    private long monsterTypeAttackRating = 0L;
    private long monsterTypeDefenseRating = 0L;

    public MonsterType(State state, MonsterRace monsterRace, String spriteName, int monsterLevel) {
        this.monsterRace = monsterRace;
        this.monsterLevel = monsterLevel;
        this.monsterSprite = state.sprites.monsterSpritesheet.getSprite(spriteName);

        levelUpSubLevel();
    }


    public MonsterType(Sprite monsterSprite, String monsterName, String pluralName, int monsterLevel) {
        this.monsterName = monsterName;
        this.monsterLevel = monsterLevel;
        this.pluralName = pluralName;
        this.monsterSprite = monsterSprite;

        levelUpSubLevel();
    }

    public MonsterType(State state, String monsterName, String pluralName, String spriteName, int monsterLevel) {
        this(state.sprites.monsterSpritesheet.getSprite(spriteName), monsterName, pluralName, monsterLevel);
    }

    public MonsterType(Sprite monsterSprite, String monsterName, int monsterLevel) {
        this(monsterSprite, monsterName, monsterName, monsterLevel);
    }

    public MonsterType(State state, String monsterName, String spriteName, int monsterLevel) {
        this(state, monsterName, monsterName, spriteName, monsterLevel);
    }

    /**
     * Zeroes all progress and then applies one step, leaving the state of a freshly built type.
     */
    private void resetMonsterType() {
        totalKills = 0;
        monsterTypeKills = 0;

        monsterSubLevel = 0;
        monsterTypeDamage = 0L;
        monsterTypeArmor = 0L;
        monsterTypeAttackRating = 0L;
        monsterTypeDefenseRating = 0L;

        experiencePerKill = 0L;
        health = 0L;
        requiredKills = 0;

        levelUpSubLevel();
    }

    /**
     * A race, when present, takes precedence over the stored name.
     */
    public String getMonsterName() {
        if (monsterRace != null) {
            return monsterRace.getRaceName();
        } else {
            return monsterName;
        }
    }

    public String getPluralMonsterName() {
        if (monsterRace != null) {
            return monsterRace.getPluralName();
        } else {
            return pluralName;
        }
    }

    public Sprite getMonsterSprite() {
        return monsterSprite;
    }

    public int getMonsterLevel() {
        return monsterLevel;
    }

    public int getRequiredKills() {
        return requiredKills;
    }

    public int getTotalKills() {
        return totalKills;
    }

    public int getMonsterSubLevel() {
        return monsterSubLevel;
    }

    public long getHealth() {
        return health;
    }

    public int getMonsterTypeKills() {
        return monsterTypeKills;
    }

    public long getExperiencePerKill() {
        return experiencePerKill;
    }

    public long getMonsterTypeDamage() {
        return monsterTypeDamage;
    }

    public long getMonsterTypeArmor() {
        return monsterTypeArmor;
    }

    public long getMonsterTypeAttackRating() {
        return monsterTypeAttackRating;
    }

    public long getMonsterTypeDefenseRating() {
        return monsterTypeDefenseRating;
    }

    public void incrementMonsterTypeKills() {
        totalKills++;
        monsterTypeKills++;

        // At most one step is taken per kill; at sub-level 5 kills are still counted but no
        // further step is applied.
        if (monsterTypeKills >= requiredKills) {
            if (monsterSubLevel < 5) {
                upgradeMonsterType();
            }
        }
    }

    private void upgradeMonsterType() {
        // Carries any surplus beyond the cost into the next sub-level's progress.
        monsterTypeKills -= requiredKills;
        levelUpSubLevel();
    }

    /**
     * With 70 kills: 70 ≥ 20 leaves 50 at sub-level 2 (cost 40), 50 ≥ 40 leaves 10 at sub-level 3
     * (cost 60), and 10 < 60 stops, so progress is 10.
     */
    public void recalculateMonsterTypeState(int killCount) {
        resetMonsterType();

        int remainingKills = killCount;

        totalKills = killCount;
        while (monsterSubLevel < 5 && remainingKills >= requiredKills) {
            remainingKills -= requiredKills;
            levelUpSubLevel();
        }
        monsterTypeKills = remainingKills;
    }

    private void levelUpSubLevel() {
        // Caps the sub-level at 5, so neither upgrade path can go past it.
        if (monsterSubLevel >= 5) {
            return;
        }

        monsterSubLevel++;
        // Raised before the stats are recomputed, so requiredKills already holds the cost of
        // reaching the following sub-level.
        requiredKills += 20;

        // Computed after the increment, so the stats below match the new sub-level.
        int convertedMonsterLevel = getConvertedMonsterLevel();

        health = Calc.calculateLongValueForLevel(
                convertedMonsterLevel,
                BalanceSettings.monsterTypeHealth,
                1.0);

        experiencePerKill = Calc.calculateLongValueForLevel(
                convertedMonsterLevel,
                BalanceSettings.monsterTypeExpPerKill,
                1.0);

        monsterTypeDamage = Calc.calculateLongValueForLevel(
                convertedMonsterLevel,
                BalanceSettings.monsterTypeDamage,
                1.0);
        monsterTypeArmor = Calc.calculateLongValueForLevel(
                convertedMonsterLevel,
                BalanceSettings.monsterTypeArmor,
                1.0);
        monsterTypeAttackRating = Calc.calculateLongValueForLevel(
                convertedMonsterLevel,
                BalanceSettings.monsterTypeAttackRating,
                1.0);
        monsterTypeDefenseRating = Calc.calculateLongValueForLevel(
                convertedMonsterLevel,
                BalanceSettings.monsterTypeDefenseRating,
                1.0);
    }

    // Each monster level spans ten sub-levels on the balance scale.
    private int getConvertedMonsterLevel() {
        // Level 1 at sub-level 1 gives 1; level 3 at sub-level 2 gives 22.
        int convertedMonsterLevel = (monsterLevel - 1) * 10 + monsterSubLevel;
        return convertedMonsterLevel;
    }
}
