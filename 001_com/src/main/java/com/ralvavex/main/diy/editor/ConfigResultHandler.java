/*
 * Handles one ConfigEvent for requestConfig: it unregisters itself, stores a non-empty config on
 * the scene, then reports to its callback.
 */
package com.ralvavex.main.diy.editor;

import android.text.TextUtils;

public class ConfigResultHandler {
    final DiySenceEditPresenter presenter;
    /**
     * Assigned by requestConfig right after construction and before registration.
     */
    ConfigCallback callback;

    public ConfigResultHandler(
            DiySenceEditPresenter diySenceEditPresenter) {
        presenter = diySenceEditPresenter;
    }

    public void onEvent(ConfigEvent event) {
        presenter.unregister(this);
        if (TextUtils.isEmpty(event.getConfig())) {
            callback.onConfigEmpty();
        } else {
            presenter.getSence().setConfig(event.getConfig());
            callback.onConfigLoaded(event.getConfig());
        }
    }
}
