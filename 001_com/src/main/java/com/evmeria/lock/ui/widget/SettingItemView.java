package com.evmeria.lock.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 设置页的一行：左边标题，下面是当前值；整行可点击。
 * showTopLine 为 true 时在行的上方画一条分隔线（一组设置的第一行）。
 */
public class SettingItemView {

	private final LinearLayout rootView;
	private final TextView titleView;
	private final TextView valueView;

	public SettingItemView(Context context, int id, String title, String summary, boolean showTopLine) {
		this(context, id, 0, title, summary, showTopLine);
	}

	/**
	 * icon 不为 0 时显示在标题左边
	 */
	public SettingItemView(Context context, int id, int icon, String title, String summary, boolean showTopLine) {
		rootView = new LinearLayout(context);
		rootView.setOrientation(LinearLayout.VERTICAL);
		rootView.setId(id);
		rootView.setClickable(true);
		if (showTopLine) {
			rootView.addView(createLine(context));
		}
		int padding = dip(context, 12);
		LinearLayout textLayout = new LinearLayout(context);
		textLayout.setOrientation(LinearLayout.VERTICAL);
		textLayout.setGravity(Gravity.CENTER_VERTICAL);
		textLayout.setPadding(padding, padding, padding, padding);
		titleView = new TextView(context);
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		titleView.setText(title);
		textLayout.addView(titleView);
		valueView = new TextView(context);
		valueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
		valueView.setText(summary);
		textLayout.addView(valueView);
		rootView.addView(withIcon(context, icon, textLayout));
		rootView.addView(createLine(context));
	}

	/**
	 * 行内容左边加上图标; icon 为 0 时原样返回
	 */
	static View withIcon(Context context, int icon, View content) {
		if (icon == 0) {
			return content;
		}
		LinearLayout row = new LinearLayout(context);
		row.setOrientation(LinearLayout.HORIZONTAL);
		row.setGravity(Gravity.CENTER_VERTICAL);
		ImageView iconView = new ImageView(context);
		iconView.setImageResource(icon);
		int size = dip(context, 32);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
		params.leftMargin = dip(context, 12);
		row.addView(iconView, params);
		row.addView(content, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		return row;
	}

	static View createLine(Context context) {
		View line = new View(context);
		line.setBackgroundColor(Color.LTGRAY);
		line.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
		return line;
	}

	static int dip(Context context, int value) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
				context.getResources().getDisplayMetrics());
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

	public void setValue(String value) {
		valueView.setText(value);
	}

	public void setSummary(String summary) {
		setValue(summary);
	}

	public void setText(String text) {
		setValue(text);
	}

	public void setTitle(String title) {
		titleView.setText(title);
	}

	/**
	 * 不可用时整行变灰且不响应点击
	 */
	public void setEnabled(boolean enabled) {
		rootView.setEnabled(enabled);
		titleView.setEnabled(enabled);
		valueView.setEnabled(enabled);
	}
}
