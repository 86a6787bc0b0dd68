/*
 * Runs on ViewProxy's one-second timer, reading the local wall clock and pushing the date, weekday
 * and time of day to the JoyGame singleton.
 */
package com.ralvavex.view;

import com.ralvavex.screen.JoyGame;

import java.util.Calendar;
import java.util.TimerTask;

final class TimeUpdateTask extends TimerTask {

	@Override
	public void run() {
		Calendar now = Calendar.getInstance();
		int year = now.get(Calendar.YEAR);
		int nowMonth = now.get(Calendar.MONTH);
		//[0-11],需要调整
		nowMonth += 1;
		int nowDay = now.get(Calendar.DAY_OF_MONTH);
		// Weekday is passed unchanged, 1 for Sunday through 7 for Saturday.
		int nowDayOfWeek = now.get(Calendar.DAY_OF_WEEK);
		int nowHour = now.get(Calendar.HOUR_OF_DAY);
		int nowMinute = now.get(Calendar.MINUTE);
		int nowSecond = now.get(Calendar.SECOND);
		
		JoyGame.GetInstance().updateTime(year,nowMonth,nowDay,nowDayOfWeek,nowHour,nowMinute,nowSecond);
	}
}
