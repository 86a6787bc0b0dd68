/*
 * Inflates a single-source cell into this RelativeLayout and exposes its title, count, delete icon
 * and source image. Callers fill these views and attach listeners to them. All three constructors
 * run the same inflation, so the view works the same from XML or from code.
 */
package com.ralvavex.main.diy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvavex.res.Ids;
import com.ralvavex.res.Layouts;

public class DiyDeleteSorceLayout extends RelativeLayout {
	
	private TextView titleText;
	private TextView numText;
	private ImageView deleteImg;
	private ImageView sourceImg;
	
	
	public DiyDeleteSorceLayout(Context context) {
		super(context);
		initViews();
	}
	
	public DiyDeleteSorceLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public DiyDeleteSorceLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}
	
	private void initViews(){
		// Attaching with true makes the inflated views children of this layout, so the lookups
		// below search them.
		LayoutInflater.from(getContext()).inflate(Layouts.diy_delete_sorce_layout, this, true);
		titleText = (TextView) findViewById(Ids.diy_type_title_text);
		numText = (TextView) findViewById(Ids.diy_type_num_text);
		deleteImg = (ImageView)findViewById(Ids.diy_delete_img);
		sourceImg = (ImageView)findViewById(Ids.diy_sorce_img);
	}

	public ImageView getDeleteImg() {
		return deleteImg;
	}

	public ImageView getSourceImg() {
		return sourceImg;
	}

	public TextView getNumText() {
		return numText;
	}

	public TextView getTitleText() {
		return titleText;
	}
}
