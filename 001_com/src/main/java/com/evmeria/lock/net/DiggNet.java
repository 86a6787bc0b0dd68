/*
 * Synchronises the user's votes on subjects with the server. Pending vote states are read from the
 * "digg_user_subject" preferences and sent as per-subject deltas. On a successful reply, the
 * server's totals are stored in "digg_sum_subject" and the user states are rewritten to their
 * settled values. loadChannelId has to run before the preferences are read, because it is what
 * creates both preference handles.
 */
package com.evmeria.lock.net;

import android.content.Context;
import android.content.SharedPreferences;

import com.evmeria.lock.path.ApiUrls;
import com.evmeria.lock.util.HttpUtil;
import com.evmeria.lock.util.PrefUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class DiggNet extends BaseRequest {
    /**
     * Both preference handles start null and are opened lazily by loadChannelId. userPrefs holds
     * an int state per subject id.
     */
    private SharedPreferences sumPrefs;
    private SharedPreferences userPrefs;

    public DiggNet(Context context) {
        super(context);
    }

    private void loadChannelId() {
        if (this.userPrefs == null) {
            this.userPrefs = PrefUtils.getPrefs(this.context, "digg_user_subject");
        }
        if (this.sumPrefs == null) {
            this.sumPrefs = PrefUtils.getPrefs(this.context, "digg_sum_subject");
        }
    }

    /**
     * Returns true only when the reply has a status of at least 1 and its subject totals can be
     * read. In every other case, neither preference file is rewritten and the method returns
     * false.
     */
    public boolean readVersionCode() {
        loadChannelId();
        boolean ret = false;
        List<BasicNameValuePair> list = buildCommonParams();
        HashMap<String, Integer> hashMap = new HashMap<>();
        HashMap<String, Object> map = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        JSONObject subjectDeltas = new JSONObject();
        // State 2 is reported as +1 and stored as 3, state 4 as -1 and stored as 1
        for (String subjectId : this.userPrefs.getAll().keySet()) {
            int state = this.userPrefs.getInt(subjectId, 0);
            if (state == 2) {
                hashMap.put(subjectId, 3);
                try {
                    subjectDeltas.put(subjectId, 1);
                } catch (JSONException e0) {
                    e0.printStackTrace();
                }
            } else if (state == 4) {
                hashMap.put(subjectId, 1);
                try {
                    subjectDeltas.put(subjectId, -1);
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
            }
        }
        try {
            jsonObject.put("subject", subjectDeltas);
        } catch (JSONException e3) {
            e3.printStackTrace();
        }
        // Everything is sent as one form field. For example, subject 12 at state 2 and subject 7
        // at state 4 give {"subject":{"12":1,"7":-1}}.
        list.add(new BasicNameValuePair("data", jsonObject.toString()));
        try {
            JSONObject result = HttpUtil.post(ApiUrls.diggUrl, list);
            if (!(result == null || result.getInt("status") < 1)) {
                JSONObject subjectObject = result.getJSONObject("data").getJSONObject("subject");
                Iterator sumSet = subjectObject.keys();
                while (sumSet.hasNext()) {
                    String subjectId = (String) sumSet.next();
                    int total = subjectObject.getInt(subjectId);
                    // Negative totals from the server are clamped, so a reply of -3 is stored as
                    // 0.
                    if (total < 0) {
                        total = 0;
                    }
                    map.put(subjectId, total);
                }
                // Both maps are saved only after every total has been read. An exception partway
                // through the loop skips both saves, so the pending states stay as they were.
                PrefUtils.saveMap(this.context, "digg_sum_subject", map);
                PrefUtils.saveMap(this.context, "digg_user_subject", hashMap);
                ret = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }
}
