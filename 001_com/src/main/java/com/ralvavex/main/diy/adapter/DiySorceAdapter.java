/*
 * Feeds a sticky-header grid with two sections of sorce cells: user sorces in section 0 and
 * presets in section 1, with grid positions running through both in that order. getSorceAt maps a
 * flat position to its list, getView binds tags, selection state and thumbnail, and getHeaderView
 * colors and titles each section. Clicks on a cell's tag image reach sorceClickListener through
 * SorceClickListener, and SorceImageLoadingListener drives each cell's progress view. The two list
 * setters redraw the grid; the selection and section-title setters do not, so their effect appears
 * on the next rebind.
 */
package com.ralvavex.main.diy.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralvavex.main.diy.bean.DIYSorceNew;
import com.ralvavex.main.diy.bean.DiyDataUtil;
import com.ralvavex.main.diy.download.DiyUtils;
import com.ralvavex.res.Colors;
import com.ralvavex.res.Drawables;
import com.ralvavex.res.Ids;
import com.ralvavex.res.Layouts;
import com.ralvavex.res.Strings;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersBaseAdapter;

import java.util.List;

public class DiySorceAdapter extends BaseAdapter implements StickyGridHeadersBaseAdapter {

	private List presetSorces;

	private List userSorces;

	private List selectedSorces;

	private String sectionTitle = null;

	/**
	 * Applied only to network thumbnails: cached in memory and on disk, with the default
	 * background drawable shown while loading and on failure.
	 */
	private DisplayImageOptions imageOptions;

	/**
	 * Package-visible so that SorceClickListener can read it at click time; while it is null, tag
	 * clicks are ignored.
	 */
	OnSorceClickListener sorceClickListener;

	public void setSorceClickListener(OnSorceClickListener listener) {
		sorceClickListener = listener;
	}

	public DiySorceAdapter() {
		super();

		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
		builder.cacheInMemory(true);
		builder.cacheOnDisk(true);
		builder.showImageOnLoading(Drawables.diy_bg_sorce_default);
		builder.showImageOnFail(Drawables.diy_bg_sorce_default);

		imageOptions = builder.build();
	}

	@Override
	public int getNumHeaders() {
		// Always two sections, even when a list is null or empty; such a section reports a count
		// of 0.
		return 2;
	}

	@Override
	public int getCountForHeader(int section) {
		int count = 0;
		// Any section number other than 0 or 1 also yields 0.
		switch (section) {
		case 0:
			if (userSorces != null) {
				count = userSorces.size();
			}
			break;
		case 1:
			if (presetSorces != null) {
				count = presetSorces.size();
			}
			break;
		}
		return count;
	}

	public void setSectionTitle(String title) {
		sectionTitle = title;
	}

	@Override
	public View getHeaderView(int section, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					Layouts.diy_sorce_list_section_header, parent, false);
		}

		View indicatorView = convertView.findViewById(Ids.diy_sorce_list_section_indicator);
		TextView titleView = (TextView) convertView.findViewById(Ids.diy_sorce_list_section_title);

		android.content.res.Resources resources = parent.getContext().getResources();

		// Section 0 uses a fixed string resource; section 1 shows sectionTitle, which stays null
		// until setSectionTitle is called.
		switch (section) {
		case 0:
			indicatorView.setBackgroundColor(resources
					.getColor(Colors.diy_sorce_list_section_indicator_user));
			titleView.setText(Strings.diy_category_custom);
			break;
		case 1:
			indicatorView.setBackgroundColor(resources
					.getColor(Colors.diy_sorce_list_section_indicator_normal));
			titleView.setText(sectionTitle);
			break;
		}

		return convertView;
	}

	public List getPresetSorces() {
		return this.presetSorces;
	}

	public void setPresetSorces(List o) {
		this.presetSorces = o;
		this.notifyDataSetChanged();
	}

	public DIYSorceNew getSorceAt(int position) {
		// section 0 holds the user sorces, section 1 the preset ones
		int index = 0;
		// Worked example: with 3 user sorces and 5 presets, positions 0 to 2 map to user indexes 0
		// to 2. Position 3 sets index to 3 and endIndex to 8, so it maps to preset index 0.
		// Position 8 or beyond returns null.
		int endIndex = index + getCountForHeader(index);

		if (position >= index && position < endIndex) {
			if (this.userSorces != null || this.userSorces.isEmpty()) {
				return (DIYSorceNew) this.userSorces.get(position - index);
			} else {
				return null;
			}
		}

		index = endIndex;
		endIndex = index + getCountForHeader(1);

		if (position >= index && position < endIndex) {
			if (this.presetSorces != null || this.presetSorces.isEmpty()) {
				return (DIYSorceNew) this.presetSorces.get(position - index);
			} else {
				return null;
			}
		}

		return null;
	}

	/**
	 * Matching later uses List.contains, so it depends on DIYSorceNew.equals; nothing is redrawn
	 * here.
	 */
	public void setSelectedSorces(List list) {
		this.selectedSorces = list;
	}

	public void setUserSorces(List o) {
		this.userSorces = o;
		this.notifyDataSetChanged();
	}

	@Override
	public boolean isEmpty() {
		// True only when neither list has an element, with null treated like an empty list.
		return !(this.userSorces != null && !this.userSorces.isEmpty())
				&& !(this.presetSorces != null && !this.presetSorces.isEmpty());
	}

	@Override
	public int getCount() {
		// Equals getCountForHeader(0) plus getCountForHeader(1), so getSorceAt's two ranges cover
		// every position below this count.
		int count = 0;
		if (this.userSorces != null) {
			count += this.userSorces.size();
		}

		if (this.presetSorces != null) {
			count += this.presetSorces.size();
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		return getSorceAt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					Layouts.diy_bg_sorce_item_layout, parent, false);
		}

		DIYSorceNew sorce = getSorceAt(position);
		// The cell's tag holds the bound sorce itself and is replaced on every rebind.
		convertView.setTag(sorce);

		View downloadImageTag = convertView.findViewById(Ids.diy_sorce_download_tag_img);
		if (sorce.isOnline()) {
			downloadImageTag.setVisibility(View.VISIBLE);
		} else {
			downloadImageTag.setVisibility(View.GONE);
		}

		ImageView imageView = (ImageView) convertView.findViewById(Ids.diy_sorce_img);
		// Clears the previous bitmap so that a recycled cell does not show an old thumbnail while
		// the new one loads.
		imageView.setImageBitmap(null);

		TextView bgNewTag = (TextView) convertView.findViewById(Ids.diy_sorce_bg_new_tag);
		// Read state comes from the large-page record keyed by type id; only unread online items
		// get the new marker.
		boolean isRead = DiyDataUtil.getInstance().hasReadOnlineScorceInLargePage(
				parent.getContext(), sorce.getType_id());
		if (sorce.isOnline() && !isRead) {
			bgNewTag.setVisibility(View.VISIBLE);
		} else {
			bgNewTag.setVisibility(View.GONE);
		}

		View bgTagImage = convertView.findViewById(Ids.diy_sorce_bg_tag_img);

		// The selection tag is hidden for the create and more entries and for online items.
		if (sorce.getSrc_id().equals("sorce_create_id")
				|| sorce.getSrc_id().equals("sorce_more_id") || sorce.isOnline()) {
			bgTagImage.setVisibility(View.GONE);
		} else {
			bgTagImage.setVisibility(View.VISIBLE);
		}

		// A fresh listener per bind captures the current sorce, so a recycled cell reports the
		// item it now shows.
		bgTagImage.setOnClickListener(new SorceClickListener(this, sorce));

		if (this.selectedSorces != null && this.selectedSorces.contains(sorce)) {
			bgTagImage.setSelected(true);
		} else {
			bgTagImage.setSelected(false);
		}

		final View progressView = convertView.findViewById(Ids.diy_sorce_item_progress);

		String url = "";
		DisplayImageOptions tmpImageOptions = null;

		boolean isNetBg = !TextUtils.isEmpty(sorce.getSrc_img_url());
		if (isNetBg) {
			url = sorce.getSrc_img_url();
			tmpImageOptions = imageOptions;
		} else {
			final String path = DiyUtils.buildThumbnailPath("", sorce);
			url = "http://" + path;
			tmpImageOptions = DiyUtils.buildBgDisplayOptions(sorce.getSrc_package_name(), path);
		}
		ImageLoader.getInstance().displayImage(url, imageView, tmpImageOptions,
				new SorceImageLoadingListener(this, progressView));
		return convertView;
	}

}
