package com.ralvavex.slidtoollib.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * Opens the extra "url" in the browser of the extra "browser_pkgName" (the default one), or in any
 * browser when that one can not, then closes.
 */
public class StartBrowserActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String url = getIntent().getStringExtra("url");
		String browser = getIntent().getStringExtra("browser_pkgName");
		if (!TextUtils.isEmpty(url)) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			try {
				if (!TextUtils.isEmpty(browser)) {
					intent.setPackage(browser);
				}
				startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
				intent.setPackage(null);
				try {
					startActivity(intent);
				} catch (Exception e2) {
					e2.printStackTrace();
				}
			}
		}
		finish();
	}
}
