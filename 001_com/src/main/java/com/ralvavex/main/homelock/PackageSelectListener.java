package com.ralvavex.main.homelock;

import android.content.DialogInterface;
import android.content.pm.ResolveInfo;

import java.util.List;

/** A home app picked from the list: Home goes on to it once the lock is open. */
class PackageSelectListener implements DialogInterface.OnClickListener {

	final HomeSettingActivity activity;
	final List<ResolveInfo> infos;

	PackageSelectListener(HomeSettingActivity activity, List<ResolveInfo> infos) {
		this.activity = activity;
		this.infos = infos;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String packageName = infos.get(which).activityInfo.packageName;
		HomeLockActivity.setHomePackage(packageName);
		HomeSettingActivity.saveHomePackage(activity, packageName);
		activity.finish();
	}
}
