/*
 * Builds the module entry screen entirely in code: a vertical container holds a top bar with a
 * back icon and a centered title, then one tappable row with a title, a hint line and a right-side
 * arrow above a thin divider. All sizes are computed from the display's pixel height and width, so
 * the layout scales with the screen rather than with density. The back icon and the row hand their
 * clicks to small listener classes that call back into this activity. finish and startActivity
 * apply the same fade animation pair.
 */
package com.ralvavex.module.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvavex.module.R;

/**
 * Module UI统一入口界面
 *
 */
public class ModuleTypeSelectActivity extends Activity {

	private static final int ARROW_VIEW_ID = 988;
	/**
	 * Display size in pixels, read once at the start of initView and used for every size below.
	 */
	private int screenWidth;
	private int screenHeight;
	private TextView hintText;

	private void initView() {
		// Any exception while building views is only printed; setContentView is then never reached
		// and the activity shows no content.
		try{
		screenHeight =  getWindowManager().getDefaultDisplay().getHeight();
		screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		
		// main view
		LinearLayout container = new LinearLayout(this);
		container.setBackgroundResource(R.color.activity_bg);
		container.setOrientation(LinearLayout.VERTICAL);
		container.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// top view
		FrameLayout topView = new FrameLayout(this);
		topView.setBackgroundResource(R.drawable.module_page_top);
		topView.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		
		// back button
		ImageView backBtn = new ImageView(this);
		backBtn.setScaleType(ScaleType.FIT_CENTER);
		// Integer division gives 1920 / 50 = 38 px of padding on every side, which enlarges the
		// view around the icon and so its tap area.
		backBtn.setPadding(screenHeight / 50, screenHeight / 50, screenHeight / 50, screenHeight / 50);
		backBtn.setImageResource(R.drawable.module_ui_back_btn_image);
		backBtn.setOnClickListener(new ModuleTypeBackClickListener(this));
		FrameLayout.LayoutParams backBtnLp = new FrameLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		backBtnLp.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
		backBtn.setLayoutParams(backBtnLp);

		// top textview
		TextView headView = new TextView(this);
		// The text size is in raw pixels (1920 / 30 = 64 px), not sp.
		headView.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / 30);
		headView.setTextColor(Color.WHITE);
		
		headView.setGravity(Gravity.CENTER);
		headView.setText(R.string.module_manager);

		// The width leaves room for the back icon while the title stays centered: 1080 - 1920/22 =
		// 1080 - 87 = 993 px on a 1080 x 1920 screen.
		FrameLayout.LayoutParams textLp = new FrameLayout.LayoutParams(screenWidth - screenHeight / 22, LayoutParams.MATCH_PARENT, Gravity.CENTER);
		headView.setLayoutParams(textLp);
		// top view add view
		topView.addView(backBtn);
		topView.addView(headView);

		// body view
		RelativeLayout bodyView = new RelativeLayout(this);
		// Fixed row height, for example 1920 / 11 = 174 px.
		bodyView.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, screenHeight / 11));
		LinearLayout textContainer = new LinearLayout(this);
		textContainer.setOrientation(LinearLayout.VERTICAL);
		// With weightSum 2 and two children of weight 1 and height 0, the title and the hint each
		// get half the row height, 87 px of 174.
		textContainer.setWeightSum(2.0f);
		RelativeLayout.LayoutParams textContainerLp = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
				textContainerLp.leftMargin = screenWidth / 20;
				textContainerLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		textContainer.setLayoutParams(textContainerLp);

		bodyView.addView(textContainer);
		
		TextView title = new TextView(this);
		title.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / 35);
		title.setTextColor(Color.DKGRAY);
		title.setGravity(Gravity.CENTER_VERTICAL);
		LinearLayout.LayoutParams titleLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 0, 1.0f);
		title.setLayoutParams(titleLp);
		title.setText(R.string.spirit_pet);
		
		hintText = new TextView(this);
		hintText.setGravity(Gravity.CENTER_VERTICAL);
		hintText.setTextColor(Color.LTGRAY);
		hintText.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / 40);
		hintText.setText(R.string.tab_enter);
		LinearLayout.LayoutParams informationLp = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, 0, 1.0f);
		hintText.setLayoutParams(informationLp);

		textContainer.addView(title);
		textContainer.addView(hintText);

		ImageView arrowView = new ImageView(this);
		arrowView.setId(ARROW_VIEW_ID);
		arrowView.setScaleType(ScaleType.FIT_CENTER);
		arrowView.setImageResource(R.drawable.mdoule_arrow);
		RelativeLayout.LayoutParams arrowLp = new RelativeLayout.LayoutParams(
				screenHeight / 33, screenHeight / 33);
		arrowLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		arrowLp.addRule(RelativeLayout.CENTER_VERTICAL);
		arrowLp.rightMargin = screenWidth / 20;
		arrowView.setLayoutParams(arrowLp);
		
		bodyView.addView(arrowView);
		
		View line = new View(this);
		line.setBackgroundColor(Color.GRAY);
		// Divider height is 1920 / 600 = 3 px; below 600 px of screen height it truncates to 0 and
		// the divider disappears.
		RelativeLayout.LayoutParams lineLp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, screenHeight / 600);
		lineLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		line.setLayoutParams(lineLp);
		bodyView.addView(line);

		
		// Tapping anywhere in the row requests the list for type "1"; see
		// ModuleTypeRowClickListener.
		bodyView.setOnClickListener(new ModuleTypeRowClickListener(this));

		// add sub container
		container.addView(topView);
		container.addView(bodyView);
		setContentView(container);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void finish() {
	    // Both overrides apply the same fade-in/fade-out pair before delegating to the superclass.
	    overridePendingTransition(R.anim.module_activity_fade_in, R.anim.module_activity_fade_out);
		super.finish();
	}
	
	@Override
	public void startActivity(Intent intent) {
		overridePendingTransition(R.anim.module_activity_fade_in, R.anim.module_activity_fade_out);
		super.startActivity(intent);
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The whole view tree is created on each onCreate, after super.onCreate.
        initView();
    }
    
}
