/*
 * Location callback for the advanced settings screen: a located result turns auto-location on,
 * shows and saves the city, disables the city item and passes the city to WeatherManager, while a
 * failure turns those back. Both paths stop the helper and dismiss dialogs through DialogUtil.
 */
package com.evmeria.lock.ui;

import android.location.Location;

import com.evmeria.lock.data.LocationCallback;
import com.evmeria.lock.data.LocationHelper;
import com.evmeria.lock.data.WeatherManager;
import com.evmeria.lock.model.LocationInfo;
import com.evmeria.lock.util.AppSettings;
import com.evmeria.lock.util.DialogUtil;
import com.evmeria.lock.util.LockPrefs;

class SetAdvancedLocationListener implements LocationCallback {

    final SetAdvancedActivity activity;
    final LocationHelper helper;

    SetAdvancedLocationListener(SetAdvancedActivity activity, LocationHelper helper) {
        this.activity = activity;
        this.helper = helper;
    }

    @Override
    public void onLocated(LocationInfo locationInfo) {
        LockPrefs.setLocationAuto(true);
        activity.setItemText(activity.cityItem, activity.currentCityText, locationInfo.city);
        // The city item stays disabled while the city comes from location.
        activity.setItemEnabled(activity.cityItem, false);
        activity.setSwitchChecked(activity.weatherAutoLocationItem, true);

        AppSettings.saveCity(locationInfo.city);
        // The city is saved and sent to WeatherManager only after the screen is updated.
        WeatherManager.getInstance(activity.context).setCity(locationInfo.city);

        helper.stop();
        DialogUtil.dismissDialogs();
    }

    @Override
    public boolean onLocationUpdate(Location location) {
        // Location updates are not handled here; the method always returns false.
        return false;
    }

    /**
     * On failure, manual city entry is re-enabled; message 1 makes AdvancedHandler call
     * showLocationFailedDialog.
     */
    @Override
    public void onLocateFailed(Location location) {
        LockPrefs.setLocationAuto(false);
        activity.setItemEnabled(activity.cityItem, true);
        activity.setSwitchChecked(activity.weatherAutoLocationItem, false);
        activity.handler.sendEmptyMessage(1);

        helper.stop();
        DialogUtil.dismissDialogs();
    }

}
