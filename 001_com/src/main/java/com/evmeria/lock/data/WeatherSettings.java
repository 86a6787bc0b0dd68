/*
 * Holds the weather options and reloads the user-editable ones from AppSettings. The cache
 * location and the location timeout are set only in the constructor and are not reloaded.
 */
package com.evmeria.lock.data;

import com.evmeria.lock.path.FilePaths;
import com.evmeria.lock.util.AppSettings;
import com.evmeria.lock.util.AppUtils;

/**
 * 天气设置
 *
 */
public class WeatherSettings {
    /**
     * 自动更新间隔（小时)
     */
    public int intervalHours;
    
    /**
     * 计量单位
     */
    public LockType unit;
    
    /**
     * 城市
     */
    public String city;

    /**
     * 配置文件存储目录
     */
    public String cacheDir;
    
    /**
     * 配置文件存储名称
     */
    public String cacheFileName;
    
    /**
     * Location timeout in milliseconds: 20 × 1000 = 20,000.
     */
    public long timeoutMillis;

    public WeatherSettings(){
        loadSettings();
        cacheDir = FilePaths.dataDir;
        cacheFileName = "weather.xml";
        timeoutMillis = 20 * 1000;
    }
    
    public WeatherSettings loadSettings(){
        this.intervalHours = AppSettings.getWeatherInterval();
        // Values below 1 become 1, so a stored 0 gives an hourly refresh.
        this.intervalHours = this.intervalHours < 1 ? 1 : this.intervalHours;
        // A stored 1 means C; any other value means F.
        this.unit = AppSettings.getWeatherUnit() == 1 ? LockType.C : LockType.F;
        String city = AppSettings.getWeatherCity();
        // A city that AppUtils.isEmpty rejects is stored as "", which setConfig treats as a
        // request to locate the device.
        if(!AppUtils.isEmpty(city)){
            this.city = city;
        } else {
            this.city = "";
        }

        // Returns this same object, so callers share it rather than receiving a copy.
        return this;
    }
    
}
