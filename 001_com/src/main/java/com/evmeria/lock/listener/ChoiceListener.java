package com.evmeria.lock.listener;

import android.content.DialogInterface;

/**
 * 单选对话框回调
 */
public interface ChoiceListener {

	/**
	 * 选中一项
	 */
	public void onChosen(DialogInterface dialog, Object value);

	/**
	 * 对话框关闭，value 为当前选中项
	 */
	public void onItemSelected(Object value);
}
