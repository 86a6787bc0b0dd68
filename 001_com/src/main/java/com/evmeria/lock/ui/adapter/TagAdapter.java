/*
 * Shows tags two per list row. getCount returns the number of rows, and getView binds tags 2*row
 * and 2*row+1 into the row's two cells, leaving the second cell blank when it is past the end of
 * the list. A row holder is built once per inflated row and kept as the view's tag. Each bound
 * cell gets a click listener that opens the tag and reports it to analytics, plus a posted task
 * that sizes the title indicator after layout.
 */
package com.evmeria.lock.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmeria.lock.data.ImageLoaderHelper;
import com.evmeria.lock.model.Tag;
import com.evmeria.lock.util.Analytics;
import com.evmeria.lock.util.AppUtils;
import com.evmeria.lock.util.ItemSize;
import com.ralvavex.screen.lock.screenlock.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类列表适配器，每行显示两个分类
 */
public class TagAdapter extends BaseAdapter {

	/**
	 * Flat list of Tag objects; each adapter row covers two consecutive entries.
	 */
	private List tags;

	private ImageLoaderHelper imageLoader;
	private ItemSize itemSize;

	public TagAdapter(Context context, List tags2, ImageLoaderHelper imageLoader) {
		this.tags = tags2;
		this.imageLoader = imageLoader;
		// Example: a cell width of 320 px gives an image height of 202 px (320 * 0.6328125 =
		// 202.5, truncated).
		final ItemSize originSize = AppUtils.getThemeListItem(context, 2);
		itemSize = new ItemSize();
		itemSize.width = originSize.width;
		itemSize.height = (int) (originSize.width * 0.6328125f);
	}

	
	@Override
	public int getCount() {
		int count = 0;
		try {
			// Rounds up, so 5 tags give 2 + 1 = 3 rows. A null list is caught here and counts as 0
			// rows.
			count = (tags.size() / 2) + (tags.size() % 2);
		} catch (Exception e) {
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		// Indexes the flat tag list directly with the given position.
		return getTagAt(position);
	}

	public Tag getTagAt(int position) {
		// A null list or an out-of-range index is swallowed and returns null, which bindTag turns
		// into an invisible cell.
		Tag tag = null;
		try {
			tag = (Tag) tags.get(position);
		} catch (Exception e) {
		}
		return tag;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TagRowHolder holder = null;
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater
					.from(parent.getContext());
			convertView = inflater.inflate(R.layout.theme_tag_item_row, parent,
					false);

			// Every row's height is fixed to the scaled image height computed in the constructor.
			AbsListView.LayoutParams params = new AbsListView.LayoutParams(
					AbsListView.LayoutParams.MATCH_PARENT, itemSize.height);
			convertView.setLayoutParams(params);
			holder = new TagRowHolder(this);
			holder.holders = new ArrayList();
			TagItemHolder holder1 = createHolder(convertView
					.findViewById(R.id.rl_1));
			TagItemHolder holder2 = createHolder(convertView
					.findViewById(R.id.rl_2));
			holder.holders.add(holder1);
			holder.holders.add(holder2);

			Resources res = parent.getContext().getResources();
			int margin = res
					.getDimensionPixelOffset(R.dimen.theme_list_item_img_container_padding) * 2;
			int vpadding = res
					.getDimensionPixelOffset(R.dimen.theme_list_item_img_container_padding) * 2;
			// Padding is applied once, when the row is inflated, using the position it is inflated
			// for.
			applyPadding(holder, position, margin, vpadding);
			convertView.setTag(holder);
		} else {
			holder = (TagRowHolder) convertView.getTag();
		}

		// Example: row 2 binds tags 4 and 5.
		final int row = position * 2;
		for (int i = 0; i < holder.holders.size(); i++) {
			Tag tag = getTagAt(row + i);
			TagItemHolder imgHolder = (TagItemHolder) holder.holders.get(i);
			bindTag(tag, imgHolder);
		}

		return convertView;
	}

	private TagItemHolder createHolder(View row) {
		TagItemHolder holder = new TagItemHolder(this);
		holder.row = row;
		holder.icon = (ImageView) row.findViewById(R.id.img_icon);
		holder.title = (TextView) row.findViewById(R.id.tag_title_text);
		holder.indicator = row.findViewById(R.id.tag_title_text_indicator);
		return holder;
	}

	void reportTagClick(Context context, Tag tag){
		Analytics.trackEvent(context,"锁屏商店","分类","点击分类",tag.getName());
		Analytics.trackEventValue(context,"锁屏商店","点击分类",tag.getName(),null);
	}
	
	private void bindTag(Tag tag, TagItemHolder holder) {
		if (tag == null) {
			// INVISIBLE rather than GONE, so an empty cell still keeps its space in the row.
			holder.row.setVisibility(View.INVISIBLE);
		} else {
			holder.row.setVisibility(View.VISIBLE);

			holder.title.setText(tag.getName());
			holder.icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
			String url = tag.getImageUrl();
			// Falls back to the icon URL when the tag has no image URL.
			if (TextUtils.isEmpty(url)) {
				url = tag.getIconUrl();
			}
			imageLoader.displayImage(holder.icon, url);

			holder.row.setOnClickListener(new TagClickListener(this,tag));

			// Posted so that it runs after the title has been laid out and has a height.
			holder.title.post(new TagIndicatorTask(this,holder));
		}
	}

	private void applyPadding(TagRowHolder holder, int position,
			int horizontal, int vertical) {
		// Example with vertical 20: the first row gets top 20 and the others 10, and the last row
		// gets bottom 0 and the others 10. Each cell gets half the horizontal gap only on the side
		// facing its neighbour.
		boolean isHeaderRow = position == 0 ? true : false;
		boolean isFooterRow = position == getCount() - 1 ? true : false;
		int top = isHeaderRow ? vertical : vertical / 2;
		int bottom = isFooterRow ? 0 : vertical / 2;
		int lastIndex = holder.holders.size() - 1;
		for (int i = 0; i < holder.holders.size(); i++) {
			View v = ((TagItemHolder) holder.holders.get(i)).row;
			if (i == 0) {
				v.setPadding(0, top, horizontal / 2, bottom);
			} else if (i == lastIndex) {
				v.setPadding(horizontal / 2, top, 0, bottom);
			} else {
				v.setPadding(horizontal / 2, top, horizontal / 2, bottom);
			}
			v.requestLayout();
		}
	}
}
