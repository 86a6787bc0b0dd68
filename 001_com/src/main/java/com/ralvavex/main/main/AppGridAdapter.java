package com.ralvavex.main.main;

import android.content.pm.ResolveInfo;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

class AppGridAdapter extends BaseAdapter {
	final List resolveInfos;
	final int iconPadding;
	final int cellSize;
	final LockViewManager manager;

	AppGridAdapter(LockViewManager lvm, List resolveInfos, int iconPadding, int cellSize) {
		super();
		this.manager = lvm;
		this.resolveInfos = resolveInfos;
		this.iconPadding = iconPadding;
		this.cellSize = cellSize;
	}

	@Override
	public int getCount() {
		return resolveInfos.size();
	}

	@Override
	public Object getItem(int position) {
		return resolveInfos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout container = new LinearLayout(parent.getContext());
		container.setOrientation(LinearLayout.VERTICAL);
		AbsListView.LayoutParams containerLP = new AbsListView.LayoutParams(
				AbsListView.LayoutParams.MATCH_PARENT,
				AbsListView.LayoutParams.MATCH_PARENT);
		container.setLayoutParams(containerLP);
		ImageView icon = new ImageView(parent.getContext());
		icon.setImageDrawable(((ResolveInfo) resolveInfos.get(position)).loadIcon(parent.getContext().getPackageManager()));
		icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
		icon.setBackgroundResource(com.ralvavex.main.R.drawable.usage_app_bg);
		icon.setPadding(iconPadding / 200, iconPadding / 200, iconPadding / 200, iconPadding / 200);
		LinearLayout.LayoutParams iconLP = new LinearLayout.LayoutParams(cellSize / 8, cellSize / 8);
		iconLP.gravity = Gravity.CENTER_HORIZONTAL;
		icon.setLayoutParams(iconLP);
		TextView label = new TextView(parent.getContext());
		label.setText(((ResolveInfo) resolveInfos.get(position)).loadLabel(parent.getContext().getPackageManager()));
		LinearLayout.LayoutParams labelLP = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		label.setLayoutParams(labelLP);
		label.setGravity(Gravity.CENTER);
		container.addView(icon);
		container.addView(label);
		return container;
	}
}
