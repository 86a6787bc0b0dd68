/*
 * Keeps the app's self-update state in one shared instance: the cached update info, the current
 * context, the download notification and the silent flag. Update info comes from parseUpdateInfo
 * or checkNewVersion. prepareDownload and startUpdate stop early when the app is up to date or a
 * download is running, and otherwise hand work to CheckNewVersionTask or ManualUpdateTask through
 * HandlerUtil. doUpdate either reuses a verified package already on disk or starts DownloadThread,
 * whose DownloadCallback reports progress and completion back here. UI steps from background
 * threads go as message codes to the UpdateHandler in handler, and installPackage and the install
 * notifications check the package signatures first.
 */
package com.evmeria.lock.util;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.evmeria.lock.cache.ThemeRepository;
import com.evmeria.lock.model.AppUpdateInfo;
import com.evmeria.lock.net.SelfUpdateChecker;
import com.evmeria.lock.path.FilePaths;
import com.evmeria.lock.task.HandlerUtil;
import com.evmeria.lock.ui.NotificationActivity;
import com.evmeria.lock.ui.dialog.MessageDialog;
import com.ralvavex.common.crypto.Md5Utils;
import com.ralvavex.common.download.ResumableDownloadManager;
import com.ralvavex.common.download.DownloadProgress;
import com.ralvavex.config.RomConfig;
import com.ralvavex.main.data.NewVersionEvent;
import com.ralvavex.screen.lock.screenlock.R;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import org.json.JSONObject;

import de.greenrobot.event.EventBus;

public class VersionUpdater{
	static final String TAG = "VersionUtil";
	private static final String HAS_NEWVERISON_ACTION = "com.ralvavex.main.hasnewversion";

	private static VersionUpdater instance = null;
	/**
	 * Bound to the first context passed; later calls ignore their argument until reset clears the
	 * instance.
	 */
	public static VersionUpdater getInstance(Context context){
		if (instance == null){
			instance = new VersionUpdater(context);
		}
		
		return instance;
	}
	
	/**
	 * Replaced by the Activity in onActivityStart and startUpdate, so dialogs and toasts use
	 * whichever activity called in last.
	 */
	Context context = null;
	/**
	 * Precondition for the download and install methods: parseUpdateInfo or checkNewVersion must
	 * have filled it first.
	 */
	AppUpdateInfo updateInfo = null;
	NotificationManager notificationManager = null;
	ResumableDownloadManager downloader = null;
	/**
	 * The download notification built by showDownloadNotification; UpdateHandler updates its
	 * progress views and showDownloadFinishNotification reuses it, all under updateInfo.id.
	 */
	Notification notification = null;
	/**
	 * Time of the last progress event DownloadCallback forwarded, used for its one-second
	 * throttle.
	 */
	long lastProgressTime = 0;

	private File downloadDir = null;
	/**
	 * Keyed by context; showUpdateDialog skips a context present here, and DialogDismissListener
	 * removes the entry.
	 */
	HashMap pendingDialogs = new HashMap();
	private PackageInfo currentPackageInfo = null;
	private StringResources stringLoader;

	private VersionUpdater(Context context){
		this.context = context;
		notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
		
		downloader = ResumableDownloadManager.getInstance(this.context);
		stringLoader = StringResources.getInstance(context);
		
		loadPackageInfo();
		loadStrings();
		
		// Created up front so the download and the package checks find the directory.
		downloadDir = new File(FilePaths.updateDir);
		
		if (!downloadDir.exists()){
			downloadDir.mkdirs();
		}
	}
	
	private String hasDownloadedText = null;
	private String confirmInstallText = null;
	String updatingText = null;

	String lookupString(String key){
		return stringLoader.getString(key);
	}
	
	void updateProgress(DownloadProgress progress){
		// Truncated percent, e.g. 512 of 2048 bytes gives 25; it travels in message 12003 so
		// UpdateHandler applies it to the notification.
		int process = (int) ((progress.downloaded * 1.0f / progress.total) * 100);
		
		Message msg = new Message();
		msg.what = 12003;
		Bundle data = new Bundle();
		data.putInt("progressValue", process);
		msg.setData(data);
		handler.sendMessage(msg);
	}
	
	void doUpdate(boolean silent) {
		// A verified package on disk skips the download: it is installed now unless the call is
		// silent and RomConfig.updateSilent is off, in which case only the install notification
		// appears.
		if (hasDownloadedPackage()){
			Logger.printWithTag(TAG, "doUpdate()->silent:" + silent + ",isUpdateSilent:" + RomConfig.updateSilent);
			if (!silent || RomConfig.updateSilent) {
				Logger.printWithTag(TAG, "doUpdate()->install directly");
				installPackage();
			} else {
				showInstallNotification();
			}
		} else {
			if (LockPrefs.isDownloadEnabled()){
				// Switching a silent download that already has a record to a foreground call shows
				// the download notification at once.
				if (this.silent && !silent){
					if (isDownloaded()){
						showDownloadNotification();
					}
				}
				
				// silent is set before the thread starts because DownloadCallback reads it on each
				// event.
				this.silent = silent;
				new DownloadThread(this).start();
			}
		}
	}
	
	void showMessage(String message) {
		ToastUtil.getInstance(context).show(message);
	}
	
	private void loadPackageInfo(){
		currentPackageInfo = AppUtil.getPackageInfo(context, context.getPackageName());
	}
	
	private void loadStrings() {
		hasDownloadedText = lookupString("lab_new_pkg_has_downloaded");
		confirmInstallText = lookupString("confirm_install_newest_pkg");
		updatingText = lookupString("lab_updating");
	}
	
	final boolean hasDownloadedPackage() {
		Logger.printWithTag(TAG, "checkHasDownload()");
		// Decides whether the file named after downUrl is the finished update. A missing file
		// clears the record. An unparseable archive is kept for resuming when a download record
		// exists and deleted otherwise. A parseable archive counts only when its MD5 equals
		// updateInfo.md5.
		File pkgFile = new File(downloadDir, FileNameUtil.getFileName(updateInfo.downUrl));
		boolean isNewest = false;
		if (!pkgFile.exists()) {
			deleteDownloadedFile();
			Logger.printWithTag(TAG, "未检测到数据包，提示下载更新");
			isNewest = false;
		} else {
			Logger.printWithTag(TAG, "检测到数据包，现在进行数据校验");
			PackageInfo pkg = AppUtil.getArchiveInfo(context, pkgFile.getAbsolutePath());
			if ((pkg == null) || (pkg.versionCode <= 0)) {
				if (downloader.hasDownloadRecord(context, updateInfo.downUrl)) {
					Logger.printWithTag(TAG, "检测到存在下载文件，继续下载");
				} else {
					Logger.printWithTag(TAG, "数据损坏 ，删除记录重新下载");
					deleteDownloadedFile();
				}
				isNewest = false;
			} else {
				Logger.printWithTag(TAG, "检测到数据包，现在进行MD5校验");

				// Stays empty if hashing throws, so the comparison below fails and the file is
				// deleted.
				String md5 = "";
				try {
					md5 = Md5Utils.getFileMd5(pkgFile);
					Logger.printWithTag(TAG, "实际MD5为: "+ md5);
				} catch (Exception e) {
					Logger.printException(e);
				}
				
				Logger.printWithTag(TAG, AppUtils.formatString("数据包的MD5值为 : %1$s , 最新版本数据包MD5值为 : %2$s", md5, updateInfo.md5));
				
				if (updateInfo != null && md5.equals(updateInfo.md5)) {
					Logger.printWithTag(TAG, "最新数据包已经下载，并且可以使用，提示安装");
					isNewest = true;
				} else {
					Logger.printWithTag(TAG, "数据包不是最新的，删除记录重新下载");
					deleteDownloadedFile();
					isNewest = false;
				}
			}
		}
		
		return isNewest;
	}
	
	private void sendNewVersionBroadcast(){
		Intent intent = new Intent(HAS_NEWVERISON_ACTION);
		intent.setPackage(context.getPackageName());
		context.sendBroadcast(intent);
	}
	
	private boolean isDownloaded(){
		if (updateInfo != null){
			return downloader.hasDownloadRecord(context, updateInfo.downUrl);
		}
		
		return false;
	}
	
	private String updateTitle;
	MessageDialog dialog = null;
	
	/**
	 * Shows at most one update dialog: dialog must be null and the context absent from
	 * pendingDialogs. The body is the update description, the progress dialog is closed first, and
	 * failures are printed and swallowed.
	 */
	final void showUpdateDialog() {
		try {
			if ((dialog == null) && (!pendingDialogs.containsKey(context))) {
				if (updateTitle == null) {
					updateTitle = lookupString("lab_update");
				}

				dialog = new MessageDialog(context, updateTitle,
						updateInfo.desc);
				dialog.setCallback(new UpdateDialogListener(this));
				dialog.setOnDismissListener(new DialogDismissListener(this));

				DialogUtil.dismissProgress();
				dialog.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	final boolean tryInstallLocal() {
		boolean isSuccess = false;
		// Only for downType 2 with Play Store installed and a market marketUrl; false makes the
		// confirm handler download instead.
		if ((updateInfo.downType == 2) && AppUtils.isPlayStoreInstalled()
				&& AppUtils.isMarketUrl(updateInfo.marketUrl)) {
			AppUtils.openInMarket(context, updateInfo.marketUrl);
			isSuccess = true;
		}
		return isSuccess;
	}
	
	final void showInstallDialog() {
		// A local dialog rather than the dialog field, so it does not block showUpdateDialog.
		MessageDialog dialog = new MessageDialog(context, hasDownloadedText, confirmInstallText);
		dialog.setCallback(new InstallDialogListener(this));
		DialogUtil.dismissProgress();
		try {
			dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	final void showDownloadNotification() {
		String tickerText = lookupString("title_start_update");
		long when = System.currentTimeMillis();
		notification = new Notification(R.drawable.ic_launcher, tickerText, when);
		Intent notificationIntent = new Intent();
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
		notification.contentIntent = contentIntent;
		
		// The custom layout starts at 0% with the package name, and notifying under updateInfo.id
		// lets later calls replace it.
		RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.download_notification);
		notification.contentView = contentView;
		
		notification.contentView.setTextViewText(R.id.rate, "0%");
		notification.contentView.setProgressBar(R.id.progress, 100, 0, false);
		notification.contentView.setTextViewText(R.id.fileName, updateInfo.name);
		
		notificationManager.notify(updateInfo.id, notification);
	}
	
	final void showInstallNotification() {
		if (updateInfo != null) {
			// A package whose signatures differ is deleted along with its record, and no
			// notification is shown.
			if (!hasMatchingSignature(new File(downloadDir, FileNameUtil.getFileName(updateInfo.downUrl)))) {
				Logger.printWithTag(TAG, "数据包签名与当前应用不一致，删除记录");
				deleteDownloadedFile();
				return;
			}
			String text = context.getString(R.string.new_version_message);
			String title = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
			String message = context.getString(R.string.new_version_message);
			
			Intent intent = new Intent(context, NotificationActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("action", "com.lock.install_app");
			// pkg_path is built by concatenation, so it names the checked file only when updateDir
			// ends with a separator.
			bundle.putString("pkg_path", FilePaths.updateDir + FileNameUtil.getFileName(updateInfo.downUrl));
			bundle.putInt("id", updateInfo.id);
	        intent.putExtras(bundle);
	        PendingIntent content = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
	        
			notification = new NotificationCompat.Builder(context).setSmallIcon(R.drawable.ic_launcher)
					.setTicker(text).setContentTitle(title).setContentText(message)
					.setContentIntent(content).setWhen(System.currentTimeMillis()).build();
			notificationManager.notify(updateInfo.id, notification);
		}
	}
	
	final void showDownloadFinishNotification() {
		// Needs the notification from showDownloadNotification; on a signature mismatch it only
		// returns, without deleting the file.
		if ((updateInfo != null) && (notification != null)) {
			if (!hasMatchingSignature(new File(downloadDir, FileNameUtil.getFileName(updateInfo.downUrl)))) {
				Logger.printWithTag(TAG, "数据包签名与当前应用不一致");
				return;
			}
			
			String title = lookupString("lab_finish");
			String message = lookupString("lab_download_finish");
			
			Intent intent = new Intent(context, NotificationActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("action", "com.lock.install_app");
			bundle.putString("pkg_path", FilePaths.updateDir + FileNameUtil.getFileName(updateInfo.downUrl));
			bundle.putInt("id", updateInfo.id);
	        intent.putExtras(bundle);
	        PendingIntent content = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
			
			notification.setLatestEventInfo(context, title, message, content);
			notificationManager.notify(updateInfo.id, notification);
		}
	}
	
	final void installPackage() {
		if ((updateInfo != null) && (updateInfo.downUrl != null)) {
			downloader.removeTask(updateInfo.downUrl);
		}
		File pkgFile = new File(downloadDir, FileNameUtil.getFileName(updateInfo.downUrl));
		if (!hasMatchingSignature(pkgFile)) {
			Logger.printWithTag(TAG, "数据包签名与当前应用不一致，删除记录");
			deleteDownloadedFile();
			return;
		}
		Logger.printWithTag(TAG, "install()->isUpdateSilent->" + RomConfig.updateSilent);
		// RomConfig.updateSilent picks AppUtil.installSilent on the file path over the regular
		// AppUtil.install.
		if (RomConfig.updateSilent) {
			AppUtil.installSilent(pkgFile.getAbsolutePath());
		} else {
			AppUtil.install(context, pkgFile);
		}
	}
	
	private boolean hasMatchingSignature(File pkgFile) {
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo archive = pm.getPackageArchiveInfo(pkgFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
			PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
			// Rejects the archive when either info is missing, the package name differs or the
			// archive carries no signatures.
			if ((archive == null) || (installed == null) || !context.getPackageName().equals(archive.packageName)) {
				return false;
			}
			Signature[] archiveSigs = archive.signatures;
			Signature[] installedSigs = installed.signatures;
			if ((archiveSigs == null) || (installedSigs == null) || (archiveSigs.length == 0)) {
				return false;
			}
			// Compared as sets, so order and repeats do not matter, but the sets must be equal:
			// archive {A} against installed {A, B} fails.
			return new HashSet<Signature>(Arrays.asList(archiveSigs)).equals(new HashSet<Signature>(Arrays.asList(installedSigs)));
		} catch (Exception e) {
			Logger.printException(e);
			return false;
		}
	}
	
	private void deleteDownloadedFile() {
        File pkgFile = new File(downloadDir, FileNameUtil.getFileName(updateInfo.downUrl));
        // Deletes the file and then the download record, so the next doUpdate downloads from
        // scratch.
        if (pkgFile.delete()) {
          Logger.printWithTag(TAG, "删除文件成功");
        }
        
        if ((updateInfo != null) && (updateInfo.downUrl != null)) {
          this.downloader.removeTask(this.updateInfo.downUrl);
          Logger.printWithTag(TAG, "删除下载记录");
        }
	}
	
	final boolean canAutoInstall() {
		// All three must hold: Google-based updates off, the auto-update preference on and a
		// network available.
		return (!RomConfig.updateFromGoogle) && LockPrefs.isAutoUpdateEnabled() && AppUtil.isNetworkAvailable(ThemeRepository.appContext);
	}
	
	/**
	 * Clears the static instance so the next getInstance builds a new one with its context; this
	 * object keeps working for anyone still holding it.
	 */
	public void reset(){
		currentPackageInfo = null;
		instance = null;
	}
	
	/**
	 * Switches to the activity and shows the update dialog when the cached verCode is above the
	 * installed version code.
	 */
	public void onActivityStart(Activity activity){
		context = activity;
		loadPackageInfo();
		if ((updateInfo != null) && (currentPackageInfo != null) && (updateInfo.verCode > currentPackageInfo.versionCode)){
			context = activity;
			showUpdateDialog();
		}
	}
	
	/**
	 * The field initializer runs before the constructor body and uses the no-argument Handler
	 * constructor. The handler is therefore bound to the Looper of the thread that first calls
	 * getInstance, and that thread must have one.
	 */
	Handler handler = new UpdateHandler(this);
	
	public void startUpdate(Activity activity, final boolean showMessage) {
		Logger.print("update");
		context = activity;
		loadPackageInfo();
		// When up to date, message 12006 closes the progress dialog and shows a toast only if
		// showMessage is true. With no cached updateInfo both guards are skipped and
		// ManualUpdateTask runs.
		if ((updateInfo != null) && (updateInfo.verCode <= currentPackageInfo.versionCode)) {
			Message msg = new Message();
			msg.what = 12006;
			msg.arg1 = showMessage ? 1 : 0;
			
			handler.sendMessage(msg);
			
			return;
		}
		
		if ((updateInfo != null) && (updateInfo.downUrl != null) && downloader.isDownloading(updateInfo.downUrl)){
			// A download of the same URL is already running, so only the updating toast is shown,
			// through 12005.
			handler.sendEmptyMessage(12005);
			return;
		}

		HandlerUtil.execute(new ManualUpdateTask(this, showMessage));
	}
	
	public void parseUpdateInfo(JSONObject response){
		try {
			if (response != null){
				this.updateInfo = new AppUpdateInfo(response);
			}
			
			if (currentPackageInfo == null){
				loadPackageInfo();
			}
			
			// A newer verCode posts NewVersionEvent and the package-limited broadcast; exceptions
			// are logged, not thrown.
			if ((updateInfo != null) && (updateInfo.verCode > currentPackageInfo.versionCode)){
				EventBus.getDefault().post(new NewVersionEvent());
				sendNewVersionBroadcast();
			}
			
		} catch (Exception e) {
			Logger.printException(e);
		}
	}
	
	public boolean hasNewVersion(){
		loadPackageInfo();
		
		// Reloads the installed package info on each call, so it reflects an install done since
		// the last check.
		return (updateInfo != null) && (currentPackageInfo != null) && (updateInfo.verCode > currentPackageInfo.versionCode);
	}
	
	public AppUpdateInfo getUpdateInfo(){
		return updateInfo;
	}
	
	/**
	 * Update info is fetched only while none is cached. A new version needs both verCode and
	 * versionCode above the installed code; otherwise 12006 is sent with arg1 0, so no toast is
	 * shown.
	 */
	public boolean checkNewVersion(){
		if (this.updateInfo == null){
			this.updateInfo = new SelfUpdateChecker(context).readVersionCode();
		}
		
		boolean hasNewVersion = false;
		if (updateInfo != null) {
			try {
				if (currentPackageInfo == null) {
					loadPackageInfo();
				}

				if ((currentPackageInfo != null) && (updateInfo.verCode > currentPackageInfo.versionCode)) {
					if (updateInfo.versionCode > currentPackageInfo.versionCode) {
						hasNewVersion = true;
						sendNewVersionBroadcast();
					} else {
						handler.sendEmptyMessage(12006);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		return hasNewVersion;
	}
	
	public void prepareDownload(){
		// Same guards as startUpdate but with no message: an up-to-date app or a running download
		// simply returns.
		if (((updateInfo != null) && (updateInfo.verCode <= currentPackageInfo.versionCode))
            || ((updateInfo != null) && (updateInfo.downUrl != null) && (downloader.isDownloading(updateInfo.downUrl)))) {
			
			return;
		}
		
		HandlerUtil.execute(new CheckNewVersionTask(this));
	}
	
	public void scheduleVersionCheck(){
		AlarmManager   mgr  =   (AlarmManager)  context.getSystemService(Context.ALARM_SERVICE);
        Intent emptyIntent =   new   Intent("com.hjoy.lock.check_new_version");
        emptyIntent.setPackage(context.getPackageName());
        PendingIntent   pi   =   PendingIntent.getBroadcast(context,   0,   emptyIntent,   PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        mgr.cancel(pi);
        // Cancels any earlier alarm and repeats the check_new_version broadcast every 19800000 ms
        // (5 h 30 min), first 5 s from now.
        mgr.setRepeating(AlarmManager.RTC_WAKEUP,   System.currentTimeMillis()+5000,   19800000L,   pi);
	}
	
	/**
	 * Whether the current download runs without UI; set in doUpdate and read by DownloadCallback
	 * on start and completion.
	 */
	boolean silent = false;
}
