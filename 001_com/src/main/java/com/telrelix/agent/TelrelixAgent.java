/*
 * Entry point for the analytics component. init installs the CrashHandler singleton as the default
 * uncaught-exception handler and starts UploadService with isfirst set to true. writeEvent
 * forwards each event to one shared StatsWriter.
 */
package com.telrelix.agent;

import android.content.Context;
import android.content.Intent;

import com.telrelix.service.UploadService;
import com.telrelix.storage.CrashHandler;
import com.telrelix.storage.Logger;

public class TelrelixAgent {
	private static String TAG = "TelrelixAgent";
	private static StatsWriter writer = new StatsWriter();

	static boolean isInitialized = false;

	/**
	 * 初始化分析统计组件
	 * 
	 * @param context
	 */
	public static void init(Context context) {
		
		// Later calls return at once, so the handler is installed and the first service start
		// happens only once.
		if(isInitialized == true){
			return;
		}
		
		isInitialized = true;
		Logger.logInfo(TAG, "init初始化");
		CrashHandler handler = CrashHandler.getInstance();
		handler.setContext(context);
		Thread.setDefaultUncaughtExceptionHandler(handler);
		Intent it = new Intent(context, UploadService.class);
		it.putExtra("isfirst", true);
		context.startService(it);
	}

	/**
	 * 写入事件
	 * 
	 * @param context
	 * @param category
	 *            事件分类
	 * @param eventType
	 *            事件类型
	 * @param eventDesc
	 *            事件描述
	 * @param additional
	 *            附加信息
	 */
	public static void writeEvent(Context context, String category,
			String eventType, String eventDesc, String additional) {
		writer.write(context, category, eventType, eventDesc, additional);
	}

}
