/*
 * Fetches tags from the server and keeps a cached copy under the key "TagNet". The request asks
 * for the "tag" type, and the reply's data.tag array is parsed into Tag objects. readVersionCode
 * later rebuilds the list from the cached {"tag": array} object without a network call.
 */
package com.evmeria.lock.net;

import android.content.Context;

import com.evmeria.lock.model.ApiResponse;
import com.evmeria.lock.model.Tag;
import com.evmeria.lock.path.ApiUrls;
import com.evmeria.lock.util.HttpUtil;
import com.evmeria.lock.util.Logger;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TagNet extends BaseRequest {
    public TagNet(Context context) {
        super(context);
    }

    /**
     * Entries that fail to become a Tag are skipped without logging, so the result can be shorter
     * than the array. When saveToCache is set, the whole array is cached, including the skipped
     * entries.
     */
    public ArrayList<Tag> parseTags(JSONArray data, boolean saveToCache) {
        ArrayList<Tag> tags = new ArrayList();
        for (int i = 0; i < data.length(); i++) {
            try {
                tags.add(new Tag(data.getJSONObject(i)));
            } catch (Exception e) {
            }
        }
        if (saveToCache) {
            try {
                JSONObject object = new JSONObject();
                object.put("tag", data);
                saveCache(object, "TagNet");
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }
        return tags;
    }

    public ArrayList<Tag> loadTags(boolean saveToCache) {
        ArrayList<Tag> tags = null;
        try {
            List<BasicNameValuePair> list = buildCommonParams();
            JSONArray array = new JSONArray();
            array.put("tag");
            // The type parameter is a JSON array string, here ["tag"].
            list.add(new BasicNameValuePair("type", array.toString()));
            JSONObject result = HttpUtil.post(ApiUrls.tagsUrl, list);
            ApiResponse response = parseResult(result);
            // Returns null rather than an empty list when the status is 0 or below, "data" is
            // missing or has no "tag", or the request throws.
            if (!(response == null || response.status <= 0 || !result.has("data"))) {
                JSONObject data = result.getJSONObject("data");
                if (data != null && data.has("tag")) {
                    tags = parseTags(data.getJSONArray("tag"), saveToCache);
                }
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
        return tags;
    }

    /**
     * Returns null when loading the cache fails or the cached object has no "tag" array.
     */
    public ArrayList<Tag> readVersionCode() {
        ArrayList<Tag> tags = null;
        try {
            tags = parseTags(loadCache("TagNet").getJSONArray("tag"), false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tags;
    }
}
