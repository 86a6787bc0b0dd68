package com.evmeria.lock.ui.view;

import com.evmeria.lock.model.Subject;

/**
 * Told by BannerAdView after it has opened a clicked banner.
 */
public interface OnBannerClickListener {

	public void onBannerClick(Subject subject);
}
