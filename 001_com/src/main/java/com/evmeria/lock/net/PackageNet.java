/*
 * Asks the server for the lock configuration tied to a package name and wraps the reply in a
 * ThemeListResult. The parsed status goes into its response field. When the reply carries a "data"
 * object, the LockConfig built from that object goes into its config field.
 */
package com.evmeria.lock.net;

import android.content.Context;

import com.evmeria.lock.model.LockConfig;
import com.evmeria.lock.model.ThemeListResult;
import com.evmeria.lock.path.ApiUrls;
import com.evmeria.lock.util.HttpUtil;
import com.evmeria.lock.util.Logger;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class PackageNet extends BaseRequest {
    public PackageNet(Context context) {
        super(context);
    }

    /**
     * Always returns a ThemeListResult. Fields left unfilled, because of a missing key or an
     * exception, keep the defaults ThemeListResult gives them, and any exception is logged.
     */
    public ThemeListResult fetchPackageInfo(String packageName) {
        ThemeListResult listModel = new ThemeListResult();
        try {
            List<BasicNameValuePair> list = buildCommonParams();
            list.add(new BasicNameValuePair("pkg_name", packageName));
            JSONObject result = HttpUtil.post(ApiUrls.packageInfoUrl, list);
            if (result != null) {
                listModel.response = parseResult(result);
            }
            if (result.has("data")) {
                JSONObject object = result.getJSONObject("data");
                LockConfig config = null;
                if (object != null) {
                    config = new LockConfig(object);
                }
                if (config != null) {
                    listModel.config = config;
                }
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
        return listModel;
    }
}
