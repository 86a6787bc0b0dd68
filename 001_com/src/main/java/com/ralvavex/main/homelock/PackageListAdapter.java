package com.ralvavex.main.homelock;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/** The home apps to pick from: each row the app's icon and label. */
class PackageListAdapter extends BaseAdapter {

	private final Context context;
	private final List<ResolveInfo> infos;

	PackageListAdapter(Context context, List<ResolveInfo> infos) {
		this.context = context;
		this.infos = infos;
	}

	@Override
	public int getCount() {
		return infos.size();
	}

	@Override
	public Object getItem(int position) {
		return infos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
		row.setPadding(padding, padding, padding, padding);
		row.setCompoundDrawablePadding(padding);
		PackageManager pm = context.getPackageManager();
		ResolveInfo info = infos.get(position);
		row.setText(info.loadLabel(pm));
		row.setCompoundDrawablesWithIntrinsicBounds(info.loadIcon(pm), null, null, null);
		return row;
	}
}
