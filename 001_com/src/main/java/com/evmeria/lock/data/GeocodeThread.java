/*
 * Turns one location fix into a city name on a background thread and decides how the result is
 * reported. It reverse-geocodes the fix and writes the locality into the owner's shared
 * LocationInfo. Then, under a lock shared with IpLookupTask, it does one of three things: reports
 * success, falls back to the IP lookup's city and coordinates once that lookup has finished, or
 * sets awaitingIp so IpLookupTask reports instead.
 */
package com.evmeria.lock.data;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import java.util.List;
import java.util.Locale;

class GeocodeThread extends Thread {

	LocationHelper owner;
	Location l;

	GeocodeThread(LocationHelper owner, Location l) {
		super();
		this.owner = owner;
		this.l = l;
	}

	public void run() {
		String url = "http://ip-api.com/json";
		try {
			Geocoder coder = new Geocoder(owner.context, Locale.getDefault());
			List<Address> addrs = coder
					.getFromLocation(l.getLatitude(), l.getLongitude(),
							6);
			// Only the first of up to six addresses is used; a null locality or an empty list
			// leaves the city empty, which sends control to the fallback branches below.
			String locality = (addrs.size() > 0) ? addrs.get(0).getLocality()
					: "";
			owner.locationInfo.city = locality;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The string literal is interned, so this is the same lock object IpLookupTask takes,
			// which keeps this decision from interleaving with its writes to the IP fields.
			synchronized (url) {
				if (((owner.locationInfo.city != null && !""
						.equals(owner.locationInfo.city)))) {
					owner.awaitingIp = false;
					owner.handler.removeCallbacks(owner.ipLookupTask);
					owner.handler.sendEmptyMessage(1);

				} else if (owner.ipLookupDone) {
					/**
					 * geocode no result , get by ip
					 */
					owner.handler.removeCallbacks(owner.ipLookupTask);

					if (owner.locationInfo.location != null
							&& owner.locationInfo.location.getLatitude() == 0) {
						// A coordinate of exactly zero is treated as unset and is filled
						// from the IP result.
						owner.locationInfo.location.setLatitude(owner.latitude);
					}
					if (owner.locationInfo.location != null
							&& owner.locationInfo.location.getLongitude() == 0) {
						owner.locationInfo.location.setLongitude(owner.longitude);
					}
					if (owner.city != null && !"".equals(owner.city)) {
						owner.locationInfo.city = owner.city;
						owner.handler.sendEmptyMessage(1);
					} else {
						owner.handler.sendEmptyMessage(2);
						return;
					}

				} else {
					// wait ip location
					owner.awaitingIp = true;
				}
			}

		}

	}
}
