/*
 * Shows themes in fixed-size grid cells. Each item is a ThemeReference whose themeId is looked up
 * in ThemeRepository every time the item is bound. In mode 1, isStatusIconVisible reports true. In
 * mode 2, icons are dimmed and every theme except this app's own package shows a delete flag,
 * whose click is passed to the OnThemeViewClickListener. getView caches each row by package name
 * for the inherited in-place updaters, then posts a ThemeBackgroundTask that sets the container
 * background after layout. setMode notifies the mode listener and rebinds the list.
 */
package com.evmeria.lock.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmeria.lock.cache.ThemeRepository;
import com.evmeria.lock.data.ImageLoaderHelper;
import com.evmeria.lock.model.ThemeInfo;
import com.evmeria.lock.model.ThemeReference;
import com.evmeria.lock.util.AlphaAnimationUtils;
import com.evmeria.lock.util.AppUtils;
import com.evmeria.lock.util.ItemSize;
import com.ralvavex.screen.lock.screenlock.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 主题管理列表适配器
 */
public class ThemeManagerAdapter extends StatusIconAdapter {

	/**
	 * ThemeReference entries. A reference whose theme is missing from ThemeRepository is shown as
	 * a blank placeholder cell.
	 */
	private ArrayList items;
	private int mode;

	private Handler handler;
	private ImageLoaderHelper imageLoader;

	private AlphaAnimation fadeInAnimation;
	private AlphaAnimation fadeOutAnimation;

	private ItemSize itemSize;

	private boolean useAlphaAnimation = true;

	/**
	 * Shared background for status-25 themes. ThemeBackgroundTask creates it on first use, and
	 * every such item reuses it.
	 */
	BitmapDrawable background;

	/**
	 * Package-private so that ThemeClickListener can read it when a click happens.
	 */
	OnThemeViewClickListener itemClickListener;
	private OnModeChangeListener modeListener;

	public ThemeManagerAdapter(Context context, ArrayList items,
			ImageLoaderHelper imageLoader2) {
		super(context);
		mode = 1;
		this.items = items;
		this.imageLoader = imageLoader2;

		handler = new Handler();

		itemSize = createItemSize(context, 3);
		// From SDK version 11 the icon alpha is set directly. On older versions a shared
		// alpha animation is played instead.
		useAlphaAnimation = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
	}

	/**
	 * Cell size is the image size from AppUtils plus room for the name: the text size plus twice
	 * the vertical padding. Example: a 200x300 image with 14 px text and 4 px padding gives a
	 * 200x322 cell.
	 */
	private ItemSize createItemSize(Context context, int column) {
		ItemSize size = AppUtils.getThemeListItem(context, column);
		Resources res = context.getResources();
		int numHeight = res
				.getDimensionPixelSize(R.dimen.theme_name_textsize);
		int rp = res.getDimensionPixelSize(R.dimen.theme_name_padding_vertical) * 2;
		numHeight = numHeight + rp;
		ItemSize itemSize = new ItemSize();
		itemSize.width = size.width;
		itemSize.height = size.height + numHeight;
		return itemSize;
	}

	/**
	 * Rebinds one item in place. It does nothing if the position is off screen, the row lacks
	 * img_download_status, or the theme is not in the repository.
	 */
	public void updateItemStatus(AbsListView parent, int position) {
		View convertView = getItemView(parent, position);
		Log.d("ThemeManagerAdapter", "checkItemCheckedState()->position:"
				+ position + ",itemView:" + convertView);
		if (convertView != null) {
			ImageView imgDownloadStatus = (ImageView) convertView
					.findViewById(R.id.img_download_status);
			ThemeInfo theme = getTheme(position);
			if (imgDownloadStatus != null && theme != null) {
				bindItemView(convertView, theme);
			}
		}
	}

	public void setItemClickListener(OnThemeViewClickListener mOnThemeClickListener) {
		this.itemClickListener = mOnThemeClickListener;
	}

	public void setModeListener(OnModeChangeListener modeListener) {
		this.modeListener = modeListener;
	}

	@Override
	protected boolean isStatusIconVisible() {
		return mode == 1;
	}

	@Override
	protected String getItemKey(int position) {
		ThemeInfo theme = ThemeRepository.findTheme(((ThemeReference) items.get(position)).themeId);
		// A missing theme yields an empty key rather than null.
		return theme == null ? "" : theme.packageName;
	}

	public int getMode() {
		return mode;
	}

	/**
	 * Maps an adapter position to its on-screen child. Example: with positions 6 to 14 visible,
	 * position 9 is child 3, and position 20 returns null.
	 */
	public View getItemView(AbsListView parent, int position) {
		int visibleFirstPos = parent.getFirstVisiblePosition();
		int visibleLastPos = parent.getLastVisiblePosition();
		if (position >= visibleFirstPos && position <= visibleLastPos) {
			int itemPos = position - visibleFirstPos;
			return parent.getChildAt(itemPos);
		}
		return null;
	}

	public ThemeInfo getTheme(int itemPos) {
		return ThemeRepository.findTheme(((ThemeReference) items.get(itemPos)).themeId);
	}

	/**
	 * A call with the current mode does nothing, so there is no listener call and no redraw.
	 */
	public void setMode( int mode) {
		if (this.mode != mode) {
			this.mode = mode;
			if (modeListener != null) {
				modeListener.onModeChanged(this.mode);
			}
			this.notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return getTheme(position);
	}

	@Override
	public long getItemId(int position) {
		ThemeInfo theme = ThemeRepository.findTheme(((ThemeReference) items.get(position)).themeId);
		// Falls back to the position as the id when the theme is missing.
		return theme == null ? position : theme.id;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ThemeManagerViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.theme_manager_item, parent, false);

			holder = new ThemeManagerViewHolder(this);
			holder.container = convertView
					.findViewById(R.id.theme_list_item_img_container);
			holder.tagFlag = (ImageView) convertView
					.findViewById(R.id.img_tag_flag);
			holder.icon = (ImageView) convertView.findViewById(R.id.img_icon);
			holder.deleteFlag = (ImageView) convertView
					.findViewById(R.id.img_delete_flag);
			holder.progress = (TextView) convertView
					.findViewById(R.id.tv_progress);
			holder.name = (TextView) convertView
					.findViewById(R.id.theme_list_item_name);
			// Every cell gets the precomputed fixed width and height.
			AbsListView.LayoutParams params = new AbsListView.LayoutParams(
					this.itemSize.width, this.itemSize.height);
			convertView.setLayoutParams(params);
			convertView.setTag(holder);
		} else {
			holder = (ThemeManagerViewHolder) convertView.getTag();
		}

		ThemeInfo theme = ThemeRepository.findTheme(((ThemeReference) items
				.get(position)).themeId);
		// Placeholder for a reference whose theme is gone: default image, no name, no delete flag
		// and no diy tag. Such a row is neither cached nor bound.
		if (theme == null) {
			holder.icon.setImageResource(R.drawable.defaultsceneimage);
			holder.name.setText("");
			holder.deleteFlag.setVisibility(View.GONE);
			holder.deleteFlag.setOnClickListener(null);
			holder.tagFlag.setVisibility(View.GONE);
		} else {

			if (mode == 2) {
				// This app's own package never gets a delete flag.
				if (context.getPackageName().equals(theme.packageName)) {
					holder.deleteFlag.setVisibility(View.GONE);
				} else {
					holder.deleteFlag.setVisibility(View.VISIBLE);
				}
				// In mode 2 the icon is dimmed to half opacity: set directly when
				// useAlphaAnimation is true, otherwise through one shared animation object created
				// on first use.
				if (useAlphaAnimation) {
					holder.icon.setAlpha(0.5f);
				} else {
					if (fadeOutAnimation == null) {
						fadeOutAnimation = AlphaAnimationUtils
								.createAlphaAnimation(1.0f, 0.5f, 0, true);
					}
					holder.icon.startAnimation(fadeOutAnimation);
				}
			} else {
				holder.deleteFlag.setVisibility(View.GONE);

				if (useAlphaAnimation) {
					holder.icon.setAlpha(1.0f);
				} else {
					if (fadeInAnimation == null) {
						fadeInAnimation = AlphaAnimationUtils
								.createAlphaAnimation(0.5f, 1.0f, 0, true);
					}
					holder.icon.startAnimation(fadeInAnimation);
				}
			}

			holder.name.setText(theme.name);
			holder.deleteFlag.setOnClickListener(new ThemeClickListener(this,theme));

			String path = "default_screen_shot.png";
			Map map = new HashMap();
			map.put("packageName", theme.packageName);
			map.put("path", path);
			String url = "http://" + theme.packageName + "/" + path;
			imageLoader.displayImageNoCache(url, holder.icon,
					R.drawable.defaultsceneimage, itemSize, map);

			holder.tagFlag.setVisibility(theme.diyEnabled ? View.VISIBLE : View.GONE);

			// Registers the row under the theme's package name, so that setButtonText and the
			// other updaters can find it when the list is a ListView.
			cacheView(theme.packageName, convertView);
			bindItemView(convertView, theme);

			// Posted so the container has been measured when the task reads its size.
			holder.container
					.post(new ThemeBackgroundTask(this, theme, holder));
		}

		return convertView;
	}

}
