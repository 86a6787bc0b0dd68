/*
 * Shows a grid of themes whose data lives in ThemeRepository: the adapter keeps only a list of
 * keys and looks each ThemeInfo up by key on every item, id and bind call. getView inflates a cell
 * once, stores a ThemeViewHolder in its tag, then binds the thumbnail, flag badge, installed badge
 * and name and attaches a fresh ThemeTouchListener. That listener and ThemeBackgroundRunnable
 * reach back into package-private fields here: the shared background, the press and release
 * animations, useViewAlpha, installedMode and the click listener.
 */
package com.evmeria.lock.ui.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.evmeria.lock.cache.ThemeRepository;
import com.evmeria.lock.data.ImageLoaderHelper;
import com.evmeria.lock.model.ThemeInfo;
import com.evmeria.lock.util.AppUtils;
import com.evmeria.lock.util.ItemSize;
import com.ralvavex.screen.lock.screenlock.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ThemePackageGridAdapter extends StatusIconAdapter {
	OnThemeClickListener listener = null;
	/**
	 * Keys into ThemeRepository, held by reference rather than copied, so the caller's changes
	 * show after the next notify.
	 */
	private ArrayList themeKeys = null;
	private ImageLoaderHelper loader = null;
	private AbsListView.LayoutParams itemLayoutParams = null;
	boolean useViewAlpha = false;
	BitmapDrawable background = null;
	AlphaAnimation pressAnimation;
	AlphaAnimation releaseAnimation;
	private DisplayImageOptions displayOptions;
	/**
	 * Read by ThemeTouchListener: when true, releasing a non-app theme opens its market URL
	 * instead of launching it.
	 */
	boolean installedMode = false;
	private ItemSize itemSize;
 	
	public ThemePackageGridAdapter(Context context, ArrayList themeKeys, ImageLoaderHelper loader) {
		super(context);
		this.themeKeys = themeKeys;
		this.loader = loader;
		// The display options come from the shared ImageLoaderHelper instance, not from the loader
		// passed in.
		ImageLoaderHelper imageLoader = ImageLoaderHelper.getInstance(this.context);
        displayOptions = imageLoader.createDisplayOptions(R.drawable.defaultsceneimage);
		itemSize = AppUtils.getThemeListItem(context, 3);
		itemLayoutParams = new AbsListView.LayoutParams(itemSize.width, itemSize.height);
		// Same SDK 11 check as SenceManagerAdapter: set view alpha where available, otherwise run
		// an alpha animation.
		useViewAlpha = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB ? true : false;
	}

	private void bindThemeItem(ThemeInfo item, ThemeViewHolder holder) {
		// A theme missing from ThemeRepository leaves an invisible cell that still holds its slot
		// in the grid.
		if (item == null) {
			holder.root.setVisibility(View.INVISIBLE);
		} else {
			holder.root.setVisibility(View.VISIBLE);
			Map dataMap = new HashMap();
			dataMap.put("packageName", item.packageName);
			dataMap.put("path", "default_screen_shot.png");
			loader.displayImageWithPlaceholder(item.thumbnailUrl, 
					holder.icon, R.drawable.defaultsceneimage, itemSize, dataMap);
			// Badge precedence is diy, then new, then hot; with none of these, or no flags at all,
			// the badge is cleared and hidden.
			if (item.flags != null) {
				holder.tagFlag.setVisibility(View.VISIBLE);
				if(item.flags.contains("diy")) {
					holder.tagFlag.setImageResource(R.drawable.flag_diy);
				} else if (item.flags.contains("new")) {
					holder.tagFlag.setImageResource(R.drawable.flag_new);
				} else if (item.flags.contains("hot")) {
					holder.tagFlag.setImageResource(R.drawable.flag_hot);
				} else {
					holder.tagFlag.setImageResource(0);
					holder.tagFlag.setVisibility(View.GONE);
				}
			} else {
				holder.tagFlag.setImageResource(0);
				holder.tagFlag.setVisibility(View.GONE);
			}
			// The installed badge shows only for status 24 or 25.
			if (item.status != 25 && item.status != 24) {
				holder.installedStatus.setVisibility(View.GONE);
			} else {
				holder.installedStatus.setVisibility(View.VISIBLE);
			}
			bindItemView(holder.root, item);
			holder.nameText.setText(item.name);
			cacheView(item.packageName, holder.root);
			// Posted so the background runnable reads the container's measured size after binding.
			holder.imgContainer.post(new ThemeBackgroundRunnable(this, item, holder));
		}
	}	
	
	public void setOnThemeClickListener(OnThemeClickListener listener) {
		this.listener = listener;
	}

	public void setInstalledMode(boolean installedMode) {
		this.installedMode = installedMode;
	}
	
	@Override
	protected String getItemKey(int position) {
		return (String) themeKeys.get(position);
	}
	
	public ThemeInfo getTheme(int position) {
		// Can yield null for a key the repository lacks; getItemId maps that to id 0 and
		// bindThemeItem to an invisible cell.
		return ThemeRepository.getTheme((String) themeKeys.get(position)); 
	}

	@Override
	public int getCount() {
		return themeKeys == null ? 0 : themeKeys.size();
	}

	@Override
	public Object getItem(int position) {
		return getTheme(position);
	}

	@Override
	public long getItemId(int position) {
		ThemeInfo item = ThemeRepository.getTheme((String) themeKeys.get(position));
		return item == null ? 0 : item.id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ThemeViewHolder holder = null;
		
		if (convertView == null) {
			// inflater is inherited from StatusIconAdapter; every cell is then given the same
			// fixed layout params built from itemSize.
			convertView = inflater.inflate(R.layout.theme_list_item, parent, false);
			convertView.setLayoutParams(this.itemLayoutParams);
			
			holder = new ThemeViewHolder(this);
			holder.imgContainer = convertView.findViewById(R.id.theme_list_item_img_container);
			holder.icon = (ImageView) convertView.findViewById(R.id.img_icon);
			holder.tagFlag = (ImageView) convertView.findViewById(R.id.img_tag_flag);
			holder.downloadStatus = (ImageView) convertView.findViewById(R.id.img_download_status);
			holder.flagLayout = convertView.findViewById(R.id.rl_flag);
			holder.installedStatus = (ImageView) convertView.findViewById(R.id.img_intalled_status);
			holder.nameText = (TextView) convertView.findViewById(R.id.theme_list_item_name);			
			convertView.setFocusable(true);
        	convertView.setClickable(true);
        	holder.root = convertView;
			convertView.setTag(holder);
		}
		else {
			holder = (ThemeViewHolder) convertView.getTag();
		}	
		
		// A position past the end of the key list keeps its previous binding and touch listener.
		if (themeKeys.size() > position) {
			ThemeInfo item = ThemeRepository.getTheme((String) themeKeys.get(position));
			bindThemeItem(item, holder);
			// A new listener on each bind ties the touch to the theme now shown in this cell.
			convertView.setOnTouchListener(new ThemeTouchListener(this, item));
		}
		return convertView;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

	@Override
	public void notifyDataSetInvalidated() {
		super.notifyDataSetInvalidated();
	}
}
