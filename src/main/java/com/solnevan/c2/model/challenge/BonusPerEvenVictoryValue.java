/*
 * Starts at zero and adds one increment for each even challenge number (2, 4, 6, …) until the cap
 * is reached. Once the value is at the cap, no further challenge applies.
 */
package com.solnevan.c2.model.challenge;

public class BonusPerEvenVictoryValue extends ChallengeBonusValue {

    public BonusPerEvenVictoryValue(int incrementValue,
                                    int maxValue,
                                    String labelKey) {
        super(0,
                incrementValue,
                maxValue,
                labelKey);
    }

    @Override
    public boolean isAppliedForChallenge(int challengeNumber) {
        if (isAtMaxValue()) {
            return false;
        }

        return challengeNumber % 2 == 0;
    }
}
