/*
 * Fetches the day's items from the server by posting the common request parameters plus today's
 * date, then turns the reply's "data" field into DailyItem objects. The server may send either an
 * array or a single object under "data", and both shapes are accepted. Any failure is logged, and
 * the caller gets whatever list was built up to that point.
 */
package com.evmeria.lock.net;

import android.content.Context;

import com.evmeria.lock.model.DailyItem;
import com.evmeria.lock.path.ApiUrls;
import com.evmeria.lock.util.AppUtils;
import com.evmeria.lock.util.HttpUtil;
import com.evmeria.lock.util.Logger;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class DailyItemNet extends BaseRequest {
    public DailyItemNet(Context context) {
        super(context);
    }

    /**
     * Always returns a non-null list. It is empty when the request fails, the reply has no "data",
     * or "data" is neither an array nor an object.
     */
    public ArrayList<DailyItem> readVersionCode() {
        ArrayList<DailyItem> items = new ArrayList();
        try {
            List<BasicNameValuePair> list = buildCommonParams();
            try {
                // The date is written as eight digits: year, then month, then day. If formatting
                // fails, the error is logged and the request is still sent without a date
                // parameter.
                list.add(new BasicNameValuePair("date", AppUtils.formatDate(System.currentTimeMillis(), "yyyyMMdd")));
            } catch (Exception e) {
                Logger.logError(e);
            }
            JSONObject result = HttpUtil.post(ApiUrls.dailyItemsUrl, list);
            if (result != null && result.has("data")) {
                Object type = result.get("data");
                // The value is read once as Object so that its runtime type can choose the branch.
                // An array gives one item per non-null entry, and a single object gives at most
                // one item.
                if (type instanceof JSONArray) {
                    JSONArray jsonArray = result.getJSONArray("data");
                    if (jsonArray != null && jsonArray.length() > 0) {
                        int total = jsonArray.length();
                        for (int i = 0; i < total; i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            if (object != null) {
                                DailyItem item = DailyItem.fromJson(object);
                                // Entries for which DailyItem.fromJson returns null are skipped,
                                // so the list can be shorter than the array.
                                if (item != null) {
                                    items.add(item);
                                }
                            }
                        }
                    }
                } else if (type instanceof JSONObject) {
                    JSONObject object = result.getJSONObject("data");
                    if (object != null) {
                        DailyItem item = DailyItem.fromJson(object);
                        if (item != null) {
                            items.add(item);
                        }
                    }
                }
            }
        } catch (Exception e2) {
            Logger.logError(e2);
        }
        return items;
    }
}
