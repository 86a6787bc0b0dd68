package com.ralvavex.slidtoollib.view;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The quick-launch grid's cells: the icon over the title of each item, both from the host's
 * AppsAdapterListener; a tap goes to the listener and is told to the ItemClickWatcher.
 */
public class AppsGridAdapter extends BaseAdapter implements View.OnClickListener {

	private final List data;
	private final int screenHeight;
	private final int screenWidth;
	private AppsAdapterListener appsAdapterListener;
	private ItemClickWatcher itemClickWatcher;

	public AppsGridAdapter(List data, int screenHeight, int screenWidth) {
		this.data = data;
		this.screenHeight = screenHeight;
		this.screenWidth = screenWidth;
	}

	public void setAppsAdapterListener(AppsAdapterListener listener) {
		this.appsAdapterListener = listener;
		notifyDataSetChanged();
	}

	public void setItemClickWatcher(ItemClickWatcher watcher) {
		this.itemClickWatcher = watcher;
	}

	@Override
	public int getCount() {
		return data == null ? 0 : data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView cell = (TextView) convertView;
		if (cell == null) {
			cell = new TextView(parent.getContext());
			cell.setGravity(Gravity.CENTER);
			cell.setSingleLine(true);
			cell.setTextColor(Color.WHITE);
			cell.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / 50);
			cell.setOnClickListener(this);
		}
		Object item = getItem(position);
		cell.setTag(item);
		if (appsAdapterListener != null) {
			cell.setText(appsAdapterListener.getTitle(item));
			Drawable icon = appsAdapterListener.getIcon(item);
			if (icon != null) {
				int size = screenWidth / 8;
				icon.setBounds(0, 0, size, size);
			}
			cell.setCompoundDrawables(null, icon, null, null);
		}
		return cell;
	}

	@Override
	public void onClick(View v) {
		if (appsAdapterListener != null) {
			appsAdapterListener.onItemClick(v.getTag());
		}
		if (itemClickWatcher != null) {
			itemClickWatcher.onItemClick(v, v.getTag());
		}
	}
}
