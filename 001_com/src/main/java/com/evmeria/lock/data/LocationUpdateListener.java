package com.evmeria.lock.data;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

/**
 * 把定位结果交给 LocationHelper
 */
class LocationUpdateListener implements LocationListener {

	final LocationHelper owner;

	LocationUpdateListener(LocationHelper owner) {
		this.owner = owner;
	}

	@Override
	public void onLocationChanged(Location location) {
		if (location != null) {
			owner.handleLocation(location);
		}
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}
}
