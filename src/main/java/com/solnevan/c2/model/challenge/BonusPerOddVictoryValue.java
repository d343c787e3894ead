/*
 * Starts at zero and adds one increment for each odd challenge number (1, 3, 5, …) until the cap
 * is reached.
 */
package com.solnevan.c2.model.challenge;

public class BonusPerOddVictoryValue extends ChallengeBonusValue {

    public BonusPerOddVictoryValue(int incrementValue,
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

        // Java's % keeps the sign, so a negative number gives -1 and never matches. The base-class
        // loop passes only 1 and up.
        return challengeNumber % 2 == 1;
    }

}
