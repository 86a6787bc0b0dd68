package com.ralvavex.main.lock.screenlock;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;
import android.util.Log;

import org.json.JSONObject;

/**
 * Starts an activity described by JSON with "action", "package" and "type" keys. An action wins;
 * with only a package, its launch intent is used.
 */
class ActionIntentTask implements Runnable {
    final LockControllerService service;
    final String json;

    ActionIntentTask(LockControllerService service, String json) {
        this.service = service;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject obj = new JSONObject(this.json);
            String packageName = null;
            String actionName = null;
            String type = null;

            // optString gives an empty string for a missing key, so each key is read on its own.
            // A missing "action" leaves "package" and "type" intact.
            try {
                actionName = obj.optString("action");
                packageName = obj.optString("package");
                type = obj.optString("type");
                Log.i("LockControllerService", "action ==> " + actionName);
                Log.i("LockControllerService", "packageName ==> " + packageName);
                Log.i("LockControllerService", "type ==> " + type);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (!TextUtils.isEmpty(actionName)) {
                Intent intent = new Intent(actionName);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                if (!TextUtils.isEmpty(packageName)) {
                    intent.setPackage(packageName);
                }

                if (!TextUtils.isEmpty(type)) {
                    intent.setType(type);
                }

                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // MATCH_DEFAULT_ONLY matches the default category added above.
                ResolveInfo info = this.service.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
                Log.i("LockControllerService", "info.activityInfo.name ==> " + info.activityInfo.name);
                this.service.startActivity(intent);
            } else if (!TextUtils.isEmpty(packageName)) {
                // Null when the package is not installed or has no launcher activity; then nothing
                // starts.
                Intent intent = this.service.getPackageManager().getLaunchIntentForPackage(packageName);
                if (intent != null) {
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    this.service.startActivity(intent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
