package com.ralvavex.main.diy.editor;

import android.content.Context;
import android.view.View;

import com.ralvavex.screen.JoySysCallObserver;
import com.ralvavex.view.ViewProxy;

/**
 * 编辑页中的场景预览: 锁屏引擎的 View。pause 时画面静止, resume/refresh 时继续。
 */
public class ScreenPreview {

	private View view;

	public ScreenPreview(Context context, JoySysCallObserver observer) {
		view = ViewProxy.createView(context, null, observer);
	}

	public View getView() {
		return view;
	}

	/** 接收触摸、截图大小所用的 View */
	public View getPreviewView() {
		return view;
	}

	public void pause() {
		ViewProxy.shamPause();
	}

	public void resume() {
		ViewProxy.shamResume();
	}

	/** 启动(或继续)引擎并重画 */
	public void refresh() {
		ViewProxy.onResume();
		ViewProxy.shamResume();
	}
}
