/*
 * Static helpers that report whether an active network is available and that start an
 * HttpAsyncTask for a request, with or without a progress dialog message.
 */
package com.telrelix.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.telrelix.model.HttpDatas;

public class NetUtils {
	
	
	/**
	 * 判断当前是否有可用的网络连接
	 * 
	 * @param context
	 * @return 有可用网络时为true
	 */
	public static boolean isHasNet(Context context) {
		boolean isHave = false;
		ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when there is no default network, which counts as no
		// connection here.
		NetworkInfo info = conn.getActiveNetworkInfo();
		if (info != null && info.isAvailable()) {
			isHave = true;
		}

		return isHave;
	}
	
	

	/**
	 * 向服务器发出请求
	 * 
	 * @param httpDatas
	 *            封装好需要的参数的HttpData对象
	 * @param context
	 * @param callback
	 *            自定义的CallBack对像，当请求后执行相应的操作
	 */
	public static HttpAsyncTask sendRequest(HttpDatas httpDatas,
			Context context, HttpAsyncTask.TaskCallBack callback) {
		// The task starts immediately and is returned so the caller can cancel it;
		// AsyncTask.execute must be called from the UI thread.
		HttpAsyncTask task = new HttpAsyncTask(callback, context);
		task.execute(httpDatas);
		return task;
	}

	/**
	 * 向服务器发出请求
	 * 
	 * @param httpDatas
	 *            封装好需要的参数的HttpData对象
	 * @param context
	 * @param dialogStr
	 *            加载提示语
	 * @param callback
	 *            自定义的CallBack对像，当请求后执行相应的操作
	 */
	public static HttpAsyncTask sendRequest(HttpDatas httpDatas,
			Context context, String dialogStr, HttpAsyncTask.TaskCallBack callback) {
		// A non-empty dialogStr makes the task show a cancelable progress dialog while it runs.
		HttpAsyncTask task = new HttpAsyncTask(callback, context, dialogStr);
		task.execute(httpDatas);
		return task;
	}

}
