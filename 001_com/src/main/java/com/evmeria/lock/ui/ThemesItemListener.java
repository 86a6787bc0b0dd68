package com.evmeria.lock.ui;

import com.evmeria.lock.model.AppInfo2;
import com.evmeria.lock.ui.adapter.OnThemeClickListener;

class ThemesItemListener implements OnThemeClickListener {

    final ThemesActivity activity;

    ThemesItemListener(ThemesActivity activity) {
        this.activity = activity;
    }

    /**
     * Clicked themes here are passed with their AppInfo2 to reportBannerClick.
     */
    @Override
    public void onThemeClick(AppInfo2 appInfo) {
        activity.reportBannerClick(appInfo);
    }
}
