/*
 * Posts the app's notifications: download progress cards built from the download_notification
 * layout, a finished card that also starts installing the downloaded package, and general
 * notifications with a tap intent. Each download method posts under the caller's id, so calling
 * them in turn (start, progress, finish) with one id replaces the previous card rather than adding
 * another. Labels are looked up by key through StringResources.
 */
package com.evmeria.lock.util;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.evmeria.lock.path.FilePaths;
import com.evmeria.lock.ui.NotificationActivity;
import com.ralvavex.config.RomConfig;
import com.ralvavex.screen.lock.screenlock.R;

import java.io.File;

public class NotificationHelper {
	/**
	 * 显示下载完成通知，并安装下载的应用
	 */
	public static Notification showInstallNotification(Context context,
			int downloadNotifyId,String apkName) {
		NotificationManager notifManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		String finish = StringResources.getInstance(context).getString("lab_finish");
		String his = StringResources.getInstance(context)
				.getString("lab_download_finish");

		Intent intent = new Intent(context, NotificationActivity.class);
		Bundle bundle = new Bundle();
		// The package is expected in FilePaths.appDir under the name FileNameUtil derives from
		// apkName, so the download must have been saved there under that same name.
		File apkFile = new File(FilePaths.appDir,FileNameUtil.getFileName(apkName));
		// These extras tell NotificationActivity what to do when the card is tapped: the install
		// action, the package path and the notification id to clear.
		bundle.putString("action", "com.lock.install_app");
		bundle.putString("pkg_path", apkFile.getAbsolutePath());
		bundle.putInt("id", downloadNotifyId);
		intent.putExtras(bundle);
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
				intent, PendingIntent.FLAG_IMMUTABLE);
		String pro = StringResources.getInstance(context).getString("lab_download_start");
		long when = System.currentTimeMillis();
		Notification notification = new Notification(R.drawable.ic_launcher,
				pro, when);
		RemoteViews contentView = new RemoteViews(context.getPackageName(),
				R.layout.download_notification);
		notification.contentView = contentView;
		// setLatestEventInfo supplies the finished title, text and the tap intent to
		// NotificationActivity.
		notification.setLatestEventInfo(context, finish, his, pendingIntent);
		notifManager.notify(downloadNotifyId, notification);
		Logger.log("NotificatioinUtil", "ShowDownloadFinish->isInstallSilent:"+RomConfig.installSilent);
		// Installation starts as soon as the card is posted, without waiting for a tap;
		// RomConfig.installSilent picks the silent install by path over the regular install
		// through the context.
		if(RomConfig.installSilent){
			AppUtil.installSilently(apkFile.getAbsolutePath());
		}else{
			AppUtil.install(context, apkFile);
		}
		return notification;
	}
	public static Notification showDownloadProgress(Context context,
			int downloadNotifyId, String appName, int rate) {
		NotificationManager notifManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		String pro = StringResources.getInstance(context).getString("lab_download_start");
		long when = System.currentTimeMillis();
		Notification notification = new Notification(R.drawable.ic_launcher,
				pro, when);
		// The PendingIntent wraps an empty Intent, so the progress card carries a content intent
		// that names no activity.
		Intent intent = new Intent();
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
				intent, PendingIntent.FLAG_IMMUTABLE);
		notification.contentIntent = pendingIntent;
		RemoteViews contentView = new RemoteViews(context.getPackageName(),
				R.layout.download_notification);
		contentView.setTextViewText(R.id.rate, rate + "%");
		// The bar's maximum is 100, so rate is taken as a percent; e.g. rate 45 shows "45%" and
		// fills 45 of 100.
		contentView.setProgressBar(R.id.progress, 100, rate, false);
		contentView.setTextViewText(R.id.fileName, appName);

		notification.contentView = contentView;
		notifManager.notify(downloadNotifyId, notification);
		return notification;
	}

	/**
	 * 显示日常通知，3.0以上使用应用图标，3.0以下使用传入的图标
	 */
	@SuppressLint("NewApi")
	public static void showNotification(Context context, int icon, int notifyId,
			String ticker, String contentTitle, String contentText,
			Intent intent) {
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// Request code 0 with FLAG_UPDATE_CURRENT means intents that match apart from extras share
		// one PendingIntent, and the newest extras replace those of cards posted earlier.
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
				intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		Notification notification;
		// From Honeycomb the builder always uses the launcher icon; the icon argument is only used
		// on the older path.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
			notification = builder.setSmallIcon(R.drawable.ic_launcher).setTicker(ticker)
					.setWhen(System.currentTimeMillis()).setContentTitle(contentTitle)
					.setContentText(contentText).setContentIntent(contentIntent).setAutoCancel(true).build();
		} else {
			notification = new Notification(icon, ticker,
					System.currentTimeMillis());
			notification.setLatestEventInfo(context, contentTitle, contentText,
					contentIntent);
		}
		// These settings apply after either branch, so both kinds of notification get lights and
		// auto-cancel; assigning defaults replaces whatever defaults the builder set.
		notification.flags |= Notification.FLAG_SHOW_LIGHTS;
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notification.defaults = Notification.DEFAULT_LIGHTS;
		notification.ledARGB = Color.BLUE;
		notification.ledOnMS = 5000;
		notificationManager.notify(notifyId, notification);

	}

	/**
	 * Same card as showDownloadProgress at 0%, used to open the download under the id later
	 * updates will reuse.
	 */
	public static Notification showDownloadStart(Context context,
			int downloadNotifyId, String appName) {
		NotificationManager notifManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		String pro = StringResources.getInstance(context).getString("lab_download_start");
		long when = System.currentTimeMillis();
		Notification notification = new Notification(R.drawable.ic_launcher,
				pro, when);
		Intent intent = new Intent();
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
				intent, PendingIntent.FLAG_IMMUTABLE);
		notification.contentIntent = pendingIntent;
		RemoteViews contentView = new RemoteViews(context.getPackageName(),
				R.layout.download_notification);
		contentView.setTextViewText(R.id.rate, "0%");
		contentView.setProgressBar(R.id.progress, 100, 0, false);
		contentView.setTextViewText(R.id.fileName, appName);

		notification.contentView = contentView;
		notifManager.notify(downloadNotifyId, notification);
		return notification;
	}
}
