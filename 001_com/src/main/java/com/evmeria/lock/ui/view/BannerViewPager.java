package com.evmeria.lock.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;

/**
 * Banner pager. It sits in a list header inside a pull-to-refresh list and a tab pager, so while
 * the finger is on it the parents are asked not to take the gesture.
 */
class BannerViewPager extends ViewPager {

	final BannerAdView bannerView;

	BannerViewPager(BannerAdView bannerView, Context context) {
		super(context);
		this.bannerView = bannerView;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN && getParent() != null) {
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		return super.onInterceptTouchEvent(ev);
	}
}
