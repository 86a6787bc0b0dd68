/*
 * Fetches the forecast on a worker thread. It finds the place id for the configured city, either
 * from woeidCache or through the Yahoo place lookup, then downloads the forecast feed for that id
 * and unit into the cache file. The outcome goes to the manager's handler as a what 2 message:
 * arg1 is 1 on success, 5 when no place id is found and 2 when anything throws.
 */
package com.evmeria.lock.data;

import android.util.Log;

import com.evmeria.lock.util.AppUtils;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;

class WeatherFetchTask implements Runnable{

    final WeatherManager manager;
    
    WeatherFetchTask(WeatherManager manager){
        this.manager = manager;
    }
    
    @Override
    public void run() {
        
        try {
            String wid = (String) WeatherManager.woeidCache.get(manager.currentSettings.city);
            // An empty value also covers a city that has no entry in the cache.
            if(AppUtils.isEmpty(wid)){
                URL url = new URL("http://query.yahooapis.com/v1/public/yql?q=select%20*%20from%20geo.places%20where%20text%3D%22" + 
                            URLEncoder.encode(manager.currentSettings.city, "utf-8") + "%22&format=xml"
                        );
                
                InputStream woeidIn = url.openStream();
                try {
                    wid = manager.parseWoeid(woeidIn);
                } finally {
                    woeidIn.close();
                }
                Log.d("debug", "wid = " + wid);
            }

            if(AppUtils.isEmpty(wid)){
                //城市无效
                manager.getHandler().sendMessage(
                        manager.getHandler().obtainMessage(2, 5, -1)
                        );
                return;
            }
            
            // The unit's code goes into the u parameter, so the cached feed matches the chosen
            // unit.
            String forcastUrl = String.format("http://weather.yahooapis.com/forecastrss?w=%s&u=%s", wid, manager.currentSettings.unit.code);
            URL url = new URL(forcastUrl);
            InputStream forecastIn = url.openStream();
            try {
                manager.saveToCache(forecastIn);
            } finally {
                forecastIn.close();
            }
            
            manager.getHandler().sendMessage(
                    manager.getHandler().obtainMessage(2, 1, -1)
                    );
        } catch (Exception e) {
            manager.getHandler().sendMessage(
                    manager.getHandler().obtainMessage(2, 2, -1)
                    );
        } finally {
            // The finally block runs after every outcome, including the early return above, so
            // each run schedules the next refresh; with intervalHours 3 the delay is 3 × 60 × 60 ×
            // 1000 = 10,800,000 ms.
            manager.getHandler().postDelayed(new WeatherRefreshTask(this), manager.currentSettings.intervalHours * 60 * 60 * 1000);
        }
    }
}
