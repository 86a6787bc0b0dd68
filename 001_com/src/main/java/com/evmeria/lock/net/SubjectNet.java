/*
 * Loads subject lists from the server and from a local cache keyed by URL. The network loaders
 * post the common parameters, may write the reply to the cache, and parse its "data" array into
 * Subject objects. The cache-only loaders parse whatever loadCache returns for the same key.
 * Writer and reader must use the same key; for example, subjects of type 3 are stored and read
 * under the subjects URL plus "?type=3".
 */
package com.evmeria.lock.net;

import android.content.Context;
import android.util.Log;

import com.evmeria.lock.model.Subject;
import com.evmeria.lock.path.ApiUrls;
import com.evmeria.lock.util.HttpUtil;
import com.evmeria.lock.util.Logger;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubjectNet extends BaseRequest {
    public SubjectNet(Context context) {
        super(context);
    }

    /**
     * Expects "data" to be an array. A missing key, a value that is not an array, or an entry that
     * is not an object throws JSONException to the caller, and the whole list is abandoned.
     */
    private ArrayList<Subject> parseSubjects(JSONObject result) throws JSONException {
        ArrayList<Subject> subjects = new ArrayList();
        JSONArray jsonArray = result.getJSONArray("data");
        int total = jsonArray.length();
        for (int i = 0; i < total; i++) {
            Subject subject = new Subject(jsonArray.getJSONObject(i));
            if (subject != null) {
                subjects.add(subject);
                Log.d("SubjectNet", "parseJsonToSubject()->subjectImageurl->" + subject.imageUrl);
            }
        }
        return subjects;
    }

    /**
     * Returns only the first subject in the reply for the given id. It returns null when the reply
     * is empty, has no "data", or an exception occurs. Nothing is cached.
     */
    public Subject loadSubject(int channelId) {
        try {
            List<BasicNameValuePair> list = buildCommonParams();
            list.add(new BasicNameValuePair("id", String.valueOf(channelId)));
            JSONObject result = HttpUtil.post(ApiUrls.subjectsUrl, list);
            if (result != null && result.has("data")) {
                JSONArray jsonArray = result.getJSONArray("data");
                if (jsonArray != null && jsonArray.length() > 0) {
                    JSONObject object = jsonArray.getJSONObject(0);
                    return new Subject(object);
                }
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
        return null;
    }

    public ArrayList<Subject> loadTypedSubjects(int channelId, boolean forceUpdate) {
        ArrayList<Subject> subjects = new ArrayList();
        try {
            List<BasicNameValuePair> list = buildCommonParams();
            list.add(new BasicNameValuePair("type", "" + channelId));
            JSONObject result = HttpUtil.post(ApiUrls.subjectsUrl, list);
            // With forceUpdate, the reply always overwrites the cache. Without it, the cache is
            // written only when isCacheValid reports the stored copy as invalid. The reply is
            // parsed in either case.
            if (forceUpdate) {
                saveCache(result, ApiUrls.subjectsUrl + "?type=" + channelId);
            } else if (!isCacheValid(ApiUrls.subjectsUrl + "?type=" + channelId)) {
                saveCache(result, ApiUrls.subjectsUrl + "?type=" + channelId);
            }
            if (result != null) {
                subjects = parseSubjects(result);
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
        return subjects;
    }

    /**
     * Parses the array, then stores it wrapped as {"data": array} under the plain subjects URL.
     * That is the shape parseSubjects reads, so fetchSubjects(false) can read it back later. A
     * parsing error propagates before anything is cached.
     */
    public ArrayList<Subject> storeSubjects(JSONArray array) throws JSONException {
        ArrayList<Subject> subjects = new ArrayList();
        int total = array.length();
        for (int i = 0; i < total; i++) {
            Subject subject = new Subject(array.getJSONObject(i));
            if (subject != null) {
                subjects.add(subject);
            }
        }
        JSONObject object = new JSONObject();
        object.put("data", array);
        saveCache(object, ApiUrls.subjectsUrl);
        return subjects;
    }

    public ArrayList<Subject> loadCachedSubjects(boolean forceUpdate) {
        return loadSubjectsFromUrl(forceUpdate, true);
    }

    /**
     * useHardCode picks the fixed address instead of ApiUrls.subjectsUrl, and the chosen URL
     * serves as both the request target and the cache key. loadCachedSubjects passes true and
     * loadLocalSubjects passes false.
     */
    public ArrayList<Subject> loadSubjectsFromUrl(boolean forceUpdate, boolean useHardCode) {
        String url;
        if (useHardCode) {
            url = "http://data2.app.example/Lockscreen/subject";
        } else {
            url = ApiUrls.subjectsUrl;
        }
        ArrayList<Subject> subjects = new ArrayList();
        try {
            JSONObject result = HttpUtil.post(url, buildCommonParams());
            Logger.logInfo("SubjectNet", "getSubjects()->isCache:" + forceUpdate);
            if (forceUpdate) {
                saveCache(result, url);
            } else if (!isCacheValid(url)) {
                saveCache(result, url);
            }
            // If parsing throws, the exception is only printed, and the caller gets the empty list
            // created above.
            if (result != null) {
                subjects = parseSubjects(result);
            }
            Logger.logInfo("SubjectNet", "getCacheInternal()->url->" + url);
            Logger.logInfo("SubjectNet", "getCacheInternal()->subjects->" + subjects);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return subjects;
    }

    /**
     * readVersionCode and loadChannelId read the cache only and make no network call. They differ
     * only in which URL they use as the key.
     */
    public ArrayList<Subject> readVersionCode() {
        return fetchSubjects(true);
    }

    public ArrayList<Subject> loadSubjectsOfType(int channelId) {
        ArrayList<Subject> subjects = new ArrayList();
        try {
            subjects = parseSubjects(loadCache(ApiUrls.subjectsUrl + "?type=" + channelId));
        } catch (Exception e) {
            Logger.logError(e);
        }
        return subjects;
    }

    public ArrayList<Subject> loadLocalSubjects(boolean forceUpdate) {
        return loadSubjectsFromUrl(forceUpdate, false);
    }

    public ArrayList<Subject> loadChannelId() {
        return fetchSubjects(false);
    }

    /**
     * With useFallback true, this reads the entry written under the fixed address by
     * loadSubjectsFromUrl with useHardCode true. With false, it reads the subjects-URL entry. Any
     * failure in loadCache or in parsing gives an empty list.
     */
    public ArrayList<Subject> fetchSubjects(boolean useFallback) {
        String url;
        if (useFallback) {
            url = "http://data2.app.example/Lockscreen/subject";
        } else {
            url = ApiUrls.subjectsUrl;
        }
        ArrayList<Subject> subjects = new ArrayList();
        try {
            subjects = parseSubjects(loadCache(url));
        } catch (Exception e) {
            Logger.logError(e);
        }
        return subjects;
    }
}
