package com.evmeria.lock.ui.widget;

import android.content.Context;
import android.text.format.Formatter;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evmeria.lock.data.ImageLoaderHelper;
import com.evmeria.lock.model.ThemeInfo;

/**
 * 主题详情第一屏：预览截图（横向滑动），下面是作者、版本、大小和主题介绍。
 */
public class ThemeProduceView extends ScrollView {

	private final ImageLoaderHelper imageLoader;
	private final LinearLayout shotsLayout;
	private final TextView infoText;
	private final TextView descText;

	public ThemeProduceView(Context context, ImageLoaderHelper imageLoader) {
		super(context);
		this.imageLoader = imageLoader;

		LinearLayout content = new LinearLayout(context);
		content.setOrientation(LinearLayout.VERTICAL);
		int padding = dip(10);
		content.setPadding(padding, padding, padding, padding);

		HorizontalScrollView shotsScroll = new HorizontalScrollView(context);
		shotsScroll.setHorizontalScrollBarEnabled(false);
		shotsLayout = new LinearLayout(context);
		shotsLayout.setOrientation(LinearLayout.HORIZONTAL);
		shotsScroll.addView(shotsLayout);
		content.addView(shotsScroll, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		infoText = new TextView(context);
		infoText.setPadding(0, padding, 0, 0);
		content.addView(infoText);

		descText = new TextView(context);
		descText.setPadding(0, padding, 0, 0);
		content.addView(descText);

		addView(content);
	}

	private int dip(int value) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
				getResources().getDisplayMetrics());
	}

	/**
	 * 截图按 screenShots 顺序显示；没有截图时显示缩略图。
	 */
	public void setData(ThemeInfo theme) {
		shotsLayout.removeAllViews();
		if (theme == null) {
			return;
		}
		int shotWidth = getResources().getDisplayMetrics().widthPixels / 2;
		int shotHeight = shotWidth * 16 / 9;
		if (theme.screenShots != null && theme.screenShots.size() > 0) {
			for (Object shot : theme.screenShots) {
				addShot(String.valueOf(shot), shotWidth, shotHeight);
			}
		} else if (theme.thumbnailUrl != null) {
			addShot(theme.thumbnailUrl, shotWidth, shotHeight);
		}

		StringBuilder info = new StringBuilder();
		if (theme.author != null && theme.author.length() > 0) {
			info.append(theme.author);
		}
		if (theme.verName != null && theme.verName.length() > 0) {
			if (info.length() > 0) {
				info.append("  ");
			}
			info.append("v").append(theme.verName);
		}
		if (theme.pkgSize > 0) {
			if (info.length() > 0) {
				info.append("  ");
			}
			info.append(Formatter.formatFileSize(getContext(), theme.pkgSize));
		}
		infoText.setText(info.toString());
		descText.setText(theme.desc == null ? "" : theme.desc);
	}

	private void addShot(String url, int width, int height) {
		ImageView shotView = new ImageView(getContext());
		shotView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
		params.rightMargin = dip(6);
		shotsLayout.addView(shotView, params);
		imageLoader.displayImage(shotView, url);
	}
}
