package com.ralvavex.main.diy.editor;

/**
 * 编辑界面的其他回调。
 */
public interface DiyCallback {

	/** 退出编辑 */
	public void onExit();
}
