/*
 * Alternative splash that shows a full-screen launcher image, creates the update singletons and
 * starts LoadingConfigThread to prefetch configuration. goToGuide opens GuideActivity and closes
 * this screen; destroyed records that teardown has begun.
 */
package com.evmeria.lock.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evmeria.lock.util.UpdateChecker;
import com.evmeria.lock.util.VersionUpdater;
import com.ralvavex.screen.lock.screenlock.R;

public class LoadingActivity extends BaseActivity{
	Context context;
	/**
	 * Created with this activity, so it runs on the main thread.
	 */
	Handler handler = new LoadingHandler(this);
	boolean destroyed;
	
	private void startPrefetch() {
		new LoadingConfigThread(this).start();
	}
	
	/**
	 * finish() after startActivity keeps the splash out of the back stack.
	 */
	final void goToGuide() {
		Intent intent = new Intent(this, GuideActivity.class);
		startActivity(intent);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.context = this;
		ImageView imageView = new ImageView(this);
		{
			ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			imageView.setLayoutParams(lp);
			imageView.setImageResource(R.drawable.launcher);
		}
		setContentView(imageView);
		VersionUpdater.getInstance(this);
		UpdateChecker.getInstance();
		startPrefetch();
	}

	@Override
	protected void onDestroy() {
		// Set before the superclass teardown.
		destroyed = true;
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
