package com.ralvavex.main.diy.editor;

import android.os.Handler;
import android.os.Looper;

import com.ralvavex.main.diy.bean.DIYType;
import com.ralvavex.main.diy.bean.DiyDataUtil;

/**
 * Fills the types, then sets presenter.type to type 1 before reporting. onInitialized is posted
 * to the main thread.
 */
class DiyInitTask implements Runnable {
    final DiySenceEditPresenter presenter;

    DiyInitTask(DiySenceEditPresenter diySenceEditPresenter) {
        presenter = diySenceEditPresenter;
    }

    @Override
    public void run() {
        DiyDataUtil.getInstance().init(presenter.getContext(), presenter.getTypes(), presenter.getInitParams());
        presenter.type = (DIYType) presenter.getTypes().get(1);
        // The view builds its fragments when told, so it is told on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (presenter.view != null) {
                    presenter.view.onInitialized();
                }
            }
        });
    }
}
