/*
 * Holds one capped bonus amount. The value is rebuilt from the highest completed challenge number
 * by adding incrementValue for each challenge number that the subclass's isAppliedForChallenge
 * accepts, and it is clamped at maxValue. resetBonus returns the value to its initial amount.
 * getAdditivePercentMultiplier reads the value as a percentage.
 */
package com.solnevan.c2.model.challenge;

public abstract class ChallengeBonusValue {
    private final int initialValue;
    protected final int incrementValue;
    private final int maxValue;
    private int currentValue;
    private final String labelKey;

    public ChallengeBonusValue(int initialValue,
                               int incrementValue,
                               int maxValue,
                               String labelKey) {
        this.initialValue = initialValue;
        this.incrementValue = incrementValue;
        this.maxValue = maxValue;
        this.currentValue = initialValue;
        this.labelKey = labelKey;
    }

    public boolean isAtMaxValue() {
        // Uses >= so that a value pushed past the cap still counts as maxed.
        return currentValue >= maxValue;
    }

    public int getCurrentValue() {
        return currentValue;
    }

    public void setCurrentValue(int value) {
        // Only the upper bound is clamped; a value below the initial amount is stored as given.
        this.currentValue = Math.min(value, maxValue);
    }

    public void resetBonus() {
        currentValue = initialValue;
    }

    public String getLabelKey() {
        return labelKey;
    }

    /**
     * Recomputes from scratch each call rather than adding to the current value. For an even bonus
     * with increment 30, max 300 and 5 completed challenges, challenges 2 and 4 apply, giving 60.
     * The loop stops as soon as the cap is reached. A count of zero or less leaves the initial
     * value.
     */
    public void setMaxCompletedChallengeNumber(int maxCompletedChallengeNumber) {
        this.currentValue = initialValue;
        if (maxCompletedChallengeNumber > 0) {
            for (int challengeNumber = 1; challengeNumber <= maxCompletedChallengeNumber; ++challengeNumber) {
                if (isAppliedForChallenge(challengeNumber)) {
                    this.currentValue += incrementValue;
                    if (this.currentValue >= maxValue) {
                        this.currentValue = maxValue;
                        return;
                    }
                }
            }
        }
    }

    public abstract boolean isAppliedForChallenge(int challengeNumber);

    /**
     * A value of 35 returns 0.35.
     */
    public double getAdditivePercentMultiplier() {
        return (double) currentValue / 100;
    }
}
