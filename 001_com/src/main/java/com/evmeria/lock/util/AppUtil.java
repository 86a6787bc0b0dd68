package com.evmeria.lock.util;

import android.app.Activity;
import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Vibrator;
import android.provider.AlarmClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.evmeria.lock.cache.ThemeRepository;
import com.ralvavex.main.data.event.ActionEvent;
import com.ralvavex.main.lock.screenlock.LockUtils;
import com.ralvavex.main.main.LockViewManager;

import de.greenrobot.event.EventBus;

import java.io.File;

/**
 * 系统功能调用
 * Intents and system helpers: install and uninstall, network settings, sharing, mail, and the
 * system apps the lock screen opens.
 */
public class AppUtil {
	/** Host id of the widgets the app shows. */
	private static final int WIDGET_HOST_ID = 1024;

	private static AppWidgetHost widgetHost = null;

	private static void start(Context context, Intent intent) {
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	// ---- packages ----

	public static PackageInfo getPackageInfo(Context context, String packageName) {
		try {
			return context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
		} catch (Exception e) {
			return null;
		}
	}

	/** The package inside an APK file, or null when the file is no readable package. */
	public static PackageInfo getArchiveInfo(Context context, String path) {
		try {
			return context.getPackageManager().getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
		} catch (Exception e) {
			return null;
		}
	}

	public static boolean isAppInstalled(Context context, String packageName) {
		return packageName != null && getPackageInfo(context, packageName) != null;
	}

	public static boolean isInstalled(Context context, String packageName) {
		return isAppInstalled(context, packageName);
	}

	public static void install(Context context, File apkFile) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/** False when there is no file at the path. */
	public static boolean installApk(Context context, String path) {
		if (path == null || !new File(path).exists()) {
			return false;
		}
		install(context, new File(path));
		return true;
	}

	/**
	 * Installs without asking, through the package manager command; this needs the
	 * INSTALL_PACKAGES permission of a system app (RomConfig.installSilent / updateSilent). Runs
	 * on its own thread.
	 */
	public static void installSilently(final String path) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Process process = Runtime.getRuntime().exec(new String[] { "pm", "install", "-r", path });
					int code = process.waitFor();
					Logger.log("AppUtil", "pm install " + path + " -> " + code);
				} catch (Exception e) {
					Logger.logException(e);
				}
			}
		}).start();
	}

	public static void installSilent(String path) {
		installSilently(path);
	}

	public static void uninstall(Context context, String packageName) {
		Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName));
		start(context, intent);
	}

	/** A theme is its own package: deleting it uninstalls it. */
	public static void deleteTheme(Context context, String packageName) {
		uninstall(context, packageName);
	}

	public static void openApp(Context context, String packageName) {
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
		if (intent == null) {
			throw new ActivityNotFoundException("no launcher activity in " + packageName);
		}
		start(context, intent);
	}

	/** Opens a downloaded file in the app that handles its type (an APK goes to the installer). */
	public static void openFile(Context context, File file) {
		String name = file.getName();
		String type;
		if (name.toLowerCase().endsWith(".apk")) {
			type = "application/vnd.android.package-archive";
		} else {
			String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
			type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
			if (type == null) {
				type = "*/*";
			}
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file), type);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	// ---- network ----

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static void openNetworkSettings(Context context) {
		try {
			start(context, new Intent(Settings.ACTION_WIRELESS_SETTINGS));
		} catch (Exception e) {
			start(context, new Intent(Settings.ACTION_SETTINGS));
		}
	}

	public static void openNetSettings(Context context) {
		openNetworkSettings(context);
	}

	public static void openAction(Context context) {
		openNetworkSettings(context);
	}

	public static void launchSettings(Context context) {
		openNetworkSettings(context);
	}

	// ---- share, mail, web ----

	public static boolean openUrl(Context context, String url) {
		return AppUtils.openUrl(context, url);
	}

	/**
	 * Shares the text (and the image file when a path is given) through the chooser with the
	 * given title.
	 */
	public static void share(Context context, String subject, String text, String imagePath, String chooserTitle) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		if (imagePath != null && new File(imagePath).exists()) {
			intent.setType("image/*");
			intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePath)));
		} else {
			intent.setType("text/plain");
		}
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, text);
		start(context, Intent.createChooser(intent, chooserTitle));
	}

	/** Opens a mail app; throws when there is none, so callers can fall back. */
	public static void sendMail(Context context, String[] to, String subject, String body) {
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
		intent.putExtra(Intent.EXTRA_EMAIL, to);
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, body);
		start(context, intent);
	}

	public static void sendEmail(Context context, String[] to, String subject, String body) {
		sendMail(context, to, subject, body);
	}

	// ---- system apps ----

	public static void openCamera(Context context) {
		start(context, new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA));
	}

	public static void launchCamera(Context context) {
		openCamera(context);
	}

	public static void openDialer(Context context) {
		start(context, new Intent(Intent.ACTION_DIAL));
	}

	public static void launchPhone(Context context) {
		openDialer(context);
	}

	public static void openSms(Context context) {
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_APP_MESSAGING);
		start(context, intent);
	}

	public static void launchMessage(Context context) {
		openSms(context);
	}

	public static void openCalculator(Context context) {
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_APP_CALCULATOR);
		start(context, intent);
	}

	public static void launchCalculator(Context context) {
		openCalculator(context);
	}

	public static void openAlarm(Context context) {
		start(context, new Intent(AlarmClock.ACTION_SHOW_ALARMS));
	}

	public static void launchClock(Context context) {
		openAlarm(context);
	}

	public static void openRecorder(Context context) {
		start(context, new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION));
	}

	/** Turns the camera torch on or off. */
	public static void setFlashlight(boolean on) {
		try {
			Context context = com.evmeria.lock.cache.ThemeRepository.context;
			CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
			String[] ids = manager.getCameraIdList();
			if (ids.length > 0) {
				manager.setTorchMode(ids[0], on);
			}
		} catch (Exception e) {
			Logger.logException(e);
		}
	}

	public static void vibrate(Context context) {
		Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		if (vibrator != null && vibrator.hasVibrator()) {
			vibrator.vibrate(40);
		}
	}

	// ---- the lock's theme: commands of the lock's service ----

	/** The lock comes up showing the theme that is now current (LockUtils' theme pack). */
	public static void applyTheme(Context context) {
		EventBus.getDefault().post(new ActionEvent(1, null));
	}

	/** A current theme whose package is gone gives way to the app's own theme. */
	public static void checkTheme(Context context) {
		String pack = LockUtils.getCurrentThemePack(context);
		if (!TextUtils.isEmpty(pack) && !pack.equals(context.getPackageName()) && !isAppInstalled(context, pack)) {
			resetTheme(context);
		}
	}

	/** The theme applied in the app becomes the lock's. */
	public static void loadTheme(Context context) {
		String pack = AppSettings.getCurrentPackage();
		if (pack != null) {
			LockUtils.setCurrentThemePack(context, pack);
			applyTheme(context);
		}
	}

	/** The lock that is up shows its theme afresh. */
	public static void refreshTheme(Context context) {
		if (LockViewManager.getState() == 1) {
			LockViewManager.getInstance(context).refreshLockView();
		}
	}

	/** Back to the app's own theme, its DIY scene. */
	public static void resetTheme(Context context) {
		LockUtils.setCurrentThemePack(context, context.getPackageName());
		applyTheme(context);
	}

	/** The lock's theme becomes the theme applied in the app. */
	public static void saveTheme(Context context) {
		AppSettings.saveAppliedTheme(ThemeRepository.getTheme(LockUtils.getCurrentThemePack(context)));
	}

	// ---- app widgets ----

	private static AppWidgetHost getWidgetHost(Context context) {
		if (widgetHost == null) {
			widgetHost = new AppWidgetHost(context.getApplicationContext(), WIDGET_HOST_ID);
			widgetHost.startListening();
		}
		return widgetHost;
	}

	/** Lets the user pick a widget; the result comes to onActivityResult with the request code. */
	public static void pickWidget(Activity activity, int requestCode) {
		int widgetId = getWidgetHost(activity).allocateAppWidgetId();
		Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_PICK);
		intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
		activity.startActivityForResult(intent, requestCode);
	}

	public static AppWidgetHostView createWidgetView(Activity activity, int widgetId) {
		AppWidgetProviderInfo info = AppWidgetManager.getInstance(activity).getAppWidgetInfo(widgetId);
		AppWidgetHostView view = getWidgetHost(activity).createView(activity.getApplicationContext(), widgetId, info);
		view.setAppWidget(widgetId, info);
		return view;
	}
}
