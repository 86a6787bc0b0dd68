/*
 * Coordinates one locating run. startLocating resets shared state, registers GPS and network
 * listeners, starts IpLookupTask on its own thread and schedules the timeout task 15 seconds out.
 * handleLocation stores each fix and may start a GeocodeThread. Those threads share city,
 * latitude, longitude, awaitingIp and ipLookupDone with this object and report through the
 * main-thread handler, while the stopped flag keeps late messages from reaching the callback.
 */
package com.evmeria.lock.data;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;

import com.evmeria.lock.model.LocationInfo;

public class LocationHelper {
	Context context;

	LocationManager locationManager;
	LocationListener gpsListener, networkListener;
	LocationCallback callback = null;

	LocationHandler handler;
	LocationInfo locationInfo;

	String city = null;
	boolean stopped = false;

	boolean awaitingIp = false, ipLookupDone = false;

	double latitude, longitude; // ip lat ,lon

	Runnable timeoutTask = new LocatingTimeoutTask(this);
	
	Runnable ipLookupTask = new IpLookupTask(this);

	public LocationHelper(Context context) {
		this.context = context;
		locationManager = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
		gpsListener = new LocationUpdateListener(this);
		networkListener = new LocationUpdateListener(this);
		handler = new LocationHandler(this);

		locationInfo = new LocationInfo();
	}

	final void handleLocation(Location l) {
		locationInfo.location = l;

		// geocode only when no callback has taken the raw location
		if (!(callback != null ? !callback.onLocationUpdate(l) : true)) {
			return;
		}

		new GeocodeThread(this, l).start();
	}

	final void finishLocating() {
		if (callback != null && !stopped) {
			// Only when the geocoder left the city empty does the IP city get a chance; with no IP
			// city the failure is reported with a null location.
			if ((this.locationInfo.city == null || ""
					.equals(this.locationInfo.city))) {
				// A coordinate of exactly zero counts as unset and is replaced by the IP lookup
				// value.
				if (this.locationInfo.location != null
						&& this.locationInfo.location.getLatitude() == 0) {
					this.locationInfo.location.setLatitude(latitude);
				}
				if (this.locationInfo.location != null
						&& this.locationInfo.location.getLongitude() == 0) {
					this.locationInfo.location.setLongitude(longitude);
				}
				if (city != null && !"".equals(city)) {
					this.locationInfo.city = city;
					callback.onLocated(this.locationInfo);
				} else {
					this.callback.onLocateFailed(null);
				}

			} else {
				callback.onLocateFailed(null);
			}

			if (city != null && !"".equals(city)) {
			}

		}
		// Set even without a callback, so messages 1 and 2 arriving after this point are dropped
		// by LocationHandler.
		stopped = true;
		handler.removeCallbacks(timeoutTask);
	}

	public void stop() {
		stopped = true;
		if (locationManager != null) {
			locationManager.removeUpdates(gpsListener);
			locationManager.removeUpdates(networkListener);
		}
	}

	public void startLocating(LocationCallback cb, int minUpdateTime) {
		this.callback = cb;
		this.locationInfo.city = null;
		this.locationInfo.location = null;
		// Resetting these flags lets one helper be reused for a new run; stale values would make
		// GeocodeThread act on the previous run's IP state.
		this.stopped = false;
		this.awaitingIp = false;
		this.ipLookupDone = false;

		locationManager.removeUpdates(gpsListener);
		locationManager.removeUpdates(networkListener);

		// minUpdateTime is in hours: 2 gives 60*60*1000*2 = 7,200,000 ms, and the int product
		// stays in range only up to 596. Each provider has its own try, so a missing provider or
		// permission does not block the other.
		try {
			locationManager.requestLocationUpdates(
					LocationManager.GPS_PROVIDER, 60 * 60 * 1000
							* minUpdateTime, 0, gpsListener);
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			locationManager.requestLocationUpdates(
					LocationManager.NETWORK_PROVIDER, 60 * 60 * 1000
							* minUpdateTime, 0, networkListener);
		} catch (Exception e) {
			e.printStackTrace();
		}

		new Thread(ipLookupTask).start();

		handler.removeCallbacks(timeoutTask);
		handler.postDelayed(timeoutTask, 15 * 1000);
	}
}
