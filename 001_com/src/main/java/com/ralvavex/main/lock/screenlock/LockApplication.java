package com.ralvavex.main.lock.screenlock;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.provider.Telephony;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.evmeria.lock.util.LockPrefs;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.ExceptionReporter;
import com.ralvavex.config.RomConfig;
import com.ralvavex.main.main.LockViewManager;

/**
 * The lock's part of the application; the application the manifest names
 * (com.evmeria.lock.LockApplication) extends it. The lock runs in the app's one process.
 */
public class LockApplication extends Application {

	/** Calls that rang and ended unanswered, shown by the theme as missed calls. */
	public static int newCallCount;
	public static String mainProcessName;
	public static String lockProcessName;
	private static LockApplication instance;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		mainProcessName = getPackageName();
		lockProcessName = mainProcessName;
		LockViewManager.initHandler();
		TelephonyManager telephony = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		try {
			telephony.listen(new CallStateListener(this), PhoneStateListener.LISTEN_CALL_STATE);
			telephony.listen(new ServiceStateListener(this), PhoneStateListener.LISTEN_SERVICE_STATE);
		} catch (SecurityException e) {
			// The phone state is not granted: the lock goes on without following calls.
			e.printStackTrace();
		}
		ExceptionReporter reporter = new ExceptionReporter(EasyTracker.getInstance(this),
				Thread.getDefaultUncaughtExceptionHandler());
		reporter.setExceptionParser(new ThemeCrashReporter(this, getProcessName()));
		Thread.setDefaultUncaughtExceptionHandler(reporter);
	}

	/** The lock's service runs while the locker is on (a ROM build that needs it: once activated). */
	protected void startLock() {
		if (LockPrefs.isLockerEnabled() && RomConfig.isActivated(this)) {
			LockUtils.startServiceWithExtra(this, LockControllerService.CONTROL_SERVICE, null, null);
		}
	}

	public static int getUnreadCallCount() {
		return newCallCount;
	}

	/** Unread messages in the SMS inbox; 0 when they can't be read. */
	public static int getUnreadMsgCount() {
		Cursor cursor = null;
		try {
			cursor = instance.getContentResolver().query(Telephony.Sms.Inbox.CONTENT_URI, null,
					Telephony.Sms.READ + " = 0", null, null);
			return cursor == null ? 0 : cursor.getCount();
		} catch (Exception e) {
			return 0;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/** Another locker app that is on closes its lock: this one is coming up again. */
	public static void closeLocker() {
		Intent intent = new Intent("com.ralvavex.main.CLOSE_LOCKER");
		intent.putExtra("sender_package", instance.getPackageName());
		instance.sendBroadcast(intent);
	}
}
