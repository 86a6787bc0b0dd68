/*
 * Forwards package install, update and removal broadcasts to a DiyPackageListener with the bare
 * package name. An update reports only through ACTION_PACKAGE_REPLACED, since the added and
 * removed broadcasts that carry EXTRA_REPLACING are skipped.
 */
package com.ralvavex.main.diy.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralvavex.main.diy.editor.DiyPackageListener;

/**
 * @Description: Diy安装监听器
 */
public class DiySorcePackageReceiver extends BroadcastReceiver {

    /**
     * Must be set before broadcasts arrive; with none set, the listener call throws and the catch
     * prints it.
     */
    private DiyPackageListener listener;

    public void setListener(DiyPackageListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        try {
            String action = intent.getAction();
            boolean replacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
            String packageData = intent.getDataString();
            if (packageData == null || "".equals(packageData)) {
                return;
            }
            int index = packageData.indexOf("package:");
            // The data string has the form package:name, so the prefix is cut off: "package:com.x"
            // gives "com.x".
            final String packageName = packageData.substring(index + "package:".length());
            if (Intent.ACTION_PACKAGE_REPLACED.equals(action)) {
                listener.onPackageInstalled(packageName);
            } else if (!replacing && Intent.ACTION_PACKAGE_ADDED.equals(action)) {
                listener.onPackageInstalled(packageName);
            } else if (!replacing && Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
                listener.onPackageRemoved(packageName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
