/*
 * When the process starts, runs the base application's setup, logs the start, initialises
 * ThemeLauncher with this application, then calls the inherited startLock.
 */
package com.evmeria.lock;

import android.app.Application;

import com.evmeria.lock.data.ThemeLauncher;
import com.evmeria.lock.util.Logger;

/**
 * 程序初始化
 */
public class LockApplication extends com.ralvavex.main.lock.screenlock.LockApplication
{

    @Override
    public void onCreate()
    {
        super.onCreate();
        Logger.info("LockApplication start");

        ThemeLauncher.init(this);
        startLock();
    }

}
