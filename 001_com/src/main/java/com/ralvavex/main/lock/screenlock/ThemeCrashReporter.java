package com.ralvavex.main.lock.screenlock;

import com.google.analytics.tracking.android.ExceptionParser;
import com.evmeria.lock.cache.ThemeRepository;
import com.evmeria.lock.util.AppSettings;
import com.ralvavex.config.RomConfig;
import com.ralvavex.main.diy.DiySenceUtil;
import com.ralvavex.main.main.AnimViewManager;
import com.ralvavex.main.main.LockViewManager;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Builds the crash text for the analytics exception parser: the stack trace plus process name,
 * theme package and times. In the lock process on ROM builds it also resets the theme and ends the
 * process.
 */
class ThemeCrashReporter implements ExceptionParser {
    final LockApplication application;
    final String processName;

    ThemeCrashReporter(LockApplication application, String processName) {
        this.application = application;
        this.processName = processName;
    }

    @Override
    public String getDescription(String threadName, Throwable throwable) {
        StringWriter stringWriter = new StringWriter();
        throwable.printStackTrace(new PrintWriter(stringWriter));
        StringBuilder sb = new StringBuilder();
        sb.append("\n processName : " + processName);
        String themePackageName = "";
        String themeCreateTime = "";
        String exceptionTime = "";
        // Outside the main process the theme package comes from LockViewManager; in the main
        // process this app's own package is reported.
        if (!this.processName.equals(LockApplication.mainProcessName)) {
            themePackageName = LockViewManager.getInstance(application).getCurrentPackage();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            Date timeDate = AnimViewManager.getStartTime();
            // Without a recorded start time the create time stays empty, so the report is still
            // built.
            if (timeDate != null) {
                themeCreateTime = formatter.format(timeDate);
            } else {
                themeCreateTime = "";
            }
            exceptionTime = formatter.format(new Date());
        } else {
            themePackageName = application.getPackageName();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            Date timeDate = AnimViewManager.getStartTime();
            if (timeDate != null) {
                themeCreateTime = formatter.format(timeDate);
            } else {
                themeCreateTime = "";
            }
            exceptionTime = formatter.format(new Date());
        }
        String themeStackInfo = sb.toString() + "\n themePackageName : " + themePackageName + "\n themeCreateTime : "
                + themeCreateTime + "\n themeExceptionTime : " + exceptionTime;
        if (RomConfig.hasKeyguardJoy) {
            if (LockApplication.lockProcessName.equals(this.processName)) {
                // A crash inside theme or engine code resets the current theme before the process exits.
                StackTraceElement[] stackTrace = throwable.getStackTrace();
                int length = stackTrace.length;
                // Only the first frame from the screen or engine packages counts; the break makes
                // the prefs get written once. If no frame matches, no theme state changes.
                for (int i = 0; i < length; ++i) {
                    StackTraceElement element = stackTrace[i];
                    if (!element.getClassName().startsWith("com.ralvavex.screen")
                            && !element.getClassName().startsWith("com.ralvavex.engine")) {
                        continue;
                    }
                    boolean needUninstall;
                    // The app's own package with a scene id of -1 drops the lock and stores true;
                    // any other case falls back to the app's own package as theme and stores
                    // false.
                    if (this.application.getPackageName().equals(themePackageName)
                            && DiySenceUtil.getSavedSenceId(this.application) == -1) {
                        needUninstall = true;
                        LockViewManager.getInstance(this.application).onLockChanged(false, false);
                    } else {
                        needUninstall = false;
                        LockUtils.setCurrentThemePack(this.application, application.getPackageName());
                        AppSettings.saveAppliedTheme(ThemeRepository.getTheme(application.getPackageName()));
                    }
                    LockUtils.setHasDeadException(this.application, needUninstall);
                    break;
                }

                // Runs for every crash in this branch, matched or not, so the return below is
                // reached only when this branch is not taken.
                System.exit(0);
            }
        }

        return stringWriter.toString() + themeStackInfo;
    }
}
