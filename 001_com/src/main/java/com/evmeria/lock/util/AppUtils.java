/*
 * Static helpers for a lock-screen and theme app: they query the package manager for installed and
 * launcher apps, toggle this app's own components, move, delete and unzip files, format and parse
 * numbers and dates, open store and web links, and read device, network and theme-package data.
 * Many methods take the application context from ThemeRepository.context instead of a parameter,
 * so that field must be set before they are called. Theme preview bitmaps are shared through one
 * static LRU cache. Most methods catch failures and return null, false, zero or a fixed default
 * instead of throwing.
 */
package com.evmeria.lock.util;

import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.util.LruCache;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.evmeria.lock.analytics.event.AnalyticsAgent;
import com.evmeria.lock.path.FilePaths;
import com.evmeria.lock.cache.ThemeRepository;
import com.evmeria.lock.database.SelectAppDao;
import com.evmeria.lock.model.AppInfo;
import com.evmeria.lock.model.AppItem;
import com.evmeria.lock.ui.LockMainActivity;
import com.evmeria.lock.ui.ThemeDetailActivity;
import com.ralvavex.screen.lock.screenlock.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.http.util.EncodingUtils;

/**
 * 主题商店工具类
 * Tools
 */
public class AppUtils {

	/**
	 * Static initialisation copies whatever ThemeRepository.context holds when this class is first
	 * loaded; a later change to that field does not update this copy.
	 */
	private static Context appContext = ThemeRepository.context;

	/**
	 * Converts dp to pixels using the display density, adding 0.5 so the int cast rounds to
	 * nearest: at density 1.5, 3dp gives 4.5 + 0.5 = 5.0, so 5px.
	 */
	public static int dpToPx(float dp) {
		DisplayMetrics metrics = getDisplayMetrics(ThemeRepository.context);
		float px = metrics.density * dp + 0.5f;
		return (int) px;
	}

	/**
	 * Asks ActivityManager for just one running task, the most recent, and returns it as the
	 * foreground task.
	 */
	public static ActivityManager.RunningTaskInfo getTopTask(Context context) {
		ActivityManager activityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.RunningTaskInfo topTask = activityManager
				.getRunningTasks(1).get(0);
		return topTask;
	}

	/**
	 * Scans at most the 20 most recent tasks and returns the first whose top activity belongs to
	 * packageName, or null when none matches.
	 */
	public static ActivityManager.RunningTaskInfo getRunningTaskByPackage(
			Context context, String packageName) {
		ActivityManager activityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> taskInfoList = activityManager
				.getRunningTasks(20);
		for (ActivityManager.RunningTaskInfo info : taskInfoList) {
			if (info.topActivity.getPackageName().equals(packageName)) {
				return info;
			}
		}
		return null;
	}

	/**
	 * Returns null when the package is not installed or the lookup fails; the exception is only
	 * logged.
	 */
	public static PackageInfo getPackageInfo(String packageName) {
		PackageManager manager = ThemeRepository.context.getPackageManager();
		PackageInfo info = null;
		try {
			info = manager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
		} catch (Exception e) {
			Logger.logException(e);
		}
		return info;
	}

	/**
	 * Errors such as running out of memory while building the AppInfo are caught along with
	 * exceptions, reported to analytics, and followed by a GC request; the method then returns
	 * null.
	 */
	public static AppInfo getInstalledApp(Context context, String packageName,
			boolean ignoreColorFilter) {
		AppInfo appInfo = null;
		PackageManager packageManager = context.getPackageManager();
		try {
			PackageInfo packageInfo = packageManager.getPackageInfo(packageName,
					PackageManager.GET_ACTIVITIES);
			appInfo = AppInfo.fromPackageInfo(packageInfo, packageManager,
					ignoreColorFilter);
		} catch (Exception e) {
			AnalyticsAgent
					.sendException("exception getInstallApp in Tools at L3 Cause by :"
							+ e.getMessage(), false);
			e.printStackTrace();
		} catch (Error error) {
			AnalyticsAgent.sendException(
					"error at getInstallApp in Tools at L3 Cause by :"
							+ error.getMessage(), false);
			System.gc();
		}
		return appInfo;
	}



	/**
	 * The computed size is cached in ThemeRepository under one key per column count, so the layout
	 * maths runs only once per count. Usable width is screen width minus page padding on both
	 * sides and one margin between each pair of columns: 1080px wide, 16px padding, 8px margin and
	 * 3 columns give 1080 - 32 - 16 = 1032, so each preview is 344px wide.
	 */
	public static ItemSize getThemeListItem(Context context, int columnCount) {
		String modeKey = "theme_width_in_list_" + columnCount;
		ItemSize tls = ThemeRepository.get(modeKey);
		if (tls == null) {
			tls = DrawableSizes.create(false);
			DisplayMetrics metrics = context.getResources().getDisplayMetrics();
			int screenWidth = metrics.widthPixels - AppUtils.getListPagePadding()
					* 2 - AppUtils.getListHorizontalMargin() * (columnCount - 1);
			int previewWidth = screenWidth / columnCount;
			DrawableSizes.setWidth(tls, previewWidth);
			ThemeRepository.put(modeKey, tls);
		}
		return tls;
	}

	/**
	 * Builds stringsDir/<package>/strings-<language>.str, for example strings-en.str for language
	 * "en".
	 */
	public static File getStringsFile(String themePackageName, String language) {
		String filename = "strings-" + language + ".str";
		return new File(FilePaths.stringsDir, themePackageName + "/" + filename);
	}

	/**
	 * Counts above 1000 become thousands with at most one decimal and a "K+" suffix: 1500 gives
	 * "1.5K+" and 2000 gives "2K+". Exactly 1000 stays "1000" because the test is strictly
	 * greater.
	 */
	public static String formatCount(int count) {
		StringBuffer sbf = new StringBuffer();
		DecimalFormat format = new DecimalFormat("#.#");
		if (count > 1000) {
			sbf.append(format.format(count * 1.0 / 1000)).append("K+");
		} else {
			sbf.append(count);
		}
		return sbf.toString();
	}

	/**
	 * Divides by 1024 * 1024 and always prints two decimals: 1572864 bytes gives "1.50M".
	 */
	public static String formatMegabytes(long sizeInBytes) {

		DecimalFormat format = new DecimalFormat("0.00");
		StringBuffer sbf = new StringBuffer();
		sbf.append(format.format(sizeInBytes * 1.0f / (1024 * 1024))).append(
				"M");
		return sbf.toString();
	}

	/**
	 * If formatting throws, the raw millisecond value is returned as text.
	 */
	public static String formatDate(long date, String pattern) {
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		String dateString = null;
		try {
			dateString = format.format(new Date(date));
		} catch (Exception e) {
			e.printStackTrace();
			dateString = String.valueOf(date);
		}
		return dateString;
	}

	/**
	 * When the arguments don't fit the pattern, the error is logged and the pattern is returned
	 * unformatted.
	 */
	public static String formatString(String pattern, Object ... params) {
		String result = pattern;
		try {
			result = String.format(pattern, params);
		} catch (Exception e) {
			Logger.logException(e);
		}
		return result;
	}

	/**
	 * Returns a raw list of AppInfo. This app is added first and recorded through SelectAppDao if
	 * absent. Then each launcher activity from another package is added when
	 * AppInfo.fromResolveInfo gives a non-null result. A failure in the first step is reported and
	 * logged. If the launcher query itself had already succeeded, the loop still runs.
	 */
	public static ArrayList getLauncherApps(Context context, int filter,
			boolean ignoreColorFilter) {
		List<ResolveInfo> infos = null;
		PackageManager packageManager = null;
		ArrayList appInfos = new ArrayList();
		try {
			packageManager = context.getPackageManager();
			Intent intent = new Intent(Intent.ACTION_MAIN);
			// 设置成Category可以显示全部启动应用
			intent.addCategory(Intent.CATEGORY_LAUNCHER);
			infos = packageManager.queryIntentActivities(intent, 0);
			AppInfo appInfo = AppInfo.fromPackageInfo(
					packageManager.getPackageInfo(context.getPackageName(),
							PackageManager.GET_ACTIVITIES), packageManager,
					ignoreColorFilter);
			if (appInfo != null) {
				appInfos.add(appInfo);
				SelectAppDao dao = new SelectAppDao(context);
				dao.insertIfAbsent(appInfo);
			}
		} catch (Exception e) {
			AnalyticsAgent
					.sendException("Exception : geteLauncherApps in Tools at L3", false);
			Logger.logException(e);
		} catch (Error error) {
			AnalyticsAgent
					.sendException("Error : geteLauncherApps in Tools at L4", false);
			Logger.logMessage(error.getMessage());
		}

		// Both values are null when the package manager or the launcher query failed, and then
		// only whatever was added above is returned.
		if (packageManager != null && infos != null) {
			for (ResolveInfo rInfo : infos) {
				if (!rInfo.activityInfo.packageName.equals(ThemeRepository.context
						.getPackageName())) {
					try {
						AppInfo appInfo = AppInfo.fromResolveInfo(rInfo,
								packageManager, ignoreColorFilter);
						if (appInfo != null) {
							appInfos.add(appInfo);
						}
					} catch (Exception e) {
						Logger.logException(e);
					}
				}
			}
		}

		return appInfos;
	}

	/**
	 * A count of zero or less is replaced by 200. This app's own entry is placed first and
	 * inserted through SelectAppDao. An Error in that step returns at once, while an Exception
	 * still lets the package loop run.
	 */
	public static ArrayList getInstalledApps(Context context,
			boolean includeSystemApp, int count, boolean ignoreColorFilter) {
		PackageManager packageManager = null;
		List<PackageInfo> infos = null;
		if (count <= 0) {
			count = 200;
		}
		ArrayList appInfos = new ArrayList();
		try {
			packageManager = context.getPackageManager();
			infos = packageManager.getInstalledPackages(0);
			AppInfo appInfo = AppInfo.fromPackageInfo(
					packageManager.getPackageInfo(context.getPackageName(),
							PackageManager.GET_ACTIVITIES), packageManager,
					ignoreColorFilter);
			if (appInfo != null) {
				appInfos.add(appInfo);
			}
			SelectAppDao dao = new SelectAppDao(context);
			dao.insertIfAbsent(appInfo);
		} catch (Exception e) {
			AnalyticsAgent.sendException(
					"Exception : geteInstallApps in Tools at L3", false);
			Logger.logException(e);
		} catch (Error error) {
			AnalyticsAgent
					.sendException("Error : geteInstallApps in Tools at L4", false);
			Logger.logMessage(error.getMessage());
			return appInfos;
		}

		if (packageManager != null && infos != null) {
			for (PackageInfo packageInfo : infos) {
				// This app is skipped here because it was already added at the head of the list.
				if (packageInfo.packageName.equals(ThemeRepository.context.getPackageName())) {
					continue;
				}
				if (!includeSystemApp // 不包含系统应用
						&& ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0 || appInfos
								.size() >= count)) {
					continue;
				}
				AppInfo appInfo = AppInfo.fromPackageInfo(packageInfo,
						packageManager, ignoreColorFilter);
				if (appInfo != null) {
					appInfos.add(appInfo);
				}
			}
		}
		return appInfos;
	}

	/**
	 * Enables or disables a fixed set of ten of this app's activities, services and receivers.
	 * Each call catches its own failure, so one bad class name does not stop the rest from being
	 * toggled.
	 */
	public static void setAppComponentsDisabled(Context context, boolean disabled) {
		setComponentDisabled(context, LockMainActivity.class.getName(), disabled);
		setComponentDisabled(context, ThemeDetailActivity.class.getName(), disabled);
		setComponentDisabled(context, "com.ralvavex.main.main.ActionActivity",
				disabled);
		setComponentDisabled(context,
				"com.ralvavex.main.lock.screenlock.LockControllerService",
				disabled);
		setComponentDisabled(context,
				"com.ralvavex.main.lock.screenlock.FakeLockControllerService",
				disabled);
		setComponentDisabled(context,
				"com.ralvavex.main.lock.receiver.DownloadStatusReceiver",
				disabled);
		setComponentDisabled(context,
				"com.ralvavex.main.main.LockViewManager.HomeKeyBroadcastReceiver",
				disabled);
		setComponentDisabled(context,
				"com.ralvavex.main.lock.receiver.MyReceiver", disabled);
		setComponentDisabled(context,
				"com.ralvavex.main.lock.receiver.ShopStatusReceiver",
				disabled);
		setComponentDisabled(context,
				"com.ralvavex.main.lock.receiver.ThemePackMessageReceiver",
				disabled);
	}

	/**
	 * Deletes depth-first, children before their directory, because File.delete does not remove a
	 * non-empty directory. A path that does not exist is a no-op, since it is not a file and
	 * listFiles returns null.
	 */
	public static void deleteRecursively(File file) {
		if (file.isFile()) {
			file.delete();
		} else {
			File[] files = file.listFiles();
			if (files != null && files.length > 0) {
				for (File child : files) {
					deleteRecursively(child);
				}
			}
			file.delete();
		}
	}

	public static boolean isSdCardMounted() {
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}

	/**
	 * Creates missing parent directories first, then relies on File.renameTo, which returns false
	 * rather than throwing when the move cannot be done. A target without a parent directory
	 * raises an exception that is caught, giving false.
	 */
	public static boolean moveFile(File from, File to) {
		boolean result = false;
		try {
			if (!to.getParentFile().exists()) {
				to.getParentFile().mkdirs();
			}
			result = from.renameTo(to);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Returns 0 when parsing fails, so a caller cannot tell bad input apart from the epoch.
	 */
	public static long parseDate(String date, String pattern) {
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		long ret = 0;
		try {
			ret = format.parse(date).getTime();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * Picks the strings file for this app's own package in the device's current language code.
	 */
	public static File getLocalStringsFile() {
		String packageName = ThemeRepository.context.getPackageName();
		String language = Locale.getDefault().getLanguage();
		return getStringsFile(packageName, language);
	}

	/**
	 * Returns true when any activity answers the SET_ALARM action.
	 */
	public static boolean hasAlarmClock(Context context) {
		return context.getPackageManager().resolveActivity(
				new Intent("android.intent.action.SET_ALARM"), 0) != null;
	}

	/**
	 * Returns true when an activity declares the calculator category for ACTION_MAIN.
	 */
	public static boolean hasCalculator(Context context) {
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_APP_CALCULATOR);
		return context.getPackageManager().resolveActivity(intent, 0) != null;
	}

	/**
	 * The bottom-bar item of the activity the intent opens, or null when none resolves.
	 */
	public static AppItem findAppItem(Context context, Intent intent) {
		// resolveActivity returns the single best match, or null when nothing handles the intent.
		PackageManager pm = context.getPackageManager();
		ResolveInfo info = pm.resolveActivity(intent, 0);
		if (info == null || info.activityInfo == null) {
			return null;
		}
		AppItem item = new AppItem(info.activityInfo.packageName, info.activityInfo.name, 0, 0);
		item.title = String.valueOf(info.loadLabel(pm));
		return item;
	}

	/**
	 * Up to count launcher apps other than this one, as bottom-bar items.
	 */
	public static List<AppItem> getTopApps(Context context, int count) {
		// Items follow the order returned by queryIntentActivities, and a count of zero or less
		// yields an empty list.
		List<AppItem> items = new ArrayList<AppItem>();
		PackageManager pm = context.getPackageManager();
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		List<ResolveInfo> infos = pm.queryIntentActivities(intent, 0);
		for (ResolveInfo info : infos) {
			if (items.size() >= count) {
				break;
			}
			if (info.activityInfo.packageName.equals(context.getPackageName())) {
				continue;
			}
			AppItem item = new AppItem(info.activityInfo.packageName, info.activityInfo.name, 0, 0);
			item.title = String.valueOf(info.loadLabel(pm));
			// Seeded into the quick-launch grid, which shows the enabled items.
			item.enabled = true;
			items.add(item);
		}
		return items;
	}

	/**
	 * A null path counts as missing rather than throwing.
	 */
	public static boolean fileExists(String path) {
		return path != null && new File(path).exists();
	}

	public static File getAdDir() {
		return new File(FilePaths.adDir);
	}

	/**
	 * Data files sit directly in FilePaths.adDir, the same directory getAdDir returns.
	 */
	public static File getDataFile(String filename) {
		return new File(FilePaths.adDir, filename);
	}

	public static String formatDateYmd(long date) {
		return formatDate(date, "yyyy-MM-dd");
	}

	/**
	 * Reads the manifest meta-data value stored under ThemeRepository.metaDataKey in the given
	 * package. The result is null when the package is missing, has no meta-data, or lacks that
	 * key.
	 */
	public static String getMetaDataString(Context context, String packageName) {
		String metaData = null;
		try {
			PackageManager packageManager = context.getPackageManager();
			ApplicationInfo applicationInfo = packageManager
					.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
			if (applicationInfo != null && applicationInfo.metaData != null) {
				if (applicationInfo.metaData.containsKey(ThemeRepository.metaDataKey)) {
					metaData = applicationInfo.metaData.getString(ThemeRepository.metaDataKey);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return metaData;
	}

	/**
	 * Same as getInstalledApps with system apps excluded.
	 */
	public static ArrayList getFilteredInstalledApps(Context context, int count,
			boolean ignoreColorFilter) {
		return getInstalledApps(context, false, count, ignoreColorFilter);
	}

	public static int getListHorizontalMargin() {
		return ThemeRepository.context.getResources().getDimensionPixelOffset(
				R.dimen.theme_list_horizon_margin);
	}

	public static String buildMarketUrl(String packageName) {
		return "market://details?id=" + packageName;
	}

	public static int getListPagePadding() {
		return ThemeRepository.context.getResources().getDimensionPixelOffset(
				R.dimen.theme_list_page_padding);
	}

	/**
	 * Compiled the first time isEmail runs and reused after that.
	 */
	private static Pattern emailPattern = null;

	/**
	 * matches() requires the whole string to fit, so text surrounding an address makes the check
	 * fail.
	 */
	public static boolean isEmail(String strEmail) {
		if (emailPattern == null) {
			String strPattern = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
			emailPattern = Pattern.compile(strPattern);
		}
		return emailPattern.matcher(strEmail).matches();
	}

	private static Pattern numberPattern = null;

	/**
	 * One or more ASCII digits across the whole string, so an empty string gives false.
	 */
	public static boolean isDigits(String str) {
		if (numberPattern == null) {
			String strPattern = "[0-9]+";
			numberPattern = Pattern.compile(strPattern);
		}
		return numberPattern.matcher(str).matches();
	}

	/**
	 * createPackageContext throws when packageName is not installed, and that failure is
	 * swallowed. The component names a receiver class inside that package, while setPackage limits
	 * delivery to this app.
	 */
	public static void sendIconBroadcast(String packageName) {
		try {
			Intent intent = new Intent();
			Context remoteContext = ThemeRepository.context.createPackageContext(packageName, 0);
			intent.setClassName(remoteContext,
					"com.android.receiver.MessageReceiver");
			intent.setAction("com.ralvavex.action.hicon");
			intent.setPackage(ThemeRepository.context.getPackageName());
			ThemeRepository.context.sendBroadcast(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * DONT_KILL_APP keeps this app's process alive while its own components change state.
	 */
	public static void setComponentDisabled(Context context, String className,
			boolean disable) {
		try {
			ComponentName component = new ComponentName(context.getPackageName(),
					className);
			if (disable) {
				context.getPackageManager().setComponentEnabledSetting(component,
						PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
						PackageManager.DONT_KILL_APP);
			} else {
				context.getPackageManager().setComponentEnabledSetting(component,
						PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
						PackageManager.DONT_KILL_APP);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Relies on getTopTask; any failure, including an empty task list, is reported and gives
	 * false.
	 */
	public static boolean isMyAppInFront(Context context) {
		boolean result = false;
		try {
			result = getTopTask(context).topActivity.getPackageName().equals(
					context.getPackageName());
		} catch (Exception e) {
			AnalyticsAgent
					.sendException("isMyProjectFront in Tools at L212 Cause by :"
							+ e.getMessage(), false);
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Extracts every entry of zipFile into targetDir, creating directories as needed. It returns
	 * true and deletes the archive only after all entries are processed. An exception midway
	 * returns false, keeps the archive, and may leave some files already written.
	 */
	public static boolean unzip(File zipFile, File targetDir) {
		int BUFFER = 1024 * 512;
		String strEntry;
		boolean result = false;
		ZipInputStream zis = null;
		try {
			ZipEntry entry;

			if (!targetDir.exists()) {
				targetDir.mkdirs();
			}

			// The trailing separator keeps the prefix check exact, so a sibling such as /data/x2
			// does not pass as inside /data/x.
			String targetPath = targetDir.getCanonicalPath() + File.separator;
			zis = new ZipInputStream(new FileInputStream(zipFile));
			while ((entry = zis.getNextEntry()) != null) {
				strEntry = entry.getName();

				if (entry.isDirectory()) {
					if (!isEmpty(strEntry)) {
						Logger.log("debug", "解压目录文件 : " + strEntry);
						File entryDir = new File(targetDir, strEntry);
						// skip entries that would land outside the target directory
						if (!entryDir.getCanonicalPath().startsWith(targetPath)) {
							continue;
						}
						if (entryDir != null && !entryDir.exists()) {
							entryDir.mkdirs();
						}
					}
					continue;
				}

				File entryFile = new File(targetDir, strEntry);
				// Entry names containing ".." or other path parts that resolve outside targetDir
				// after canonicalisation are skipped rather than written.
				if (!entryFile.getCanonicalPath().startsWith(targetPath)) {
					continue;
				}
				entryFile.getParentFile().mkdirs();
				entryFile.createNewFile();

				int count;
				byte data[] = new byte[BUFFER];
				FileOutputStream fos = new FileOutputStream(entryFile);
				try {
					// The ZipInputStream read returns -1 at the end of the current entry, not the
					// whole archive, so each file receives only its own bytes.
					while ((count = zis.read(data)) != -1) {
						fos.write(data, 0, count);
					}
					fos.flush();
				} finally {
					fos.close();
				}
			}
			zipFile.delete();
			result = true;
		} catch (Exception e) {
			Logger.logException(e);
		} finally {
			if (zis != null) {
				try {
					zis.close();
				} catch (IOException e1) {
					Logger.logException(e1);
				}
			}
		}
		return result;
	}
	
	public static int getDensityDpi(Context context) {
		return getDisplayMetrics(context).densityDpi;
	}

	/**
	 * Uses the current language code, such as "en", as the file name inside FilePaths.adDir.
	 */
	public static File getLocalDataFile() {
		String language = Locale.getDefault().getLanguage();
		return getDataFile(language);
	}

	/**
	 * Restricted to the Play Store package, so the activity start fails and false is returned when
	 * that store is absent. NEW_TASK lets a non-Activity context start the activity.
	 */
	public static boolean openInMarket(Context context, String url) {
		boolean result = false;
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			intent.setPackage("com.android.vending");
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
			result = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public static boolean isEmpty(String str) {
		return TextUtils.isEmpty(str);
	}

	public static DisplayMetrics getDisplayMetrics(Context context) {
		Resources res = context.getResources();
		DisplayMetrics metrics = null;
		metrics = res.getDisplayMetrics();
		return metrics;
	}

	/**
	 * Returns an empty string when this app's package info cannot be read.
	 */
	public static String getAppVersionName() {
		String appVersionName = "";
		PackageInfo packageInfo = getPackageInfo(ThemeRepository.context.getPackageName());
		if (packageInfo != null) {
			appVersionName = packageInfo.versionName;
		}
		return appVersionName;
	}

	/**
	 * Returns true once an activity has started. An https Play link leaves webUrl null, so a
	 * failed start is rethrown into the outer catch and false is returned.
	 */
	public static boolean openUrl(Context context, String url) {
		boolean result = false;
		try {
			String webUrl = null;
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			// 是否是市场链接
			if (isMarketUrl(url)) {
				if (url.trim().startsWith("market://")) {
					// 从市场链接里面取出包名，拼成网址链接
					webUrl = "https://play.google.com/store/apps/details?id=" + url.substring(url.lastIndexOf("=") + 1);
				}
				// 如果安装了play store市场
				if (isPlayStoreInstalled()) {
					// 设置play store提供跳转
					intent.setPackage("com.android.vending");
				}
			}
			// If the Play Store is not installed, the intent stays unrestricted and any handler
			// for the URL may open it; when none does, a market link opens its web page instead.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// The retry reuses the same intent with only its data changed, so any Play Store
			// package restriction set above still applies.
			try {
				context.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				if (webUrl == null) {
					throw e;
				}
				intent.setData(Uri.parse(webUrl));
				context.startActivity(intent);
			}
			result = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Null or empty paths give false, and the suffix check is case-sensitive, so ".GIF" does not
	 * match.
	 */
	public static boolean isGifFile(String filePath) {
		return filePath == null || "".equals(filePath) ? false : filePath
				.endsWith(".gif");
	}

	/**
	 * Returns the external storage root with a trailing separator so file names can be appended
	 * directly.
	 */
	public static String getSdCardPath(Context context) {
		return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
	}

	/**
	 * Reads the asset in one read into a buffer sized by available() and decodes it as UTF-8. Any
	 * failure returns null.
	 */
	public static String readAssetText(Context context, String filename) {
		String text = null;
		try {
			InputStream inputStream = context.getAssets().open(filename);
			try {
				int size = inputStream.available();
				byte[] array = new byte[size];
				inputStream.read(array);
				text = EncodingUtils.getString(array, "utf-8");
			} finally {
				inputStream.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return text;
	}

	/**
	 * getPackageInfo throws when the store package is absent, and the empty catch turns that into
	 * false.
	 */
	public static boolean isPlayStoreInstalled() {
		boolean isInstalled = false;
		PackageManager packageManager = ThemeRepository.context.getPackageManager();
		try {
			PackageInfo packageInfo = packageManager.getPackageInfo("com.android.vending", PackageManager.GET_ACTIVITIES);
			isInstalled = packageInfo != null;
		} catch (Exception e) {
		}
		return isInstalled;
	}

	/**
	 * Leading and trailing whitespace is ignored. Only the market scheme and the Play web details
	 * prefix count; null or empty input gives false.
	 */
	public static boolean isMarketUrl(String url) {
		boolean flag = false;
		if (!isEmpty(url)) {
			if (url.trim().startsWith("market://")
					|| url.trim().startsWith("https://play.google.com/store/apps/details?id=")) {
				flag = true;
			}
		}
		return flag;
	}
	
	/** 8209: wifi, 8208: other network, 8210: no network */
	public static int getNetworkType() {
		int result = 0;
		ConnectivityManager connectivityManager = (ConnectivityManager) ThemeRepository.context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		// A null active network, or one reported as unavailable, gives the no-network code.
		// Otherwise only TYPE_WIFI gets the wifi code and every other type gets the other-network
		// code.
		if (networkInfo != null && networkInfo.isAvailable()) {
			result = networkInfo.getType()==ConnectivityManager.TYPE_WIFI ? 8209
					: 8208;
		} else {
			result = 8210;
		}
		return result;
	}

	/**
	 * Capacity is 2 * 1024 * 1024 = 2,097,152, and sizeOf counts pixel bytes, so the cap is about
	 * 2 MiB. A 480x800 ARGB_8888 preview takes 1920 * 800 = 1,536,000 bytes, so adding a second
	 * one that size evicts the first.
	 */
	private static LruCache<String, Bitmap> bitmapCache = new LruCache<String, Bitmap>(
			1 * 1024 * 1024 * 2) {
		@Override
		protected int sizeOf(String key, Bitmap value) {
			return value.getRowBytes() * value.getHeight();
		}
	};

	/**
	 * Internal files directory path with a trailing separator, matching the format of
	 * getSdCardPath.
	 */
	public static String getFilesDirPath(Context context) {
		return context.getFilesDir().getAbsolutePath() + File.separator;
	}

	/**
	 * True only when the package's meta-data value equals ThemeRepository.expectedValue exactly; a
	 * missing package or missing key gives false.
	 */
	public static boolean hasMatchingMetaData(String packageName) {
		boolean flag = false;
		try {
			String metaData = getMetaDataString(ThemeRepository.context, packageName);
			if (metaData != null && metaData.equals(ThemeRepository.expectedValue)) {
				flag = true;
			}
		} catch (Exception e) {
		}
		return flag;
	}
	
	/**
	 * Serves a cached, unrecycled preview first. Otherwise it opens the theme package's context,
	 * lists its root assets, decodes default_screen_shot.png, caches it under the package name and
	 * returns it. A recycled cached bitmap falls through to a fresh decode that replaces it in the
	 * cache. A missing asset or any exception gives null, and an Error also triggers a GC request.
	 */
	public static Bitmap loadThemePreview(String packageName) {
		Bitmap rst = null;
		try {
			rst = bitmapCache.get(packageName);
			if (rst != null && !rst.isRecycled()) {
				return rst;
			}
			if (rst != null && rst.isRecycled()) {
			}
			Context themeContext = ThemeRepository.context.createPackageContext(packageName, 0);
			AssetManager assetManager = themeContext.getAssets();
			String list[] = assetManager.list("");
			if (list == null) {
				return null;
			}
			for (int i = 0, n = list.length; i < n; i++) {
				String tmpPreview = null;
				if (!list[i].equals("default_screen_shot.png")) {
					continue;
				}
				tmpPreview = list[i];
				InputStream inputStream = assetManager.open(tmpPreview);
				try {
					rst = BitmapFactory.decodeStream(inputStream);
				} finally {
					inputStream.close();
				}
				if (rst != null && !rst.isRecycled()) {
					bitmapCache.put(packageName, rst);
				}
				return rst;
			}
		} catch (Exception exception) {

		} catch (Error error) {
			System.gc();
		}
		return null;
	}
	
	/**
	 * Builds a name-based UUID: the android ID hash fills the high 64 bits, and the device ID hash
	 * shifted left 32 is OR'd with the SIM serial hash for the low 64 bits. String concatenation
	 * turns a null value into "null", so it still hashes. Any exception from the telephony or
	 * settings calls leaves the fixed default string.
	 */
	public static String getDeviceUuid() {
		String result = "00000000-0000-0000-ffff-000000000000";
		try {
			Context context = ThemeRepository.context;
			TelephonyManager tManager = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			final String imei = "" + tManager.getDeviceId();
			final String sim = "" + tManager.getSimSerialNumber();
			final String androidId = "" + Settings.Secure.getString(context.getContentResolver(),
					Settings.Secure.ANDROID_ID);
			UUID deviceUuid = new UUID(androidId.hashCode(),
					((long) imei.hashCode() << 32) | sim.hashCode());
			result = deviceUuid.toString();
		} catch (Exception e) {
		}
		return result;
	}
	
	/**
	 * Prefers external storage when mounted and falls back to the internal files directory; both
	 * paths end with a separator.
	 */
	public static String getStoragePath(Context context) {
		String path = null;
		if (isSdCardMounted()) {
			path = getSdCardPath(context);
		} else {
			path = getFilesDirPath(context);
		}
		return path;
	}

	/**
	 * Parses year-month-day text; bad input gives 0 through parseDate.
	 */
	public static long parseDateYmd(String date) {
		return parseDate(date, "yyyy-MM-dd");
	}

	/**
	 * Limiting the broadcast to this app's package keeps the disable-lock action from reaching
	 * other apps' receivers.
	 */
	public static void sendDisableLockBroadcast() {
		try {
			Intent intent = new Intent("com.ralvavex.action.disablelock");
			intent.setPackage(ThemeRepository.context.getPackageName());
			ThemeRepository.context.sendBroadcast(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * When no default home app is chosen, resolveActivity with MATCH_DEFAULT_ONLY returns the
	 * system chooser rather than a launcher, so its package differs and the result is false. A
	 * null result throws inside the try and also gives false.
	 */
	public static boolean isDefaultLauncher(Context context) {
		boolean flag = false;
		try {
			Intent intent = new Intent("android.intent.action.MAIN");
			intent.addCategory("android.intent.category.HOME");
			intent.addCategory("android.intent.category.DEFAULT");
			/**
			 * PackageManager.MATCH_DEFAULT_ONLY 仅匹配包含
			 * IntentFilter:CATEGORY_DEFAULT的Activity
			 */
			PackageManager pm = context.getPackageManager();
			ResolveInfo res = pm.resolveActivity(intent,
					PackageManager.MATCH_DEFAULT_ONLY);
			if (res.activityInfo != null) {
				if (res.activityInfo.packageName
						.equals(context.getPackageName())) {
					flag = true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return flag;
	}
}
