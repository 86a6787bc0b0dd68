/*
 * Splash screen that animates the icon and name, creates the update singletons, starts
 * LauncherConfigThread and registers with EventBus for ConfigLoadedEvent. Two runnables are posted
 * to the handler at 2.5 s and 5 s, and the event path sends the handler message 1. goNext uses the
 * navigated flag so that only its first call moves on. That call opens ProtocolActivity when the
 * protocol is required, the device is not activated and the agreement is unaccepted; otherwise it
 * opens GuideActivity with the launch extras. onDestroy unregisters, sets destroyed and clears the
 * handler.
 */
package com.evmeria.lock.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import de.greenrobot.event.EventBus;

import com.google.analytics.tracking.android.GoogleAnalytics;
import com.evmeria.lock.database.PreferenceStore;
import com.evmeria.lock.util.AppUtils;
import com.evmeria.lock.util.LockPrefs;
import com.evmeria.lock.util.Logger;
import com.evmeria.lock.util.UpdateChecker;
import com.evmeria.lock.util.VersionUpdater;
import com.ralvavex.config.RomConfig;
import com.ralvavex.main.bus.event.ConfigLoadedEvent;
import com.ralvavex.screen.lock.screenlock.R;

import java.util.concurrent.atomic.AtomicBoolean;

public class LauncherActivity extends BaseActivity{
	Context context;
	private PreferenceStore prefs;
	
	/* did we already navigate to the next screen? */
	private AtomicBoolean navigated = new AtomicBoolean(false);
	
	/* has an event already been handled? */
	AtomicBoolean eventHandled = new AtomicBoolean(false);
	
	
	private Runnable splashTimeout = new LauncherReadyRunnable(this);
	private Runnable introTimeout = new LauncherConfigCheckRunnable(this);
	
	Handler handler = new LauncherHandler(this);
	/**
	 * Set in onDestroy just before pending handler work is cleared.
	 */
	boolean destroyed;
	
	/**
	 * 启动页面图标动画
	 */
	private void startIconAnimation(){
		// The icon is sized to 30% of the screen width, with the height kept in proportion. For
		// example, width 1080 gives 324 px, and a 200×100 icon (f = 0.5) then gets height 162.
		int width = getWindow().getWindowManager().getDefaultDisplay().getWidth();
		Drawable icon = getResources().getDrawable(R.drawable.launcher_icon);
		float f = (float) (1.0 * icon.getIntrinsicHeight() / icon
				.getIntrinsicWidth());
		View iconView = findViewById(R.id.icon_image);
		ViewGroup.LayoutParams params = iconView
				.getLayoutParams();
		params.width = (int) (0.3f * width);
		params.height = (int) ((float) params.width * f);
		iconView.setLayoutParams(params);
		AlphaAnimation alpha = new android.view.animation.AlphaAnimation(0,
				1);
		alpha.setDuration(1500);
		findViewById(R.id.launcher_bg2_img).startAnimation(alpha);
		{
			findViewById(R.id.iv_name).setVisibility(View.VISIBLE);
			{
				AnimationSet as = new AnimationSet(true);
				as.setDuration(1500);
				as.setFillAfter(true);
				AlphaAnimation aa = new AlphaAnimation(0, 1);
				// The name slides down a third of its parent's height while fading in; fillAfter
				// keeps it at the end position.
				TranslateAnimation ta = new TranslateAnimation(
						Animation.RELATIVE_TO_PARENT, 0,
						Animation.RELATIVE_TO_PARENT, 0,
						Animation.RELATIVE_TO_PARENT, 0,
						Animation.RELATIVE_TO_PARENT, 0.33f);
				ta.setFillAfter(true);
				as.addAnimation(aa);
				as.addAnimation(ta);
				findViewById(R.id.iv_name).startAnimation(as);
			}
		}
	}
	
	private void prefetchData(){
		new LauncherConfigThread(this).start();
	}

	
	/* whether we should show the protocol screen */
	private boolean needsProtocol() {
		// The protocol screen applies only when RomConfig.defaultClosed is set.
		return RomConfig.defaultClosed; 
	}
	
	/**
	 * True only if the stored string parses to a positive int; ProtocolActivity writes "1".
	 * Missing, empty or "0" gives false, and "abc" throws, is logged and also gives false.
	 */
	private boolean isAgreementAccepted() {
		boolean accepted = false;
		String strConfirm = prefs.getString("is_confirm_agreement");
		try {
			if (!AppUtils.isEmpty(strConfirm)) {
				int iConfirm = Integer.parseInt(strConfirm);
				if (iConfirm > 0) {
					accepted = true;
				}
			}
		} catch (Exception e) {
			Logger.log(e);
		}
		return accepted;
	}
	
	
	
	final void goNext() {
		if (!navigated.get()) {
			navigated.set(true);
			// Goes to the protocol screen only when all three conditions hold.
			if (needsProtocol() && !RomConfig.isActivated(this)
					&& !isAgreementAccepted()) {
				startActivity(new Intent(this, ProtocolActivity.class));
			} else {
				// This is the case where the agreement was already accepted but activation is
				// missing, so activation is recorded here and later launches skip the protocol
				// check.
				if (needsProtocol() && !RomConfig.isActivated(this)) {
					RomConfig.markActivated(this);
					LockPrefs.markGuideShown(true);
				}
				Intent i = new Intent(this, GuideActivity.class);
				// The launch extras are forwarded so GuideActivity receives what started the app.
				Bundle b = getIntent().getExtras();
				if (b != null)
					i.putExtras(b);
				startActivity(i);
			}
			// The splash closes after either destination.
			finish();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.context = this;
		setContentView(R.layout.layout_launcher);
		
		GoogleAnalytics.getInstance(this).getTracker(getResources().getString(R.string.ga_trackingId));
		startIconAnimation();
		
		VersionUpdater.getInstance(this);
		UpdateChecker.getInstance();
		
		prefs = new PreferenceStore(this);
		
		EventBus.getDefault().register(this);
		
		prefetchData();
		
		// Both timeouts run on the main-thread handler and are removed in onDestroy.
		handler.postDelayed(splashTimeout, 5000);
		handler.postDelayed(introTimeout, 2500);
	}
	
	/**
	 * greenrobot EventBus calls onEvent on the posting thread by default, so the work is handed to
	 * the main-thread handler.
	 */
	public void onEvent(ConfigLoadedEvent event) {
		if(!eventHandled.get()){
			handler.sendEmptyMessage(1);
		}
	}
	
	@Override
	protected void onDestroy() {
		// Unregistering first stops new events from arriving during teardown.
		EventBus.getDefault().unregister(this);
		destroyed = true;
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}
