package com.evmeria.lock.ui.view;

import java.util.TimerTask;

/**
 * Runs on the banner's Timer thread and turns the pager, on the UI thread, to the page after the
 * one it was made for (back to the first after the last).
 */
class AutoScrollTask extends TimerTask {

	final BannerAdView bannerView;
	final int page;

	AutoScrollTask(BannerAdView bannerView, int page) {
		this.bannerView = bannerView;
		this.page = page;
	}

	@Override
	public void run() {
		bannerView.post(new Runnable() {
			@Override
			public void run() {
				int count = bannerView.bannerItems.size();
				if (count > 0 && bannerView.autoScrollTask == AutoScrollTask.this) {
					bannerView.viewPager.setCurrentItem((page + 1) % count);
				}
			}
		});
	}
}
