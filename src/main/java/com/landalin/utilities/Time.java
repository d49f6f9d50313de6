package com.landalin.utilities;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats instants and durations for log lines.
 */
public class Time {

	public static String getCurrentTime(long epochMs) {
		return getTime(epochMs);
	}

	public static String getTime(long epochMs) {
		// A new formatter on each call, because SimpleDateFormat instances are not safe to share
		// across threads. It uses the device time zone.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(epochMs));
	}

	/**
	 * A duration as hours:minutes:seconds, e.g. 30000 gives 00:00:30.
	 */
	public static String getStrTime(long durationMs) {
		long s = durationMs / 1000;
		// Hours do not wrap into days; 90000000 gives 25:00:00.
		return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
	}
}
