/*
 * A title bar inflated into this FrameLayout with back, save and component-list buttons and the
 * scene title. It holds no logic of its own; callers wire behaviour through the getters. Every
 * constructor inflates the layout, so instances built from XML or from code are filled the same
 * way.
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

public class DiyTitleBar extends FrameLayout {
	
	private TextView titleText;
	private ImageView saveBtn;
	private ImageView backBtn;
	private ImageView componentListBtn;
	
	
	public DiyTitleBar(Context context) {
		super(context);
		initViews();
	}
	
	public DiyTitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public DiyTitleBar(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}
	
	private void initViews(){
		// An id missing from this layout leaves the matching field null, and its getter then
		// returns null.
		LayoutInflater.from(getContext()).inflate(Layouts.diy_title_bar, this, true);
		backBtn = (ImageView)findViewById(Ids.diy_top_back_btn);
		titleText = (TextView) findViewById(Ids.diy_top_sence_name_text);
		saveBtn = (ImageView) findViewById(Ids.diy_top_save_btn);
		componentListBtn = (ImageView) findViewById(Ids.diy_top_component_list_btn);
	}

	public ImageView getBackBtn() {
		return backBtn;
	}

	public ImageView getSaveBtn() {
		return saveBtn;
	}

	public ImageView getComponentListBtn() {
		return componentListBtn;
	}

	public TextView getTitleText() {
		return titleText;
	}
	
	
}
