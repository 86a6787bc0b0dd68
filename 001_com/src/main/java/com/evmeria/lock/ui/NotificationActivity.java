/*
 * Invisible activity started from a notification tap. Based on the "action" extra, it either opens
 * the main screen on the choice or manager tab, or installs the APK at "pkg_path". It then cancels
 * the notification with the given "id" and finishes. Without extras it only finishes.
 */
package com.evmeria.lock.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.evmeria.lock.util.AlphaAnimationUtils;
import com.evmeria.lock.util.AppUtil;
import com.evmeria.lock.util.AppUtils;

import java.io.File;

/**
 * 点击notification时的执行的activity
 */

public class NotificationActivity extends Activity {

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A fully transparent view: alpha 0 on API 11 and later, a fade to 0 on older versions.
		View view = new View(this);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			view.setAlpha(0f);
		} else {
			view.startAnimation(AlphaAnimationUtils.createFade(1.0f, 0.0f, 0L, true));
		}
		setContentView(view);
		Bundle data = getIntent().getExtras();
		if (data != null) {
			NotificationManager notificationManager = (NotificationManager) getSystemService(Activity.NOTIFICATION_SERVICE);
			// A missing "id" cancels notification 0.
			int nid = 0;
			if (data.containsKey("id")) {
				nid = data.getInt("id");
			}
			if (data.containsKey("action")) {
				String action = data.getString("action");
				if (action.equals("com.lock.new_theme")) {
					// Both tab branches reuse the notification extras, overwrite "tab" and
					// "action", and bring an existing main screen to the front.
					Intent intent = new Intent("com.ralvavex.screen.lockmain");
					data.putString("tab", LockTab.TAB_CHOICE.tableName);
					data.putString("action", "action_update");
					intent.putExtras(data);
					intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
					try {
						startActivity(intent);
					} catch (Exception e) {
						AppUtils.setAppComponentsDisabled(this, false);
						startActivity(intent);
					}
				} else if (action.equals("com.lock.go_manager_page")) {
					Intent intent = new Intent("com.ralvavex.screen.lockmain");
					data.putString("tab", LockTab.TAB_MANAMGER.tableName);
					data.putString("action", "action_update");
					intent.putExtras(data);
					intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
					try {
						startActivity(intent);
					} catch (Exception e) {
						AppUtils.setAppComponentsDisabled(this, false);
						startActivity(intent);
					}
				} else if (action.equals("com.lock.install_app")) {
					String pkgPath = data.getString("pkg_path");
					if (data.containsKey("pkg_path")) {
						File file = new File(pkgPath);
						if (file.exists()) {
							PackageManager pm = getPackageManager();
							PackageInfo info = pm.getPackageArchiveInfo(file.getAbsolutePath(), 0);
							// Installs only when the archive parses and reports a positive
							// versionCode.
							if(info != null && info.versionCode > 0){
								AppUtil.installApk(this, pkgPath);
							}
						}
					}
				}
				// The notification is cancelled only when an action key was present.
				notificationManager.cancel(nid);
			}
		}
		finish();
	}
}
