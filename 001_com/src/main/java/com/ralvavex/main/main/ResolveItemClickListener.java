package com.ralvavex.main.main;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;

/**
 * A share target picked on the share panel: the panel goes and, through the unlock gate, the
 * screenshot is sent to that app.
 */
class ResolveItemClickListener implements AdapterView.OnItemClickListener, Runnable {
	final LockViewManager manager;
	final View parent;
	final Intent share;
	final List<ResolveInfo> resolveList;

	ResolveItemClickListener(LockViewManager lvm, View parent, Intent share, List<ResolveInfo> resolveList) {
		manager = lvm;
		this.parent = parent;
		this.share = share;
		this.resolveList = resolveList;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		ResolveInfo info = resolveList.get(position);
		share.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
		manager.dialogContainer.removeView(parent);
		manager.post(this);
	}

	@Override
	public void run() {
		manager.context.startActivity(share);
	}
}
