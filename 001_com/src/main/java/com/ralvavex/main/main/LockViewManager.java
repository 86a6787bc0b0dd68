/*
 * Runs a lock screen as two system overlay windows, managed by one shared instance: a front root
 * that holds the theme engine's view and a back root that holds unlock dialogs and a loading view.
 * The show paths (showLockView, backActivityShow, refreshLockView, onScreenOn) build or reattach
 * these windows and resume the engine. The hide paths (dismiss, onScreenOff) pause the engine,
 * hide both roots and record lockState. Battery, Wi-Fi, weather and pending messages go to the
 * engine as JSON: they are posted at once while it is resumed, or cached until flushPending. A
 * floating memory window with an ad banner runs its background work on a single-thread executor.
 * initHandler must run before any method that posts to mainHandler.
 */
package com.ralvavex.main.main;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Handler;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;
import com.evmeria.lock.data.ConfigManager;
import com.evmeria.lock.data.WeatherManager;
import com.evmeria.lock.util.AppSettings;
import com.evmeria.lock.util.LockPrefs;
import com.ralvavex.config.RomConfig;
import com.ralvavex.main.R;
import com.ralvavex.main.data.event.ActionEvent;
import com.ralvavex.main.data.PackageChangeEvent;
import com.ralvavex.main.diy.DiySenceUtil;
import com.ralvavex.main.floatpoint.MyFloatView;
import com.ralvavex.main.floatpoint.MyFloatWindow;
import com.ralvavex.main.lock.receiver.ScreenStateReceiver;
import com.ralvavex.main.lock.screenlock.LockUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class LockViewManager {

	/**
	 * A single worker thread. Analytics events, BackgroundProcessKiller and MemoryUsageUpdater
	 * tasks queued here run one at a time in submission order, off the main thread.
	 */
	final Executor executor = Executors.newSingleThreadExecutor();
	Set<String> killablePackages = new HashSet<String>();
	Animator.AnimatorListener idleAnimator = new ProgressEndResetListener(this);
	/**
	 * requestAd attaches this listener to progressAnimator before it starts a run.
	 */
	Animator.AnimatorListener runningAnimator = new ProgressEndListener(this);
	/**
	 * recordUsage sets its two int end points and its duration. ProgressValueListener, added in
	 * showFloatWindow, receives each animated value.
	 */
	ValueAnimator progressAnimator = new ValueAnimator();
	WindowManager windowManager;
	/**
	 * Layout for lockRoot, built once in the constructor and reused on every attach.
	 */
	private WindowManager.LayoutParams rootParams;
	/**
	 * Layout for backRoot. Its window type depends on the ROM flag, as chosen in the constructor.
	 */
	WindowManager.LayoutParams backParams;
	/**
	 * A 1x1 layout that dismiss and onScreenOff use to add an empty view and remove it at once.
	 */
	private WindowManager.LayoutParams zeroParams;
	/**
	 * Front window root holding lockContainer. It stays null until createLockView runs, and
	 * several methods use null to mean the lock was never built.
	 */
	KeyInterceptFrameLayout lockRoot;
	private FrameLayout lockContainer;
	/**
	 * Back window root holding dialogContainer and, in some cases, the loading view.
	 */
	TouchForwardFrameLayout backRoot;
	PowerManager powerManager;
	/**
	 * Bound to the looper of the thread that calls initHandler. It is null until then, so post,
	 * showGuide, finishLoad and onFinishResume need initHandler first.
	 */
	static Handler mainHandler;
	private static LockViewManager instance;
	/**
	 * A one-shot request consumed by showLockView, which resets it before launching BackActivity.
	 */
	private static boolean needBackActivity;
	/**
	 * Load callback passed to AnimViewManager.createView. createLockView installs a
	 * BooleanLoadCallback and refreshLockView replaces it with an InitLoadCallback.
	 */
	LockScreenObserver contentCallback;

	FrameLayout dialogContainer;
	/**
	 * The last battery values seen, kept so sendBatteryState can resend them. Both stay 0 until a
	 * battery broadcast arrives.
	 */
	private int batteryLevel;
	private int batteryStatus;
	/**
	 * The Wi-Fi, weather and battery message fields hold a message built while the engine was not
	 * resumed. flushPending posts each one and sets it back to null.
	 */
	private String wifiMessage;
	private String weatherMessage;
	Context context;
	private String batteryMessage;
	/**
	 * Unlike the other cached messages, this one is not cleared after posting, so every
	 * flushPending sends it again.
	 */
	private String pendingMessage;
	/**
	 * When true, the show paths keep backRoot hidden and skip the engine resume and flushPending.
	 */
	boolean keepHidden;
	LoadingView loadingView;
	/**
	 * True from the first build in backActivityShow until finishLoad.
	 */
	private boolean loading;
	/**
	 * The theme view inside lockContainer. refreshLockView swaps it when the engine returns a new
	 * instance.
	 */
	private View lockContent;
	
	private BroadcastReceiver screenReceiver;
	/**
	 * These three flag sets are fixed in the constructor. KitKat and later apply modernVisibility
	 * to both roots; Jelly Bean applies the other two separately.
	 */
	final int backRootVisibility;
	@SuppressLint("InlinedApi")
	final int lockRootVisibility;
	@SuppressLint("InlinedApi")
	final int modernVisibility;
	/**
	 * A value of -1 means no screen-on period is being timed. onScreenOn sets it and onScreenOff
	 * reports it and resets it.
	 */
	private long unlockStartTime = -1;
	private com.google.analytics.tracking.android.EasyTracker analyticsTracker;
	/**
	 * The theme package in use. It falls back to this app's own package when the theme's context
	 * cannot be created.
	 */
	String currentPackage;
	/**
	 * Re-read from LockPrefs on each onScreenOn.
	 */
	boolean keyInterceptEnabled;
	int killableMemory;
	/**
	 * Set once in the static initializer from /proc/meminfo. It stays 0 if the read throws an
	 * IOException.
	 */
	static long totalMemory;
	static {
		try {
			FileReader memReader = new FileReader("/proc/meminfo");
			BufferedReader reader = new BufferedReader(memReader, 8192);
			String rawline = reader.readLine();
			// For a first line such as "MemTotal:       2048000 kB", the split gives ["MemTotal:",
			// "2048000", "kB"], so index 1 holds the size in kB.
			String[] splits = rawline.split("\\s+");
			for (String split : splits) {
				Log.i(rawline, split + "\t");
			}
			// MemTotal行，第二个是内存大小
			totalMemory = Integer.valueOf(splits[1]).intValue();
			reader.close();
		} catch (IOException e) {

		}
	}
	
	/**
	 * Chooses the system UI flag sets, builds the three window layouts, registers the broadcast
	 * receiver and the EventBus subscription, then prepares an initial weather message. It is
	 * private, so getInstance is the only way to create it.
	 */
	@SuppressLint("InlinedApi")
	private LockViewManager(Context context) {
		this.context = context.getApplicationContext();
		// On the ROM with the keyguard feature, the layout stays stable and no immersive flags are
		// used. Otherwise the status bar and navigation bar are hidden, with sticky immersive
		// mode.
		if (RomConfig.hasKeyguardJoy) {
			backRootVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
			lockRootVisibility = backRootVisibility;
			modernVisibility = 0;
		} else {
			lockRootVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
					| View.SYSTEM_UI_FLAG_LAYOUT_STABLE
					| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
			backRootVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
					| View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
			modernVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
					| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
					| View.SYSTEM_UI_FLAG_FULLSCREEN;
		}
		windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		powerManager = (PowerManager) context
				.getSystemService(Context.POWER_SERVICE);
		
		rootParams = new LayoutParams();
		if (RomConfig.hasKeyguardJoy) {
			// hidden fields, set by reflection
			try {
				Field f = rootParams.getClass().getField("userActivityTimeout");
				f.setLong(rootParams, 10 * 1000);
				f = rootParams.getClass().getField("inputFeatures");
				int inputFeatures = f.getInt(rootParams);
				inputFeatures |= 4;
				f.setInt(rootParams, inputFeatures);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		rootParams.softInputMode = LayoutParams.SOFT_INPUT_ADJUST_NOTHING;
		// On the keyguard-feature ROM the front window wraps its content; elsewhere it fills the
		// screen.
		rootParams.width = RomConfig.hasKeyguardJoy ? LayoutParams.WRAP_CONTENT : LayoutParams.MATCH_PARENT;
		rootParams.height = RomConfig.hasKeyguardJoy ? LayoutParams.WRAP_CONTENT : LayoutParams.MATCH_PARENT;
		rootParams.format = PixelFormat.RGBA_8888;
		rootParams.type = LayoutParams.TYPE_SYSTEM_ALERT;
		rootParams.flags = LayoutParams.FLAG_FULLSCREEN;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			rootParams.flags |= LayoutParams.FLAG_HARDWARE_ACCELERATED;
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			rootParams.flags |= LayoutParams.FLAG_LAYOUT_IN_SCREEN | LayoutParams.FLAG_LAYOUT_NO_LIMITS;
		}
		rootParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

		zeroParams = new LayoutParams();
		zeroParams.width = 1;
		zeroParams.height = 1;
		zeroParams.format = PixelFormat.RGBA_8888;
		zeroParams.type = LayoutParams.TYPE_SYSTEM_ALERT;

		backParams = new LayoutParams();
		backParams.softInputMode = LayoutParams.SOFT_INPUT_ADJUST_NOTHING;
		backParams.width = LayoutParams.MATCH_PARENT;
		backParams.height = LayoutParams.MATCH_PARENT;
		backParams.format = PixelFormat.RGBA_8888;
		// The back window uses the keyguard dialog type on the keyguard-feature ROM and a system
		// alert elsewhere.
		backParams.type = RomConfig.hasKeyguardJoy ? LayoutParams.TYPE_KEYGUARD_DIALOG
				: LayoutParams.TYPE_SYSTEM_ALERT;
		backParams.flags = LayoutParams.FLAG_FULLSCREEN;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			backParams.flags |= LayoutParams.FLAG_HARDWARE_ACCELERATED;
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			backParams.flags |= LayoutParams.FLAG_LAYOUT_IN_SCREEN | LayoutParams.FLAG_LAYOUT_NO_LIMITS;
		}
		backParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

		// Battery changes are a sticky broadcast, so registering also delivers the current battery
		// state and fills the cached level and status early.
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_TIME_CHANGED);
		filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
		filter.addAction(Intent.ACTION_BATTERY_CHANGED);
		filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
		filter.addAction(WifiManager.RSSI_CHANGED_ACTION);
		screenReceiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context arg0, Intent arg1) {
				String action = arg1.getAction();
				if (Intent.ACTION_TIME_CHANGED.equals(action)
						|| Intent.ACTION_TIMEZONE_CHANGED.equals(action)) {
					// The theme's clock runs once the lock is built.
					if (lockRoot != null) {
						AnimViewManager.updateTimer();
					}
				} else if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
					onBatteryChanged(arg1);
				} else if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)) {
					onWifiStateChanged(arg0);
				} else if (WifiManager.RSSI_CHANGED_ACTION.equals(action)) {
					onWifiStateChanged(arg0);
				}
			}
		};
		// Registered on the application context. The only unregister is in finalize.
		this.context.registerReceiver(screenReceiver, filter);
		
		// EventBus delivers ActionEvent and PackageChangeEvent posts on the default bus to the
		// onEvent methods below.
		de.greenrobot.event.EventBus.getDefault().register(this);
		try {
			// If the engine is not resumed yet, the weather message waits in weatherMessage for
			// flushPending.
			sendWeather(0);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * Lazily creates the single instance. Only the context of the first call is used; later calls
	 * return the existing instance whatever context they pass.
	 */
	public static LockViewManager getInstance(Context context) {
		if (instance == null) {
			instance = new LockViewManager(context);
		}
		return instance;
	}
	
	/**
	 * Handler() binds to the calling thread's looper, so this should be called on the main thread
	 * before anything posts work.
	 */
	public static void initHandler() {
		mainHandler = new Handler();
	}
	
	// 1: 显示, 2: 跳转离开, 3: 解锁
	private static int lockState = 3;
	/**
	 * Start value of requestAd's progress animation and the factor for its duration.
	 */
	int memoryPercent;
	/**
	 * Set by requestAd. Once true, later requestAd calls do nothing unless it is reset.
	 */
	boolean requested;
	/**
	 * Set on a PackageChangeEvent and cleared by clearReloadPending.
	 */
	private boolean reloadPending;

	/**
	 * Animates progressAnimator from method to appIndex over time milliseconds. requestAd passes
	 * memoryPercent, 0 and memoryPercent * 15.
	 */
	final void recordUsage(int method, int appIndex, long time) {
		progressAnimator.setIntValues(new int[] { method, appIndex });
		progressAnimator.setDuration(time);
		progressAnimator.start();
	}

	/**
	 * Builds the engine's battery message (type 1) and caches the raw status and percentage for
	 * sendBatteryState.
	 */
	private void onBatteryChanged(Intent arg1) {
		int status = arg1.getIntExtra("status", -1);
		int rawlevel = arg1.getIntExtra("level", -1);
		int scale = arg1.getIntExtra("scale", -1);
		// The percentage is level scaled to 100. For example, level 150 with scale 200 gives 15000
		// / 200 = 75. If both extras are missing, -1 * 100 / -1 gives 100.
		int level = rawlevel * 100 / scale;
		try {
			JSONObject obj = new JSONObject();
			obj.put("type", 1);
			obj.put("statu", status);
			obj.put("battery", level);

			String message = obj.toString();
			batteryStatus = status;
			batteryLevel = level;
			// While the engine is resumed the message is posted now and nothing is cached;
			// otherwise the newest message replaces any older cached one.
			if (AnimViewManager.isResumed()) {
				batteryMessage = null;
				AnimViewManager.postMessage(message);
			} else {
				batteryMessage = message;
			}
			Log.i("LockViewManager", "ACTION_BATTERY_CHANGED ==> " + message);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	/**
	 * Forces the next showLockView to launch BackActivity even on the keyguard-feature ROM.
	 */
	public static void setNeedBackActivity(boolean need) {
		needBackActivity = need;
	}

	private void onWifiStateChanged(Context arg0) {
		// The defaults are WIFI_STATE_UNKNOWN (4) and strength 0, and they are used when the
		// WifiManager query throws.
		int status = 4;
		int strength = 0;
		try {
			WifiManager manager = (WifiManager) arg0
					.getSystemService(Context.WIFI_SERVICE);
			status = manager.getWifiState();
			int rssi = manager.getConnectionInfo().getRssi();
			// Maps the RSSI onto 5 levels, so strength is 0 to 4.
			strength = WifiManager.calculateSignalLevel(rssi, 5);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		try {
			JSONObject obj = new JSONObject();
			obj.put("type", 2);
			obj.put("statu", status);
			obj.put("strength", strength);

			String message = obj.toString();
			if (AnimViewManager.isResumed()) {
				AnimViewManager.postMessage(message);
				wifiMessage = null;
			} else {
				wifiMessage = message;
			}
			Log.i("LockViewManager", "android.net.wifi.WIFI_STATE_CHANGED ==> " + message);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Delivers a theme's stored one-time message, if any, to the engine. The preferences file is
	 * keyed by theme package name.
	 */
	private void flushPackageMessage(String pkg) {
		try {
			SharedPreferences pref = context.getSharedPreferences("package_message", Context.MODE_PRIVATE);
			String message = pref.getString(pkg, null);
			if (!TextUtils.isEmpty(message)) {
				AnimViewManager.postMessage(message);
				// Overwriting with an empty string makes the TextUtils.isEmpty check skip this
				// package next time, so each stored message is posted once.
				pref.edit().putString(pkg, "").commit();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Queues an analytics event on the single worker thread, so it runs after any tasks already
	 * queued there.
	 */
	private void sendInBackground(String name, String path) {
		executor.execute(new AnalyticsEventRunnable(this, name, path));		
	}
	

	/**
	 * Returns the whole file as a String, or null on any exception, including a missing file.
	 * sendWeather turns null into an empty message.
	 */
	private String readFile(String path) {
		String ret = null;
		try {
			StringBuffer buffer = new StringBuffer();
			File file = new File(path);
			FileInputStream fis = new FileInputStream(file);
			InputStreamReader reader = new InputStreamReader(fis);
			// Reads one char at a time through the platform's default charset.
			for (int i = 0; (i = reader.read()) != -1;) {
				buffer.append((char) i);
			}
			reader.close();
			ret = buffer.toString();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * Builds both root views and the theme content but attaches neither root to a window;
	 * backActivityShow does that. backActivityShow passes its allowMultiScreen argument here as
	 * canWeather.
	 */
	@SuppressLint("NewApi")
	private void createLockView(boolean canWeather) {
		// Announces this app's lock with its own package as sender before building the views.
		Intent intent = new Intent("com.ralvavex.main.CLOSE_LOCKER");
		intent.putExtra("sender_package", context.getPackageName());
		context.sendBroadcast(intent);

		lockRoot = new KeyInterceptFrameLayout(this, context);
		
		// The "is_translucent" config decides whether the theme is drawn over a transparent or a
		// black root.
		if (isTranslucent()) {
			lockRoot.setBackgroundColor(Color.TRANSPARENT);
		} else {
			lockRoot.setBackgroundColor(Color.BLACK);
		}
		lockContainer = new FrameLayout(context);
		lockContainer.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		lockRoot.addView(lockContainer);
		backRoot = new TouchForwardFrameLayout(this, context);
		backRoot.setBackgroundColor(Color.TRANSPARENT); 

		contentCallback = new BooleanLoadCallback(this, context, canWeather);
		currentPackage = LockUtils.getCurrentThemePack(context);
		Context packageContext = null;
		try {
			// Loads the theme package with its code so the engine can use its classes. On failure,
			// this app's own context and package name are used instead.
			packageContext = context.createPackageContext(currentPackage, Context.CONTEXT_IGNORE_SECURITY | Context.CONTEXT_INCLUDE_CODE);
		} catch (Exception e) {
			packageContext = context;
			currentPackage = context.getPackageName();
			contentCallback.setThemeId(currentPackage);
			e.printStackTrace();
		}
		// When the theme resolves to this app itself, whether picked or by fallback, the theme id
		// becomes the current DIY scene.
		if (currentPackage.equals(context.getPackageName())) {
			contentCallback.setThemeId(DiySenceUtil.getCurrentSence(context));
		}
		lockContent = AnimViewManager.createView(context, packageContext, contentCallback);
		if (RomConfig.hasKeyguardJoy) {
			// On the keyguard-feature ROM the content is expected to be a GLSurfaceView. A failed
			// cast is caught and printed, and the view is still added.
			try {
				((GLSurfaceView) lockContent).setZOrderOnTop(true);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Runs after createView, so a stored theme message is posted only once the new engine view
		// exists.
		flushPackageMessage(currentPackage);
		lockContainer.addView(lockContent, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			backRoot.setSystemUiVisibility(modernVisibility);
			lockRoot.setSystemUiVisibility(modernVisibility);
			// Only the KitKat and later path installs a listener for system UI visibility changes
			// on lockRoot.
			lockRoot.setOnSystemUiVisibilityChangeListener(new SystemUiRestoreListener(this));
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			backRoot.setSystemUiVisibility(backRootVisibility);
			lockRoot.setSystemUiVisibility(lockRootVisibility);
		}
		
		// Unlock dialogs from showDialog go into this container on backRoot.
		dialogContainer = new FrameLayout(context);
		dialogContainer.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		backRoot.addView(dialogContainer);
	}

	/**
	 * Returns 1 after a show path or onScreenOn, 2 after onScreenOff, and 3 initially and after
	 * dismiss.
	 */
	public static int getState() {
		return lockState;
	}

	/**
	 * Resends the cached battery status and level without a new broadcast. Before the first
	 * battery broadcast both values are 0.
	 */
	private void sendBatteryState() {
		try {
			JSONObject obj = new JSONObject();
			obj.put("type", 1);
			obj.put("statu", batteryStatus);
			obj.put("battery", batteryLevel);
			String message = obj.toString();
			if (AnimViewManager.isResumed()) {
				batteryMessage = null;
				AnimViewManager.postMessage(message);
			} else {
				batteryMessage = message;
			}
			Log.i("LockViewManager", "ACTION_BATTERY_CHANGED ==> " + message);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Called when the engine becomes visible. It posts the cached messages in a fixed order:
	 * battery, Wi-Fi, weather, then pending.
	 */
	final void flushPending() {
		if (batteryMessage != null) {
			AnimViewManager.postMessage(batteryMessage);
			batteryMessage = null;
		}
		if (wifiMessage != null) {
			AnimViewManager.postMessage(wifiMessage);
			wifiMessage = null;
		}
		if (weatherMessage != null) {
			AnimViewManager.postMessage(weatherMessage);
			weatherMessage = null;
		}
		// pendingMessage is posted but kept, so each later flush repeats it.
		if (pendingMessage != null) {
			AnimViewManager.postMessage(pendingMessage);
		}
	}
	
	/**
	 * Rebuilds the battery, Wi-Fi and weather messages and resends the pending one. Each is posted
	 * now or cached, depending on whether the engine is resumed.
	 */
	private void refreshState() {

		sendBatteryState();
		onWifiStateChanged(context);
		sendWeather(0);
		setPendingMessage(pendingMessage);
	}

	
	/**
	 * Replaces any existing loading view with a new one. It does nothing further if lockRoot was
	 * never built.
	 */
	private void addLoadingView() {
		
		try {
			// A loading view with no parent throws here; the exception is ignored and a new view
			// is still made.
			if (loadingView != null) {
				((ViewGroup) loadingView.getParent()).removeView(loadingView);
			}
		} catch (Exception e) {
			
		}
		if (lockRoot != null) {
			loadingView = new LoadingView(context);
			if (RomConfig.hasKeyguardJoy) {
				backRoot.addView(loadingView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
						LayoutParams.MATCH_PARENT));
			} else {
				// Off the keyguard-feature ROM, the loading view goes on backRoot only if backRoot
				// is already in a window; otherwise it covers lockRoot.
				if (backRoot.attachedToWindow) {
					backRoot.addView(loadingView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
							LayoutParams.MATCH_PARENT));
				} else {
					lockRoot.addView(loadingView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
							LayoutParams.MATCH_PARENT));
				}
			}
		}
	}
	

	/**
	 * Shows a guide panel on a timer. Clicking the panel runs DiyApplyClickListener and the close
	 * image removes it early.
	 */
	final void showGuide() {
		final View view = LayoutInflater.from(context).inflate(
				R.layout.activity_dialog, null);
		view.setOnClickListener(new DiyApplyClickListener(this, view));
		view.findViewById(R.id.closeImage).setOnClickListener(new RemoveViewClickListener(this, view));
		// The timers run 1 s to show, 6 s to hide and 8 s to remove, all counted from this call.
		mainHandler.postDelayed(new ShowViewRunnable(this, view), 1000);
		mainHandler.postDelayed(new HideViewRunnable(this, view), 6000);
		mainHandler.postDelayed(new RemoveViewRunnable(this, view), 8000);
	}

	/**
	 * Builds a share panel for one image file. It returns null when no activity handles the share
	 * intent.
	 */
	private View createShareView(final String path,
			final String name) {
		Intent share = new Intent(
				Intent.ACTION_SEND);
		share.setType("image/jpg");
		share.putExtra(Intent.EXTRA_STREAM,
				Uri.fromFile(new File(path)));
		// The subject and text extras are added only when a name is given.
		if (!TextUtils.isEmpty(name)) {
			share.putExtra(Intent.EXTRA_SUBJECT,
					name);
			share.putExtra(Intent.EXTRA_TEXT,
					name);
		}
		share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		int height = windowManager.getDefaultDisplay()
				.getHeight();
		int width = windowManager.getDefaultDisplay()
				.getWidth();
		View view = LayoutInflater.from(context).inflate(
				R.layout.share_dialog, null);
		// The sizes come from the display. On 1080x1920 the panel is 972x1280, the header is 128
		// px tall, the title is 60 px, the action bar is 192 px and the button is 360 px wide with
		// 19 px margins.
		android.widget.FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width * 9 / 10, height * 2 / 3);
		params.gravity = Gravity.CENTER;
		view.setLayoutParams(params);
		View layout = view
				.findViewById(R.id.shareLayout);
		layout.getLayoutParams().height = height / 15;
		TextView titleView = (TextView) view
				.findViewById(R.id.shareText);
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				width / 18);
		GridView gridView = (GridView) view
				.findViewById(R.id.gv);
		layout = view.findViewById(R.id.shareActionLayout);
		layout.getLayoutParams().height = height / 10;
		final View parentView = view;
		View buttonView = view
				.findViewById(R.id.shareActionButton);
		buttonView
				.setOnClickListener(new RemoveViewClickListener(this, parentView));
		RelativeLayout.LayoutParams buttonParams = (RelativeLayout.LayoutParams) buttonView
				.getLayoutParams();
		buttonParams.width = width / 3;
		buttonParams.topMargin = height / 100;
		buttonParams.bottomMargin = height / 100;
		gridView.setPadding(width / 100,
				width / 100, width / 100,
				width / 100);
		List<ResolveInfo> resolveList = context.getPackageManager()
				.queryIntentActivities(share,
						PackageManager.MATCH_DEFAULT_ONLY);
		if (resolveList != null
				&& resolveList.size() >= 1) {
			gridView.setVerticalSpacing(height / 100);
			gridView.setOnItemClickListener(new ResolveItemClickListener(this, parentView, share, resolveList));
			// This replaces the earlier 1/100 padding: on 1080 px wide there is no horizontal
			// padding and 27 px at top and bottom.
			gridView.setPadding(0, width / 40, 0, width / 40);
			gridView.setAdapter(new AppGridAdapter(this, resolveList, width, height));
			return view;
		}
		// showShareView posts AddViewRunnable with whatever is returned, including null.
		return null;
	}

	/**
	 * Queues the runnable on mainHandler wrapped in ActionRunnable. postToBackground uses this
	 * path.
	 */
	public void post(Runnable runnable) {
		mainHandler.post(new ActionRunnable(this, runnable));
	}

	final void onFinishResume() {
		Log.i("LockViewManager", "finishResume");
		mainHandler.post(new StartPanelAnimationRunnable(this));
	}
	
	/**
	 * loading is cleared before FinishLoadRunnable is posted, so a check of loading on the main
	 * thread already sees false when it runs.
	 */
	void finishLoad(boolean success) {
		Log.i("LockViewManager", "finishLoad");
		loading = false;
		mainHandler.post(new FinishLoadRunnable(this));
	}

	/**
	 * A null message is ignored, so the previous pending message stays. A non-null one is stored
	 * either way and also posted now when the engine is resumed.
	 */
	public void setPendingMessage(String message) {
		if (message != null) {
			if (AnimViewManager.isResumed()) {
				AnimViewManager.postMessage(message);
				pendingMessage = message;
			} else {
				pendingMessage = message;
			}
		}
	}

	/**
	 * Compares the config value with "true" ignoring case. A missing value throws, which is caught
	 * and gives false.
	 */
	private boolean isTranslucent() {
		boolean ret = false;
		try {
			ret = Boolean.toString(true).equals(
					ConfigManager.getConfig("is_translucent").toLowerCase());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * Lazily fetches the EasyTracker instance and reuses it for later events.
	 */
	private com.google.analytics.tracking.android.EasyTracker getTracker() {
		if (analyticsTracker == null) {
			analyticsTracker = com.google.analytics.tracking.android.EasyTracker
					.getInstance(context);
		}
		return analyticsTracker;
	}
	
	AdView adView;
	FrameLayout floatContainer;
	MyFloatView floatView;
	MyFloatWindow floatWindow;
	
	/**
	 * Creates a small draggable floating window and a full-screen panel holding an ad banner, then
	 * starts the memory update in the background. createAnimations must run first because
	 * fadeAnimation is used here.
	 */
	public final void showFloatWindow() {
		createAnimations();
		registerAdCallback();
		floatContainer = new FrameLayout(context);
		WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
		// The small window never takes focus, and touches outside it pass to the windows below.
		layoutParams.flags = WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
				| WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
				| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
		floatView = new MyFloatView(context);
		// The small window takes the background drawable's intrinsic width and height and starts
		// at the top-left corner.
		layoutParams.width = context.getResources()
				.getDrawable(R.drawable.cpu_floatwindow_bg)
				.getIntrinsicWidth();
		layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
		layoutParams.x = 0;
		layoutParams.y = 0;
		layoutParams.format = PixelFormat.RGBA_8888;
		layoutParams.height = context.getResources()
				.getDrawable(R.drawable.cpu_floatwindow_bg)
				.getIntrinsicHeight();
		// The gesture listener gets the same layoutParams object so a drag can move the window.
		final GestureDetector gd = new GestureDetector(context, new WindowDragGestureListener(this, layoutParams));
		floatContainer.setOnTouchListener(new GestureTouchListener(this, gd));
		floatView.startAnimation(fadeAnimation);
		floatContainer.addView(floatView);
		windowManager.addView(floatContainer, layoutParams);
		floatWindow = new MyFloatWindow(context);
		// The full-screen panel starts hidden. ToggleBarClickListener and ManagerClickListener
		// handle taps on it and on its progress bar.
		floatWindow.setVisibility(View.GONE);
		floatWindow.setOnClickListener(new ToggleBarClickListener(this));
		floatWindow.getProgressBar().setOnClickListener(new ManagerClickListener(this));
		WindowManager.LayoutParams circleLayoutParams = new WindowManager.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		circleLayoutParams.type = LayoutParams.TYPE_SYSTEM_ALERT;
		circleLayoutParams.format = PixelFormat.RGBA_8888;
		circleLayoutParams.flags = LayoutParams.FLAG_HARDWARE_ACCELERATED
				| LayoutParams.FLAG_FULLSCREEN
				| LayoutParams.FLAG_LAYOUT_NO_LIMITS
				| LayoutParams.FLAG_LAYOUT_IN_SCREEN;
		RelativeLayout adContainer = (RelativeLayout) floatWindow
				.findViewById(R.id.adViewContainer);
		adView = new AdView(context);
		adContainer.addView(adView);
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
		adView.setAdListener(new AdEventListener(this));
		adView.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
		windowManager.addView(floatWindow,
				circleLayoutParams);
		// Queues MemoryUsageUpdater after both windows are added.
		loadAdAsync();
	}
	
	AnimationSet fadeAnimation;
	
	/**
	 * Builds the float view's fade: 0.3 to 1.0 over the first second, then 1.0 back to 0.3 from 3
	 * s to 4 s. fillAfter keeps it at 0.3 afterwards.
	 */
	private void createAnimations() {
		AlphaAnimation inAnimation = new AlphaAnimation(0.3f, 1.0f);
		inAnimation.setFillAfter(true);
		inAnimation.setDuration(1000);
		AlphaAnimation outAnimation = new AlphaAnimation(1.0f, 0.3f);
		outAnimation.setFillAfter(true);
		outAnimation.setStartOffset(3000);
		outAnimation.setDuration(1000);
		fadeAnimation = new AnimationSet(true);
		fadeAnimation.addAnimation(inAnimation);
		fadeAnimation.addAnimation(outAnimation);
		fadeAnimation.setFillAfter(true);
	}
	
    /**
     * Starts one progress run and one background kill pass, and only if neither a request flag nor
     * a running animation is present.
     */
    final void requestAd() {
		if (!requested && !progressAnimator.isRunning()) {
			progressAnimator.addListener(runningAnimator);
			requested = true;
			// The animation counts memoryPercent down to 0 at 15 ms per point. For example, 60
			// lasts 60 * 15 = 900 ms.
			recordUsage(memoryPercent, 0,
					memoryPercent * 15);
			executor.execute(new BackgroundProcessKiller(this));
		}
	}

	/**
	 * Each call adds another update listener to progressAnimator.
	 */
	private void registerAdCallback() {
		progressAnimator.addUpdateListener(new ProgressValueListener(this));
	}
	
	/**
	 * Builds the weather message (type 5) from WeatherManager's unit, city and cached file. The
	 * status argument is passed through unchanged.
	 */
	public void sendWeather(int status) {
		try {
			WeatherManager manager = WeatherManager.getInstance(context);
			JSONObject obj = new JSONObject();
			obj.put("type", 5);
			obj.put("status", status);
			obj.put("format", manager.getUnit().toString());
			obj.put("city", manager.getCity());
			String message = readFile(manager.getCachePath());
			if (TextUtils.isEmpty(message)) {
				message = "";
			}
			obj.put("message", message);
			if (AnimViewManager.isResumed()) {
				AnimViewManager.postMessage(obj.toString());
				weatherMessage = null;
			} else {
				weatherMessage = obj.toString();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Hands the action to ActionActivity through a static setter, then launches it with
	 * needProgress set. A null action is ignored.
	 */
	public void startActionActivity(final Runnable action) {
		if (action == null) {
			return;
		}
		try {
			ActionActivity.setAction(action);

			Intent i = new Intent(context, ActionActivity.class);
			i.putExtra("needProgress", true);
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(i);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Posts the built panel to the main thread. An empty path is ignored.
	 */
	public void showShareView(String path, String name) {
		if (TextUtils.isEmpty(path)) {
			return;
		}
		final View view = createShareView(path, name);
		mainHandler.post(new AddViewRunnable(this, view));
	}

	/**
	 * Marks the lock shown and, when needed, launches BackActivity before showing the windows.
	 */
	@SuppressLint("NewApi")
	public void showLockView(final boolean canWeather,
			final boolean allowMultiScreen) {
		Log.i("LockViewManager", "showLockView");
		lockState = 1;
		try {
			// With no root yet, or off the keyguard-feature ROM, BackActivity is always launched.
			// Otherwise it is launched only when setNeedBackActivity asked for it.
			if (lockRoot == null || !RomConfig.hasKeyguardJoy) {
				needBackActivity = true;
			}
			if (needBackActivity) {
				needBackActivity = false;
				Intent intent = new Intent(context, BackActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
				backActivityShow(canWeather, allowMultiScreen);
			} else {
				backActivityShow(canWeather, allowMultiScreen);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Always launches BackActivity, then rebuilds the theme content through refreshLockView.
	 */
	public void resumeLock() {
		try {
			lockState = 1;
			needBackActivity = false;
			Intent intent0 = new Intent(context, BackActivity.class);
			intent0.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent0);
			refreshLockView();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	View dialogView;
	/**
	 * Replaces any current unlock dialog with one that runs action when it completes. It expects
	 * createLockView to have built dialogContainer.
	 */
	public void showDialog(final Runnable action) {
		
		if (dialogView != null) {
			try {
				dialogContainer.removeView(dialogView);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}	
		// If the dialog factory returns null, dialogView becomes null and control falls through to
		// the secure or simple unlock views below.
		if (RomConfig.hasKeyguardJoy && null != (dialogView = DialogViewFactory
				.createDialogView(new PendingActionCallback(this, action), context))) {
			dialogContainer.addView(dialogView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT));
			dialogView.bringToFront();
			dialogView.getViewTreeObserver().addOnPreDrawListener(new RequestLayoutOnPreDraw(this));
		} else {
			if (AppSettings.hasSecureUnlock()) {
				dialogView = ConfigManager
						.createSecureUnlockView(context, true, new ViewRemovalCallback(this, action));
				dialogContainer.addView(dialogView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
						LayoutParams.MATCH_PARENT));
				dialogView.bringToFront();
				dialogView.getViewTreeObserver().addOnPreDrawListener(new RequestLayoutAfterPreDraw(this));
			} else if (AppSettings.hasSimpleUnlock()) {
				dialogView = ConfigManager.createSimpleUnlockView(context, new ViewRemovalResumeCallback(this, action));
				dialogContainer.addView(dialogView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
						LayoutParams.MATCH_PARENT));
				dialogView.bringToFront();
				dialogView.getViewTreeObserver().addOnPreDrawListener(new RequestLayoutAfterPreDraw(this));
			} else {
				// With no unlock method set, the lock is dismissed at once and the action runs.
				dismiss(action);
			}
		}
	}
	
	/**
	 * On the keyguard-feature ROM the action waits for showDialog. Elsewhere it goes to
	 * ActionActivity without the needProgress extra.
	 */
	public void runWhenReady(final Runnable action) {
		if (action == null) {
			return;
		}
		if (RomConfig.hasKeyguardJoy) {
			showDialog(action);
		} else {
			try {
				ActionActivity.setAction(action);
				Intent i = new Intent(context, ActionActivity.class);
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(i);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public void clearReloadPending() {
		try {
			if (reloadPending) {
				reloadPending = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Queues MemoryUsageUpdater on the single worker thread.
	 */
	public void loadAdAsync() {
		executor.execute(new MemoryUsageUpdater(this));
	}

	/**
	 * Builds the lock on first use, attaches the windows, makes them visible and resumes the
	 * engine. The views must be touched from the main thread.
	 */
	@SuppressLint("NewApi")
	public void backActivityShow(boolean canWeather, boolean allowMultiScreen) {
		Log.i("LockViewManager", "backActivityShow");
		lockState = 1;
		boolean newRoot = false;
		// A new root also gets a loading view, but only when canWeather is true.
		if (lockRoot == null) {
			newRoot = true;
			createLockView(allowMultiScreen);
			loading = true;
			if (canWeather) {
				addLoadingView();
			}
		}
		// Settings are reloaded on every call, including when the lock is already visible.
		contentCallback.loadSettings();
		ActionActivity.close();
		if (!lockRoot.attachedToWindow) {
			try {
				windowManager.addView(lockRoot, rootParams);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			// If the attached root is already visible, the call only pauses the engine, clears
			// dialogs and sets backRoot's visibility, then returns without resuming.
			if (lockRoot.getVisibility() == View.VISIBLE) {
				AnimViewManager.pause(false);
				if (dialogContainer != null) {
					dialogContainer.removeAllViews();
				}
				if (keepHidden) {
					backRoot.setVisibility(View.GONE);
				} else {
					backRoot.setVisibility(View.VISIBLE);
				}
				return;
			}
		}
		// backRoot is added only on a later call with an existing root, never on the call that
		// built it.
		if (!(newRoot || backRoot.attachedToWindow)) {
			try {
				windowManager.addView(backRoot, backParams);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		lockRoot.setVisibility(View.VISIBLE);
		if (!keepHidden) {
			backRoot.setVisibility(View.VISIBLE);
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			lockRoot.setSystemUiVisibility(modernVisibility);
			backRoot.setSystemUiVisibility(modernVisibility);
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			lockRoot.setSystemUiVisibility(lockRootVisibility);
			backRoot.setSystemUiVisibility(backRootVisibility);
		}
		// Only a visible lock resumes the engine, and the cached messages are flushed right after.
		if (!keepHidden) {
			AnimViewManager.resume();
			flushPending();
		}
	}
	
	/**
	 * With no root it falls back to backActivityShow. Otherwise it reloads the current theme in
	 * place without re-adding the windows.
	 */
	@SuppressLint("NewApi")
	public void refreshLockView() {
		if (lockRoot == null) {
			backActivityShow(true, false);
		} else {
			if (isTranslucent()) {
				lockRoot.setBackgroundColor(Color.TRANSPARENT);
			} else {
				lockRoot.setBackgroundColor(Color.BLACK);
			}
			Intent intent = new Intent("com.ralvavex.main.CLOSE_LOCKER");
			intent.putExtra("sender_package", context.getPackageName());
			context.sendBroadcast(intent);
			
			// The old engine is destroyed before createView, so the old and new engines never run
			// at the same time.
			AnimViewManager.destroy();
			contentCallback = new InitLoadCallback(this, context);
			currentPackage = LockUtils.getCurrentThemePack(context);
			Context packageContext = null;
			try {
				packageContext = context.createPackageContext(currentPackage, Context.CONTEXT_IGNORE_SECURITY | Context.CONTEXT_INCLUDE_CODE);
			} catch (Exception e) {
				packageContext = context;
				currentPackage = context.getPackageName();
				contentCallback.setThemeId(currentPackage);
				e.printStackTrace();
			}
			if (currentPackage.equals(context.getPackageName())) {
				contentCallback.setThemeId(DiySenceUtil.getCurrentSence(context));
			}
			View lastView = lockContent;
			lockContent = AnimViewManager.createView(context, packageContext, contentCallback);
			if (RomConfig.hasKeyguardJoy) {
				try {
					((GLSurfaceView) lockContent).setZOrderOnTop(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			flushPackageMessage(currentPackage);
			// The views are swapped only when the engine returns a different instance; the same
			// view is kept in place.
			if (lockContent != lastView) {
				lockContainer.removeView(lastView);
				lockContainer.addView(lockContent, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			}
			
			lockRoot.setVisibility(View.VISIBLE);
			if (!keepHidden) {
				backRoot.setVisibility(View.VISIBLE);
			}
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				lockRoot.setSystemUiVisibility(modernVisibility);
				backRoot.setSystemUiVisibility(modernVisibility);
			} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				lockRoot.setSystemUiVisibility(lockRootVisibility);
				backRoot.setSystemUiVisibility(backRootVisibility);
			}
			// The loading view is added before refreshState, then given a ManagerCallback
			// listener.
			addLoadingView();
			refreshState();
			if (loadingView != null) {
				loadingView.setListener(new ManagerCallback(this));
			}
		}
		
	}
	
	/**
	 * Marks the lock gone, closes both activities, hides both roots and then runs the unlock
	 * action. action must not be null; callers pass NO_ACTION for a plain unlock.
	 */
	@SuppressLint("NewApi")
	public void dismiss(final Runnable action) {
		try {
			lockState = 3;
			BackActivity.close();
			ActionActivity.close();
			AnimViewManager.pause(false);
			// The empty view asks for visible system UI and is added and removed at once through
			// the 1x1 layout.
			View emptyView = new View(context);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				emptyView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
			} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				emptyView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
			}
			lockRoot.setVisibility(View.GONE);
			backRoot.setVisibility(View.GONE);
			windowManager.addView(emptyView, zeroParams);
			windowManager.removeView(emptyView);
			// A failing action is caught here, so the unlock analytics event is still queued.
			try {
				action.run();
			} catch (Exception e) {
				e.printStackTrace();
			}
			sendInBackground("解锁", null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * When starting is true the call does nothing. Otherwise an existing lock that is not already
	 * dismissed is dismissed with no action.
	 */
	public void onLockChanged(boolean starting, boolean active) {
		// The locker was turned off (here, by another locker app or after a theme crash): a lock
		// that is up goes away.
		if (!starting && lockRoot != null && lockState != 3) {
			dismiss(NO_ACTION);
		}
	}

	/** An unlock that launches nothing. */
	static final Runnable NO_ACTION = new Runnable() {
		@Override
		public void run() {
		}
	};

	/**
	 * The theme asked to unlock from the engine's thread: the unlock gate runs on the main thread,
	 * then the task (null: only unlock).
	 */
	public void postToBackground(Runnable task) {
		// Always gives post a non-null task, since dismiss runs it without checking.
		post(task != null ? task : NO_ACTION);
	}

	/** The theme asked to unlock from the main thread. */
	public void postToMainThread(Runnable task) {
		// A null task becomes NO_ACTION before it reaches runWhenReady, which ignores nulls.
		runWhenReady(task != null ? task : NO_ACTION);
	}

	/**
	 * Marks the lock shown. An existing root is made visible again; with no root, showLockView
	 * builds it.
	 */
	@SuppressLint("NewApi")
	public void onScreenOn() {
		lockState = 1;
		if (lockRoot != null) {
			// Only lockRoot is made visible here; backRoot keeps whatever visibility onScreenOff
			// gave it.
			if (lockRoot.getVisibility() != View.VISIBLE) {
				lockRoot.setVisibility(View.VISIBLE);
			}
			if (!keepHidden) {
				AnimViewManager.resume();
				flushPending();
			}
		} else {
			showLockView(true, false);
		}
		// Starts timing the screen-on period that onScreenOff reports.
		unlockStartTime = System.currentTimeMillis();
		keyInterceptEnabled = LockPrefs.isPrefEnabled();
	}
	

	/**
	 * Marks the lock as left (2), pauses the engine, hides both roots and reports the timed
	 * screen-on period.
	 */
	@SuppressLint("NewApi")
	public void onScreenOff() {
		try {
			lockState = 2;
			AnimViewManager.pause(false);
			BackActivity.close();
			View emptyView = new View(context);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				emptyView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
			} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				emptyView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
			}
			lockRoot.setVisibility(View.GONE);
			backRoot.setVisibility(View.GONE);
			windowManager.addView(emptyView, zeroParams);
			windowManager.removeView(emptyView);
			// Resetting to -1 means only the first screen-off after each screen-on sends events.
			// For example, screen on at t and off 12 s later reports 12000 ms under
			// currentPackage.
			if (unlockStartTime != -1) {
				getTracker().send(
						com.google.analytics.tracking.android.MapBuilder
								.createEvent("锁屏界面", "跳转", null, 0l).build());
				getTracker().send(
						com.google.analytics.tracking.android.MapBuilder
								.createTiming("单次锁屏持续时间", System.currentTimeMillis()
										- unlockStartTime, currentPackage, "跳转")
								.build());
				unlockStartTime = -1;
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * The only place the broadcast receiver is unregistered; it runs only if the instance is
	 * garbage-collected.
	 */
	@Override
	protected void finalize() throws Throwable {
		try {
			context.unregisterReceiver(screenReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.finalize();
	}
	
	public String getCurrentPackage() {
		return currentPackage;
	}

	/**
	 * Returns 0 before the root exists, because the exception is caught, and also before the root
	 * is laid out.
	 */
	public int getLockWidth() {
		try {
			return lockRoot.getWidth();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}
	
	public int getLockHeight() {
		try {
			return lockRoot.getHeight();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * EventBus calls this by its onEvent name for each ActionEvent. Type 1 resumes the lock and
	 * type 2 opens a theme's settings screen; other types are ignored.
	 */
	public void onEvent(ActionEvent e) {
		switch (e.getType()) {

		case 1:
			try {
				LockUtils.setLockShowing(true);
				// With setLockShowing(true) just made, this usually reads true, so onLockChanged
				// does not dismiss.
				onLockChanged(LockUtils.isLockShowing(), true);
				getInstance(context).resumeLock();
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			// Set even when resuming threw.
			ScreenStateReceiver.lockResumed = true;
			break;
			
		case 2: {
			try {
				// The explicit action is limited to the theme package named in the event, and this
				// app's package is passed as "main_pack".
				String pkg = e.getValue("theme_pkg_name").toString();
				Intent intent = new Intent("com.ralvavex.screen.start.theme.setting"); 
				intent.addCategory(Intent.CATEGORY_DEFAULT);
				intent.setPackage(pkg);
				intent.putExtra("detail", "setting");
				intent.putExtra("main_pack", context.getPackageName());
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		}
			break;

		default:
			break;
		}
	}

	/**
	 * Only sets the flag; clearReloadPending resets it.
	 */
	public void onEvent(PackageChangeEvent event) {
		reloadPending = true;
	}
}
