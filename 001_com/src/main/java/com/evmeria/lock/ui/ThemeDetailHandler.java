/*
 * Handler for ThemeDetailActivity that acts only on 77826: with no theme it closes the activity,
 * otherwise it hides progress and binds the theme.
 */
package com.evmeria.lock.ui;

import android.os.Handler;
import android.os.Message;

class ThemeDetailHandler extends Handler {
    final ThemeDetailActivity activity;

    ThemeDetailHandler(ThemeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 77826:
                if (activity.theme == null) {
                    activity.finish();
                    return;
                }
                activity.showProgress(false);
                // disableDownload only goes from false to true here; once true it stays true
                // whatever theme.disable holds.
                if (!activity.disableDownload)
                    activity.disableDownload = activity.theme.disable;
                activity.bindTheme();
                break;
            default:
                break;
        }
    }
}
