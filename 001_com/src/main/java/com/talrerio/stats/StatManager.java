/*
 * Entry point for stat messages. handleMessage parses a JSON string, stores "landing" messages at
 * most once per UTC day and "custom" messages every time, then tries an upload. An upload needs a
 * connected network and at least sendDelay minutes since the last attempt. It runs on a single
 * worker thread, so SendStatTask runs never overlap. getInstance must run first, because it sets
 * the shared database, preferences and delay used by the other methods and by SendStatTask.
 */
package com.talrerio.stats;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class StatManager {

	/**
	 * Minutes between upload attempts. The value is loaded from preferences and replaced by the
	 * server reply in SendStatTask.
	 */
	static int sendDelay = 0;
	
	private static long startOfDay(long time) {
		long MILLISECONDS_IN_DAY = 24*60*60*1000;
		// Rounds down to a whole number of days since the epoch, which is midnight UTC. For
		// example, 90,000,000 ms gives 86,400,000.
		return time - (time%MILLISECONDS_IN_DAY);
	}
	
	static StatDatabase mDatabase;
	static SharedPreferences mPrefs;
	
	private static StatManager instance;
	private static Context appContext;
	private static ExecutorService executor = Executors.newSingleThreadExecutor();
	
	public static synchronized StatManager getInstance(Context context) {
		if (null == instance) {
			appContext = context.getApplicationContext();
			mDatabase = StatDatabase.getInstance(appContext);
			mPrefs = appContext.getSharedPreferences("com_talrerio_sdk",
					Integer.parseInt(Build.VERSION.SDK) > 11 ? Context.MODE_MULTI_PROCESS : Context.MODE_PRIVATE);
			sendDelay = mPrefs.getInt("send_delay", 0);
			instance = new StatManager();
		}
		return instance;
	}
	
	private void handleLanding(JSONObject jsonObject) throws JSONException {
		long localTime = System.currentTimeMillis();
		if (localTime <= 0) {
			return;
		}
		
		// The first landing ever stores the current time as the registration time.
		long regTime = mPrefs.getLong("landing_reg_time", 0);
		if (regTime == 0) {
			mPrefs.edit().putLong("landing_reg_time", localTime).commit();
			regTime = localTime;
		}
		
		long localLastDay = startOfDay(mPrefs.getLong("landing_login_time", 0));
		long localCurrentDay = startOfDay(localTime);
		
		// On the first landing the last login is 0, which maps to day 0, so the landing is
		// recorded. A second landing on the same UTC day is skipped.
		if (regTime <= 0 || localTime < regTime || localCurrentDay == localLastDay) {
			Log.d("Talrerio_Landing", "today has stat");
			return;
		}
		mPrefs.edit().putLong("landing_login_time", localTime).commit();

		jsonObject.putOpt("reg_time", regTime);
		jsonObject.putOpt("login_time", localTime);

		saveStat(jsonObject);
	}
	
	private void saveStat(JSONObject jsonObject) {
		synchronized (StatManager.class) {
			try {
				long id = -1;
				
				ContentValues values = new ContentValues();
				values.put("content", jsonObject.toString());
				id = mDatabase.insertValues("talrerio", values);
			
				Log.d("Talrerio_Landing", "add stat ids: " + id);
			} catch(Exception e) {
				// ignore exception
			}
		}
	}
	
	private void sendStats() {
		if (!NetUtil.isNetworkConnected(appContext)) {
			Log.d("Talrerio_Landing", "Network unavailable");
			return;
		}
		
		long sendTime = mPrefs.getLong("send_server_time", 0);
		// For example, with sendDelay 5 and a last attempt 2 minutes ago, 180 s are left to wait.
		if (sendTime + sendDelay*60*1000 > System.currentTimeMillis()) {
			int leftTime = (int)((sendTime+sendDelay*60*1000-System.currentTimeMillis())/1000);
			Log.d("Talrerio_Landing", "Not to send server time, " + leftTime + "s");
			return;
		}
		// The attempt time is stored before the task runs, so a failed upload still waits out the
		// delay.
		mPrefs.edit().putLong("send_server_time", System.currentTimeMillis()).commit();
		
		executor.execute(new SendStatTask(this));	
	}
	
	public void handleMessage(String jsonString) {
		try {
			JSONObject jsonObject = new JSONObject(jsonString.trim());
			String talreRioType = jsonObject.optString("talrerio_type");

			if ("landing".equals(talreRioType)) {
				handleLanding(jsonObject);
			} else if ("custom".equals(talreRioType)) {
				saveStat(jsonObject);
			}
		} catch (Exception e) {
			Log.e("Talrerio_Landing", "Exception: " + e.getMessage());
		}
		// Runs even when parsing fails, so any message can trigger an upload of earlier rows.
		sendStats();
	}

}
