/*
 * Starts at zero and adds one increment for each challenge number that is a multiple of n, until
 * the cap is reached.
 */
package com.solnevan.c2.model.challenge;

public class BonusPerNthVictoryValue extends ChallengeBonusValue {
    private final int n;

    public BonusPerNthVictoryValue(int incrementValue,
                                   int maxValue,
                                   int n,
                                   String labelKey) {
        super(0,
                incrementValue,
                maxValue,
                labelKey);
        this.n = n;
    }

    @Override
    public boolean isAppliedForChallenge(int challengeNumber) {
        if (isAtMaxValue()) {
            return false;
        }

        // With n = 3, challenges 3, 6 and 9 apply. An n of zero makes % throw ArithmeticException.
        return challengeNumber % n == 0;
    }
}
