/*
 * Decides what a home press does: in state 3 from LockViewManager it launches the saved home app,
 * otherwise it shows the lock view. The home package comes from the static field first, then from
 * the preference that HomeSettingActivity stores, and if neither exists the home-setting screen
 * opens. In every case the activity then moves its task to the back.
 */
package com.ralvavex.main.homelock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.ralvavex.main.main.LockViewManager;

/**
 * 该类用于启动默认Launcher
 */
public class HomeLockActivity extends Activity {

	/**
	 * Static, so it is shared by all instances; HomeSettingActivity sets it when only one other
	 * home app exists, and onResume otherwise fills it from the saved preference.
	 */
	private static String homePackage;
	private final String homeSettingAction = "com.ralvavex.screen.homelock.HOME_SETTING";

	public static void setHomePackage(String packageName){
		homePackage = packageName;
	}

	@Override
	public void onBackPressed() {
		moveTaskToBack(true);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// Replaces every existing window flag with these two, so touches pass through this window
		// to whatever lies behind it.
		lp.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
		getWindow().setAttributes(lp);
	}

	@Override
	protected void onResume() {
		super.onResume();
		LockViewManager.getInstance(getApplicationContext());

		int state = LockViewManager.getState();
		if(3 == state){
			try{
				Intent intent = new Intent(Intent.ACTION_MAIN);  
				intent.addCategory(Intent.CATEGORY_HOME);  
				intent.addCategory(Intent.CATEGORY_DEFAULT);
				
				if(homePackage != null){
					intent.setPackage(homePackage);
					startActivity(intent);
				} else if(HomeSettingActivity.loadHomePackage(this) != null){
					homePackage = HomeSettingActivity.loadHomePackage(this);
					intent.setPackage(homePackage);
					startActivity(intent);
				} else {
					intent = new Intent(homeSettingAction);
					startActivity(intent);
				}
			}catch(Exception e){
				e.printStackTrace();
				
				// A failed launch, such as a stored package that can no longer be started, falls
				// back to the setting screen so the user can choose again.
				startActivity(new Intent(homeSettingAction));
			}
		} else {
			LockViewManager.getInstance(getApplicationContext()).showLockView(true, false);
		}
		
		try{
			// Reached from both branches, so this activity never stays in front after resuming.
			moveTaskToBack(true);
		}catch(Exception e) {
			e.printStackTrace();
		}
	}
}
