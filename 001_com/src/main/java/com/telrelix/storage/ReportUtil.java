package com.telrelix.storage;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;

import com.telrelix.service.UploadService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.http.message.BasicNameValuePair;

/**
 * 统计组件的工具方法：时间格式、上传周期、启动时间、定时上传、设备参数
 */
public class ReportUtil {

	public static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

	public static boolean isBlank(String str) {
		return str == null || str.trim().length() == 0;
	}

	/**
	 * 关闭上传的截止时间是否还未到
	 */
	public static boolean isNotExpired(String endTime) {
		try {
			return dateTimeFormat.parse(endTime).getTime() > new Date().getTime();
		} catch (ParseException e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * 服务器未下发周期时使用默认上传周期（分钟）
	 */
	public static void refreshEnabled(Context context) {
		long period = (Long) SharedPrefs.get(context, "upload_period", 0l);
		if (period == 0) {
			SharedPrefs.put(context, "upload_period", AnalysisConfig.shortInterval);
		}
	}

	/**
	 * 记录首次启动时间和本次启动时间
	 */
	public static void reportStart(Context context) {
		String now = dateTimeFormat.format(new Date());
		if (isBlank((String) SharedPrefs.get(context, "firstStartTime", ""))) {
			SharedPrefs.put(context, "firstStartTime", now);
		}
		SharedPrefs.put(context, "preStartTime", now);
	}

	/**
	 * 每小时启动一次UploadService，由它判断是否到了上传周期
	 */
	public static void scheduleUpload(Context context) {
		try {
			AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
			PendingIntent operation = PendingIntent.getService(context, 0,
					new Intent(context, UploadService.class),
					PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			alarm.setRepeating(AlarmManager.RTC, System.currentTimeMillis() + AlarmManager.INTERVAL_HOUR,
					AlarmManager.INTERVAL_HOUR, operation);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 设备基本参数，随每次上传一起提交
	 */
	public static void fillParams(List list, Context context) {
		list.clear();
		list.add(new BasicNameValuePair("package", context.getPackageName()));
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			list.add(new BasicNameValuePair("version_name", info.versionName));
			list.add(new BasicNameValuePair("version_code", String.valueOf(info.versionCode)));
		} catch (Exception e) {
			e.printStackTrace();
		}
		list.add(new BasicNameValuePair("android_id",
				Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)));
		list.add(new BasicNameValuePair("model", Build.MODEL));
		list.add(new BasicNameValuePair("brand", Build.BRAND));
		list.add(new BasicNameValuePair("os_version", Build.VERSION.RELEASE));
		list.add(new BasicNameValuePair("language", Locale.getDefault().getLanguage()));
		list.add(new BasicNameValuePair("country", Locale.getDefault().getCountry()));
	}

	public static void reportHttpError(String tag, int code, Context context) {
		String reason;
		switch (code) {
			case 101:
				reason = "连接超时";
				break;
			case 102:
				reason = "无网络";
				break;
			case 103:
				reason = "无请求参数";
				break;
			case 400:
				reason = "请求错误";
				break;
			case 500:
			case 160:
				reason = "服务器发生故障";
				break;
			case 9999:
				reason = "返回数据解析错误";
				break;
			default:
				reason = "服务器返回状态";
				break;
		}
		Logger.logError(tag, reason + "：" + code);
	}
}
