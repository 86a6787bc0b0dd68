package com.evmeria.lock;

import com.evmeria.lock.data.WeatherManager;
import com.evmeria.lock.model.WeatherInfo;

/**
 * Keeps a strong reference to the activity that started it for the thread's whole life.
 */
class WorkerThread extends Thread
{
    final APIDemoActivity activity;

    WorkerThread(APIDemoActivity apiDemoActivity)
    {
        super();
        activity = apiDemoActivity;
    }

    /**
     * Reads the forecast WeatherManager keeps and hands it to the activity's WeatherHandler: what 1
     * with the WeatherInfo, or 2 when there is none.
     */
    @Override
    public void run()
    {
        WeatherInfo info = WeatherManager.getInstance(activity).readWeather();
        activity.handler.sendMessage(activity.handler.obtainMessage(info == null ? 2 : 1, info));
    }
}
