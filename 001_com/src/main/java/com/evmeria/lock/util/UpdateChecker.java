/*
 * Schedules and runs the periodic check for theme updates of installed apps. startPeriodicCheck
 * sets a repeating wake-up alarm for the checkupdate broadcast. checkUpdate filters calls by the
 * checking flag, the time since the last check and the active hours, then starts a CheckThread,
 * which calls scheduleNextCheck and showUpdateNotification and clears checking. onCheckFinished
 * does the same publish-and-stamp step for a result list passed in by its caller. The last-check
 * time in AppSettings is shared state, read by both the interval test and the next-alarm
 * calculation.
 */
package com.evmeria.lock.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evmeria.lock.cache.ThemeRepository;
import com.evmeria.lock.ui.LockTab;
import com.evmeria.lock.ui.NotificationActivity;
import com.ralvavex.main.data.SenceEvent;
import com.ralvavex.screen.lock.screenlock.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import de.greenrobot.event.EventBus;

public class UpdateChecker {
	private static UpdateChecker instance = null;
	
	/**
	 * True while a check runs, so checkUpdate refuses to start another; CheckThread and
	 * onCheckFinished reset it, and setChecking lets other code set it.
	 */
	boolean checking = false;
	
	private UpdateChecker(){
		
	}
	
	public static UpdateChecker getInstance(){
		if (instance == null){
			instance = new UpdateChecker();
		}
		
		return instance;
	}
	
	public void startPeriodicCheck(){
		Context ctx = ThemeRepository.appContext;
		AlarmManager mgr = (AlarmManager)ctx.getSystemService(Context.ALARM_SERVICE);
		Intent emptyIntent = new Intent("com.hjoy.lock.checkupdate");
		emptyIntent.setPackage(ctx.getPackageName());
		PendingIntent pi = PendingIntent.getBroadcast(ctx, 0, emptyIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		
		mgr.cancel(pi);
		
		// The first alarm fires 5 s from now and then every 21000000 ms (5 h 50 min); the cancel
		// above stops any earlier alarm for the same PendingIntent.
		mgr.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 5000, 21000000L, pi);
	}
	
	final void scheduleNextCheck(){
		Context ctx = ThemeRepository.appContext;
		AlarmManager mgr = (AlarmManager)ctx.getSystemService(Context.ALARM_SERVICE);
		Intent emptyIntent = new Intent("com.hjoy.lock.checkupdate");
		emptyIntent.setPackage(ctx.getPackageName());
		// Same action, package and request code as startPeriodicCheck, so the alarm set below
		// takes the place of that schedule.
		PendingIntent pi = PendingIntent.getBroadcast(ctx, 0, emptyIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		
		// Picks the next trigger. If a stamp exists (not -1) from today's day of the month, the
		// trigger is 06:00 tomorrow. Otherwise it is 06:00 today before 6 a.m., 06:00 tomorrow
		// from 22:00 on, or else the next full hour, so 14:35 gives 15:00.
		long lastMillis = AppSettings.getLastCheckTime();
		
		Date today = new Date();
		int hour = today.getHours();
		
		int triggerHour = 6;
		
		
		Calendar calendar = Calendar.getInstance();
		
		Date lastDate = new Date(lastMillis);
		
		if ((today.getDate() == lastDate.getDate()) && (lastMillis != -1)){
			calendar.add(Calendar.DAY_OF_MONTH, 1);
		} else {
			//先判断，如果在6点之前，则不改变
			if (hour < 6){
				triggerHour = 6;
			} else {
				//如果在接近22点之后
				if (hour >= 22){
					triggerHour = 6;
					calendar.add(Calendar.DAY_OF_MONTH, 1);
				} else {
					triggerHour = hour + 1;
				}
			}
		}
		
		calendar.set(Calendar.HOUR_OF_DAY, triggerHour);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		long triggerTime = calendar.getTimeInMillis();
		
		Logger.print("下次更新数据将在:" + AppUtils.formatDate(triggerTime, "yyyy-dd-MM HH:mm:ss"));
		
		// Repeats daily from the computed trigger.
		mgr.setRepeating(AlarmManager.RTC_WAKEUP, triggerTime, AlarmManager.INTERVAL_DAY, pi);
	}
	
	/**
	 * 当检测结束后的处理，需要再判断次数，更新数据
	 */
	public void onCheckFinished(ArrayList result, boolean showNotification){
		// Unlike CheckThread, this also stores the count on the manager tab, stamps the time even
		// when the result is empty, and sets no next alarm.
		if (result != null && result.size() > 0){
			Logger.print("check update success");
			ThemeRepository.updateList.clear();
			ThemeRepository.updateList.addAll(result);
			
			ThemeRepository.setTabCount(LockTab.TAB_MANAMGER.tableName, result.size());
			
			EventBus.getDefault().post(new SenceEvent());
			
			if (showNotification){
				showUpdateNotification(result.size());
			}
		}
		
		// The stamp is rounded down to the hour by clearing minute, second and millisecond.
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		
		AppSettings.setLastCheckTime(calendar.getTimeInMillis());
		
		checking = false;
	}
	
	public void setChecking(boolean checking){
		this.checking = checking;
	}
	
	public void checkUpdate(boolean force, boolean showNotification){
		if (checking){
			Logger.print("in checking update...");
			return;
		}
		
		// force skips the interval and active-hour tests but still yields to a check already
		// running.
		if (force){
			Logger.print("force check update...");
			
		} else {
			if (!isCheckIntervalElapsed()){
				Logger.print("time too short : " + AppSettings.getLastCheckTime());
				
				return;
			}
			
			if (!isActiveHour(System.currentTimeMillis())){
				Logger.print("sleeping time...");
				return;
			}
		}
		
		Logger.print("start check update...");
		new CheckThread(this, showNotification).start();
	}
	
	public boolean isActiveHour(long timeInMillis){
		@SuppressWarnings("deprecation")
		int hour = new Date(timeInMillis).getHours();
		
		// True for hours 6 through 22 inclusive: 22:30 is active, while 23:00 and 05:59 are not.
		return !((hour < 6) || (hour > 22));
	}
	
	public boolean isCheckIntervalElapsed(){
		// Passes once 24 hours minus 10 minutes have gone by. With a stamp at 08:00 yesterday,
		// 07:55 today gives diff -300000 and true, while 07:45 gives -900000 and false. A stamp of
		// -1 makes diff huge, so the test passes.
		long diff = System.currentTimeMillis() - AppSettings.getLastCheckTime() - 86400000L;
		
		return diff > -600000L;
	}
	
	/**
	 * Notification 73729 opens NotificationActivity with the go_manager_page action and the same
	 * id in its extras; without an app context nothing is shown.
	 */
	void showUpdateNotification(int count){
		Context ctx = ThemeRepository.appContext;
		if (ctx == null){
			return;
		}
		
		Intent intent = new Intent(ctx, NotificationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("action", "com.lock.go_manager_page");
        bundle.putInt("id", 73729);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(bundle);
        
        StringResources sr = StringResources.getInstance(ctx);
        String title = sr.getString("lab_notification_update_tricket");
        String countText = sr.getString("lab_notification_update_nums");
        String contentText = sr.getString("lab_notificatioin_update_content");
        // countText is a format pattern filled with the update count.
        countText = AppUtils.formatString(countText, count);
        NotificationHelper.showNotification(ctx,
        		R.drawable.ic_launcher,
        		73729,
        		title, countText, contentText, intent);
	}
}
