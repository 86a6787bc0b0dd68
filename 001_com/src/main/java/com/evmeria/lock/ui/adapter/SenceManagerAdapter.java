/*
 * Drives a grid of three kinds of cells: one fixed add cell at position 0, then the user's
 * DIYSence scenes, then ThemeInfo themes. getItemViewType splits positions into these ranges, and
 * toDataPosition maps a grid position to an index in the matching list; getItem, getItemId and
 * bindViewHolder each rely on that pairing. Every cell inflates one layout and keeps a
 * SenceViewHolder in its tag, and binding toggles which parts show for its type. In mode 2 scenes
 * show a delete flag and a dimmed icon; delete taps reach itemClickListener through
 * DeleteClickListener.
 */
package com.evmeria.lock.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmeria.lock.data.ImageLoaderHelper;
import com.evmeria.lock.model.ThemeInfo;
import com.evmeria.lock.util.AlphaAnimationUtils;
import com.evmeria.lock.util.AppUtils;
import com.evmeria.lock.util.ItemSize;
import com.ralvavex.main.diy.bean.DIYSence;
import com.ralvavex.screen.lock.screenlock.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SenceManagerAdapter extends StatusIconAdapter{
	private List senceList = new ArrayList();
	private List themeList = new ArrayList();
	/**
	 * Starts at 1; bindViewHolder treats 2 as delete mode and any other value as normal display.
	 */
	private int mode = 1;
	private ImageLoaderHelper imageLoader = null;
	private ItemSize itemSize;
	private boolean useViewAlpha = false;
	private AlphaAnimation fadeInAnimation;
	private AlphaAnimation fadeOutAnimation;
	/**
	 * -1 until setAppliedSenceId is called; the scene with this id gets the applied badge and
	 * placeholder background. Setting it does not notify the list, so it shows on the next rebind.
	 */
	private int appliedSenceId = -1;
	/**
	 * Fake scene backing position 0; its id of -2 is what bindViewHolder checks to draw the add
	 * cell.
	 */
	private DIYSence addSence = null;
	/**
	 * Package-private so SenceBackgroundSetter and ThemeBackgroundSetter share one lazily built
	 * drawable across all cells.
	 */
	BitmapDrawable placeholderBackground = null;
	/**
	 * Read by DeleteClickListener; while null, delete taps do nothing.
	 */
	OnSenceClickListener itemClickListener = null;
	private OnModeChangedListener modeListener = null;
	
	public SenceManagerAdapter(Context context, ImageLoaderHelper imageLoader) {
		super(context);
		this.imageLoader = imageLoader;
		// Cell size used both for each cell's layout params and as the target size passed to the
		// image loader.
		itemSize = AppUtils.getThemeListItem(context, 3);
		// From SDK 11 alpha is set on the view directly. Otherwise an AlphaAnimation is run
		// instead.
		useViewAlpha = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB ? true : false;
		addSence = new DIYSence();
		addSence.setId(-2);
	}	
	
	public void setItemClickListener(OnSenceClickListener listener) {
		itemClickListener = listener;
	}
	/**
	 * 设置模式变更的事件监听器
	 * @param listener
	 */
	public void setModeListener(OnModeChangedListener listener) {
		modeListener = listener;
	}
	
	/**
	 * Copies into the adapter's own list, so later changes to the caller's list do not show; null
	 * just clears it.
	 */
	public void setSenceList(List senceList) {
		this.senceList.clear();
		if (senceList != null) {
			this.senceList.addAll(senceList);
		}
		notifyDataSetChanged();
	}
	
	@Override
	protected String getItemKey(int position) {
		return null;
	}
	
	public int getMode() {
		return mode;
	}

	public void setMode(int mode) {
		// Only a real change notifies the listener and rebinds the cells; repeating the current
		// mode does nothing.
		if (this.mode != mode) {
			this.mode = mode;
			if (this.modeListener != null){
				this.modeListener.onModeChanged(mode);
			}
			notifyDataSetChanged();
		}
	}

	public void setThemeList(List themeList) {
		this.themeList.clear();
		if (themeList != null) {
			this.themeList.addAll(themeList);
		}
		notifyDataSetChanged();
	}
	
	public void setAppliedSenceId(int senceId){
		this.appliedSenceId = senceId;
	}
	
	@Override
	public int getCount() {
		// The 1 is the add cell. Example: 2 scenes and 3 themes give 6 cells, namely 0 add, 1 to 2
		// scenes, 3 to 5 themes.
		return getSenceCount() + 1 + getThemeCount();
	}
	
	private int getSenceCount() {
		return senceList.size();
	}
	
	private int getThemeCount() {
		return themeList.size();
	}
	
	/**
	 * 将视图的position转为数据的position
	 * @param position
	 * @return
	 */
	private int toDataPosition(int position) {
		// Example with 2 scenes: position 2 maps to scene index 1 and position 3 to theme index 0;
		// position 0 and any out-of-range position map to 0.
		int count = getSenceCount();
		int count2 = getThemeCount();
		if (position >= 0 && position < 1)
			position = 0;
		else if (position >= 1 && position < 1 + count) {
			position = position - 1;
		}
		else if (position >= 1 + count && position < 1 + count + count2) {
			position = position - 1 - count;
		}
		else {
			position = 0;
		}
		return position;
	}
	
	@Override
	public Object getItem(int position) {
		// The type picks the list and dataPosition the index in it; a position outside every range
		// gives type -1 and a null item.
		Object item = null;
		int dataPosition = toDataPosition(position);
		int type = getItemViewType(position);
		switch(type){
			case 0:
				item = addSence;
				break;
				
			case 1:
				item = this.senceList.get(dataPosition);
				break;
				
			case 2:
				item = themeList.get(dataPosition);
				break;
				
			default:
				break;
		}
		return item;
	}

	@Override
	public long getItemId(int position) {
		long id = 0;
		int dataPosition = toDataPosition(position);
		int type = getItemViewType(position);
		switch(type){
			case 0:
				id = addSence.getId();
				break;
				
			case 1:
				DIYSence sence = (DIYSence) senceList.get(dataPosition);
				id = sence.getId();
				break;
				
			case 2:
				ThemeInfo theme = (ThemeInfo) themeList.get(dataPosition);
				id = theme.id;
				break;
				
			default:
				break;
		}
		return id;
	}
	
	@Override
	public int getItemViewType(int position) {
		// -1 remains for negative positions and those past the last theme.
		int type = -1;
		int senceCount = getSenceCount();
		int themeCount = getThemeCount();
		if (position >= 0 && position < 1)
			type = 0;
		else if (position >= 1 && position < 1 + senceCount) {
			type = 1;
		}
		else if (position >= 1 + senceCount && position < 1 + senceCount + themeCount) {
			type = 2;
		}
		return type;
	}

	@Override
	public int getViewTypeCount() {
		return 3;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SenceViewHolder holder = null;
		
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(parent.getContext());
			convertView = inflater.inflate(R.layout.sence_manager_item, parent, false);	
			holder = createViewHolder(convertView);
			convertView.setTag(holder);
		}
		else {
			holder = (SenceViewHolder) convertView.getTag();
		}	
		
		bindViewHolder(holder, position);
		return convertView;
	}
	
	private SenceViewHolder createViewHolder(View view) {
		SenceViewHolder holder = new SenceViewHolder(this);
		holder.root = view;
		holder.imgContainer = view.findViewById(R.id.theme_list_item_img_container);
		holder.addItem = view.findViewById(R.id.add_diy_sence_item);
		holder.progressText = (TextView) view.findViewById(R.id.tv_progress);
		holder.downloadStatus = (ImageView) view.findViewById(R.id.img_download_status);
		holder.tagFlag = (ImageView) view.findViewById(R.id.img_tag_flag);
		holder.icon = (ImageView) view.findViewById(R.id.img_icon);
		holder.deleteFlag = (ImageView) view.findViewById(R.id.img_delete_flag);
		holder.appliedStatus = (ImageView) view.findViewById(R.id.img_download_status);
		holder.nameText = (TextView) view.findViewById(R.id.theme_list_item_name);		
		// Every cell gets the fixed itemSize, replacing whatever size the layout declares.
		AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(itemSize.width, itemSize.height);
		view.setLayoutParams(layoutParams);		
		return holder;
	}
	
	@SuppressLint("NewApi")
	private void bindViewHolder(SenceViewHolder holder, int position) {
		switch(getItemViewType(position)){
			case 0:
				// Add cell: hide the tag, progress and download views and clear any background.
				holder.imgContainer.setBackgroundResource(0);
				holder.tagFlag.setVisibility(View.GONE);
				holder.progressText.setVisibility(View.GONE);
				holder.downloadStatus.setVisibility(View.GONE);
				if (getItem(position) instanceof DIYSence) {
					DIYSence sence = (DIYSence) getItem(position);
					// addSence carries id -2, which selects the add view and hides the icon,
					// delete flag and name.
					if (sence.getId() == -2) {
						holder.addItem.setVisibility(View.VISIBLE);
						holder.icon.setVisibility(View.GONE);
						holder.deleteFlag.setVisibility(View.GONE);
						holder.nameText.setText("");
					}
					else {
						holder.addItem.setVisibility(View.GONE);
						holder.icon.setVisibility(View.VISIBLE);
						holder.nameText.setText(sence.getSenceName());
					}
				}
				else {
					holder.icon.setImageResource(R.drawable.defaultsceneimage);
				}
				break;
				
			case 1:
				holder.tagFlag.setVisibility(View.GONE);
				holder.progressText.setVisibility(View.GONE);
				holder.downloadStatus.setVisibility(View.GONE);
				if (getItem(position) instanceof DIYSence) {
					DIYSence sence = (DIYSence) getItem(position);
					// Delete mode shows the flag and dims the icon to half alpha, directly on SDK
					// 11 and later, or otherwise through an animation from 1 to 0.5 that is built
					// once and shared.
					if (mode == 2) {
						holder.deleteFlag.setVisibility(View.VISIBLE);
						if (useViewAlpha) {
							holder.icon.setAlpha(0.5f);
						} else {
							if (fadeInAnimation == null) {
								fadeInAnimation = AlphaAnimationUtils.createAlphaAnimation(1, 0.5f, 0, true);
							}
							holder.icon.startAnimation(fadeInAnimation);
						}
					}
					else {
						holder.deleteFlag.setVisibility(View.GONE);
						if (useViewAlpha) {
							holder.icon.setAlpha(1.0f);
						} else {
							if (fadeOutAnimation == null) {
								fadeOutAnimation = AlphaAnimationUtils.createAlphaAnimation(0.5f, 1, 0, true);
							}
							holder.icon.startAnimation(fadeOutAnimation);
						}
					}
					// A new listener on each bind, so the flag acts on the scene now shown in this
					// cell rather than one bound earlier.
					holder.deleteFlag.setOnClickListener(new DeleteClickListener(this, sence));
					// Left empty, whereas theme cells pass a package name and a default screenshot
					// path; the thumbnail is addressed as a file URI.
					Map dataMap = new HashMap();
					imageLoader.displayImageNoCache("file://" + sence.getThumbnailImgPath(), 
							holder.icon, R.drawable.defaultsceneimage, itemSize, dataMap);
					// Only the applied scene gets the badge and the shared background; other
					// scenes clear both, because a recycled cell may still show them.
					if (sence.getId() == appliedSenceId) {
						holder.appliedStatus.setVisibility(View.VISIBLE);
						holder.appliedStatus.setImageResource(R.drawable.img_applied);
						holder.imgContainer.post(new SenceBackgroundSetter(this, holder));
					} else {
						holder.imgContainer.setBackgroundResource(0);
						holder.appliedStatus.setVisibility(View.GONE);
					}
					holder.nameText.setText(sence.getSenceName());
				}
				else {
					holder.icon.setImageResource(R.drawable.defaultsceneimage);
				}
				break;
				
			case 2:
				// Theme cell: the tag is shown and the badge and delete flag are hidden; the
				// background is decided later by ThemeBackgroundSetter from the theme status.
				holder.tagFlag.setVisibility(View.VISIBLE);
				holder.appliedStatus.setVisibility(View.GONE);
				holder.deleteFlag.setVisibility(View.GONE);
				if (getItem(position) instanceof ThemeInfo) {
					ThemeInfo theme = (ThemeInfo) getItem(position);
					bindItemView(holder.root, theme);
					Map dataMap = new HashMap();
					dataMap.put("packageName", theme.packageName);
					dataMap.put("path", "default_screen_shot.png");
					imageLoader.displayImageWithPlaceholder(theme.thumbnailUrl, 
							holder.icon, R.drawable.defaultsceneimage, itemSize, dataMap);
					holder.nameText.setText(theme.name);
					holder.imgContainer.post(new ThemeBackgroundSetter(this, theme, holder));
				}
				else {
					holder.imgContainer.setBackgroundResource(0);
					holder.icon.setImageResource(R.drawable.defaultsceneimage);
				}
				break;
				
			default:
				break;
		}
	}
}
