package com.ralvavex.main.lock.screenlock;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.view.KeyEvent;

import com.evmeria.lock.util.AppSettings;
import com.evmeria.lock.util.AppUtil;
import com.ralvavex.main.lock.receiver.HomeKeyBroadcastReceiver;
import com.ralvavex.main.lock.receiver.ScreenStateReceiver;
import com.ralvavex.main.main.LockViewManager;

/**
 * The lock's service: runs while the locker is on, registers the screen and home-key receivers,
 * and carries out the commands that the app, the theme and the store page send it in the extra
 * "data". Commands that open something go through the lock's unlock gate.
 */
public class LockControllerService extends Service {

	public static final String CONTROL_SERVICE = "com.ralvavex.start.controler";
	public static final String CMD_APPLY_THEME = "com.ralvavex.screen.apply.theme";
	public static final String CMD_CHECK_THEME = "com.ralvavex.screen.check.theme";
	public static final String CMD_LOAD_THEME = "com.ralvavex.screen.load.theme";
	public static final String CMD_REFRESH_THEME = "com.ralvavex.screen.refresh.theme";
	public static final String CMD_RESET_THEME = "com.ralvavex.screen.reset.theme";
	public static final String CMD_SAVE_THEME = "com.ralvavex.screen.save.theme";
	/** Opens the theme package's page named by the extras "package" and "detail". */
	public static final String CMD_DETAIL = "com.ralvavex.screen.theme.detail";
	/** Launches what the JSON in the extra "detail" names ({action, package, type}). */
	public static final String CMD_LAUNCH = "com.ralvavex.screen.launch";
	public static final String CMD_STORE = "com.ralvavex.screen.store";
	public static final String CMD_FLOAT_VIEW = "com.ralvavex.screen.float.view";
	public static final String CMD_FLASH_LIGHT = "com.ralvavex.screen.flash.light";
	public static final String CMD_MUSIC = "com.ralvavex.screen.music";
	public static final String CMD_CALL_SPRITE = "com.ralvavex.screen.call.sprite";
	public static final String CMD_WIFI = "com.ralvavex.screen.switch.wifi";
	public static final String CMD_MOBILE_NET = "com.ralvavex.screen.switch.mobile.net";

	/** Started in a theme's package: its settings or detail page. */
	public static final String ACTION_DETAIL = "com.ralvavex.screen.start.theme.setting";
	/** The store's main page. */
	public static final String ACTION_STORE = "com.ralvavex.activity.app.setting";

	private static boolean flashLightOn;
	private BroadcastReceiver screenReceiver;
	private BroadcastReceiver homeKeyReceiver;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		LockViewManager.getInstance(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		filter.addAction(Intent.ACTION_SCREEN_ON);
		filter.addAction(Intent.ACTION_USER_PRESENT);
		filter.addAction("com.android.action.joyScreenOff");
		filter.addAction("com.android.action.joyScreenOn");
		filter.addAction("com.android.action.joyWakeup");
		filter.addAction("com.android.action.joyKeyguardDone");
		filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY - 1);
		screenReceiver = new ScreenStateReceiver();
		register(screenReceiver, filter);
		IntentFilter ownFilter = new IntentFilter("com.ralvavex.action.disablelock");
		ownFilter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY - 1);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(screenReceiver, ownFilter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(screenReceiver, ownFilter);
		}
		homeKeyReceiver = new HomeKeyBroadcastReceiver();
		register(homeKeyReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
	}

	/** The ROM's screen actions come from outside the app. */
	private void register(BroadcastReceiver receiver, IntentFilter filter) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
		} else {
			registerReceiver(receiver, filter);
		}
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(screenReceiver);
		unregisterReceiver(homeKeyReceiver);
		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		String command = intent == null ? null : intent.getStringExtra("data");
		if (command != null) {
			handle(command, intent);
		} else {
			// Started without a command: the locker is on.
			LockUtils.setLockShowing(true);
		}
		return START_STICKY;
	}

	private void handle(String command, Intent intent) {
		LockViewManager lock = LockViewManager.getInstance(this);
		if (CMD_APPLY_THEME.equals(command)) {
			new ThemeApplyTask(this).run();
		} else if (CMD_CHECK_THEME.equals(command)) {
			new ThemeCheckTask(this).run();
		} else if (CMD_LOAD_THEME.equals(command)) {
			new ThemeLoadTask(this).run();
		} else if (CMD_REFRESH_THEME.equals(command)) {
			new ThemeRefreshTask(this).run();
		} else if (CMD_RESET_THEME.equals(command)) {
			new ThemeResetTask(this).run();
		} else if (CMD_SAVE_THEME.equals(command)) {
			new ThemeSaveTask(this).run();
		} else if (CMD_DETAIL.equals(command)) {
			lock.post(new LaunchPackageTask(this, intent.getStringExtra("package"), intent.getStringExtra("detail")));
		} else if (CMD_LAUNCH.equals(command)) {
			lock.post(new ActionIntentTask(this, intent.getStringExtra("detail")));
		} else if (CMD_STORE.equals(command)) {
			lock.post(new StoreEntryTask(this));
		} else if (CMD_FLOAT_VIEW.equals(command)) {
			lock.showFloatWindow();
		} else if (CMD_FLASH_LIGHT.equals(command)) {
			flashLightOn = !flashLightOn;
			AppUtil.setFlashlight(flashLightOn);
		} else if (CMD_MUSIC.equals(command)) {
			AudioManager audio = (AudioManager) getSystemService(AUDIO_SERVICE);
			audio.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE));
			audio.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE));
		} else if (CMD_CALL_SPRITE.equals(command)) {
			String sprite = AppSettings.getSpritePackage();
			Intent launch = sprite == null ? null : getPackageManager().getLaunchIntentForPackage(sprite);
			if (launch != null) {
				lock.post(new StartActivityTask(this, launch));
			}
		} else if (CMD_WIFI.equals(command)) {
			WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
			wifi.setWifiEnabled(!wifi.isWifiEnabled());
		} else if (CMD_MOBILE_NET.equals(command)) {
			// Apps can't switch mobile data: its settings page opens.
			lock.post(new StartActivityTask(this, new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS)));
		}
	}
}
