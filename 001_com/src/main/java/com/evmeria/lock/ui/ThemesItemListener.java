package com.evmeria.lock.ui;

import com.evmeria.lock.model.ThemeInfo;
import com.evmeria.lock.ui.adapter.OnThemeClickListener;

class ThemesItemListener implements OnThemeClickListener {

    final ThemesActivity activity;

    ThemesItemListener(ThemesActivity activity) {
        this.activity = activity;
    }

    /**
     * Clicked themes here are passed with their ThemeInfo to reportBannerClick.
     */
    @Override
    public void onThemeClick(ThemeInfo appInfo) {
        activity.reportBannerClick(appInfo);
    }
}
