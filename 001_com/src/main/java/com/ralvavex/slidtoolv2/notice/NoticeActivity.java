/*
 * Builds its guide screen in onCreate from the access_slid_guide layout, then adds a black frame
 * into the access_guide view that shows the app's label. Below API 18 the label sits in a
 * DeviceDefaultPreferenceView; otherwise it goes into the access_notifaction_high layout.
 * onClickLayout closes the screen when it gets the title view. For the confirm button it first
 * calls SlidToolMainView.setNotificication.
 */
package com.ralvavex.slidtoolv2.notice;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralvavex.R;
import com.ralvavex.slidtoolv2.SlidToolMainView;

/**
 * @description 用于显示用户提示开启slid的界面
 */
public class NoticeActivity extends Activity {

	private DeviceDefaultPreferenceView preferenceView = null;

	private void setupContent() {
		// Must be requested before setContentView; Android throws if a window feature is requested
		// after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		try {
			setContentView(R.layout.access_slid_guide);

			View content = null;

			FrameLayout layout = new FrameLayout(this);

			layout.setBackgroundColor(0xff000000);

			// The added content fills the width, takes its own height and is centred in the black
			// frame.
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);

			lp.gravity = Gravity.CENTER;

			//根据不同版本的需求使用不同的布局
			boolean isLowApi = android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2;

			if (isLowApi) {
				preferenceView = new DeviceDefaultPreferenceView(this);

				layout.addView(preferenceView, lp);
				// Its own catch means a failed label lookup still leaves the preference view
				// shown, with the empty default title.
				try {
					preferenceView.setPreferenceTitle(getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_UNINSTALLED_PACKAGES).loadLabel(getPackageManager()) + "");
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				content = getLayoutInflater().inflate(R.layout.access_notifaction_high, null,
						false);

				TextView title = (TextView) content.findViewById(R.id.access_app_name);

				// Here a failed label lookup jumps to the outer catch, so the content is never
				// added to the guide frame.
				title.setText(getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_UNINSTALLED_PACKAGES).loadLabel(getPackageManager()) + "");

				layout.addView(content, lp);
			}

			FrameLayout frame = (FrameLayout) findViewById(R.id.access_guide);

			frame.addView(layout);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void onClickLayout(View v) {
		// Null views and any other ids are ignored.
		if (null != v) {
			if (v.getId() == R.id.slid_access_title) {
				finish();
			} else {
				if (v.getId() == R.id.slid_access_example_sure) {
					SlidToolMainView.setNotificication(getApplicationContext());
					finish();
				}
			}
		}
	}

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);

		setupContent();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}
}
