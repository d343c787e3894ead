/*
 * Turns numbers, durations and dates into short display strings. formatSmall strips the sign, then
 * a range ladder divides by a power of 1,000 and picks how many fraction digits to keep, so most
 * values show about four significant digits and a K, M, B or T suffix; the dfN helpers split the
 * scaled value into a whole part and a truncated fraction through fractionDigits. formatBig uses
 * locale grouping instead, the elapsed-time methods build zero-padded colon fields, and the date
 * methods delegate to shared DateFormat instances.
 */
package com.solnevan.c2.util;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Date;

public class Formatter {
	private static final long MILLIS_PER_HOUR = 1000 * 60 * 60;

	private static final String THOUSAND_UNIT = "K";
	private static final String MILLION_UNIT = "M";
	private static final String BILLION_UNIT = "B";
	private static final String TRILLION_UNIT = "T";

	/**
	 * SHORT styles in the JVM's default locale and time zone, created once when the class loads.
	 */
	private static final DateFormat dateTimeFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);
	private static final DateFormat dateOnlyFormat = DateFormat.getDateInstance(DateFormat.SHORT);
	private static final DateFormat timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT);

	/**
	 * Default-locale grouping, so 1234567 prints as 1,234,567 in an English locale.
	 */
	private static final NumberFormat longNF = DecimalFormat.getNumberInstance();

	/**
	 * The first digits of d's fraction, truncated and read from d's decimal form so that binary
	 * error drops none: 10.29 with whole 10 and two digits gives 29.
	 */
	private static long fractionDigits(double d, long whole, int digits) {
		return BigDecimal.valueOf(d).subtract(BigDecimal.valueOf(whole)).movePointRight(digits).longValue();
	}

	private static String df0Format(double d, String units) {
		long whole = (long) d;
		return whole + units;
	}

	/**
	 * Keeps one truncated digit, so 3.99 prints as 3.9, and a zero digit still prints as .0 to
	 * keep the width fixed.
	 */
	private static String df1Format(double d, String units) {
		long whole = (long) d;
		long frac = fractionDigits(d, whole, 1);
		if (frac > 0) {
			return whole + "." + frac + units;
		}
		return whole + ".0" + units;
	}

	private static String df1Format(double d) {
		long whole = (long) d;
		long frac = fractionDigits(d, whole, 1);
		if (frac > 0) {
			return whole + "." + frac;
		}
		return whole + ".0";
	}

	private static String df2Format(double d, String units) {
		long whole = (long) d;
		long frac = fractionDigits(d, whole, 2);
		if (frac > 0) {
			// Pads a single-digit fraction: 10.05 gives frac 5 and 10.05, while a zero fraction
			// gives .00.
			if (frac < 10) {
				return whole + ".0" + frac + units;
			}
			return whole + "." + frac + units;
		}
		return whole + ".00" + units;
	}

	private static String df3Format(double d, String units) {
		long whole = (long)d;
		long frac = fractionDigits(d, whole, 3);
		// Left-pads the fraction to three digits: 1.05 gives frac 50 and prints 1.050.
		if (frac < 10) {
			return whole + ".00" + frac + units;
		}
		if (frac < 100) {
			return whole + ".0" + frac + units;
		}
		return whole + "." + frac + units;
	}

	/**
	 * Expects a mantissa in [1, 10) plus its exponent, so 2.5 with 15 prints 2.5e15.
	 */
	private static String formatEngineering1(double val, int e) {
		long whole = (long) val;
		long frac = fractionDigits(val, whole, 1);
		if (frac < 10) {
			return whole + "." + frac + "e" + e;
		}
		return whole + ".0" + "e" + e;
	}

	private static String formatSmallIntegerInternal(int val) {
		double dval = val;
		// Each band's divisor and digit count keep about four significant digits: 12,500 becomes
		// 12.5 and prints 12.50K, 250,000 prints 250.0K.
		if (dval < 10_000) {
			return val + "";
		} else if (dval < 100_000) {
			return df2Format((dval / 1_000), THOUSAND_UNIT);
		} else if (dval < 1_000_000) {
			return df1Format((dval / 1_000), THOUSAND_UNIT);
		} else if (dval < 10_000_000) {
			return df3Format((dval / 1_000_000), MILLION_UNIT);
		} else if (dval < 100_000_000) {
			return df2Format((dval / 1_000_000), MILLION_UNIT);
		} else if (dval < 1_000_000_000) {
			return df1Format((dval / 1_000_000), MILLION_UNIT);
		} else if (dval < 10_000_000_000L) {
			return df3Format((dval  / 1_000_000_000), BILLION_UNIT);
		} else {
			return df1Format(dval);
		}
	}

	private static String formatSmallLongInternal(long val) {
		double dval = val;
		// Same ladder as the int version, extended through trillions; 2,500,000 becomes 2.5 and
		// prints 2.500M.
		if (dval < 10_000) {
			return val + "";
		} else if (dval < 100_000) {
			return df2Format((dval / 1_000), THOUSAND_UNIT);
		} else if (dval < 1_000_000) {
			return df1Format((dval / 1_000), THOUSAND_UNIT);
		} else if (dval < 10_000_000) {
			return df3Format((dval / 1_000_000), MILLION_UNIT);
		} else if (dval < 100_000_000) {
			return df2Format((dval / 1_000_000), MILLION_UNIT);
		} else if (dval < 1_000_000_000) {
			return df1Format((dval / 1_000_000), MILLION_UNIT);
		} else if (dval < 10_000_000_000L) {
			return df3Format((dval  / 1_000_000_000), BILLION_UNIT);
		} else if (dval < 100_000_000_000L) {
			return df2Format((dval  / 1_000_000_000), BILLION_UNIT);
		} else if (dval < 1_000_000_000_000L) {
			return df1Format((dval / 1_000_000_000), BILLION_UNIT);
		} else if (dval < 10_000_000_000_000L) {
			return df3Format((dval  / 1_000_000_000_000L), TRILLION_UNIT);
		} else if (dval < 100_000_000_000_000L) {
			return df2Format((dval  / 1_000_000_000_000L), TRILLION_UNIT);
		} else if (dval < 1_000_000_000_000_000L) {
			return df1Format((dval / 1_000_000_000_000L), TRILLION_UNIT);
		} else {
			// From 10^15 up, switches to engineering form: 2.5e15 has log10 15.39, floor 15,
			// mantissa 2.5, printed 2.5e15.
			double e = Math.log10(dval);
			return formatEngineering1(dval / Math.pow(10.0, Math.floor(e)), (int) e);
		}
	}

	private static String formatSmallDoubleInternal(double val) {
		// Below 10,000 the value is truncated to an int with no fraction, so 9999.9 prints 9999.
		if (val < 10_000) {
			return ((int) val) + "";
		} else if (val < 100_000) {
			return df2Format((val / 1_000), THOUSAND_UNIT);
		} else if (val < 1_000_000) {
			return df1Format((val / 1_000), THOUSAND_UNIT);
		} else if (val < 10_000_000) {
			return df3Format((val / 1_000_000), MILLION_UNIT);
		} else if (val < 100_000_000) {
			return df2Format((val / 1_000_000), MILLION_UNIT);
		} else if (val < 1_000_000_000) {
			return df1Format((val / 1_000_000), MILLION_UNIT);
		} else if (val < 10_000_000_000L) {
			return df3Format((val  / 1_000_000_000), BILLION_UNIT);
		} else if (val < 100_000_000_000L) {
			return df2Format((val  / 1_000_000_000), BILLION_UNIT);
		} else if (val < 1_000_000_000_000L) {
			return df1Format((val / 1_000_000_000), BILLION_UNIT);
		} else if (val < 10_000_000_000_000L) {
			return df3Format((val  / 1_000_000_000_000L), TRILLION_UNIT);
		} else if (val < 100_000_000_000_000L) {
			return df2Format((val  / 1_000_000_000_000L), TRILLION_UNIT);
		} else if (val < 1_000_000_000_000_000L) {
			return df1Format((val / 1_000_000_000_000L), TRILLION_UNIT);
		} else {
			double e = Math.log10(val);
			return formatEngineering1(val / Math.pow(10.0, Math.floor(e)), (int) e);
		}
	}

	public static String formatSmall(int val) {
		// Negative input is negated and prefixed with a minus sign, so the internal ladders only
		// see non-negative values: -1500 prints -1500.
		return (val >= 0) ? formatSmallIntegerInternal(val) : "-" + formatSmallIntegerInternal(-val);
	}

	public static String formatSmall(long val) {
		return (val >= 0) ? formatSmallLongInternal(val) : "-" + formatSmallLongInternal(-val);
	}

	public static String formatSmall(float val) {
		return (val >= 0) ? formatSmallDoubleInternal(val) : "-" + formatSmallDoubleInternal(-val);
	}

	public static String formatSmall(double val) {
		return (val >= 0) ? formatSmallDoubleInternal(val) : "-" + formatSmallDoubleInternal(-val);
	}

	public static String formatBig(int val) {
		return longNF.format(val);
	}

	public static String formatBig(long val) {
		return longNF.format(val);
	}

	public static String formatElapsedTime(int days, int hours, int minutes, int seconds) {
		return days + ":" + (hours < 10 ? "0" : "") + hours + ":" + (minutes < 10 ? "0" : "")
				   + minutes + ":" + (seconds < 10 ? "0" : "") + seconds;
	}

	public static String formatElapsedTime(int hours, int minutes, int seconds) {
		return (hours < 10 ? "0" : "") + hours + ":" + (minutes < 10 ? "0" : "")
				   + minutes + ":" + (seconds < 10 ? "0" : "") + seconds;
	}

	public static String formatElapsedMinutes(int minutes, int seconds) {
		return (minutes < 10 ? "0" : "") + minutes + ":" + (seconds < 10 ? "0" : "") + seconds;
	}

	public static String formatElapsedTime(int minutes, int seconds) {
		return (minutes < 10 ? "0" : "") + minutes + ":" + (seconds < 10 ? "0" : "") + seconds;
	}

	public static String formatElapsedTimeHours(long millis) {
		// Negative durations print 00:00:00; hours never wrap into days, so 90,000,000 ms prints
		// 25:00:00.
		if (millis < 0L) {
			return formatElapsedTime(0, 0, 0);
		}
		int hours = (int) (millis / MILLIS_PER_HOUR);
		int minutes = (int) ((millis / 1000 / 60) % 60);
		int seconds = (int) ((millis / 1000) % 60);
		return formatElapsedTime(hours, minutes, seconds);
	}

	public static String formatElapsedTimeDays(long millis) {
		if (millis < 0L) {
			return formatElapsedTime(0, 0, 0);
		}
		int hours = (int) (millis / MILLIS_PER_HOUR);
		int minutes = (int) ((millis / 1000 / 60) % 60);
		int seconds = (int) ((millis / 1000) % 60);
		// From 24 hours on, a day field is added: 90,000,000 ms is 25 hours, giving 1 day and 1
		// hour and printing 1:01:00:00.
		if (hours > 23) {
			int days = hours / 24;
			hours = hours % 24;
			return formatElapsedTime(days, hours, minutes, seconds);
		}
		return formatElapsedTime(hours, minutes, seconds);
	}

	public static String formatDateTime(Date date) {
		// A null date yields an empty string rather than reaching the formatter.
		if (date == null) return "";
		return dateTimeFormat.format(date);
	}

	public static String formatDateOnly(Date date) {
		if (date == null) return "";
		return dateOnlyFormat.format(date);
	}

	public static String formatTime(Date date) {
		if (date == null) return "";
		return timeFormat.format(date);
	}
}
