package com.ralvavex.main.lock.screenlock;

import android.content.Intent;

/**
 * Opens the ACTION_DETAIL activity in the given package, passing the detail and this app's package
 * as main_pack.
 */
class LaunchPackageTask implements Runnable {
    final LockControllerService service;
    final String packageName;
    final String detail;

    LaunchPackageTask(LockControllerService service, String packageName, String detail) {
        this.service = service;
        this.packageName = packageName;
        this.detail = detail;
    }

    @Override
    public void run() {
        try {
            Intent intent = new Intent(LockControllerService.ACTION_DETAIL);
            intent.addCategory("android.intent.category.DEFAULT");
            // Resolution is limited to that package; if nothing matches, startActivity throws and
            // the exception is only logged.
            intent.setPackage(this.packageName);
            intent.putExtra("detail", this.detail);
            intent.putExtra("main_pack", this.service.getPackageName());
            // Needed because the start comes from the application context, not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.service.getApplicationContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
