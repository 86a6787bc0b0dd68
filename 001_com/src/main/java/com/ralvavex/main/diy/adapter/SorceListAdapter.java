/*
 * Binds a flat list of sorces to grid cells. Each bind sets the download tag and the new marker
 * from the online flag and the large-page read state, hides the selection tag for create, more and
 * online items, and marks it selected when the item is in selectedSorces. It then starts a
 * thumbnail load whose progress view SorceListImageListener toggles. setSorces redraws, while
 * setSelectedSorces takes effect only on the next bind.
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
import com.ralvavex.res.Drawables;
import com.ralvavex.res.Ids;
import com.ralvavex.res.Layouts;

import java.util.List;

/**
 * Single-list adapter using the large-page read state and buildSorceDisplayOptions; its tag has no click
 * listener.
 */
public class SorceListAdapter extends BaseAdapter {

	private List sorces;

	/**
	 * Used only when a sorce has a network image URL, cached in memory and on disk with the
	 * default sorce drawable as placeholder.
	 */
	private DisplayImageOptions imageOptions;

	private List selectedSorces;

	public SorceListAdapter() {
		super();
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
		builder.cacheInMemory(true);
		builder.cacheOnDisk(true);
		builder.showImageOnLoading(Drawables.diy_sorce_default);
		builder.showImageOnFail(Drawables.diy_sorce_default);
		imageOptions = builder.build();
	}

	public List getSorces() {
		return this.sorces;
	}

	public void setSorces(List o) {
		// Keeps the caller's list reference and redraws; getCount treats null as zero cells.
		this.sorces = o;
		this.notifyDataSetChanged();
	}

	public void setSelectedSorces(List list) {
		// Does not redraw, so selection marks refresh only when cells are next bound.
		this.selectedSorces = list;
	}

	@Override
	public int getCount() {
		return this.sorces != null ? this.sorces.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the raw element; a null list or out-of-range position throws.
		return this.sorces.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					Layouts.diy_sorce_item_layout, parent, false);
		}

		DIYSorceNew sorce = (DIYSorceNew) this.sorces.get(position);
		convertView.setTag(sorce);

		View downloadImageTag = convertView.findViewById(Ids.diy_sorce_download_tag_img);
		// The download tag shows exactly for online items.
		if (sorce.isOnline()) {
			downloadImageTag.setVisibility(View.VISIBLE);
		} else {
			downloadImageTag.setVisibility(View.GONE);
		}

		ImageView imageView = (ImageView) convertView.findViewById(Ids.diy_sorce_img);
		// Clears a recycled cell's old bitmap before the new load starts.
		imageView.setImageBitmap(null);

		TextView bgNewTag = (TextView) convertView.findViewById(Ids.diy_sorce_bg_new_tag);
		// Uses the large-page read record keyed by type id; only unread online items get the new
		// marker.
		boolean isRead = DiyDataUtil.getInstance().hasReadOnlineScorceInLargePage(
				parent.getContext(), sorce.getType_id());
		if (sorce.isOnline() && !isRead) {
			bgNewTag.setVisibility(View.VISIBLE);
		} else {
			bgNewTag.setVisibility(View.GONE);
		}

		View bgTagImage = convertView.findViewById(Ids.diy_sorce_bg_tag_img);

		// The create and more entries and online items never show the selection tag.
		if (sorce.getSrc_id().equals("sorce_create_id")
				|| sorce.getSrc_id().equals("sorce_more_id") || sorce.isOnline()) {
			bgTagImage.setVisibility(View.GONE);
		} else {
			bgTagImage.setVisibility(View.VISIBLE);
		}

		// Matching relies on DIYSorceNew.equals; a null selection list leaves every tag
		// unselected.
		if (this.selectedSorces != null && this.selectedSorces.contains(sorce)) {
			bgTagImage.setSelected(true);
		} else {
			bgTagImage.setSelected(false);
		}

		final View progressView = convertView.findViewById(Ids.diy_sorce_item_progress);
		String url = "";
		DisplayImageOptions tmpImageOptions = null;
		// Local thumbnails get an http prefix, while buildSorceDisplayOptions receives the bare path.
		boolean isNetSorce = !TextUtils.isEmpty(sorce.getSrc_img_url());
		if (isNetSorce) {
			url = sorce.getSrc_img_url();
			tmpImageOptions = this.imageOptions;
		} else {
			final String path = DiyUtils.buildThumbnailPath("", sorce);
			url = "http://" + path;
			tmpImageOptions = DiyUtils.buildSorceDisplayOptions(sorce.getSrc_package_name(), path);
		}
		ImageLoader.getInstance().displayImage(url, imageView, tmpImageOptions,
				new SorceListImageListener(this, progressView));
		return convertView;
	}

}
