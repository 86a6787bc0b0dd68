/*
 * Passes a banner click to ThemeTagFragment.reportBannerClick, which records two analytics events
 * titled with the banner's title.
 */
package com.evmeria.lock.ui.diy;

import com.evmeria.lock.model.Subject;
import com.evmeria.lock.ui.view.OnBannerClickListener;

class ThemeBannerClickListener implements OnBannerClickListener {
    final ThemeTagFragment fragment;

    ThemeBannerClickListener(final ThemeTagFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBannerClick(Subject banner) {
        fragment.reportBannerClick(banner);
    }
}
