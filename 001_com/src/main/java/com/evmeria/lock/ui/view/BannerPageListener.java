package com.evmeria.lock.ui.view;

import android.support.v4.view.ViewPager.OnPageChangeListener;

/**
 * Keeps the current page and, while auto scroll runs, counts the delay again from the page just
 * shown, so the pages keep turning one after another.
 */
class BannerPageListener implements OnPageChangeListener {

	final BannerAdView bannerView;

	BannerPageListener(BannerAdView bannerView) {
		this.bannerView = bannerView;
	}

	@Override
	public void onPageSelected(int position) {
		bannerView.currentPage = position;
		if (bannerView.autoScrollTask != null) {
			bannerView.autoScrollTask.cancel();
			bannerView.autoScrollTask = new AutoScrollTask(bannerView, position);
			bannerView.timer.schedule(bannerView.autoScrollTask, BannerAdView.AUTO_SCROLL_DELAY);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
