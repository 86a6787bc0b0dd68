/*
 * A category button made of an image, a title and a tag view. Selecting the button also selects
 * the tag and the title, so their state-based drawables and colours change with it.
 */
package com.ralvavex.main.diy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvavex.res.Ids;
import com.ralvavex.res.Layouts;

/**
 * DIY分类按钮
 */
public class DiyTypeButton extends FrameLayout {
	
	private ImageView imageView;
	private TextView titleView;
	private View tagView;
	
	public DiyTypeButton(Context context) {
		super(context);
		initViews();
	}
	
	public DiyTypeButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public DiyTypeButton(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}
	
	private void initViews(){
		LayoutInflater.from(getContext()).inflate(Layouts.diy_type_button, this, true);
		imageView = (ImageView)findViewById(Ids.diy_type_btn_img);
		titleView = (TextView)findViewById(Ids.diy_type_btn_title);
		tagView = findViewById(Ids.diy_type_btn_tag);
		// The tag starts unselected, which matches the button's own starting state.
		tagView.setSelected(false);
	}
	
	public void setImageResource(int resId) {
		imageView.setImageResource(resId);
	}
	
	@Override
	public void setSelected(boolean selected) {
		super.setSelected(selected);
		// The children are updated after the frame, so all three end in the same selected state
		// and their selectors switch together.
		tagView.setSelected(selected);
		titleView.setSelected(selected);
	}
	
	public void setTitle(String title) {
		titleView.setText(title);
	}
}
