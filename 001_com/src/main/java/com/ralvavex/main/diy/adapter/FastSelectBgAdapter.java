/*
 * Binds a flat list of background sorces to fast-select grid cells. A cell switches to its more
 * container for the more entry, shows download and new tags from the online flag and the fast-page
 * read state, and marks its tag selected when the item is in selectedSorces. It then loads a
 * thumbnail while FastSelectBgImageListener toggles the cell's progress view. Only setSorces
 * redraws the grid.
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
 * Single-list adapter that uses the fast-page read state and buildBgDisplayOptions for local thumbnails.
 */
public class FastSelectBgAdapter extends BaseAdapter {
	private List sorces;

	private List selectedSorces;

	/**
	 * Used only for network thumbnails, cached in memory and on disk, with the background
	 * placeholder drawable shown while loading and on failure.
	 */
	private DisplayImageOptions imageOptions;

	public FastSelectBgAdapter() {
		super();
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
		builder.cacheInMemory(true);
		builder.cacheOnDisk(true);
		builder.showImageOnLoading(Drawables.diy_bg_sorce_default);
		builder.showImageOnFail(Drawables.diy_bg_sorce_default);
		imageOptions = builder.build();
	}

	public List getSorces() {
		return this.sorces;
	}

	public void setSorces(List o) {
		// Keeps the caller's list reference; a null list gives zero cells.
		this.sorces = o;
		this.notifyDataSetChanged();
	}

	public void setSelectedSorces(List list) {
		// Does not redraw; selected states refresh on the next bind.
		this.selectedSorces = list;
	}

	@Override
	public int getCount() {
		return this.sorces != null ? this.sorces.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the raw list element; a null list or out-of-range position throws.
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
					Layouts.diy_fast_select_bg_item_layout, parent, false);
		}

		DIYSorceNew sorce = (DIYSorceNew) this.sorces.get(position);
		convertView.setTag(sorce);

		ImageView imageView = (ImageView) convertView.findViewById(Ids.diy_sorce_img);
		// Clears any bitmap left from an earlier item before the new load starts.
		imageView.setImageBitmap(null);

		View bgTag = convertView.findViewById(Ids.diy_sorce_bg_tag_img);
		View downloadTag = convertView.findViewById(Ids.diy_sorce_download_tag_img);
		TextView bgNewTag = (TextView) convertView
				.findViewById(Ids.diy_sorce_bg_new_tag);

		View main_container = convertView
				.findViewById(Ids.diy_bg_sorce_item_main_container);
		View other_container = convertView
				.findViewById(Ids.diy_bg_sorce_item_more_container);

		// The more entry swaps to the alternate container; any other item shows the main one.
		if (sorce.getSrc_id().equals("sorce_more_id")) {
			main_container.setVisibility(View.GONE);
			other_container.setVisibility(View.VISIBLE);
		} else {
			main_container.setVisibility(View.VISIBLE);
			other_container.setVisibility(View.GONE);
		}

		boolean isRead = DiyDataUtil.getInstance().hasReadOnlineScorceInFastPage(
				parent.getContext(), sorce.getType_id());
		// Starts hidden so a recycled cell loses a stale marker; only online items not yet read on
		// the fast page show it.
		bgNewTag.setVisibility(View.GONE);
		if (sorce.isOnline()) {
			downloadTag.setVisibility(View.VISIBLE);
			if (!isRead) {
				bgNewTag.setVisibility(View.VISIBLE);
			}
		} else {
			downloadTag.setVisibility(View.GONE);
		}

		// Hidden for the create and more entries and for online items; no click listener is
		// attached in this adapter.
		if (sorce.getSrc_id().equals("sorce_create_id")
				|| sorce.getSrc_id().equals("sorce_more_id") || sorce.isOnline()) {
			bgTag.setVisibility(View.GONE);
		} else {
			bgTag.setVisibility(View.VISIBLE);
		}

		// Selection matching relies on DIYSorceNew.equals; a null selection list leaves every tag
		// unselected.
		if (this.selectedSorces != null && this.selectedSorces.contains(sorce)) {
			bgTag.setSelected(true);
		} else {
			bgTag.setSelected(false);
		}

		final View progressView = convertView.findViewById(Ids.diy_sorce_item_progress);
		String url = "";
		DisplayImageOptions tmpImageOptions = null;
		// Local thumbnails get an http prefix on the URL, while buildBgDisplayOptions receives the bare
		// path.
		boolean isNetSorce = !TextUtils.isEmpty(sorce.getSrc_img_url());
		if (isNetSorce) {
			url = sorce.getSrc_img_url();
			tmpImageOptions = this.imageOptions;
		} else {
			final String path = DiyUtils.buildThumbnailPath("", sorce);
			url = "http://" + path;
			tmpImageOptions = DiyUtils.buildBgDisplayOptions(sorce.getSrc_package_name(), path);
		}
		ImageLoader.getInstance().displayImage(url, imageView, tmpImageOptions,
				new FastSelectBgImageListener(this, progressView));
		return convertView;
	}

}
