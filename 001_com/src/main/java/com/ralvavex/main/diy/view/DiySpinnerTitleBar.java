/*
 * A title bar with a back button, title text and a spinner indicator image, inflated from the
 * white type title layout. Each constructor inflates the same layout. The getters hand the child
 * views to callers, who attach listeners and set the title.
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

public class DiySpinnerTitleBar extends FrameLayout {
	
	private TextView titleText;
	private ImageView backBtn;
	private ImageView spinnerIndicator;
	
	
	public DiySpinnerTitleBar(Context context) {
		super(context);
		initViews();
	}
	
	public DiySpinnerTitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public DiySpinnerTitleBar(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}
	
	private void initViews(){
		// The views are attached directly to this FrameLayout, and each id below must exist in
		// that layout or its field stays null.
		LayoutInflater.from(getContext()).inflate(Layouts.diy_type_title_bar_white, this, true);
		backBtn = (ImageView)findViewById(Ids.diy_top_back_btn);
		titleText = (TextView) findViewById(Ids.diy_top_sence_name_text);
		spinnerIndicator = (ImageView) findViewById(Ids.diy_top_sence_name_spinner_indicator);
	}

	public ImageView getSpinnerIndicator() {
		return spinnerIndicator;
	}

	public ImageView getBackBtn() {
		return backBtn;
	}

	public TextView getTitleText() {
		return titleText;
	}
	
	
}
