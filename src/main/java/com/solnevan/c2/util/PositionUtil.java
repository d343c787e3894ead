/*
 * Picks a random int position within 78, or 13 for the very-nearby variant, of a current value,
 * kept inside the given bounds.
 */
package com.solnevan.c2.util;

public class PositionUtil {
	public static int getNearbyPosition(double currentValue, int minimumValue, int maximumValue) {
		int offset = 78;
		int minimum = Math.max(minimumValue, (int)(currentValue - offset));
		int maximum = Math.min((int)(currentValue + offset), maximumValue);
		// A collapsed window means the current value lies far outside the bounds: 300 with maximum
		// 150 gives 222 over 150, returning 150.
		if (minimum >= maximum) {
			if (currentValue < minimumValue) {
				return minimumValue;
			} else if (currentValue > maximumValue) {
				return maximumValue;
			}
			return (int) currentValue;
		} else {
			// randomInt(n) yields 0 to n-1, so the result lies in [minimum, maximum): current 100
			// with bounds 0 to 150 gives 22 to 149.
			int proposedPosition = minimum + Rand.randomInt(maximum - minimum);
			if (proposedPosition < minimumValue) {
				return minimumValue;
			} else if (proposedPosition > maximumValue) {
				return maximumValue;
			}
			return proposedPosition;
		}
	}

	public static int getVeryNearbyPosition(double currentValue, int minimumValue, int maximumValue) {
		int offset = 13;
		int minimum = Math.max(minimumValue, (int) (currentValue - offset));
		int maximum = Math.min((int) (currentValue + offset), maximumValue);
		if (minimum >= maximum) {
			if (currentValue < minimumValue) {
				return minimumValue;
			} else if (currentValue > maximumValue) {
				return maximumValue;
			}
			return (int) currentValue;
		} else {
			int proposedPosition = minimum + Rand.randomInt(maximum - minimum);
			if (proposedPosition < minimumValue) {
				return minimumValue;
			} else if (proposedPosition > maximumValue) {
				return maximumValue;
			}
			return proposedPosition;
		}
	}

}
