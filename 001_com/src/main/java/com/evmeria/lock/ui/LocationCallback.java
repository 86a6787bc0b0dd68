package com.evmeria.lock.ui;

import android.location.Location;

import com.evmeria.lock.data.LocationHelper;
import com.evmeria.lock.model.LocationInfo;
import com.evmeria.lock.util.AppSettings;

/**
 * Location callback that saves the located city into AppSettings and then stops the owning
 * LocationHelper; a failed lookup only stops the helper, and raw updates return false.
 */
class LocationCallback implements com.evmeria.lock.data.LocationCallback {

	final LockMainActivity activity;
	final LocationHelper callbackOwner;
	
	LocationCallback(LockMainActivity activity, LocationHelper owner) {
		this.activity = activity;
		this.callbackOwner = owner;
	}
	
	@Override
	public boolean onLocationUpdate(Location location) {
		return false;
	}
	
	@Override
	public void onLocateFailed(Location location) {
		callbackOwner.stop();
	}
	
	@Override
	public void onLocated(LocationInfo info) {
		// A null result skips saving the city but still stops the helper.
		if(info != null) {
			AppSettings.setCity(info.city);
		}
		
		callbackOwner.stop();
	}

}
