package com.evmeria.lock.ui.view;

import java.util.List;

/**
 * Posted to the main thread by BannerAdView.setSubjectList: swaps in the new banners, refreshes
 * the pager and the dots, and starts the automatic page turns again.
 */
class SubjectListUpdater implements Runnable {

	final BannerAdView bannerView;
	final List list;

	SubjectListUpdater(BannerAdView bannerView, List list) {
		this.bannerView = bannerView;
		this.list = list;
	}

	@Override
	public void run() {
		bannerView.stopAutoScroll();
		bannerView.bannerItems.clear();
		if (list != null) {
			bannerView.bannerItems.addAll(list);
		}
		bannerView.pagerAdapter.notifyDataSetChanged();
		bannerView.pageIndicator.notifyDataSetChanged();
		bannerView.startAutoScroll();
	}
}
