package com.ralvavex.main.diy.editor;

import com.ralvavex.main.diy.bean.DIYType;
import com.ralvavex.main.diy.bean.DiyDataUtil;

/**
 * Fills the types, then sets presenter.type to type 1 before reporting. onInitFinished is called
 * on this worker thread.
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
        presenter.view.onInitFinished();
    }
}
