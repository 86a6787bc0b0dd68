/*
 * Forwards banner clicks from the BannerAdView of ThemesListFragment to reportBannerClick, which
 * sends the analytics events for the clicked subject.
 */
package com.evmeria.lock.ui.diy;

import com.evmeria.lock.model.Subject;
import com.evmeria.lock.ui.view.OnBannerClickListener;

class BannerClickListener implements OnBannerClickListener {
    final ThemesListFragment fragment;

    BannerClickListener(ThemesListFragment fragment) {
        this.fragment = fragment;
    }

    public void onBannerClick(Subject subject) {
        fragment.reportBannerClick(subject);
    }
}
