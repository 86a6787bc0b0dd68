/*
 * Listens to the system notification stream. A posted notification is turned into a
 * NotificationRecord and handed to NoticeView.postNotice only when three things hold: notification
 * access is granted, NoticeView.sNotificationListening is set, and the notification is clearable.
 * Start commands carry an action string that clears either every notification or every clearable
 * notification of one package. Removals are ignored, and the service keeps no state of its own.
 */
package com.ralvavex.slidtoolv2.notice;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.ralvavex.slidtoolv2.SlidToolMainView;

/**
 * 通知栏服务
 */
@SuppressLint("NewApi")
public class SimpleNotificationListenerService extends
        NotificationListenerService {

    @SuppressLint("NewApi")
    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        handlePostedNotification(sbn);
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Null intents (a restarted service) and null or empty actions fall through and only reach
        // the base implementation.
        String action = intent == null ? null : intent.getAction();
        if (!TextUtils.isEmpty(action)) {
            // Each action is matched exactly, and unknown actions do nothing. The clean-app and
            // clean-one actions both end in cancelAppNotifications, so each removes every
            // clearable notification of the named package; only the extra key they read differs.
            if (action.equals("SLID_ACTION_CLEAN_ALL_NOTIFICATIONS")) {
                cancelAllNotices();
            } else if (action.equals("SLID_ACTION_CLEAN_APP_ALL_NOTIFICATIONS")) {
                String pkg = intent.getStringExtra("extra_string_clean_app_all_pkg");
                cancelAppNotifications(pkg);
            } else if (action.equals("SLID_ACTION_CLEAN_ONE_NOTIFICATIONS")) {
                String pkg = intent.getStringExtra("extra_string_is_forbid_app_pkg");
                cancelAppNotifications(pkg);
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    // 取消所有通知
    private void cancelAllNotices() {
        cancelAllNotifications();
    }

    // 通知处理
    private void handlePostedNotification(StatusBarNotification sbn) {
        // All three checks must pass before anything is recorded: access granted, NoticeView
        // listening, and the notification clearable.
        boolean notificationOpen = SlidToolMainView.checkNotificationAccess(getApplicationContext());
        if (notificationOpen) {
            if (NoticeView.sNotificationListening) {
                if (sbn.isClearable()) { // 判断是否能被清除
                    recordNotification(sbn);
                }
            }
        }
    }

    // 取消一个应用通知
    private void cancelAppNotifications(String pkg) {
        // Scans the active notifications and compares package names with equals, so a null pkg
        // matches nothing and nothing is cancelled. Entries that are not clearable are skipped.
        StatusBarNotification[] sbns = this.getActiveNotifications();
        for (int i = 0; i < sbns.length; i++) {
            if (sbns[i].getPackageName().equals(pkg)) {
                if (sbns[i].isClearable()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // From API 21 a notification is cancelled by its key.
                        this.cancelNotification(sbns[i].getKey());
                    } else {
                        // Before API 21, a notification is identified by its package, tag and id
                        // instead of a key.
                        this.cancelNotification(sbns[i].getPackageName(), sbns[i].getTag(), sbns[i].getId());
                    }
                }
            }
        }
    }

    private void recordNotification(StatusBarNotification sbn) {
        try {
            // Title and content stay null, so the record carries only the package, tag, id,
            // posting time and content PendingIntent.
            String content = null;
            String title = null;

            NotificationRecord record = new NotificationRecord(
                    sbn.getPackageName(), sbn.getTag(), sbn.getId(), title,
                    content);
            record.setTime(System.currentTimeMillis());
            record.setContentIntent(sbn.getNotification().contentIntent);
            NoticeView.postNotice(record);
        } catch (Exception e) { 
            e.printStackTrace();
        }
    }

}
