package com.evmeria.lock.ui;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ralvavex.screen.lock.screenlock.R;

/**
 * 首次启动引导页。看过一次（has_launched_shop）后直接进入商店；"跳过"和最后一页的"开始"都进入商店。
 * 启动页带来的 extras 原样交给 LockMainActivity。
 */
public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

	/**
	 * 引导页图片，按顺序
	 */
	static final int[] GUIDE_IMAGES = new int[] { R.drawable.shop_guide_new_look,
			R.drawable.shop_guide_set_psw1, R.drawable.shop_guide_set_psw2 };

	private View startButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		boolean launched = PreferenceManager.getDefaultSharedPreferences(
				getApplicationContext()).getBoolean("has_launched_shop", false);
		if (launched) {
			goMain();
			return;
		}
		setContentView(R.layout.shop_guide);
		ViewPager pager = (ViewPager) findViewById(R.id.shop_guide_pager);
		pager.setAdapter(new GuidePagerAdapter(this, GUIDE_IMAGES));
		pager.setOnPageChangeListener(this);
		GuideDoneClickListener doneListener = new GuideDoneClickListener(this);
		findViewById(R.id.shop_guide_btn_skip).setOnClickListener(doneListener);
		startButton = findViewById(R.id.guide_start);
		startButton.setOnClickListener(doneListener);
		onPageSelected(0);
	}

	/**
	 * 进入商店主界面并关闭引导页
	 */
	void goMain() {
		Intent i = new Intent(this, LockMainActivity.class);
		Bundle b = getIntent().getExtras();
		if (b != null)
			i.putExtras(b);
		startActivity(i);
		finish();
	}

	/**
	 * "开始"按钮只在最后一页显示
	 */
	@Override
	public void onPageSelected(int position) {
		startButton.setVisibility(position == GUIDE_IMAGES.length - 1 ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
