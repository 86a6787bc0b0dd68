package com.evmeria.lock.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evmeria.lock.cache.ThemeRepository;
import com.evmeria.lock.data.ImageLoaderHelper;
import com.evmeria.lock.model.ThemeInfo;
import com.evmeria.lock.ui.ThemeDetailActivity;

/**
 * 主题详情第二屏：推荐其它主题（已缓存的主题，不含当前主题），点击打开该主题的详情。
 */
public class ThemeRecommendView extends ScrollView implements View.OnClickListener {

	/**
	 * 最多推荐的主题数
	 */
	static final int MAX_COUNT = 6;

	private final ImageLoaderHelper imageLoader;
	private LinearLayout listLayout;

	public ThemeRecommendView(Context context, ImageLoaderHelper imageLoader) {
		super(context);
		this.imageLoader = imageLoader;
	}

	public void init() {
		listLayout = new LinearLayout(getContext());
		listLayout.setOrientation(LinearLayout.VERTICAL);
		int padding = dip(10);
		listLayout.setPadding(padding, padding, padding, padding);
		addView(listLayout);
	}

	private int dip(int value) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
				getResources().getDisplayMetrics());
	}

	public void setData(ThemeInfo theme) {
		listLayout.removeAllViews();
		int count = 0;
		for (ThemeInfo other : ThemeRepository.themeCache.values()) {
			if (count >= MAX_COUNT) {
				break;
			}
			if (other == null || other.packageName == null || other.isApp
					|| (theme != null && other.packageName.equals(theme.packageName))) {
				continue;
			}
			listLayout.addView(createItem(other));
			count++;
		}
	}

	private View createItem(ThemeInfo info) {
		LinearLayout item = new LinearLayout(getContext());
		item.setOrientation(LinearLayout.HORIZONTAL);
		item.setGravity(Gravity.CENTER_VERTICAL);
		item.setPadding(0, dip(5), 0, dip(5));
		ImageView iconView = new ImageView(getContext());
		iconView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		item.addView(iconView, new LinearLayout.LayoutParams(dip(64), dip(64)));
		imageLoader.displayImage(iconView, info.thumbnailUrl != null ? info.thumbnailUrl : info.iconUrl);
		TextView nameView = new TextView(getContext());
		nameView.setText(info.name);
		nameView.setPadding(dip(10), 0, 0, 0);
		item.addView(nameView, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		item.setTag(info.packageName);
		item.setOnClickListener(this);
		return item;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(getContext(), ThemeDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("pkg_name", (String) v.getTag());
		bundle.putBoolean("show_recommend_apps", false);
		intent.putExtras(bundle);
		getContext().startActivity(intent);
	}
}
