/*
 * Throttles clicks: performClick passes a click on only when more than clickInterval milliseconds
 * have passed since the last accepted click, and otherwise shows toastText. The interval and
 * message can come from XML attributes, can be changed later through the setters, and default to
 * 1000 ms and a localized string.
 */
package com.evmeria.lock.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import com.evmeria.lock.util.StringResources;
import com.evmeria.lock.util.ToastUtil;
import com.ralvavex.screen.lock.screenlock.R;

/**
 * 可以控制click间隔的TextView,用于防止用户过快的点击，可以设置点击间隔和超过间隔之后弹出的toast提示
 * */
public class HjTextView extends TextView{
	
	private long lastClickTime = 0;
	private int clickInterval = 1000;
	private String toastText = null;
	private int defaultClickInterval = 1000;
	private String excessiveToastText = null;
	

	public HjTextView(Context context)
	{
		this(context, null);
	}
	
	public HjTextView(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}
	
	public HjTextView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		
		// Must run before the attributes are read, because excessiveToastText is the fallback when
		// showToastMsg is absent.
		loadToastText();
		
		TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.HjTextView);
		clickInterval = arr.getInteger(R.styleable.HjTextView_clickTimeBewteen, defaultClickInterval);	
		String text = arr.getString(R.styleable.HjTextView_showToastMsg);
		
		toastText = (text == null)?excessiveToastText:text;
		arr.recycle();
	}
	
	private void loadToastText()
	{
		StringResources languageManager = StringResources.getInstance(this.getContext());
		excessiveToastText = languageManager.getString("lab_clicked_excessive");
	}
	
	@Override
	public boolean performClick()
	{
		boolean result = false;
		
		// lastClickTime starts at 0, so the first click passes. Example with the 1000 ms default:
		// a click accepted at 5000 blocks one at 5800, which shows the toast without moving
		// lastClickTime, so a click at 6001 passes again.
		if(System.currentTimeMillis() - lastClickTime > clickInterval)
		{
			lastClickTime = System.currentTimeMillis();
			result = super.performClick();
		}
		else
		{
			ToastUtil.getInstance(this.getContext()).show(this.toastText);
	        result = false;
		}
		return result;
	}
	
	public void setTimeBwtween(int mills)
	{
		clickInterval = mills;
	}
	
	public void setToastText(String text)
	{
		toastText = text;
	}
}
