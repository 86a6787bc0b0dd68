package com.evmeria.lock.data;

import android.location.Location;

import com.evmeria.lock.model.LocationInfo;

/**
 * LocationHelper 的定位回调
 * 
 */
public interface LocationCallback {

	/**
	 * 收到新位置; 返回 true 表示回调已处理该位置, 不再解析城市
	 */
	boolean onLocationUpdate(Location location);

	void onLocated(LocationInfo info);

	void onLocateFailed(Location location);
}
