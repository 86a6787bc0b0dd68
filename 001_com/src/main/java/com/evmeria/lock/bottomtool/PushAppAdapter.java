package com.evmeria.lock.bottomtool;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmeria.lock.data.ImageLoaderHelper;
import com.evmeria.lock.model.AppItem;

/**
 * The pushed apps of the panel (SliderToolView.pushItems): each its icon over its title; a server
 * app's icon comes from its icon URL.
 */
class PushAppAdapter extends BaseAdapter {

	final SliderToolView view;

	PushAppAdapter(SliderToolView view) {
		this.view = view;
	}

	@Override
	public int getCount() {
		return view.pushItems.size();
	}

	@Override
	public Object getItem(int position) {
		return view.pushItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Context context = parent.getContext();
		LinearLayout cell = (LinearLayout) convertView;
		if (cell == null) {
			cell = new LinearLayout(context);
			cell.setOrientation(LinearLayout.VERTICAL);
			ImageView icon = new ImageView(context);
			icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
			cell.addView(icon, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
			TextView title = new TextView(context);
			title.setGravity(Gravity.CENTER);
			title.setSingleLine(true);
			title.setTextColor(Color.WHITE);
			cell.addView(title);
		}
		AppItem item = (AppItem) getItem(position);
		ImageView icon = (ImageView) cell.getChildAt(0);
		if (item.iconRes == 0 && item.iconUrl != null) {
			ImageLoaderHelper.getInstance(context).displayImage(icon, item.iconUrl);
		} else {
			icon.setImageDrawable(PushItemClickListener.icon(context, item));
		}
		((TextView) cell.getChildAt(1)).setText(PushItemClickListener.title(context, item));
		return cell;
	}
}
