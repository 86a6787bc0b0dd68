/*
 * Holds a city's weather read from a JSON object and exposes the city, the weather text and two
 * temperature strings through getters.
 */
package com.evmeria.lock.model;

import org.json.JSONObject;

public class WeatherInfo {

	private String city;
	private long cityId;
	private String tempHigh;
	private String tempLow;
	private String weather;

	public WeatherInfo() {
	}

	/**
	 * temp1 is kept as the high and temp2 as the low. A value of the wrong type throws, and the
	 * keys after it are left unread.
	 */
	public WeatherInfo(JSONObject json) {
		try {
			if (json.has("city")) {
				city = json.getString("city");
			}
			if (json.has("cityid")) {
				cityId = json.getLong("cityid");
			}
			if (json.has("temp1")) {
				tempHigh = json.getString("temp1");
			}
			if (json.has("temp2")) {
				tempLow = json.getString("temp2");
			}
			if (json.has("weather")) {
				weather = json.getString("weather");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * @return the city
	 */
	public String getCity() {
		return city;
	}

	/**
	 * @return the tempHigh
	 */
	public String getTempHigh() {
		return tempHigh;
	}

	/**
	 * @return the tempLow
	 */
	public String getTempLow() {
		return tempLow;
	}

	/**
	 * @return the weather
	 */
	public String getWeather() {
		return weather;
	}
}
