package com.ralvavex.main.main;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

class MemoryUsageUpdater implements Runnable {
	final LockViewManager manager;

	MemoryUsageUpdater(LockViewManager lvm) {
		manager = lvm;
	}

	@Override
	public void run() {
		ActivityManager activityManager = (ActivityManager) manager.context.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		activityManager.getMemoryInfo(mi);
		long available = mi.availMem / 1024;
		int percent = (int) ((LockViewManager.totalMemory - available) * 100 / LockViewManager.totalMemory);
		manager.memoryPercent = percent;

		if (manager.floatView != null || manager.floatWindow != null) {
			LockViewManager.mainHandler.postDelayed(
					new MemoryProgressUpdater(this, percent), 1);
		}

		PackageManager packageManager = manager.context.getPackageManager();
		List<ActivityManager.RunningAppProcessInfo> runningProcessList = activityManager.getRunningAppProcesses();
		Set<String> killablePkgs = new HashSet<String>();
		int totalLeftOver = 0;
		for (ActivityManager.RunningAppProcessInfo info : runningProcessList) {
			try {
				android.os.Debug.MemoryInfo[] memoryInfoArray
						= activityManager.getProcessMemoryInfo(new int[]{info.pid});
				android.os.Debug.MemoryInfo processMemoryInfo = memoryInfoArray[0];
				int totalPrivateDirty = processMemoryInfo.getTotalPrivateDirty();

				boolean isLock = false;
				for (String packageName : info.pkgList) {
					PackageInfo packageInfo = packageManager.getPackageInfo(
							packageName, 0);
					isLock = (packageInfo.applicationInfo.flags
							& ApplicationInfo.FLAG_SYSTEM) != 0;
					if (!isLock) {
						isLock = (packageInfo.applicationInfo.flags
								& ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0;
					}
					if (!isLock) {
						isLock = manager.context.getPackageName().equals(
								packageInfo.packageName);
					}
					if (isLock) {
						break;
					}
				}

				if (!isLock) {
					for (String pkg : info.pkgList) {
						killablePkgs.add(pkg);
					}

					totalLeftOver += totalPrivateDirty;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		manager.killablePackages = killablePkgs;
		manager.killableMemory = totalLeftOver;
	}
}
