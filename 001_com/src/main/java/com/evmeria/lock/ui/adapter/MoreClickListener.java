/*
 * Opens the theme store from a section header's More button. It then records the click as two
 * analytics events built from the same labels placed in different argument positions.
 */
package com.evmeria.lock.ui.adapter;

import android.view.View;

import com.evmeria.lock.data.ThemeLauncher;
import com.evmeria.lock.util.Analytics;

class MoreClickListener implements View.OnClickListener {
    final ThemeStoreAdapter owner;

    MoreClickListener(ThemeStoreAdapter adapter) {
        owner = adapter;
    }

    private void trackMoreClick() {
        Analytics.trackEvent(owner.context, "锁屏商店", null, "点击精选列表里的More按钮",
                (String) null);

        Analytics.trackEvent(owner.context, "锁屏商店", "点击精选列表里的More按钮", null,
                (Long) null);
    }

    @Override
    public void onClick(View v) {
        ThemeLauncher.open(v.getContext(), false);
        trackMoreClick();
    }

}
