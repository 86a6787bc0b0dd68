/*
 * Runnable that opens the settings screen of the theme package named by packageName, passing the
 * theme's JSON request as the "detail" extra and the host package as "main_pack".
 */
package com.ralvavex.main.main;

import android.content.Intent;

class ThemeSettingTask implements Runnable{
	
	final LockScreenObserver owner;
	final String packageName;
	final String detail;
	
	ThemeSettingTask(LockScreenObserver owner, String packageName, String detail){
		this.owner = owner;
		this.packageName = packageName;
		this.detail = detail;
	}

	@Override
	public void run() {
		try {
			Intent intent = new Intent(LockScreenObserver.themeSettingAction);
			intent.addCategory(Intent.CATEGORY_DEFAULT);
			// setPackage limits resolution to that theme package; a null package leaves the intent
			// unrestricted.
			intent.setPackage(packageName);
			intent.putExtra("detail", detail);
			intent.putExtra("main_pack", owner.context.getPackageName());
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			owner.context.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
