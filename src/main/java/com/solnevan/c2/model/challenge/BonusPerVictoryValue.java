/*
 * Adds one increment for every challenge number, capped at the maximum.
 */
package com.solnevan.c2.model.challenge;

public class BonusPerVictoryValue extends ChallengeBonusValue {

    public BonusPerVictoryValue(int incrementValue,
                                int maxValue,
                                String labelKey) {
        super(0,
                incrementValue,
                maxValue,
                labelKey);
    }

    @Override
    public void setMaxCompletedChallengeNumber(int maxCompletedChallengeNumber) {
        // Replaces the base counting loop with a single multiplication, and setCurrentValue
        // applies the cap. With increment 5, max 20 and 7 completed challenges, 35 becomes 20.
        setCurrentValue(incrementValue * maxCompletedChallengeNumber);
    }

    @Override
    public boolean isAppliedForChallenge(int challengeNumber) {
        return !isAtMaxValue();
    }

}
