/*
 * Inflates a two-row layout and takes a delete icon and a source image from each child cell of
 * both rows. These go into two parallel ten-slot arrays. Slot i of deleteImages and slot i of
 * bgSourceImages belong to the same cell, so callers can pair them by index.
 */
package com.ralvavex.main.diy.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvavex.res.Ids;
import com.ralvavex.res.Layouts;

public class DiyDeleteBgSorceLayout extends LinearLayout {
	
	private TextView titleText;
	private TextView numText;
	private LinearLayout row1Layout;
	private LinearLayout row2Layout;
	/**
	 * Fixed at ten slots: row 1 fills from slot 0 and row 2 from slot 5, so each row may hold at
	 * most five cells, and unused slots stay null.
	 */
	private ImageView[] deleteImages=new ImageView[10];
	private ImageView[] bgSourceImages=new ImageView[10];
	
	
	public DiyDeleteBgSorceLayout(Context context) {
		super(context);
		initViews();
	}
	
	public DiyDeleteBgSorceLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	@SuppressLint("NewApi")
	public DiyDeleteBgSorceLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}
	
	private void initViews(){
		LayoutInflater.from(getContext()).inflate(Layouts.diy_delete_bg_sorce_layout, this, true);
		row1Layout = (LinearLayout) findViewById(Ids.diy_bg_sorce_row1);
		row2Layout = (LinearLayout) findViewById(Ids.diy_bg_sorce_row2);
		titleText = (TextView) findViewById(Ids.diy_type_title_text);
		numText = (TextView) findViewById(Ids.diy_type_num_text);
		for(int i=0;i<row1Layout.getChildCount();i++){
			View rowView = row1Layout.getChildAt(i);
			// Each cell is searched for the same shared ids, so every cell in a row must contain
			// both views.
			deleteImages[i] = (ImageView)rowView.findViewById(Ids.diy_delete_img);
			bgSourceImages[i] = (ImageView)rowView.findViewById(Ids.diy_bg_sorce_img);
			
		}
		// 第二行的视图从下标5开始存放
		for(int i=0;i<row2Layout.getChildCount();i++){
			View rowView = row2Layout.getChildAt(i);
			// Example: the third cell of row 2 (i = 2) lands in slot 7.
			deleteImages[i+5] = (ImageView)rowView.findViewById(Ids.diy_delete_img);
			bgSourceImages[i+5] = (ImageView)rowView.findViewById(Ids.diy_bg_sorce_img);
		}
		
	}

	/**
	 * Returns the field itself, so changes a caller makes to the array change what this view
	 * holds.
	 */
	public ImageView[] getDeleteImages() {
		return deleteImages;
	}

	public ImageView[] getBgSourceImages() {
		return bgSourceImages;
	}

	public LinearLayout getRow2Layout() {
		return row2Layout;
	}

	public TextView getNumText() {
		return numText;
	}

	public TextView getTitleText() {
		return titleText;
	}
	
	
	
}
