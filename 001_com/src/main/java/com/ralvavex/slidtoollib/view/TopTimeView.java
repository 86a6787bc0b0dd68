/*
 * Shows a transparent top bar with the date on the left, an hour:minute clock in the centre and a
 * shortcut icon on the right. Text size, padding and margins are derived from the width and height
 * passed in, and colours and icons come from a UiStyle applied at the end of construction.
 * updateTime fills the clock text. registerTimeReceiver calls it once and then hooks it to the
 * system time-tick broadcast through a TimeTickReceiver. unregisterTimeReceiver detaches that
 * receiver from the context.
 */
package com.ralvavex.slidtoollib.view;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

public class TopTimeView extends RelativeLayout {
	private ImageView shortcutView;
	private TextView dateView, hourView, colonView, minuteView;
	/**
	 * Non-null exactly while a receiver is registered; guards against registering or unregistering
	 * twice.
	 */
	private TimeTickReceiver timeReceiver;
	ItemClickWatcher itemClickWatcher;
	private UiStyle uiStyle;
	private int width,height;

	public TopTimeView(Context context,int width,int height,UiStyle style) {
		super(context);
		setBackgroundColor(Color.TRANSPARENT);
		this.width=width;
		this.height=height;
		this.uiStyle=style;
		dateView = new TextView(context);
		// Text size in pixels is a fortieth of the height, truncated by integer division. For
		// example, a height of 1280 gives 32 px.
		dateView.setTextSize(TypedValue.COMPLEX_UNIT_PX, height / 40);
		LayoutParams dateParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		dateParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		dateView.setLayoutParams(dateParams);
		dateView.setGravity(Gravity.CENTER_VERTICAL);
		dateView.setBackgroundColor(Color.TRANSPARENT);
		
		LinearLayout timeLayout=new LinearLayout(context);
		timeLayout.setBackgroundColor(Color.TRANSPARENT);
		timeLayout.setOrientation(LinearLayout.HORIZONTAL);
		LayoutParams timeLayoutParams=new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		// RelativeLayout centres this block on its own, whatever the widths of the date and
		// shortcut views.
		timeLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		timeLayout.setLayoutParams(timeLayoutParams);
		
		hourView = new TextView(context);
		hourView.setTextSize(TypedValue.COMPLEX_UNIT_PX, height / 40);
		hourView.setGravity(Gravity.CENTER);
		hourView.setBackgroundColor(Color.TRANSPARENT);
		hourView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		colonView= new TextView(context);
		colonView.setTextSize(TypedValue.COMPLEX_UNIT_PX, height / 40);
		colonView.setGravity(Gravity.CENTER);
		colonView.setBackgroundColor(Color.TRANSPARENT);
		colonView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		// The colon is fixed text set once; only hourView and minuteView change on each tick.
		colonView.setText(":");
		minuteView = new TextView(context);
		minuteView.setTextSize(TypedValue.COMPLEX_UNIT_PX, height / 40);
		minuteView.setGravity(Gravity.CENTER);
		minuteView.setBackgroundColor(Color.TRANSPARENT);
		minuteView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		timeLayout.addView(hourView);
		timeLayout.addView(colonView);
		timeLayout.addView(minuteView);
		
		LinearLayout shortcutLayout=new LinearLayout(context);
		shortcutLayout.setOrientation(LinearLayout.HORIZONTAL);
		LayoutParams shortcutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		shortcutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		// Margin and icon width scale with the bar width. For example, a width of 720 gives a 14
		// px margin and a 72 px wide shortcut.
		shortcutParams.rightMargin=width/50;
		shortcutLayout.setLayoutParams(shortcutParams);
		shortcutView =new ImageView(context);
		shortcutView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		shortcutView.setPadding(height/80, height/80, height/80, height/80);
		shortcutView.setLayoutParams(new LinearLayout.LayoutParams(width/10, LayoutParams.MATCH_PARENT));
		shortcutView.setOnClickListener(new TimeViewClickListener(this));
		shortcutLayout.addView(shortcutView);
		addView(dateView);
		addView(timeLayout);
		addView(shortcutLayout);
		// setUiStyle touches all four text views and shortcutView, so it must run after they are
		// created.
		setUiStyle(style);
	}
	
	/**
	 * The date has no zero padding, so month 3 and day 5 show as 3 and 5. Hour and minute are
	 * padded to two digits, so 9:05 shows as 09:05.
	 */
	final void updateTime(){
		Calendar calendar=Calendar.getInstance();
		calendar.setTime(new Date());
		int year=calendar.get(Calendar.YEAR);
		// Calendar months count from zero, so one is added.
		int month=calendar.get(Calendar.MONTH)+1;
		int day=calendar.get(Calendar.DAY_OF_MONTH);
		int hour=calendar.get(Calendar.HOUR_OF_DAY);
		int minute=calendar.get(Calendar.MINUTE);
		dateView.setText(year+"-"+month+"-"+day);
		hourView.setText(hour>=10?hour+"":"0"+hour);
		minuteView.setText(minute>=10?minute+"":"0"+minute);
	}
	
	/**
	 * Sets the text now, because the tick only arrives at the next minute boundary. The null check
	 * stops repeated calls from registering a second receiver.
	 */
	public synchronized void registerTimeReceiver(){
		updateTime();
		try {
			if(timeReceiver==null){
				IntentFilter filter=new IntentFilter(Intent.ACTION_TIME_TICK);
				TimeTickReceiver timeReciver=new TimeTickReceiver(this);
				getContext().registerReceiver(timeReciver, filter);
				// The field is set only after registration succeeds, so a failed registration
				// leaves it null and a later call can try again.
				timeReceiver=timeReciver;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public synchronized void unregisterTimeReceiver(){
		if(timeReceiver!=null){
			getContext().unregisterReceiver(timeReceiver);
			// Clearing the field lets a later registerTimeReceiver register again.
			timeReceiver=null;
		}
	}
	
	public void setItemClickWatcher(
			ItemClickWatcher itemClickWatcher) {
		this.itemClickWatcher = itemClickWatcher;
	}
	
	/**
	 * Recolours the text and swaps the shortcut icon and background; it does not change the clock
	 * text.
	 */
	public void setUiStyle(UiStyle uiStyle) {
		this.uiStyle = uiStyle;
		dateView.setTextColor(uiStyle.textColor);
		hourView.setTextColor(uiStyle.textColor);
		colonView.setTextColor(uiStyle.textColor);
		minuteView.setTextColor(uiStyle.textColor);
		shortcutView.setImageResource(uiStyle.shortcutIcon);
		shortcutView.setBackgroundResource(uiStyle.shortcutBackground);
	}
}
