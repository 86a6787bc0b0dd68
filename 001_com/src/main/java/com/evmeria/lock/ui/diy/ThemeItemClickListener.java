/*
 * Handles taps on DiySenceFragment's grid. Depending on the item, it opens the DIY creator for
 * this app's own package, opens a sence's detail screen, or applies or launches a recommended
 * theme, then records analytics. The action is chosen from the adapter's view type for the
 * position and, for types 1 and 2, the adapter's current mode.
 */
package com.evmeria.lock.ui.diy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.evmeria.lock.data.ThemeApplier;
import com.evmeria.lock.data.ThemeLauncher;
import com.evmeria.lock.model.ThemeInfo;
import com.evmeria.lock.ui.SenceDetailActivity;
import com.evmeria.lock.util.Analytics;
import com.ralvavex.main.diy.DiySenceUtil;
import com.ralvavex.main.diy.bean.DIYSence;

/**
 * Dispatches on view type. Type 0 with id -2 is the new-DIY entry, type 1 a local DIYSence, and
 * type 2 an ThemeInfo theme. Types 1 and 2 react only in mode 1, so taps in mode 2 do nothing.
 */
class ThemeItemClickListener implements AdapterView.OnItemClickListener {
    final DiySenceFragment fragment;

    ThemeItemClickListener(DiySenceFragment fragment) {
        this.fragment = fragment;
    }

    private void reportCreateDiy() {
        // Records a new-DIY tap twice, as a categorized event and as a value event, with fixed
        // labels.
        Analytics.trackEvent(this.fragment.getContext(), "锁屏商店", "DIY", "新建DIY", (String) null);
        Analytics.trackValueEvent(this.fragment.getContext(), "锁屏商店", "新建DIY", null, null);
    }

    private void reportThemeClick(ThemeInfo theme) {
        // A null theme means a local sence tap: cat keeps the local label and action stays null,
        // so the label reads as cat followed by "->null". A ThemeInfo switches to the recommended
        // label and its name.
        String cat = "本地自建DIY";
        String action = null;
        if (theme != null) {
            cat = "推荐的DIY锁屏";
            action = theme.name;
        }
        Analytics.trackEvent(this.fragment.getContext(), "锁屏商店", "DIY", "点击DIY锁屏", cat + "->" + action);
        Analytics.trackValueEvent(this.fragment.getContext(), "锁屏商店", "点击DIY锁屏", cat, null);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DIYSence item;
        ThemeInfo app;
        switch (this.fragment.adapter.getItemViewType(position)) {
            case 0:
                // Type 0 items whose id is not -2 are ignored.
                if (id == -2) {
                    DiySenceUtil.openPackageSence(this.fragment.getContext(), this.fragment.getContext().getPackageName());
                    reportCreateDiy();
                    return;
                }
                return;
            case 1:
                if (this.fragment.adapter.getMode() == 1) {
                    // A null item ends the tap with no screen and no analytics.
                    item = (DIYSence) this.fragment.adapter.getItem(position);
                    if (item != null) {
                        Intent intent = new Intent(this.fragment.getContext(), SenceDetailActivity.class);
                        // The detail screen receives only the sence id, under "sence_id".
                        intent.putExtra("sence_id", item.getId());
                        this.fragment.startActivity(intent);
                        // Passing null selects the local-sence labels in reportThemeClick.
                        reportThemeClick(null);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                if (this.fragment.adapter.getMode() == 1) {
                    app = (ThemeInfo) this.fragment.adapter.getItem(position);
                    if (app != null) {
                        // Themes flagged isApp are applied directly by ThemeApplier. Others go to
                        // ThemeLauncher with the package name in a report bundle, -1, and the
                        // source tag "theme_list".
                        if (app.isApp) {
                            ThemeApplier.getInstance(this.fragment.getContext()).apply(app);
                        } else {
                            Bundle reportParams = new Bundle();
                            reportParams.putString("pkg_name", app.packageName);
                            ThemeLauncher.launch(this.fragment.getContext(), app, reportParams, -1, "theme_list");
                        }
                        // Analytics are recorded only after the theme action has run, and only for
                        // a non-null item.
                        reportThemeClick(app);
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }
}
