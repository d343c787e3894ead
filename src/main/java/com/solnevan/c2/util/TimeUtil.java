/*
 * Converts between nanoseconds and milliseconds, truncates an epoch instant to the start of its
 * GMT day, and gives minute, hour and day spans in milliseconds.
 */
package com.solnevan.c2.util;

import java.util.Calendar;
import java.util.TimeZone;

public class TimeUtil {
	public static final long MILLI_IN_NANOSECONDS = 1_000_000L;
	public static final double MILLI_IN_NANOSECONDS_DOUBLE = 1_000_000;
	public static final long MILLIS_PER_MINUTE = 1000 * 60;
	public static final long MILLIS_PER_HOUR = MILLIS_PER_MINUTE * 60;
	public static final long MILLIS_PER_DAY = MILLIS_PER_HOUR * 24;

	public static long getMillis(long nanos) {
		// Integer division truncates, so 1,999,999 ns gives 1 ms.
		return nanos / MILLI_IN_NANOSECONDS;
	}

	public static long getNanos(long millis) {
		return millis * MILLI_IN_NANOSECONDS;
	}

	public static Calendar getAsMidnightGmt(long epochMillis) {
		Calendar midnight = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
		midnight.setTimeInMillis(epochMillis);
		// Fields are cleared in a GMT calendar, so the day kept is the GMT date, not the local
		// one.
		midnight.set(Calendar.HOUR_OF_DAY, 0);
		midnight.set(Calendar.MINUTE, 0);
		midnight.set(Calendar.SECOND, 0);
		midnight.set(Calendar.MILLISECOND, 0);
		return midnight;
	}
}
