/*
 * A banner carousel: a ViewPager sized from the screen width, with a circle page indicator
 * overlaid at its bottom-right. Banner data arrives through setSubjectList, which posts a
 * SubjectListUpdater to the main thread. The pager and its adapter draw from bannerItems. Auto
 * scrolling schedules an AutoScrollTask on a Timer that is torn down on detach and rebuilt on
 * attach. Taps reach handleItemClick, which opens a market URL, launches an item or launches a
 * subject depending on the subject type and loadType, then notifies the optional click listener.
 */
package com.evmeria.lock.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.evmeria.lock.data.ImageLoaderHelper;
import com.evmeria.lock.data.ThemeLauncher;
import com.evmeria.lock.model.Subject;
import com.evmeria.lock.ui.pager.CirclePageIndicator;
import com.evmeria.lock.util.AppUtils;
import com.ralvavex.screen.lock.screenlock.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class BannerAdView extends FrameLayout {

	/**
	 * In milliseconds, as Timer.schedule takes them: the wait before each scheduled AutoScrollTask
	 * runs.
	 */
	static final int AUTO_SCROLL_DELAY = 5000;
	
	int screenWidth;
	
	private int screenHeight;
	ViewPager viewPager;
	CirclePageIndicator pageIndicator;
	/**
	 * One Timer per view, cancelled on detach and made again when the view is attached again. A
	 * cancelled task is discarded, and a new one is made on each start.
	 */
	Timer timer = new Timer();
	TimerTask autoScrollTask;
	/**
	 * Reset to 0 on every start and handed to the new AutoScrollTask.
	 */
	int currentPage;
	
	/**
	 * 横幅列表
	 */
	List bannerItems = new ArrayList();
	
	private List subjectList = new ArrayList();
	
	ImageLoaderHelper adSource;
	
	/**
	 * Bound to the main looper, so setSubjectList can be called from any thread and the update
	 * runs on the UI thread.
	 */
	private Handler mainHandler = new Handler(Looper.getMainLooper());
	
	/**
	 * Defaults to 1; the value 2 makes item taps open market URLs and subject launches pass
	 * isInnerPush true.
	 */
	private int loadType = 1;
	
	private OnPageChangeListener pageChangeListener = new BannerPageListener(this);
	
	/**
	 * Built with this view, so the adapter and the BannerViewPager below can reach its fields,
	 * such as bannerItems.
	 */
	android.support.v4.view.PagerAdapter pagerAdapter = new BannerPagerAdapter(this);
	private OnBannerClickListener bannerClickListener = null;
	
	/**
	 * 构造方法
	 * 
	 * @param context
	 * @param adSource
	 */
	public BannerAdView(Context context, ImageLoaderHelper adSource) {
		super(context);
		this.adSource = adSource;
		// Must run first: initViewPager sizes the pager from screenWidth, and the indicator binds
		// to the pager.
		initScreenSize();
		initBackground();
		initViewPager();
		initPageIndicator();
	}

	final void handleItemClick(Subject subject) {
		// Type 2 with a non-null item acts on the item; types 1 and 2 with no item take no launch
		// action. Any other type launches the subject.
		switch (subject.type) {
		case 2:
			if (subject.item != null) {
				if (loadType == 2) {
					AppUtils.openUrl(getContext(), subject.item.marketUrl);
				} else {
					Bundle bundle = new Bundle();
					// The package name travels in the bundle under the key pkg_name.
					bundle.putString("pkg_name", subject.item.packageName);
					ThemeLauncher.launchItem(getContext(), subject.item, bundle, -1,
							"banner");
				}
			}
			break;
		case 1:
		default:
			boolean isInnerPush = loadType == 2;
			ThemeLauncher.launchSubject(getContext(), subject.id, subject.title, false, isInnerPush);
		}
		// Runs after any launch, for every type, including a type 2 subject with no item.
		if (bannerClickListener != null) {
			bannerClickListener.onBannerClick(subject);
		}
	}
	
	private void initBackground() {
		setBackgroundColor(Color.rgb(199, 210, 210));
	}

	/**
	 * 初始化屏幕宽和高
	 */
	private void initScreenSize() {
		WindowManager windMgr = (WindowManager) getContext().getSystemService(
				Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		windMgr.getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
	}

	/**
	 * 初始化
	 */
	private void initViewPager() {
		viewPager = new BannerViewPager(this, getContext());
		initViewPagerLayout();
		addView(viewPager);
		viewPager.setAdapter(pagerAdapter);
	}

	private void initViewPagerLayout() {
		// On a 1080 px wide screen the pager is (int)(1080 / 2.85f) = 378 px tall.
		int height = (int) (screenWidth / 2.85f);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
		viewPager.setLayoutParams(params);
	}

	/**
	 * 初始化圆点指示器
	 */
	private void initPageIndicator() {
		int marginBottom = getResources().getDimensionPixelOffset(R.dimen.banner_page_indicator_margin_bottom);
		int marginRight = getResources().getDimensionPixelOffset(R.dimen.banner_page_indicator_margin_right);
		int padding_horizental = getResources().getDimensionPixelOffset(R.dimen.banner_page_indicator_padding_horizental);
		int padding_vertical = getResources().getDimensionPixelOffset(R.dimen.banner_page_indicator_padding_vertical);
		int radius = getResources().getDimensionPixelOffset(R.dimen.banner_page_indicator_radius);
		int stroke_width = getResources().getDimensionPixelOffset(R.dimen.banner_page_indicator_stroke_width);
		int stroke_color = getResources().getColor(R.color.banner_page_indicator_stroke);
		int fill_color = getResources().getColor(R.color.banner_page_indicator_fill);
		int pager_color = getResources().getColor(R.color.banner_page_indicator_pager);

		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.RIGHT | Gravity.BOTTOM;
		params.bottomMargin = marginBottom;
		params.rightMargin = marginRight;

		pageIndicator = new CirclePageIndicator(getContext());
		pageIndicator.setLayoutParams(params);
		pageIndicator.setPadding(padding_horizental, padding_vertical, padding_horizental, padding_vertical);
		// The pager must exist before this call; page changes are then listened to through the
		// indicator, not the pager.
		pageIndicator.setViewPager(viewPager);
		pageIndicator.setOnPageChangeListener(pageChangeListener);
		pageIndicator.setSnap(true);
		// 0 is a fully transparent colour, so only the dots draw over the banner.
		pageIndicator.setBackgroundColor(0);
		pageIndicator.setRadius(radius);
		pageIndicator.setPageColor(pager_color);
		pageIndicator.setFillColor(fill_color);
		pageIndicator.setStrokeColor(stroke_color);
		pageIndicator.setStrokeWidth(stroke_width);
		
		// Added after the pager, so FrameLayout draws the indicator on top of it.
		addView(pageIndicator);
	}

	/**
	 * 开始自动滚动
	 */
	public void startAutoScroll() {
		// With no banners nothing is scheduled, and autoScrollTask stays null, so a later attach
		// tries again.
		if (bannerItems.isEmpty()) {
			return;
		}
		currentPage = 0;
		viewPager.setCurrentItem(currentPage);
		autoScrollTask = new AutoScrollTask(this, currentPage);
		if (timer == null) {
			timer = new Timer();
		}
		// A one-shot schedule: the task runs once, after AUTO_SCROLL_DELAY.
		timer.schedule(autoScrollTask, AUTO_SCROLL_DELAY);
	}

	/**
	 * 停止自动滚动
	 */
	public void stopAutoScroll() {
		if (autoScrollTask != null) {
			// Cancelling only the task leaves the Timer usable for a later start.
			autoScrollTask.cancel();
			autoScrollTask = null;
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// A detach cancelled the page turns; start them again (nothing to do while the list is empty).
		if (autoScrollTask == null) {
			startAutoScroll();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		stopAutoScroll();
		if (timer != null) {
			// A cancelled Timer cannot schedule again; setting it to null makes startAutoScroll
			// build a fresh one.
			timer.cancel();
			timer = null;
		}
	}

	/**
	 * 设置加载类型
	 * 
	 * @param loadType
	 */
	public void setLoadType(int loadType) {
		this.loadType = loadType;
	}
	
	public void setOnBannerClickedListener(OnBannerClickListener listener) {
		bannerClickListener = listener;
	}

	/**
	 * 设置横幅列表
	 * 
	 * @param list
	 */
	public void setSubjectList(List list) {
		// The list is applied later on the main thread, not by the time this returns.
		mainHandler.post(new SubjectListUpdater(this, list));
	}

	/**
	 * 设置可见性
	 */
	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
		// The pager's visibility is set to match this view's.
		viewPager.setVisibility(visibility);
	}
}
