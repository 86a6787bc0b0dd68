/*
 * First step of captureThumbnail's chain: holds the presenter, new-scene flag and capture size,
 * and reposts ThumbnailDelayTask so the work runs later on the engine queue.
 */
package com.ralvavex.main.diy.editor;

import com.ralvavex.engine.Gdx;

class ThumbnailTask implements Runnable {
    final DiySenceEditPresenter presenter;
    final boolean isNew;
    /**
     * width and height must match the screenshot's pixel size.
     */
    final int width;
    final int height;

    ThumbnailTask(DiySenceEditPresenter diySenceEditPresenter, boolean isNew, int width, int height) {
        presenter = diySenceEditPresenter;
        this.isNew = isNew;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        Gdx.app.postRunnable(new ThumbnailDelayTask(this));
    }
}
