/*
 * Last step of the save chain, run from the engine queue. For a new scene it resets the id to -1,
 * then saves the half-size screenshot, stores its path on the scene and persists the scene. It
 * broadcasts APPLY_SENCE with the scene id and tells the view the result.
 */
package com.ralvavex.main.diy.editor;

import android.content.Intent;
import android.text.TextUtils;

import com.ralvavex.main.diy.bean.DiyDataUtil;

class ThumbnailApplyTask implements Runnable {
    final ThumbnailDelayTask task;

    ThumbnailApplyTask(ThumbnailDelayTask thumbnailDelayTask) {
        task = thumbnailDelayTask;
    }

    @Override
    public void run() {
        if (task.task.isNew) {
            task.task.presenter.getSence().setId(-1);
        }
        String thumbnail = task.task.presenter.saveThumbnail(task.task.width, task.task.height);
        if (!TextUtils.isEmpty(thumbnail)) {
            task.task.presenter.getSence().setThumbnailImgPath(thumbnail);
            DiyDataUtil.getInstance().saveDiySence(task.task.presenter.getContext(), task.task.presenter.getSence());

            Intent intent = new Intent("com.ralvavex.main.diy.APPLY_SENCE");
            // The id is read after saveDiySence has run on the scene.
            intent.putExtra("senceId", task.task.presenter.getSence().getId());
            task.task.presenter.getContext().sendBroadcast(intent);

            task.task.presenter.view.onSaveSuccess();
        } else {
            // A null or empty path means saveThumbnail failed, so nothing is saved or broadcast.
            task.task.presenter.view.onSaveFailed();
        }
    }
}
