/*
 * Routes button taps inside a local theme cell by view id. Taps on any other view are ignored.
 */
package com.evmeria.lock.ui.diy;

import android.view.View;

import com.evmeria.lock.data.ThemeLauncher;
import com.evmeria.lock.model.ThemeInfo;
import com.evmeria.lock.ui.adapter.OnThemeViewClickListener;
import com.ralvavex.screen.lock.screenlock.R;

class LocalThemeItemListener implements OnThemeViewClickListener {
    final LocalThemeFragment fragment;

    LocalThemeItemListener(final LocalThemeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onThemeClick(View v, ThemeInfo info) {
        int id = v.getId();
        if (id == R.id.btn_down) {
            fragment.onThemeSelected(info);
        } else if (id == R.id.img_update_flag) {
            // The update flag launches the theme, passing true as the third argument.
            ThemeLauncher.launchTheme(fragment.activity, info, true);
        } else if (id == R.id.img_delete_flag) {
            // The delete flag goes to applyTheme, which calls ThemeManager.clearTheme.
            fragment.applyTheme(info);
        }
    }
}
