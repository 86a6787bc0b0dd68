/*
 * Turns download library callbacks for one theme into messages on ThemeManager's main-thread
 * handler. Each message carries the package name in obj and a distinct what code, which
 * handleMessage maps to a theme status. The constructor registers the callback in downloadTasks,
 * so later downloads of the same package report through this same object.
 */
package com.evmeria.lock.data;

import android.os.Message;

import com.evmeria.lock.model.ThemeInfo;
import com.evmeria.lock.util.Logger;
import com.ralvavex.common.download.DownloadListener;
import com.ralvavex.common.download.DownloadProgress;

class DownloadCallback implements DownloadListener {

    final ThemeManager manager;
    private ThemeInfo theme;
    private long lastProgressTime;

    public DownloadCallback(ThemeManager manager, ThemeInfo theme) {
        super();
        this.manager = manager;
        this.theme = null;
        lastProgressTime = -1L;
        this.theme = theme;
        ThemeManager.downloadTasks.put(theme.packageName, this);
    }

    @Override
    public void onStart() {
        Message msg = new Message();
        msg.what = 90113;
        msg.obj = theme.packageName;
        manager.handler.sendMessage(msg);
    }

    @Override
    public void onProgress(DownloadProgress progress) {
        // The first call always passes because lastProgressTime starts at -1. After that, at most
        // one progress message goes out per second and the rest are dropped.
        if (System.currentTimeMillis() - lastProgressTime > 1000L) {
            Message msg = new Message();
            msg.what = 90114;
            // The downloaded and total counts travel in arg1 and arg2, and listeners read them
            // from there.
            msg.arg1 = progress.downloaded;
            msg.arg2 = progress.total;
            msg.obj = theme.packageName;
            manager.handler.sendMessage(msg);
            lastProgressTime = System.currentTimeMillis();
            // Logs the percentage; for example, 512 of 2048 gives 0.25 * 100, which is 25%.
            Logger.debug((new StringBuilder()).append((int) ((float) progress.downloaded * 1.0F / (float) progress.total * 100F)).append("%").toString());
        }
    }

    @Override
    public void onError(String text) {
        Message msg = new Message();
        msg.what = 90116;
        msg.obj = theme.packageName;
        manager.handler.sendMessage(msg);
    }

    @Override
    public void onPause() {
        Message msg = new Message();
        msg.what = 90115;
        msg.obj = theme.packageName;
        manager.handler.sendMessage(msg);
    }

    @Override
    public void onComplete() {
        Message msg = new Message();
        msg.what = 90118;
        msg.obj = theme.packageName;
        manager.handler.sendMessage(msg);
    }

    @Override
    public void onCancel() {
        Message msg = new Message();
        // handleMessage sets no status for 90117, so a cancel leaves the theme at its default of
        // 16.
        msg.what = 90117;
        msg.obj = theme.packageName;
        manager.handler.sendMessage(msg);
    }
}
