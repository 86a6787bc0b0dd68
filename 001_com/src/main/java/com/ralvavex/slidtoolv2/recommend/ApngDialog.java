/*
 * A full-screen translucent overlay that cycles through icon ads parsed from a JSON array. loadAds
 * fills adBeans with the items that have an icon, preloads those icons and calls showNextAd.
 * showNextAd picks the bean at showIndex modulo the list size and loads its icon into imageView,
 * with this view as the ImageLoadingListener. Those callbacks keep imageLoaded current. showAd
 * gates display by the current bean's probability or time_quantum, and once the image is loaded it
 * makes the overlay visible and records AdConfig.lastShowTime. A touch anywhere hides the overlay
 * and reloads via showNextAd, and dismiss hides it and counts the show.
 */
package com.ralvavex.slidtoolv2.recommend;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralvavex.slidtoolv2.AppUtils;
import com.ralvavex.slidtoolv2.common.AdConfig;
import com.ralvavex.slidtoolv2.common.IconLoader;
import com.ralvavex.slidtoolv2.reflect.AiconBean;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class ApngDialog extends RelativeLayout implements ImageLoadingListener{

	private RelativeLayout container;

	private ImageView imageView;
	
	/**
	 * Icon URL of currentBean, set by showNextAd and reused by showAd and by the one-time retry
	 * after a failed load.
	 */
	private String currentIcon = null;

	private final float paddingRatio = 0.05f;
	private final float widthRatio = 0.6f;
	
	/**
	 * True only between onLoadingComplete and the next onLoadingStarted, and showAd makes the
	 * overlay visible only while it is true.
	 */
	private boolean imageLoaded = false;
	
	/**
	 * Icon already retried once after a failure; cleared on success so that a later failure of the
	 * same icon may retry again.
	 */
	private String retriedIcon = null;
	
	/**
	 * showIndex rises on each showAd call that passes the enabled check, and showNextAd reads it,
	 * so touches alone keep reloading the same bean; showCount rises in dismiss and is checked
	 * against operationAction.
	 */
	private int showIndex = 0;
	private int showCount = 0;
	List<AiconBean> adBeans = new ArrayList<AiconBean>(6);
	AiconBean currentBean;
	
	
	/**
	 * loadAds overwrites these from the first JSON item; showAd compares operationAction with
	 * showCount.
	 */
	int probability = 10000;
	String timeQuantum = "0";
	int operationAction = 6;
	String lockPackageName;
	
	public ApngDialog(Context context) {
		super(context);
		initViews();
	}

	/**
	 * Each dismiss adds to showCount, which caps later showAd calls when the bean has no
	 * probability above 5 and no time_quantum.
	 */
	final void dismiss() {
		setVisibility(View.GONE);
		showCount++;
		AppUtils.executor.execute(new Runnable() {

			@Override
			public void run() {
			}
		});
	}

	private void initViews() {
		try {
			setVisibility(View.GONE);
			// The horizontal padding is 5% of the screen width on each side, for example 54 px on
			// a 1080 px screen.
			int margin = (int) (AppUtils.getScreenWidth() * paddingRatio);
			setPadding(margin, 0, margin, 0);
			setLayoutParams(new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
			container = new RelativeLayout(getContext());

			RelativeLayout.LayoutParams rrparam = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			rrparam.addRule(RelativeLayout.CENTER_IN_PARENT);
			rrparam.addRule(RelativeLayout.CENTER_VERTICAL);
			container.setLayoutParams(rrparam);
			
			// The image consumes every touch and advances exactly as a touch on the overlay does.
			imageView = new ImageView(getContext()){
				@Override
				public boolean onTouchEvent(MotionEvent ev) {
					showNextAd();
					return true;
				}
			};
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			// The image is 60% of the screen width, for example 648 px on a 1080 px screen; the
			// height wraps and FIT_CENTER keeps the aspect ratio.
			RelativeLayout.LayoutParams lparams = new RelativeLayout.LayoutParams((int)(AppUtils.getScreenWidth() * widthRatio) , LayoutParams.WRAP_CONTENT);
			imageView.setLayoutParams(lparams);
			setBackgroundColor(0x99000000);
			container.addView(imageView);

			addView(container);
		} catch (Exception e) {
			System.err.println("println Exception " + e.toString());
			e.printStackTrace();
		}
	}

	public void showAd() {
		try {
			if(!AdConfig.enabled){
				return ;
			}
			showIndex++;
			// Any exception in this gating is swallowed, and the display steps below still run:
			// for example a null currentBean before loadAds, a missing "_" bound or a non-numeric
			// time_quantum.
			try {
				// A probability above 5 is a percent chance: r runs from 0 to 9999 and the ad
				// passes when r is at most p*100, so p=30 passes 3001 of 10000 draws. Values of 5
				// or less use time_quantum instead.
				if(currentBean.getProbability() > 5){
					int r = new Random().nextInt(10000);
					if(r > currentBean.getProbability() * 100){
						return ;
					}
				}else{
					String time_quantum = currentBean.getTime_quantum();
					if(!TextUtils.isEmpty(time_quantum)){
						long now = System.currentTimeMillis();
						// A date range is written "from_to", and each half is parsed with
						// AppUtils.dateFormat; the ad is skipped outside it.
						if(time_quantum.contains("-")){
							// date range
							String[] quanta = time_quantum.trim().split("_");
							Date fromDate = AppUtils.dateFormat.parse(quanta[0]);
							Date toDate = AppUtils.dateFormat.parse(quanta[1]);
							if(now < fromDate.getTime() || now > toDate.getTime()){
								return ;
							}
						}else if(time_quantum.contains(":")){
							// time-of-day range
							String[] quanta = time_quantum.trim().split("_");
							Date date = new Date();
							String timeString = AppUtils.timeFormat.format(date);
							if(timeString.compareTo(quanta[0]) < 0 || timeString.compareTo(quanta[1]) > 0){
								return ;
							}
						}else{
							// seconds since the last show
							int interval = Integer.valueOf(time_quantum);
							// Values under 10 set no limit. 30 means at least 30000 ms since
							// AdConfig.lastShowTime.
							if(interval >= 10){
								if(now - AdConfig.lastShowTime < interval * 1000L){
									return ;
								}
							}
						}
					}else{
						// Without a time_quantum, the first item's operation_action (not the
						// bean's own value) caps shows when it is above 1: with 3, showing stops
						// once dismiss has run 4 times.
						if(operationAction > 1 && showCount > operationAction){
							return ;
						}
					}
				}
			} catch (Exception e) {
			}
			// If the image is not loaded yet, this only starts the load, and the overlay appears
			// on a later showAd call after completion.
			if(imageLoaded){
				setVisibility(View.VISIBLE);
				AdConfig.lastShowTime = System.currentTimeMillis();
				AppUtils.executor.execute(new Runnable() {
					
					@Override
					public void run() {
					}
				});
			}else if(currentIcon != null && AppUtils.isNetworkAvailable(getContext())){
				IconLoader.imageLoader.displayImage(currentIcon, imageView, IconLoader.displayOptions, this);
			}
		} catch (Exception e) {
			// If anything outside the inner gating throws, the overlay stays hidden.
			setVisibility(View.GONE);
		}
	}

	@Override
	public void onLoadingStarted(String arg0, View arg1) {
		// Hiding at the start of every load keeps a stale image from being shown while the next
		// one loads.
		imageLoaded = false;
		setVisibility(View.GONE);
	}

	@Override
	public void onLoadingComplete(String arg0, View arg1, Bitmap arg2) {
		imageLoaded = true;
		retriedIcon = null;
	}

	@Override
	public void onLoadingFailed(String arg0, View arg1, FailReason arg2) {
		// Asks for the same icon again once, but only while the network is available.
		if(!TextUtils.equals(currentIcon, retriedIcon) && AppUtils.isNetworkAvailable(getContext())){
			retriedIcon = currentIcon;
			IconLoader.imageLoader.displayImage(currentIcon, imageView, IconLoader.displayOptions, this);
		}
	}

	@Override
	public void onLoadingCancelled(String arg0, View arg1) {

	}

	public void loadAds(JSONArray dialogs) {
		try {
			// The list is cleared before the enabled check, so a disabled config leaves no ads to
			// cycle.
			adBeans.clear();
			if(!AdConfig.enabled){
				return ;
			}
			int size = dialogs.length();
			for(int i = 0 ; i < size ; i++){
				try {
					JSONObject aditem = dialogs.getJSONObject(i);
					// The first item also supplies the view-wide gating fields.
					if(i == 0){
						String probabilityStr = aditem.getString("probability");
						// An empty value counts as 0, and because JSONObject.getString throws on a
						// missing key, the inner catch skips that whole item.
						probability = TextUtils.isEmpty(probabilityStr) ? 0: Integer.valueOf(probabilityStr);
						String probabilityAction = aditem.getString("operation_action");
						operationAction = TextUtils.isEmpty(probabilityAction) ? 0: Integer.valueOf(probabilityAction);
						timeQuantum = aditem.getString("time_quantum");
						lockPackageName = aditem.getString("lock_package_name");
					}
					AiconBean bean = new AiconBean();
					String probabilityStr = aditem.getString("probability");
					int probability = TextUtils.isEmpty(probabilityStr) ? 0: Integer.valueOf(probabilityStr);
					bean.setProbability(probability);
					String operationAction = aditem.getString("operation_action");
					bean.setOperation_action(TextUtils.isEmpty(operationAction) ? 0 :Integer.valueOf(operationAction));
					bean.setTime_quantum(aditem.getString("time_quantum"));
					bean.setLockPackageName(aditem.getString("lock_package_name"));
					bean.setPackageName(aditem.getString("packageName"));
					bean.setName(aditem.getString("name"));
					bean.setIcon(aditem.getString("icon"));
					JSONObject jumpItem = aditem.getJSONObject("jump");
					bean.setJumpMode(jumpItem.getString("jumpMode"));
					bean.setMarket_packages(jumpItem.getString("market_packages"));
					bean.setMarket_url(jumpItem.getString("market_url"));
					bean.setAction(jumpItem.getString("action"));
					bean.setJumpPackageName(jumpItem.getString("packageName"));
					bean.setUrl(jumpItem.getString("url"));
					bean.setParas(jumpItem.getString("paras"));
					
					// Items with an empty icon are dropped; the kept ones have their icon
					// preloaded.
					if(!TextUtils.isEmpty(bean.getIcon())){
						adBeans.add(bean);
						IconLoader.preload(bean.getIcon());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			System.err.println("println  dialog over " + adBeans.size());
			// Starts loading an icon right away, using the current showIndex.
			showNextAd();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void showNextAd() {
		// A visible overlay is hidden first, and if ads are disabled nothing new loads.
		if(isShown()){
			setVisibility(View.GONE);
			if(!AdConfig.enabled){
				return ;
			}
		}
		if(adBeans.size() > 0){
			// The index wraps, so showIndex 7 with 3 beans selects bean 1.
			currentBean = adBeans.get(showIndex % adBeans.size());
			currentIcon = currentBean.getIcon();
			IconLoader.imageLoader.displayImage(currentIcon, imageView, IconLoader.displayOptions, this);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A touch outside the image does the same as a touch on it and consumes the event.
		showNextAd();
		return true;
	}
}
