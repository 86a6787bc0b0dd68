/*
 * Connects location lookup to weather fetching. A resolved location sets the city and starts a
 * fetch, each position update cancels the pending timeout, and a failure reports a what 2 message
 * with arg1 4.
 */
package com.evmeria.lock.data;

import android.location.Location;

import com.evmeria.lock.model.LocationInfo;
import com.evmeria.lock.util.AppUtils;

class WeatherLocationCallback implements LocationCallback {
    
    final WeatherManager manager;

    WeatherLocationCallback(WeatherManager manager){
        this.manager = manager;
    }
    
    @Override
    public void onLocated(LocationInfo info) {
        manager.currentSettings.city = info.city;
        manager.lastInfo = info;
        manager.startFetch();
    }

    @Override
    public boolean onLocationUpdate(Location location) {
        // The timeout is removed on the first update, so a slow city lookup is not reported as a
        // timeout.
        manager.lastInfo.location = location;
        //这里需要防止提前触发了超时
        manager.getHandler().removeCallbacks(manager.timeoutTask);
        // Tells the caller whether a city name is already known.
        return !AppUtils.isEmpty(manager.lastInfo.city);
    }

    @Override
    public void onLocateFailed(Location location) {
        manager.getHandler().sendMessage(
                manager.getHandler().obtainMessage(2, 4, -1)
                );

    }
}
