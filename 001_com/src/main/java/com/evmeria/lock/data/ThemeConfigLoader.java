/*
 * Supplies the server configuration. It refetches at most once every six hours and otherwise
 * rebuilds the configuration from the JSON cached in AppSettings. Either way, a non-null result is
 * also stored in ThemeRepository.serverInfo. A static loading flag makes a call that arrives while
 * another is loading return null instead of loading twice.
 */
package com.evmeria.lock.data;

import android.content.Context;

import com.evmeria.lock.analytics.ServerInfo;
import com.evmeria.lock.cache.ThemeRepository;
import com.evmeria.lock.net.EventNet;
import com.evmeria.lock.util.AppSettings;

import org.json.JSONObject;

public class ThemeConfigLoader {

    private Context context;
    private static boolean loading = false;

    public ThemeConfigLoader(Context context) {
        this.context = context;
    }

    /**
     * Saves the fetch time and the JSON only when the fetch returns a config. A failed fetch
     * therefore leaves the old time in place, and the next call tries the server again.
     */
    private ServerInfo fetchConfigFromServer() {
        final EventNet nw = new EventNet(context);
        ServerInfo config = nw.readVersionCode();
        if (config != null) {
            AppSettings.setServerInfoTime(System.currentTimeMillis());
            AppSettings.setServerInfoJson(ServerInfo.toJson(config).toString());
        }

        return config;
    }

    public ServerInfo getThemeConfig() {
        ServerInfo config = null;
        if (!loading) {
            loading = true;
            long lastLoadTime = AppSettings.getServerInfoTime();
            if (System.currentTimeMillis() - lastLoadTime > 21600000L) {
                // 每隔6小时重新从服务器上获取配置
                config = fetchConfigFromServer();
                // When the fetch fails, config stays null and the cached JSON is not read as a
                // fallback.
                if (config != null) {
                    ThemeRepository.serverInfo = config;
                }
            } else {
                String jsonStr = AppSettings.getServerInfoJson();
                if (jsonStr != null && !"".equals(jsonStr)) {
                    try {
                        config = ServerInfo.parse(new JSONObject(jsonStr));
                        if (config != null) {
                            ThemeRepository.serverInfo = config;
                            // The flag is cleared before this early return. The other paths clear
                            // it at the end of the block.
                            loading = false;
                            return config;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
            loading = false;
        }
        return config;
    }
}
