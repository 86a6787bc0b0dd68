package com.evmeria.lock.listener;

import android.content.DialogInterface;

/**
 * MessageDialog 按钮回调
 */
public interface DialogCallback {

	/**
	 * 确认按钮
	 */
	public void onConfirm(DialogInterface dialog);

	/**
	 * 取消按钮
	 */
	public void onCancel();

	/**
	 * 未点击按钮而关闭
	 */
	public void onClose();
}
