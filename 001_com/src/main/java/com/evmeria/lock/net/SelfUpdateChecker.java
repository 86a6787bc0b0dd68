/*
 * Asks the update endpoint whether this app has a newer version. It sends the app's own package
 * name and installed version code as a one-element JSON array in the "data" parameter, then builds
 * an AppUpdateInfo from the reply. The result is null when the reply is null, the parsed status is
 * not positive, the reply lacks "data", or any step throws.
 */
package com.evmeria.lock.net;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.evmeria.lock.model.ApiResponse;
import com.evmeria.lock.model.AppUpdateInfo;
import com.evmeria.lock.path.ApiUrls;
import com.evmeria.lock.util.HttpUtil;
import com.evmeria.lock.util.Logger;

import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 更新检测网络操作类
 *
 */
public class SelfUpdateChecker extends BaseRequest{
    private Context context = null;

    public SelfUpdateChecker(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * If the server succeeds but its "data" array is empty, the result falls back to an
     * AppUpdateInfo that carries only the installed version code.
     */
    public AppUpdateInfo readVersionCode() {
        AppUpdateInfo verInfo = null;
        PackageManager pm = context.getPackageManager();

        try {
            PackageInfo pkgInfo = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_ACTIVITIES);
            List<NameValuePair> params = buildCommonParams();
            JSONArray pkgArray = new JSONArray();
            JSONObject pkgObj = new JSONObject();
            pkgObj.put("pkg_name", context.getPackageName());
            pkgObj.put("ver_code", pkgInfo.versionCode);
            pkgArray.put(pkgObj);

            params.add(new BasicNameValuePair("data", pkgArray.toString()));

            JSONObject resJson = HttpUtil.postJson(ApiUrls.updateUrl, params);

            if (resJson != null) {
                ApiResponse resp = parseResult(resJson);

                if (resp != null && resp.status > 0 && resJson.has("data")) {

                    final JSONArray dataArray = resJson.getJSONArray("data");
                    if (dataArray != null && dataArray.length() > 0) {
                        verInfo = new AppUpdateInfo();
                        // Only the first entry is used, and any further entries are ignored.
                        final JSONObject object = dataArray.getJSONObject(0);

                        if (object != null) {
                            verInfo = new AppUpdateInfo(object);
                        }
                    }

                    if (verInfo == null) {
                        verInfo = new AppUpdateInfo();
                        verInfo.verCode = pkgInfo.versionCode;
                    }
                }
            }

        } catch (Exception e) {
            Logger.error(e);
            verInfo = null;
        }

        return verInfo;
    }

}
