package com.evmeria.lock.util;

import android.app.Activity;
import android.content.Context;

import com.evmeria.lock.listener.DialogCallback;
import com.evmeria.lock.ui.dialog.ConfirmDialog;
import com.evmeria.lock.ui.dialog.ConfirmDialogListener;
import com.evmeria.lock.ui.dialog.LoadingDialog;
import com.evmeria.lock.ui.dialog.MessageDialog;

/**
 * 对话框工具类
 * Shows the confirm and message dialogs, and the one progress (loading) dialog of the app.
 */
public class DialogUtil {
	private static LoadingDialog progressDialog = null;

	/**
	 * Shows a confirm dialog with the message and the two button texts; the listener gets 1
	 * (confirm), 2 (cancel) or 3 (closed).
	 */
	public static ConfirmDialog showConfirmDialog(Activity activity, String message, String cancelText,
			String confirmText, ConfirmDialogListener listener) {
		ConfirmDialog dialog = new ConfirmDialog(activity, message);
		dialog.setButtonTexts(cancelText, confirmText);
		dialog.setListener(listener);
		if (!activity.isFinishing()) {
			dialog.show();
		}
		return dialog;
	}

	public static ConfirmDialog createConfirmDialog(Activity activity, String message, String cancelText,
			String confirmText, ConfirmDialogListener listener) {
		return showConfirmDialog(activity, message, cancelText, confirmText, listener);
	}

	public static ConfirmDialog showDialog(Activity activity, String message, String cancelText,
			String confirmText, ConfirmDialogListener listener) {
		return showConfirmDialog(activity, message, cancelText, confirmText, listener);
	}

	/**
	 * Shows a message dialog with a title; null button texts take the default texts.
	 */
	public static MessageDialog showDialog(Context context, String title, String message, String positiveText,
			String negativeText, DialogCallback callback) {
		MessageDialog dialog = new MessageDialog(context, title, message, positiveText, negativeText);
		dialog.setCallback(callback);
		dialog.show();
		return dialog;
	}

	/**
	 * Shows the progress dialog of the given type, in place of any one still showing.
	 */
	public static void showDialog(Context context, int type) {
		dismissProgress();
		progressDialog = new LoadingDialog(context, type);
		try {
			progressDialog.show();
		} catch (Exception e) {
			Logger.logException(e);
			progressDialog = null;
		}
	}

	public static void show(Context context, int type) {
		showDialog(context, type);
	}

	public static void setDialogState(Context context, int type) {
		showDialog(context, type);
	}

	public static void dismissProgress() {
		if (progressDialog != null) {
			try {
				progressDialog.dismiss();
			} catch (Exception e) {
				Logger.logException(e);
			}
			progressDialog = null;
		}
	}

	public static void dismissDialog() {
		dismissProgress();
	}

	public static void dismissDialogs() {
		dismissProgress();
	}
}
