/*
 * Feeds a sticky-header grid of themes whose items are theme ids, looked up in ThemeRepository
 * each time they are bound. A single header section holds every item, and its header view is one
 * FrameLayout wrapping the designer header passed to the constructor. getView inflates cells with
 * a ThemeGridViewHolder; bindThemeView fills the thumbnail, tag flag and name, lets
 * StatusIconAdapter set the status views, then posts a ThemeGridBackgroundRunnable. A
 * ThemeGridTouchListener set on each bind dims the pressed cell and applies or launches its theme,
 * using the fade animations and alpha flag kept on this adapter.
 */
package com.evmeria.lock.ui.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.evmeria.lock.cache.ThemeRepository;
import com.evmeria.lock.data.ImageLoaderHelper;
import com.evmeria.lock.model.ThemeInfo;
import com.evmeria.lock.ui.view.DesignerLayout;
import com.evmeria.lock.util.AppUtils;
import com.evmeria.lock.util.ItemSize;
import com.ralvavex.screen.lock.screenlock.R;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersBaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ThemeGridAdapter extends StatusIconAdapter implements StickyGridHeadersBaseAdapter {
	
	private FrameLayout					container			= null;

	private ArrayList					themeIds		= null;
	private ImageLoaderHelper			themeStore			= null;

	/**
	 * Every grid cell gets the same size, computed once by AppUtils.getThemeListItem from the
	 * configured column count.
	 */
	private AbsListView.LayoutParams	itemParams			= null;
	private ItemSize					imageSize			= null;
	private DisplayImageOptions		displayOptions		= null;
	
	/**
	 * These package-private fields are read and filled in by ThemeGridTouchListener.
	 */
	boolean					supportsAlpha		= false;

	AlphaAnimation			fadeInAnimation;
	AlphaAnimation			fadeOutAnimation;
	
	/**
	 * Shared background for status-25 cells, built by ThemeGridBackgroundRunnable the first time
	 * it is needed and reused for every later cell.
	 */
	BitmapDrawable			placeholderDrawable	= null;

	public ThemeGridAdapter(Context context, ArrayList themeIds, ImageLoaderHelper themeStore, DesignerLayout designerHeader) {
		super(context);
		// The header is wrapped once; getHeaderView returns this same container whatever section
		// or recycled view it is given.
		container	= new FrameLayout(context);
		container.addView(designerHeader);

		this.themeIds		= themeIds;
		this.themeStore	= themeStore;
		displayOptions	= ImageLoaderHelper.getInstance(this.context).createDisplayOptions(R.drawable.defaultsceneimage);

		int columnNum	= context.getResources().getInteger(R.integer.designer_detail_theme_grid_column_num);
		imageSize		= AppUtils.getThemeListItem(context, columnNum);
		itemParams		= new AbsListView.LayoutParams(imageSize.width, imageSize.height);
		
		// From API 11, touch feedback uses setAlpha; otherwise it falls back to an
		// AlphaAnimation.
		supportsAlpha = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
	}

	@Override
	public int getCountForHeader(int section) {
		// The only section spans the whole list, so its count equals getCount.
		return themeIds == null ? 0 : themeIds.size();
	}

	@Override
	public View getHeaderView(int section, View header, ViewGroup parent) {
		return container;
	}
	
	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}
	
	@Override
	public void notifyDataSetInvalidated() {
		super.notifyDataSetInvalidated();
	}

	@Override
	protected String getItemKey(int position) {
		return (String) themeIds.get(position);
	}

	public ThemeInfo getThemeAt(int position) {
		return ThemeRepository.getTheme((String) themeIds.get(position));
	}

	@Override
	public int getNumHeaders() {
		return 1;
	}

	@Override
	public int getCount() {
		return themeIds == null ? 0 : themeIds.size();
	}

	@Override
	public Object getItem(int position) {
		return getThemeAt(position);
	}

	@Override
	public long getItemId(int position) {
		ThemeInfo theme = ThemeRepository.getTheme((String) themeIds.get(position));
		// A theme missing from the repository reports id 0.
		return theme == null ? 0 : theme.id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ThemeGridViewHolder viewHolder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.theme_list_item, parent, false);
             // The fixed cell size is set once, at inflation, and recycled views keep it.
             convertView.setLayoutParams(itemParams);
             viewHolder = new ThemeGridViewHolder(this);

             viewHolder.imageContainer		= convertView.findViewById(R.id.theme_list_item_img_container);
             viewHolder.iconView			= (ImageView)convertView.findViewById(R.id.img_icon);
             viewHolder.tagFlag				= (ImageView) convertView.findViewById(R.id.img_tag_flag);
             viewHolder.downloadStatusIcon	= (ImageView)convertView.findViewById(R.id.img_download_status);
             viewHolder.flagLayout			= convertView.findViewById(R.id.rl_flag);
             viewHolder.installedStatusIcon	= (ImageView) convertView.findViewById(R.id.img_intalled_status);
             viewHolder.nameText			= (TextView)convertView.findViewById(R.id.theme_list_item_name);
             
             convertView.setFocusable(true);
             convertView.setClickable(true);
             
             viewHolder.itemView			= convertView;
             
             // The holder keeps the findViewById results, so later binds of this view skip the
             // lookups.
             convertView.setTag(viewHolder);
        } else {
            viewHolder = (ThemeGridViewHolder) convertView.getTag();
        }

        // If the position is past the end of the id list, the recycled view is returned without
        // being bound.
        if (themeIds.size() > position) {
	        ThemeInfo theme = ThemeRepository.getTheme((String) themeIds.get(position));
	        
	        bindThemeView(theme, viewHolder);
	        
	        // A new listener is set on every bind, so a touch acts on the theme now shown rather
	        // than the one a recycled view last held.
	        convertView.setOnTouchListener(new ThemeGridTouchListener(this, theme));
        }
        
		return convertView;
	}

	private void bindThemeView(ThemeInfo theme, ThemeGridViewHolder holder) {
		if (theme == null) {
			// A missing theme keeps its cell's space in the grid but is not drawn.
			holder.itemView.setVisibility(View.INVISIBLE);
    	} else {
    		holder.itemView.setVisibility(View.VISIBLE);

    		// The extras pass the theme's package name and a screenshot file name to the image
    		// loader along with the thumbnail URL.
    		Map extras					= new HashMap();
    		extras.put("packageName",	theme.packageName);
    		extras.put("path",			"default_screen_shot.png");

    		themeStore.displayImageWithPlaceholder(theme.thumbnailUrl, holder.iconView, R.drawable.defaultsceneimage, imageSize, extras);
    		
    		// When flags is null, tagFlag is hidden. Otherwise "diy" wins over
    		// "new", and "new" wins over "hot".
    		if (theme.flags != null) {
    			holder.tagFlag.setVisibility(View.VISIBLE);
    			if (theme.flags.contains("diy")) {
    				holder.tagFlag.setImageResource(R.drawable.flag_diy);
    			} else if (theme.flags.contains("new")) {
    				holder.tagFlag.setImageResource(R.drawable.flag_new);
    			} else if (theme.flags.contains("hot")) {
    				holder.tagFlag.setImageResource(R.drawable.flag_hot);
    			} else {
    				holder.tagFlag.setImageResource(0);
    				holder.tagFlag.setVisibility(View.GONE);
    			}
    		} else {
    			holder.tagFlag.setImageResource(0);
    			holder.tagFlag.setVisibility(View.GONE);
    		}
    		// Statuses 25 and 24 make the installed icon visible at this point, before
    		// bindItemView runs.
    		if(theme.status == 25 || theme.status == 24) {
    			holder.installedStatusIcon.setVisibility(View.VISIBLE);
    		}else {
    			holder.installedStatusIcon.setVisibility(View.GONE);
    		}
    		holder.nameText.setText(theme.name);

    		// StatusIconAdapter sets the status text and icons here and also sets the view with id
    		// img_intalled_status to GONE.
    		bindItemView(holder.itemView, theme);

    		cacheView(theme.packageName, holder.itemView);
    		
    		// Posted so the container has been measured by the time the runnable sizes the
    		// background.
    		holder.imageContainer.post(new ThemeGridBackgroundRunnable(this, theme, holder));
    	}
	}
}
