package com.ralvavex.main.main;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import java.util.List;
import java.util.Set;

class BackgroundProcessKiller implements Runnable {
	final LockViewManager manager;

	BackgroundProcessKiller(LockViewManager lvm) {
		manager = lvm;
	}

	@Override
	public void run() {
		ActivityManager activityManager = (ActivityManager) manager.context
				.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		activityManager.getMemoryInfo(mi);
		long afterTotal = LockViewManager.totalMemory
				- mi.availMem / 1024;
		List<ActivityManager.RunningServiceInfo> serviceList = activityManager
				.getRunningServices(100);
		Set<String> killablePkgs = manager.killablePackages;
		for (ActivityManager.RunningServiceInfo info : serviceList) {
			if (killablePkgs.contains(info.service.getPackageName())) {
				try {
					Intent intent = new Intent();
					intent.setComponent(info.service);
					manager.context.stopService(intent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		for (String pkg : killablePkgs) {
			activityManager.killBackgroundProcesses(pkg);
		}

		manager.memoryPercent = (int) ((afterTotal - manager.killableMemory) * 100
				/ LockViewManager.totalMemory);
		manager.killableMemory = 0;

		LockViewManager.mainHandler.postDelayed(new ProgressAnimationRunnable(this), 1);
	}
}
