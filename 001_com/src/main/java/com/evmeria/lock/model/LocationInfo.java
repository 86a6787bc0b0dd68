package com.evmeria.lock.model;

import android.location.Location;

/**
 * 定位结果
 * 
 */
public class LocationInfo {

	public String city;
	public Location location;
}
