package com.evmeria.lock.data;

/**
 * 天气设置页面的更新监听 (标记接口)
 */
public interface WeatherUpdateListener {
}
