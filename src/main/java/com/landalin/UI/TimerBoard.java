/*
 * Board that shows a countdown to a target time as days, hours, minutes and seconds, each followed
 * by a localized unit string. setDate stores the target, and each Update call asks MyDate for the
 * remaining milliseconds and replaces the board text. Only the context constructor loads the unit
 * strings and creates myDate, so Update depends on that constructor.
 */
package com.landalin.UI;

import android.content.Context;
import android.util.Log;

import com.landalin.utilities.MyDate;
import com.landalin.utilities.R;

public class TimerBoard extends Board {
	long toDate;
	String dPref;
	String hPref;
	String mPref;
	String sPref;
	MyDate myDate;
	public TimerBoard(Context context, int alignment, int sWidth, int sHeight,
			int w, int h, int triangleWidth, int triangleHeight,
			ColorTheme theme) {
		super(context, alignment, sWidth, sHeight, w, h, triangleWidth, triangleHeight,
				theme, false);
		
		initPrefs();
		myDate = new MyDate();
		
	}
	
	
	

	public TimerBoard(int cx, int cy, int w, int h, int triangleWidth, int triangleHeight,
			 ColorTheme theme) {
		super( cx, cy,  w,  h,  triangleWidth,  triangleHeight, theme, false);

	}
	
	public void setDate(long date)
	{
		toDate = date; 
		
	}
	
	private void initPrefs()
	{
		dPref = context.getResources().getString(R.string.day);
		hPref = context.getResources().getString(R.string.hour);
		mPref = context.getResources().getString(R.string.minutie);
		sPref = context.getResources().getString(R.string.second);
	}
	
	public void Update()
	{
		long millsToChristmas = myDate.howManyTimeToDate(toDate);
		Log.i("millsToChristmas= ", Long.toString(millsToChristmas));
		// Integer division drops the milliseconds before the value becomes a double.
		double seconds = millsToChristmas/1000; 
		double minutes = seconds/60;
		double hours = minutes/60;
		// Example: 90,061,000 ms gives 90061 s, hours 25.017 and days 1.042, so hours becomes
		// 1.017 and minutes the fraction 0.017 times 60, about 1.
		double days = hours/24;
		hours -= ((int)days*24);
		// Each smaller unit is the fractional part of the larger one times 60; for a positive
		// remaining time hours is already under 24, so % 60 does not change it.
		minutes = ((hours%60)-(int)hours)*60;
		seconds = ((minutes%60)-(int)minutes)*60;
		
	
		
		String strSeconds = Integer.toString((int) seconds);
		String strMinutes = Integer.toString((int) minutes);
		String strHours = Integer.toString((int) hours);
		String strDays = Integer.toString((int) days);
		// Numbers are not zero-padded, so 5 minutes shows as "5" before its unit.
		String boardText = strDays+dPref+strHours+hPref+strMinutes+mPref+strSeconds+sPref;
		setText(boardText);
	}

}
