/*
 * Runnable that sets the activity's copying flag to true and only then calls startCopy.
 */
package com.evmeria.lock.ui;

class CopyLauncherRunnable implements Runnable {

    final CopyOfLauncherActivity activity;

    CopyLauncherRunnable(CopyOfLauncherActivity activity) {
        this.activity =  activity;
    }

    @Override
    public void run() {
        activity.copying.set(true);
        activity.startCopy();
    }

}
