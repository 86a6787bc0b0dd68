/*
 * Runs one theme's download off the calling thread. The file goes to FilePaths.appDir, is checked
 * against the theme's md5, and reports through the callback that ThemeManager keeps for each
 * package.
 */
package com.evmeria.lock.data;

import com.evmeria.lock.model.ThemeInfo;
import com.evmeria.lock.path.FilePaths;

class DownloadThread extends Thread {

    final ThemeManager manager;
    final ThemeInfo theme;

    DownloadThread(ThemeManager manager, ThemeInfo theme) {
        super();
        this.manager = manager;
        this.theme = theme;
    }

    @Override
    public void run() {
        manager.downloader.download(theme.downloadUrl, FilePaths.appDir, theme.md5, manager.getDownloadCallback(theme));
    }
}
