/*
 * Handles taps on local theme cells. In normal mode it opens the detail screen for the tapped
 * theme and records the tap in analytics.
 */
package com.evmeria.lock.ui.diy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.evmeria.lock.model.ThemeInfo;
import com.evmeria.lock.ui.ThemeDetailActivity;
import com.evmeria.lock.util.Analytics;

class LocalThemeClickListener implements AdapterView.OnItemClickListener {
    final LocalThemeFragment fragment;

    LocalThemeClickListener(final LocalThemeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Mode 2 is selection mode, so taps made there are ignored here; only mode 1 opens the
        // detail screen.
        if (fragment.themeAdapter.getMode() == 1) {
            ThemeInfo info = fragment.themeAdapter.getTheme(position);
            // getTheme can return null for the position, in which case the tap does nothing.
            if (info != null) {
                Intent intent = new Intent(fragment.activity, ThemeDetailActivity.class);
                Bundle bundle = new Bundle();
                // The detail screen receives only the theme's package name, under the key
                // "pkg_name".
                bundle.putString("pkg_name", info.packageName);
                intent.putExtras(bundle);
                fragment.startActivity(intent);
                reportLocalThemeClick(info);
            }
        }
    }

    /**
     * Sends two analytics events, both labelled with the theme's name.
     */
    private void reportLocalThemeClick(ThemeInfo theme) {
        Analytics.trackEvent(fragment.getActivity(), "锁屏商店", "本地", "点击本地锁屏", theme.name);
        Analytics.trackEventWithValue(fragment.getActivity(), "锁屏商店", "点击本地锁屏", theme.name, null);
    }
}
