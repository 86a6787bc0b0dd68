/*
 * A title bar with back and save buttons and a scene title, inflated from the white title layout.
 * The three getters expose these views for callers to fill and wire. Every constructor inflates
 * the same layout.
 */
package com.ralvavex.main.diy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvavex.res.Ids;
import com.ralvavex.res.Layouts;

public class DiyTitleBarWhite extends FrameLayout {
	
	private TextView titleText;
	private ImageView saveBtn;
	private ImageView backBtn;
	
	
	public DiyTitleBarWhite(Context context) {
		super(context);
		initViews();
	}
	
	public DiyTitleBarWhite(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public DiyTitleBarWhite(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}
	
	private void initViews(){
		// Inflating with attachToRoot true adds the views as children of this FrameLayout before
		// the lookups run.
		LayoutInflater.from(getContext()).inflate(Layouts.diy_title_bar_white, this, true);
		backBtn = (ImageView)findViewById(Ids.diy_top_back_btn);
		titleText = (TextView) findViewById(Ids.diy_top_sence_name_text);
		saveBtn = (ImageView) findViewById(Ids.diy_top_save_btn);
	}

	public ImageView getBackBtn() {
		return backBtn;
	}

	public ImageView getSaveBtn() {
		return saveBtn;
	}

	public TextView getTitleText() {
		return titleText;
	}
	
	
}
