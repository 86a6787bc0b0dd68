package com.evmeria.lock.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * 提示工具类
 * One Toast for the whole app: a new message replaces the one on screen. Calls from a worker
 * thread are posted to the main thread.
 */
public class ToastUtil {
	private static ToastUtil instance = null;

	private final Context context;
	private final Handler handler;
	private Toast toast;

	private ToastUtil(Context context) {
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		this.handler = new Handler(Looper.getMainLooper());
	}

	public static synchronized ToastUtil getInstance(Context context) {
		if (instance == null) {
			instance = new ToastUtil(context);
		}
		return instance;
	}

	public static ToastUtil getToast(Context context) {
		return getInstance(context);
	}

	public void show(final String message) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			showNow(message);
		} else {
			handler.post(new Runnable() {
				@Override
				public void run() {
					showNow(message);
				}
			});
		}
	}

	private void showNow(String message) {
		if (toast == null) {
			toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
		} else {
			toast.setText(message);
		}
		toast.show();
	}
}
