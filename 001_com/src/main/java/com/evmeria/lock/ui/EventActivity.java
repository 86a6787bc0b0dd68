/*
 * Invisible activity that handles a "com.ralvavex.screen.download" intent and then always
 * finishes. When need_view is true it opens ThemeDetailActivity with either the theme id or the
 * package name. Otherwise it starts EventByIdThread or EventByKeyThread to open the theme
 * directly. When both are present, app_id is used and package is ignored.
 */
package com.evmeria.lock.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * the activity is stub for the event.
 */
public class EventActivity extends Activity{
	Context context;
	
	/**
	 * 处理下载事件：打开详情页面或在后台处理
	 */
	private void handleDownloadIntent(){
		Bundle extras = getIntent().getExtras();
    	// An intent with extras but no action throws here; the catch in onCreate absorbs it.
    	if (extras != null
    			&& getIntent().getAction().equals(
				"com.ralvavex.screen.download")) {
    		// 1.判断是否进入详情页面
    		boolean viewDetail = false;
    		// Without need_view the theme is opened directly rather than through the details page.
    		if (extras.containsKey("need_view")) {
    			viewDetail = extras.getBoolean("need_view");
			}
    		// 2.应用打开方式
    		if (extras.containsKey("app_id")) {
    			int themeId = extras.getInt("app_id");
    			if (viewDetail) {
    				Intent i = new Intent(this, ThemeDetailActivity.class);
    				Bundle data = new Bundle();
    				data.putInt("theme_id", themeId);
    				// Details pages opened from here never show the recommended-apps section.
    				data.putBoolean("show_recommend_apps", false);
    				i.putExtras(data);
    				startActivity(i);
				}
    			else {
    				openThemeById(themeId);
				}
			}
    		// 3.应用打开方式 Package
    		else if(extras.containsKey("package")){
    			String packageName = extras.getString("package");
    			if (viewDetail) {
    				Intent i = new Intent(this, ThemeDetailActivity.class);
    				Bundle data = new Bundle();
    				data.putString("pkg_name", packageName);
    				data.putBoolean("show_recommend_apps", false);
    				i.putExtras(data);
    				startActivity(i);
				}
    			else {
    				openThemeByPackage(packageName);
				}
    		}
    	}
	}
	
	private void openThemeById(int id) {
		new EventByIdThread(this, id).start();
	}
	
	private void openThemeByPackage(String key) {
		new EventByKeyThread(this,key).start();
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		try {
			handleDownloadIntent();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached whatever happened above, so this activity never stays on screen.
		finish();
	}
}
