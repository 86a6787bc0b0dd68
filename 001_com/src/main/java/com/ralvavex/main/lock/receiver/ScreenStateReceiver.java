/*
 * Drives the lock screen from screen and keyguard broadcasts, including custom joy variants. Each
 * broadcast first passes isLockEnabled, which re-enables the system keyguard and dismisses the
 * lock view when no lock is showing. Screen off disables the system keyguard unless the ROM
 * provides its own, shows the lock view and records an analytics event; screen on and wakeup
 * notify LockViewManager, except during a call. The static keyguardLock is shared by all these
 * calls and is replaced under a lock object in disableKeyguard.
 */
package com.ralvavex.main.lock.receiver;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.ralvavex.config.RomConfig;
import com.ralvavex.main.lock.screenlock.LockApplication;
import com.ralvavex.main.lock.screenlock.LockUtils;
import com.ralvavex.main.main.LockViewManager;

public class ScreenStateReceiver extends BroadcastReceiver {

	/**
	 * Kept between calls so a later call can re-enable the keyguard this lock disabled; null while
	 * no disabling lock is held.
	 */
	private static KeyguardManager.KeyguardLock keyguardLock;
	private static Object lock = new Object();
	public static boolean isScreenOn = false;
	/** The lock was shown again for a theme that was applied. */
	public static boolean lockResumed;
	
	public static void disableKeyguard(Context context) {
		try {
			synchronized (lock) {
				// Any earlier lock is released first, so a new disabling lock never stacks on an
				// old one.
				if (keyguardLock != null) {
					keyguardLock.reenableKeyguard();
					keyguardLock = null;
				}
				KeyguardManager mKeyguardManager = (KeyguardManager)context.getSystemService(Context.KEYGUARD_SERVICE);
			    keyguardLock =  mKeyguardManager.newKeyguardLock(ScreenStateReceiver.class.toString());
			    keyguardLock.disableKeyguard();
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}		
	}
	
	
	private static void sendAnalyticsEvent(Context context, String action, String label) {
		EasyTracker.getInstance(context).send(MapBuilder.createEvent("主界面", action, label, 0L).build());
	}

	public static boolean isLockEnabled(Context context) {
		if (!LockUtils.isLockShowing()) {
			if (keyguardLock != null) {
				keyguardLock.reenableKeyguard();
				keyguardLock = null;
			}
			LockViewManager.getInstance(context.getApplicationContext()).dismiss(null);
			return false;
		}
		
		return true;
	}
	
	public static void onScreenOff(Context context) {
		// Screen off disables the keyguard only when no lock is held yet, since a held lock means
		// it is already disabled.
		if (keyguardLock == null && !RomConfig.hasKeyguardJoy) {
			disableKeyguard(context);
		}
		
		// In state 3 the locker is closed before the lock view is shown again.
		if(LockViewManager.getState() == 3) {
			LockApplication.closeLocker();
		}
		
		isScreenOn = false;
		if (!LockUtils.isInCall()) {
			try {
				LockViewManager.getInstance(context.getApplicationContext()).showLockView(true, false);
			}
			catch (Exception e) {
				e.printStackTrace();
			}			
			LockViewManager.getInstance(context.getApplicationContext()).onScreenOff();
			sendAnalyticsEvent(context, "关屏", null);
		}
	}
	
	public static void onWakeup(Context context) {
			isScreenOn = true;
			if (!LockUtils.isInCall()) {
				try {
					LockViewManager.getInstance(context.getApplicationContext()).onScreenOn();
				}
				catch (Exception e) {
					e.printStackTrace();
				}
			}
	}
	
	public static void onScreenOn(Context context) {
		isScreenOn = true;
		if (!LockUtils.isInCall()) {
			try {
				LockViewManager.getInstance(context.getApplicationContext()).onScreenOn();
			}
			catch (Exception e) {
				e.printStackTrace();
			}
			sendAnalyticsEvent(context, "开屏", null);
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// The disable action clears the showing flag first, so the isLockEnabled check below then
		// dismisses the view and returns false.
		if ("com.ralvavex.action.disablelock".equals(action)) {
			LockUtils.setLockShowing(false);
			LockViewManager.getInstance(context).onLockChanged(LockUtils.isLockShowing(), false);
		}
		if(isLockEnabled(context)) {
			if (intent.getAction().equals(Intent.ACTION_USER_PRESENT)) {
				// When the user is present, the system keyguard is disabled again on ROMs that
				// lack their own keyguard.
				if (!RomConfig.hasKeyguardJoy) {
					disableKeyguard(context);
				}
			}
			else if (action != null) {
				try {
					if (action.equals("com.android.action.joyKeyguardDone")) {
						if (LockViewManager.getState() == 1)
							LockViewManager.getInstance(context).dismiss(null);
						// Returning here skips abortBroadcast, so this broadcast still reaches
						// other receivers.
						return;
					}
					else if (action.equals(Intent.ACTION_SCREEN_OFF) || action.equals("com.android.action.joyScreenOff")) {
						onScreenOff(context);
						context.sendBroadcast(new Intent("com.ralvavex.action.screen_off"));
					}
					else if (action.equals(Intent.ACTION_SCREEN_ON) || action.equals("com.android.action.joyScreenOn")) {
						onScreenOn(context);
						context.sendBroadcast(new Intent("com.ralvavex.action.screen_on"));
					}
					else if (action.equals("com.android.action.joyWakeup")) {
						onWakeup(context);
					}
					else {
						// Unrecognized actions also return without aborting.
						return;
					}
					// Handled screen events are aborted so lower-priority receivers of an ordered
					// broadcast do not see them; any exception or error raised by aborting is
					// ignored.
					try {
						abortBroadcast();
					} catch (Exception ignore) {} catch (Error ignore) {}
				}
				catch (Exception ignore) {}
			}
		}
	}
}
