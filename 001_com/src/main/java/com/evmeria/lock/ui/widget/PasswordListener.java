package com.evmeria.lock.ui.widget;

/**
 * 数字密码控件事件（98305 - 98308 等），password 为输入的密码
 */
public interface PasswordListener {

	public void onPasswordEvent(int what, String password);
}
