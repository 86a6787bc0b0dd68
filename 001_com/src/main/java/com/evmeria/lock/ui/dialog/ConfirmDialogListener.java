package com.evmeria.lock.ui.dialog;

/**
 * "取消和确认"按钮 监听
 */
public interface ConfirmDialogListener {

	/**
	 * 动作触发
	 * 
	 * @param action
	 *            1 确认
	 *            2 取消
	 *            3 未点击按钮而关闭
	 */
	public void onButtonClick(int action);
}
