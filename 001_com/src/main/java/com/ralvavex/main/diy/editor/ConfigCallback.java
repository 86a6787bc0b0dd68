/*
 * Receives the outcome of DiySenceEditPresenter.requestConfig: loaded config text, or none.
 */
package com.ralvavex.main.diy.editor;

public interface ConfigCallback {
    public void onConfigLoaded(String data);
    public void onConfigEmpty();
}
