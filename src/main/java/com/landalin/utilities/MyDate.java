package com.landalin.utilities;

public class MyDate {

	/**
	 * Milliseconds from now until date (epoch milliseconds); negative once it has passed.
	 */
	public long howManyTimeToDate(long date) {
		// This reads the wall clock, so changing the device time shifts the result.
		return date - System.currentTimeMillis();
	}
}
