/*
 * Talks to two analytics endpoints: one call fetches server info, and the other posts a single
 * event. An event that cannot be delivered is appended to the OfflineEventQueue file instead of
 * being dropped.
 */
package com.evmeria.lock.net;

import android.content.Context;

import com.evmeria.lock.analytics.OfflineEventQueue;
import com.evmeria.lock.analytics.ServerInfo;
import com.evmeria.lock.path.ApiUrls;
import com.evmeria.lock.util.HttpUtil;
import com.evmeria.lock.util.Logger;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class EventNet extends BaseRequest {
    public EventNet(Context context) {
        super(context);
    }

    /**
     * Returns null when the request fails, the reply has no "data", or ServerInfo.parse returns
     * null or throws.
     */
    public ServerInfo readVersionCode() {
        try {
            List<BasicNameValuePair> list = buildCommonParams();
            JSONObject jsonObject = HttpUtil.post(ApiUrls.serverInfoUrl, list);
            if (jsonObject != null && jsonObject.has("data")) {
                try {
                    ServerInfo info = ServerInfo.parse(jsonObject.getJSONObject("data"));
                    if (info != null) {
                        return info;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
        return null;
    }

    public boolean sendEvent(String eventJson) {
        boolean ret = false;
        if (!(eventJson == null || "".equals(eventJson))) {
            try {
                List<BasicNameValuePair> not = buildCommonParams();
                not.add(new BasicNameValuePair("value", eventJson));
                Logger.logDebug("event data : " + eventJson);
                // A null reply makes getInt throw, which lands in the catch block and counts as a
                // failure. Only a status above 0 counts as delivered.
                if (HttpUtil.post(ApiUrls.eventUrl, not).getInt("status") > 0) {
                    Logger.logDebug("EventNet", "success send an event -->> " + eventJson);
                    ret = true;
                } else {
                    Logger.logDebug("EventNet", "failed to send an event -->> " + eventJson);
                }
            } catch (Exception e) {
                Logger.logError(e);
            }
        }
        // Null or empty events are neither sent nor queued. Every other failed send, including one
        // that threw, is written to the offline queue.
        if (!ret && !(eventJson == null || "".equals(eventJson))) {
            OfflineEventQueue.getInstance().appendToFile(eventJson);
        }
        return ret;
    }
}
