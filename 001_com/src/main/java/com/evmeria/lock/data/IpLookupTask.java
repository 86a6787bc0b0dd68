/*
 * Fetches the device's approximate position from an IP geolocation service and stores its city and
 * coordinates on the owner, publishing them directly when GeocodeThread has already given up and
 * set awaitingIp.
 */
package com.evmeria.lock.data;

import com.evmeria.lock.util.HttpUtil;

import org.json.JSONObject;

class IpLookupTask implements Runnable {

	LocationHelper owner;

	IpLookupTask(LocationHelper owner) {
		this.owner = owner;
	}

	public void run() {
		String url = "http://ip-api.com/json";
		boolean success = false;
		JSONObject ipLocation;
		try {
			ipLocation = HttpUtil.getJson(url);
			if (ipLocation != null) {
				synchronized (url) {
					// The lookup counts as a success only when the reply has a city; lat and lon
					// are copied whenever present.
					success = true;
					if (ipLocation.has("city")) {
						owner.city = ipLocation.getString("city");
					} else {
						success = false;
					}
					if (ipLocation.has("lat")) {
						owner.latitude = ipLocation.getDouble("lat");
					}
					if (ipLocation.has("lon")) {
						owner.longitude = ipLocation.getDouble("lon");
					}
					if (success && owner.awaitingIp) {
						owner.locationInfo.city = owner.city;
						owner.locationInfo.location.setLatitude(owner.latitude);
						owner.locationInfo.location.setLongitude(owner.longitude);
						owner.handler.sendEmptyMessage(1);

					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			success = false;
		} finally {
			// Set even on failure, so a GeocodeThread finishing later takes the fallback branch
			// instead of waiting.
			owner.ipLookupDone = true;
		}
		if (!success && owner.awaitingIp) {
			owner.handler.sendEmptyMessage(2);
		}
	}

}
