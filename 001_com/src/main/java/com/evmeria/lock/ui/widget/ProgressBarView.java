package com.evmeria.lock.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 加载中的旋转进度条（布局中的 pb_wait）
 */
public class ProgressBarView extends ProgressBar {

	public ProgressBarView(Context context) {
		super(context);
		setIndeterminate(true);
	}

	public ProgressBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setIndeterminate(true);
	}

	public ProgressBarView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setIndeterminate(true);
	}
}
