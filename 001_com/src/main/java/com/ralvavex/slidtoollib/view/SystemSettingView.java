/*
 * Shows a horizontal row of five icons that reflect system settings: sound, mobile data,
 * auto-rotate, brightness and ringer mode. The constructor builds one equal-width cell per setting
 * and then gives each icon a click listener object that holds this view. Icons are drawn only by
 * the refresh methods. Each one reads the current state through SystemSettingsHelper and picks the
 * matching drawable from the UiStyle. refreshAll runs when the view is attached to a window and
 * whenever the style is replaced.
 */
package com.ralvavex.slidtoollib.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ralvavex.slidtoollib.ResourceIds;
import com.ralvavex.slidtoollib.settings.RingerMode;
import com.ralvavex.slidtoollib.settings.SystemSettingsHelper;

public class SystemSettingView extends LinearLayout{
	/**
	 * Cell icons, each assigned by its add method; all five must be non-null before
	 * bindClickListeners runs.
	 */
	ImageView mobileDataView,brightnessView,ringModeView,soundModeView,autoRotateView;
	/**
	 * Size passed by the caller; width sets the icon padding (width/30, so a width of 720 gives 24
	 * px on every side).
	 */
	private int width,height;
	/**
	 * Source of every icon drawable; it is read on each refresh, so it must be non-null before the
	 * view is attached.
	 */
	UiStyle uiStyle;
	
	public SystemSettingView(Context context,int width,int height,UiStyle style) {
		super(context);
		setOrientation(LinearLayout.HORIZONTAL);
		// Five cells of weight 1 each give every setting one fifth of the row width.
		setWeightSum(5);
		this.width=width;
		this.height=height;
		this.uiStyle=style;
		setBackgroundResource(ResourceIds.system_setting_bg);
		// The order of these calls fixes the left-to-right order of the cells. bindClickListeners
		// must come last because it dereferences the views these calls assign.
		addSoundModeItem();
		addMobileDataItem();
		addAutoRotateItem();
		addBrightnessItem();
		addRingModeItem();
		bindClickListeners();
	}
	
	private void addAutoRotateItem() {
		RelativeLayout item=new RelativeLayout(getContext());
		// Zero width with weight 1 lets the LinearLayout split the width evenly among the cells.
		item.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		ImageView view=new ImageView(getContext());
		// Padding is proportional to the row width so the icon inset scales with the panel.
		view.setPadding(width/30, width/30, width/30, width/30);
		view.setScaleType(ImageView.ScaleType.FIT_CENTER);
		view.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		item.addView(view);
		addView(item);
		autoRotateView=view;
	}

	/**
	 * Builds the same cell shape as addAutoRotateItem; only the field that receives the ImageView
	 * differs.
	 */
	private void addSoundModeItem(){
		RelativeLayout item=new RelativeLayout(getContext());
		item.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		ImageView view=new ImageView(getContext());
		view.setPadding(width/30, width/30, width/30, width/30);
		view.setScaleType(ImageView.ScaleType.FIT_CENTER);
		view.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		item.addView(view);
		addView(item);
		soundModeView=view;
	}
	
	private void addMobileDataItem(){
		RelativeLayout item=new RelativeLayout(getContext());
		item.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		ImageView view=new ImageView(getContext());
		view.setPadding(width/30, width/30, width/30, width/30);
		view.setScaleType(ImageView.ScaleType.FIT_CENTER);
		view.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		item.addView(view);
		addView(item);
		mobileDataView=view;
	}
	
	private void addBrightnessItem(){
		RelativeLayout item=new RelativeLayout(getContext());
		item.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		ImageView view=new ImageView(getContext());
		view.setPadding(width/30, width/30, width/30, width/30);
		view.setScaleType(ImageView.ScaleType.FIT_CENTER);
		view.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		item.addView(view);
		addView(item);
		brightnessView=view;
	}
	
	private void addRingModeItem(){
		RelativeLayout item=new RelativeLayout(getContext());
		item.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		ImageView view=new ImageView(getContext());
		view.setPadding(width/30, width/30, width/30, width/30);
		view.setScaleType(ImageView.ScaleType.FIT_CENTER);
		view.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		item.addView(view);
		addView(item);
		ringModeView=view;
	}
	
	private void bindClickListeners(){
		// Each listener receives this view, whose refresh methods are public.
		soundModeView.setOnClickListener(new SoundModeClickListener(this));
		mobileDataView.setOnClickListener(new MobileDataClickListener(this));
		brightnessView.setOnClickListener(new BrightnessClickListener(this));
		ringModeView.setOnClickListener(new RingModeClickListener(this));
		autoRotateView.setOnClickListener(new AutoRotateClickListener(this));
	}
	/**
	 * Each refresh reads its own setting and sets only its own view, so the five calls are
	 * independent of each other.
	 */
	public void refreshAll(){
		refreshSoundMode();
		refreshMobileData();
		refreshBrightness();
		refreshRingMode();
		refreshAutoRotate();
	}
	/**
	 * Sound on or off maps to one of two style icons.
	 */
	public void refreshSoundMode(){
		boolean isSoundOn=SystemSettingsHelper.isSoundOn(getContext());
		if(isSoundOn){
			soundModeView.setImageResource(uiStyle.soundOnIcon);
		}else{
			soundModeView.setImageResource(uiStyle.soundOffIcon);
		}
	}
	public void refreshMobileData(){
		boolean isMobileDataEnabled=SystemSettingsHelper.isMobileDataEnabled(getContext());
		if(isMobileDataEnabled){
			mobileDataView.setImageResource(uiStyle.mobileDataOnIcon);
		}else{
			mobileDataView.setImageResource(uiStyle.mobileDataOffIcon);
		}
	}
	public void refreshBrightness(){
		boolean isAutoBrightnessOn=SystemSettingsHelper.isAutoBrightness(getContext().getContentResolver());
		int light=SystemSettingsHelper.getBrightness(getContext());
		if(isAutoBrightnessOn){
			brightnessView.setImageResource(uiStyle.brightnessAutoIcon);
		}else{
			// manual brightness is shown in three levels
			if(light<=85){ 
				brightnessView.setImageResource(uiStyle.brightnessLowIcon);
			}else if(light<=170){
				brightnessView.setImageResource(uiStyle.brightnessMediumIcon);
			}else{
				brightnessView.setImageResource(uiStyle.brightnessHighIcon);
			}
		}
	}
	public void refreshRingMode(){
		RingerMode mode=SystemSettingsHelper.getRingerMode(getContext());
		// A mode outside the four listed falls to default and leaves the previous icon in place.
		switch (mode) {
		case MODEL_SLIENT:
			ringModeView.setImageResource(uiStyle.silentIcon);
			break;
		case MODEL_VIB:
			ringModeView.setImageResource(uiStyle.vibrateIcon);
			break;
		case MODEL_RING:
			ringModeView.setImageResource(uiStyle.ringIcon);
			break;
		case MODEL_VIB_RING:
			ringModeView.setImageResource(uiStyle.vibrateRingIcon);
			break;
		default:
			break;
		}
	}
	
	public void refreshAutoRotate(){
		if(SystemSettingsHelper.isAutoRotate(getContext())){
			autoRotateView.setImageResource(uiStyle.autoRotateOnIcon);
		}else{
			autoRotateView.setImageResource(uiStyle.autoRotateOffIcon);
		}
	}
	
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Refreshing on attach draws the icons before the row is shown and picks up changes made
		// while it was detached.
		refreshAll();
	}

	/**
	 * Replaces the style and redraws all five icons right away with its drawables.
	 */
	public void setUiStyle(UiStyle uiStyle) {
		this.uiStyle = uiStyle;
		refreshAll();
	}
	
}
