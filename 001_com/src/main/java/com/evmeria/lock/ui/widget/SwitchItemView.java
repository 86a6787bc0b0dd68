package com.evmeria.lock.ui.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 设置页的开关行：左边标题，右边开关。点整行时由页面决定新的状态并调用 setChecked。
 * showTopLine 为 true 时在行的上方画一条分隔线（一组设置的第一行）。
 */
public class SwitchItemView {

	private final LinearLayout rootView;
	private final CheckBox checkBox;

	public SwitchItemView(Context context, int id, String title, boolean showTopLine, boolean checked) {
		this(context, id, 0, title, showTopLine, checked);
	}

	/**
	 * icon 不为 0 时显示在标题左边
	 */
	public SwitchItemView(Context context, int id, int icon, String title, boolean showTopLine, boolean checked) {
		rootView = new LinearLayout(context);
		rootView.setOrientation(LinearLayout.VERTICAL);
		rootView.setId(id);
		rootView.setClickable(true);
		if (showTopLine) {
			rootView.addView(SettingItemView.createLine(context));
		}
		int padding = SettingItemView.dip(context, 12);
		LinearLayout rowLayout = new LinearLayout(context);
		rowLayout.setOrientation(LinearLayout.HORIZONTAL);
		rowLayout.setGravity(Gravity.CENTER_VERTICAL);
		rowLayout.setPadding(padding, padding, padding, padding);
		TextView titleView = new TextView(context);
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		titleView.setText(title);
		rowLayout.addView(titleView, new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		checkBox = new CheckBox(context);
		// 开关只显示状态，点击交给整行
		checkBox.setClickable(false);
		checkBox.setFocusable(false);
		checkBox.setChecked(checked);
		rowLayout.addView(checkBox);
		rootView.addView(SettingItemView.withIcon(context, icon, rowLayout));
		rootView.addView(SettingItemView.createLine(context));
	}

	public View getView() {
		return rootView;
	}

	public void setListener(View.OnClickListener listener) {
		rootView.setOnClickListener(listener);
	}

	public void setOnClickListener(View.OnClickListener listener) {
		setListener(listener);
	}

	public void setChecked(boolean checked) {
		checkBox.setChecked(checked);
	}

	public boolean isChecked() {
		return checkBox.isChecked();
	}
}
