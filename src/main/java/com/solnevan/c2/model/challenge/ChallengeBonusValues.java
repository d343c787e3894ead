/*
 * A static registry of the game's challenge bonuses. Each constant is added to VALUES as its
 * initializer runs, so resetValues and setMaxCompletedChallengeNumber reach every registered bonus
 * in declaration order.
 */
package com.solnevan.c2.model.challenge;

import java.util.ArrayList;
import java.util.List;

public class ChallengeBonusValues {
    /**
     * Must be declared before the constants. Static initializers run in textual order, so register
     * would otherwise add to a list that does not exist yet.
     */
    public static final List<ChallengeBonusValue> VALUES = new ArrayList<>();

    /**
     * Adds 30 for each even challenge and caps at 300, which is reached at challenge 20.
     */
    public static ChallengeBonusValue KILLS_PER_FARM = register(
            new BonusPerEvenVictoryValue(
                    30,
                    300,
                    "challenge_bonus_kills_per_farm"));

    public static ChallengeBonusValue POTION_TURN_DURATION = register(
            new BonusPerEvenVictoryValue(
                    40,
                    1000,
                    "challenge_bonus_potion_duration"));

    /**
     * Adds 5 for each even challenge and caps at 20, which is reached at challenge 8.
     */
    public static ChallengeBonusValue TREASURE_CHEST_CHANCE = register(
            new BonusPerEvenVictoryValue(
                    5,
                    20,
                    "challenge_bonus_treasure_chest_chance"));

    public static ChallengeBonusValue XP_PER_KILL = register(
            new BonusPerEvenVictoryValue(
                    5,
                    1000,
                    "challenge_bonus_xp_per_kill"));

    /**
     * Adds 5 for each odd challenge and caps at 50. Ten odd numbers are needed, so the cap is
     * reached at challenge 19.
     */
    public static ChallengeBonusValue MONSTER_LEVEL_COST_PERCENT = register(
            new BonusPerOddVictoryValue(5,
                    50,
                    "challenge_bonus_monster_level_cost"));

    public static ChallengeBonusValue WALKING_SPEED_PERCENT = register(
            new BonusPerOddVictoryValue(5,
                    50,
                    "challenge_bonus_walking_speed"));

    public static ChallengeBonusValue GOLD_DROP_MULTIPLIER = register(
            new BonusPerOddVictoryValue(10,
                    1000,
                    "challenge_bonus_gold_drop"));

    public static ChallengeBonusValue KILLS_PER_MONSTER = register(
            new BonusPerOddVictoryValue(1,
                    1000,
                    "challenge_bonus_kills_per_monster"));

    private static ChallengeBonusValue register(ChallengeBonusValue bonusValue) {
        VALUES.add(bonusValue);
        return bonusValue;
    }

    public static void resetValues() {
        for (ChallengeBonusValue challengeBonusValue : VALUES) {
            challengeBonusValue.resetBonus();
        }
    }

    public static void setMaxCompletedChallengeNumber(long maxCompletedChallengeNumber) {
        // The narrowing cast wraps any value above Integer.MAX_VALUE.
        int maxCompletedIntChallengeNumber = (int) maxCompletedChallengeNumber;
        for (ChallengeBonusValue challengeBonusValue : VALUES) {
            challengeBonusValue.setMaxCompletedChallengeNumber(maxCompletedIntChallengeNumber);
        }
    }

}
