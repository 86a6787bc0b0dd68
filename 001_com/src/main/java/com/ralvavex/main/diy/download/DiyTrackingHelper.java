/*
 * Analytics helpers: maps a numeric type code to a localized label, and sends Google Analytics
 * events through EasyTracker, either on the caller's thread or handed to a shared three-thread
 * pool as a TrackEventTask.
 */
package com.ralvavex.main.diy.download;

import android.content.Context;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.ralvavex.res.Strings;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * @Description: 数据统计辅助类
 *
 */
public class DiyTrackingHelper {

    /**
     * Shared by all trackEventAsync calls; with three threads, further tasks wait in the pool's
     * queue.
     */
    private static ExecutorService executor = Executors.newFixedThreadPool(3);

    /** 获取装机必备类型名称 */
    public static String getDeadTypeName(Context context, int dead_type) {
        // Codes 1 to 5 map to string resources, and any other code, including 0 or a negative one,
        // gives an empty string.
        switch (dead_type) {
            case 1:
                return context.getString(Strings.diy_dead_type_bg);
            case 2:
                return context.getString(Strings.diy_dead_type_unlock);
            case 3:
                return context.getString(Strings.diy_dead_type_clock);
            case 4:
                return context.getString(Strings.diy_dead_type_effect);
            case 5:
                return context.getString(Strings.diy_dead_type_weather);
            default:
                return "";
        }
    }

    /** Google Analytics事件统计 */
    public static void trackEvent(
            Context context, String category, String action, String label, Long value) {
        EasyTracker.getInstance(context).send(MapBuilder.createEvent(category, action, label, value).build());
    }

    /** 异步方式执行统计 */
    public static void trackEventAsync(
            final Context context,
            final String category,
            final String action,
            final String label,
            final String value) {
        try {
            // A rejected or failing submission is printed and dropped, so tracking never throws to
            // the caller.
            executor.execute(new TrackEventTask(context, category, action, label, value));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
