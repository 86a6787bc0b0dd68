/*
 * Middle step of the save chain: reposts ThumbnailApplyTask, adding one more pass through the
 * engine queue.
 */
package com.ralvavex.main.diy.editor;

import com.ralvavex.engine.Gdx;

class ThumbnailDelayTask implements Runnable {
    final ThumbnailTask task;

    ThumbnailDelayTask(ThumbnailTask thumbnailTask) {
        task = thumbnailTask;
    }

    @Override
    public void run() {
        Gdx.app.postRunnable(new ThumbnailApplyTask(this));
    }
}
