/*
 * Coordinates lock-screen theme downloads, installs and switching as a process-wide singleton.
 * Requests enter through dispatchThemeAction, which picks an action from the theme's status.
 * Downloads run in ResumableDownloadManager, and a DownloadCallback posts their progress codes to
 * the main-thread handler. handleMessage turns each code into a new status, saves the theme in
 * ThemeRepository and relays a copy to every registered listener Handler. Applying a theme updates
 * the statuses of the outgoing and incoming entries, saves the choice in AppSettings and starts
 * the controller service. cachedThemes holds themes that wait for network type 8209.
 */
package com.evmeria.lock.data;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.evmeria.lock.analytics.OfflineEventQueue;
import com.evmeria.lock.analytics.event.AnalyticsAgent;
import com.evmeria.lock.cache.ThemeRepository;
import com.evmeria.lock.model.ThemeInfo;
import com.evmeria.lock.path.FilePaths;
import com.evmeria.lock.ui.dialog.ConfirmDialog;
import com.evmeria.lock.util.Analytics;
import com.evmeria.lock.util.AppSettings;
import com.evmeria.lock.util.AppUtil;
import com.evmeria.lock.util.AppUtils;
import com.evmeria.lock.util.DialogUtil;
import com.evmeria.lock.util.FileNameUtil;
import com.evmeria.lock.util.LockPrefs;
import com.evmeria.lock.util.Logger;
import com.evmeria.lock.util.StringResources;
import com.evmeria.lock.util.ToastUtil;
import com.ralvavex.common.download.DownloadListener;
import com.ralvavex.common.download.ResumableDownloadManager;
import com.ralvavex.config.RomConfig;
import com.ralvavex.main.diy.DiySenceUtil;
import com.ralvavex.main.diy.bean.DIYSence;
import com.ralvavex.main.event.theme.ApplyThemeEvent;
import com.ralvavex.main.lock.screenlock.LockUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import de.greenrobot.event.EventBus;

public class ThemeManager implements Handler.Callback {

    /**
     * Read from ThemeRepository when this class loads, so ThemeRepository.appContext must already
     * be set; the constructor calls methods on it.
     */
    static final Context appContext = ThemeRepository.appContext;
    /**
     * Holds themes waiting for network type 8209, keyed by package name. onNetworkStateChanged
     * restarts them, and a completed download removes its entry.
     */
    static final HashMap cachedThemes = new HashMap();
    private static ThemeManager instance;
    /**
     * Holds package names whose messages dispatchMessage drops and whose finished downloads are
     * marked 23 but not installed. resumeDownload removes a name from this list.
     */
    private static final ArrayList skipPackages = new ArrayList();
    public static String settingAction;
    public static String applyThemeAction;
    /**
     * Maps each package name to its DownloadCallback. The callback's constructor fills the map and
     * getDownloadCallback reads it.
     */
    static final HashMap downloadTasks;
    public static String controllerAction;
    /**
     * Set by showNetDialog. While it is non-null, no second no-network dialog is built.
     */
    ConfirmDialog noNetDialog;
    /**
     * Set while the battery dialog is showing and nulled by BatteryDismissListener, so dialogs
     * don't stack.
     */
    ConfirmDialog batteryDialog;
    ResumableDownloadManager downloader;
    Handler handler;
    /**
     * Holds the Handlers that each receive their own copy of every dispatched message. addListener
     * keeps each Handler in the list only once.
     */
    private final ArrayList listeners;
    /**
     * Holds the previous network type. onNetworkStateChanged compares against it to spot a move
     * from 8209 to 8208.
     */
    private int lastNetState;
    /**
     * Set after a move from 8209 to 8208. While it is set, downloadTheme passes silent requests as
     * forced, and on 8208 a forced request asks the user before downloading.
     */
    private boolean pendingWifiResume;
    private AppDataManager themeStore;
    /**
     * Holds the applied theme. After construction it is preferably the shared ThemeRepository
     * object, so status changes made through it reach the cache.
     */
    private ThemeInfo currentTheme;
    private String noNetText;
    private String wifiNoticeText;
    private StringResources resourceStrings;


    static {
        instance = null;
        downloadTasks = new HashMap();
        // broadcastApply starts the service named by controllerAction and passes applyThemeAction
        // as its "data" extra.
        controllerAction = "com.ralvavex.start.controler";
        settingAction = "com.ralvavex.screen.start.theme.setting";
        applyThemeAction = "com.ralvavex.screen.apply.theme";
    }

    private ThemeManager() {
        downloader = null;
        handler = null;
        listeners = new ArrayList();
        lastNetState = 0;
        pendingWifiResume = false;
        themeStore = null;
        currentTheme = null;
        // handleMessage runs on the main thread, whichever thread builds the singleton.
        handler = new Handler(Looper.getMainLooper(), this);
        themeStore = new AppDataManager(appContext);
        resourceStrings = StringResources.getInstance(appContext);
        // A saved theme is replaced by its ThemeRepository entry when one exists, so later status
        // writes touch the cached object.
        ThemeInfo savedTheme = AppSettings.getAppliedTheme();
        if (savedTheme != null) {
            ThemeInfo cached = ThemeRepository.getTheme(savedTheme.packageName);
            if (cached != null) {
                currentTheme = cached;
            } else {
                currentTheme = savedTheme;
            }
        }
        // With nothing saved, the stored item is used. This app's own package gets 24 if a DIY
        // scene id is saved and 25 otherwise; any other package gets 25. The result is saved so
        // the next start takes the first branch.
        if (currentTheme == null) {
            currentTheme = themeStore.loadCurrentItem();
            if (currentTheme.packageName.equalsIgnoreCase(appContext.getPackageName())) {
                if (DiySenceUtil.getSavedSenceId(appContext) != -1) {
                    currentTheme.status = 24;
                } else {
                    currentTheme.status = 25;
                }
            } else {
                currentTheme.status = 25;
            }
            AppSettings.saveAppliedTheme(currentTheme);
            Logger.debug("curentApplyTheme null");
        }
        downloader = ResumableDownloadManager.getInstance(appContext);
        // Registering with EventBus routes each posted ApplyThemeEvent to onEvent.
        EventBus.getDefault().register(this);
        noNetText = getString("lab_no_net_find");
        wifiNoticeText = getString("lab_notice_connect_wifi");
        // Seeds lastNetState so the first onNetworkStateChanged call can tell whether the type
        // changed.
        lastNetState = AppUtils.getNetworkType();
    }

    /**
     * Lazily builds the singleton without any locking.
     */
    public static ThemeManager getInstance() {
        if (instance == null) {
            instance = new ThemeManager();
        }
        return instance;
    }

    /**
     * The argument order matters. This method's silent becomes downloadThemeInternal's
     * forceDownload, and only when a wifi resume is pending. The internal silent is always true,
     * so startDownloadOrPrompt queues no start event from this path.
     */
    private void downloadTheme(Context context, ThemeInfo theme, boolean silent, boolean wifiOnly) {
        if (silent && pendingWifiResume) {
            downloadThemeInternal(context, theme, true, wifiOnly, true);
        } else {
            downloadThemeInternal(context, theme, false, wifiOnly, true);
        }
    }

    /**
     * If the apk for a sourceType 2 theme is already on the card, it is installed instead of
     * downloaded, and a failed install falls back to a fresh download. Otherwise the network type
     * decides.
     */
    private void downloadThemeInternal(Context context, ThemeInfo theme, boolean forceDownload, boolean wifiOnly, boolean silent) {
        if (canDownloadNow(theme)) {
            if (!installIfDownloaded(theme)) {
                startDownloadOrPrompt(context, theme, silent);
            }
            return;
        }
        showToast(getString("lab_prepare_download"));
        // Only 8208, 8209 and 8210 lead to an action; any other value shows just the toast.
        switch (AppUtils.getNetworkType()) {
            case 8208:
                // On 8208, a wifiOnly request or the wifi-only preference queues the theme for
                // onNetworkStateChanged. A forced request asks first through WifiDownloadListener,
                // and anything else downloads at once.
                if (!wifiOnly) {
                    if (LockPrefs.isWifiOnlyDownload()) {
                        cachedThemes.put(theme.packageName, theme);
                        showToast(getString("lab_cached_waitfor_wifi"));
                    } else if (forceDownload) {
                        ConfirmDialog dialog = new ConfirmDialog(context, AppUtils.formatString(wifiNoticeText, new Object[0]));
                        dialog.setButtonTexts(StringResources.getInstance(context).getString("lab_wifi_download"), StringResources.getInstance(context).getString("lab_continue_download"));
                        dialog.setListener(new WifiDownloadListener(this, theme, context, silent));
                        dialog.show();
                    } else {
                        startDownloadOrPrompt(context, theme, silent);
                    }
                } else {
                    cachedThemes.put(theme.packageName, theme);
                    showToast(getString("lab_cached_waitfor_wifi"));
                }
                break;
            case 8209:
                startDownloadOrPrompt(context, theme, silent);
                break;
            case 8210:
                // On 8210 the user is offered network settings, and the theme is not queued.
                ConfirmDialog dialog = new ConfirmDialog(context, noNetText);
                dialog.setButtonTexts(StringResources.getInstance(context).getString("cancel"), StringResources.getInstance(context).getString("lab_set_net"));
                dialog.setListener(new NetSettingListener(this, context));
                dialog.show();
                break;
        }

    }

    /**
     * Starts a service inside this app's own package. It adds one string extra when key is
     * non-empty, and of the extras it adds only the first Bundle. Failures, such as a refused
     * start, are printed rather than thrown.
     */
    public static void startThemeService(Context context, String action, String key, String value, Bundle... extras) {
        try {
            Intent service = new Intent(action);
            service.setPackage(context.getPackageName());
            if (!(key == null || key.equals(""))) {
                service.putExtra(key, value);
            }
            if (extras != null && extras.length > 0) {
                service.putExtras(extras[0]);
            }
            service.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startService(service);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Drops messages for packages in skipPackages and sends each listener its own copy, because a
     * Message can sit in only one queue at a time. A null obj throws inside the try, so such a
     * message still reaches every listener. A listener that fails is logged, and the rest still
     * get their copies.
     */
    private void dispatchMessage(Message msg) {
        try {
            String key = msg.obj.toString();
            if (skipPackages.contains(key)) {
                return;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        for (Iterator itr = listeners.iterator(); itr.hasNext(); ) {
            Handler handler = (Handler) itr.next();

            try {
                handler.sendMessage(copyMessage(msg));
            } catch (Exception ex) {
                Logger.error(ex);
            }
        }
    }

    /**
     * Only what, arg1, arg2 and obj are carried over; any data Bundle is not.
     */
    private Message copyMessage(Message source) {
        Message dest = new Message();
        dest.what = source.what;
        dest.arg1 = source.arg1;
        dest.arg2 = source.arg2;
        dest.obj = source.obj;
        return dest;
    }

    String getString(String key) {
        return resourceStrings.getString(key);
    }

    /**
     * Returns the callback already registered for the package, or creates one. The new callback's
     * constructor registers it, so the next call finds it.
     */
    DownloadListener getDownloadCallback(ThemeInfo theme) {
        DownloadListener callback = null;
        if (downloadTasks.get(theme.packageName) != null) {
            return (DownloadListener) downloadTasks.get(theme.packageName);
        }
        callback = new DownloadCallback(this, theme);
        return callback;
    }

    void showToast(String text) {
        ToastUtil.getInstance(appContext).show(text);
    }

    /**
     * Acts only when canDownloadNow holds. The install analytics event (value 2) is queued
     * whatever installApk returns, and the method returns false when nothing was attempted.
     */
    private boolean installIfDownloaded(ThemeInfo theme) {
        boolean loaded = false;
        if (canDownloadNow(theme)) {
            loaded = AppUtil.installApk(appContext, theme.apkPath);
            OfflineEventQueue.getInstance().add(AnalyticsAgent.forNameValue(theme.packageName, 2));
        }
        return loaded;
    }

    /**
     * True only for a sourceType 2 theme whose apkPath file exists on a mounted SD card. Callers
     * read true as "an apk is ready to install".
     */
    private boolean canDownloadNow(ThemeInfo theme) {
        return theme.sourceType == 2 && AppUtils.isSdCardMounted() && AppUtils.fileExists(theme.apkPath);
    }

    /**
     * A move from 8209 to 8208 sets pendingWifiResume. Entering 8208 pauses the running downloads
     * of queued themes, and entering 8209 restarts them. lastNetState is updated for every value.
     */
    public void onNetworkStateChanged(int state) {
        switch (state) {
            case 8208:
                if (lastNetState == 8209) {
                    pendingWifiResume = true;
                }
                for (Iterator itr = cachedThemes.values().iterator(); itr.hasNext(); ) {
                    ThemeInfo theme = (ThemeInfo) itr.next();
                    if (theme != null) {
                        // cancelDownload leaves an idle URL alone, so themes that never started
                        // are unaffected. All of them stay in cachedThemes.
                        cancelDownload(theme);
                    }
                }
                break;
            case 8209:
                for (Iterator itr = cachedThemes.values().iterator(); itr.hasNext(); ) {
                    ThemeInfo theme = (ThemeInfo) itr.next();
                    // Themes whose apk is already on the card are skipped. The rest start silently
                    // with a null context, so if the network isn't allowed no dialog can appear
                    // and the request is dropped.
                    if (theme != null && !canDownloadNow(theme)) {
                        startDownloadOrPrompt(null, theme, true);
                    }
                }
                break;
        }
        lastNetState = state;
    }


    /**
     * Shows the no-network dialog on 8210, or else the battery dialog when LockPrefs disallows
     * network use. Each dialog is built only while its field is null, so repeated calls don't
     * stack dialogs.
     */
    public void showNetDialog(Activity activity) {
        if (AppUtils.getNetworkType() == 8210) {
            if (noNetDialog == null) {
                noNetDialog = DialogUtil.showConfirmDialog(activity, getString("lab_no_net_find"), getString("cancel"), getString("lab_set_net"), new NoNetFindListener(this));
                noNetDialog.setOnDismissListener(new NoNetFindDismissListener(this));
            }
        } else if (!LockPrefs.isNetworkAllowed() && batteryDialog == null) {
            batteryDialog = DialogUtil.showConfirmDialog(activity, getString("lab_battery_low_and_close_net"), getString("cancel"), getString("lab_close_battery_low_net_config"), new BatteryLowListener(this));
            batteryDialog.setOnDismissListener(new BatteryDismissListener(this));
        }
    }

    public void clearTheme(Context context, ThemeInfo theme) {
        AppUtil.uninstall(context, theme.packageName);
    }

    public void startDownloadOrPrompt(Context context, ThemeInfo theme, boolean silent) {
        // Locking on the theme object makes the isDownloading check and the thread start atomic
        // only for callers sharing this ThemeInfo instance. cancelDownload takes the same lock.
        synchronized (theme) {
            if (LockPrefs.isNetworkAllowed()) {
                // A URL that is already downloading isn't restarted. Unless silent is set, the
                // start analytics event (value 1) is still queued.
                if (!downloader.isDownloading(theme.downloadUrl)) {
                    (new DownloadThread(this, theme)).start();
                }
                if (!silent) {
                    OfflineEventQueue.getInstance().add(AnalyticsAgent.forNameValue(theme.packageName, 1));
                }
            } else if (context != null && (context instanceof Activity)) {
                showNetDialog((Activity) context);
            }
        }
    }

    /**
     * Clears the package from skipPackages so its messages and install go through again. The
     * arguments shift: this method's silent becomes useQueued, and the dispatch's own silent is
     * fixed at true.
     */
    public void resumeDownload(Context context, String packageName, boolean silent) {
        skipPackages.remove(packageName);
        dispatchThemeAction(context, packageName, silent, true, false);
    }

    /**
     * Picks the action from the theme's status, or from queuedStatus when useQueued is set and the
     * theme is queued. An uncached package or an unlisted status does nothing. For example, 21,
     * which handleMessage sets on an error, retries through downloadTheme, and 23, set on
     * completion, installs.
     */
    public void dispatchThemeAction(Context context, String packageName, boolean useQueued, boolean silent, boolean wifiOnly) {
        ThemeInfo theme = ThemeRepository.getTheme(packageName);
        if (theme != null) {
            int status = theme.status;
            if (useQueued && theme.queued) {
                status = theme.queuedStatus;
            }
            switch (status) {
                case 24:
                    switchToTheme(theme);
                    break;
                case 16:
                    downloadThemeInternal(context, theme, silent, wifiOnly, false);
                    break;
                // 22 and 17 are what handleMessage sets on the start and progress messages, so
                // acting on a running download pauses it (the part downloaded is kept).
                case 17:
                case 22:
                    cancelDownload(theme);
                    break;
                case 19:
                case 20:
                case 21:
                    downloadTheme(context, theme, silent, wifiOnly);
                    break;
                case 23:
                    installApk(theme);
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Adds the Handler once only, so each dispatched message reaches a Handler a single time.
     */
    public void addListener(Handler handler) {
        if (!listeners.contains(handler)) {
            listeners.add(handler);
        }
    }

    public synchronized void applyTheme(ThemeInfo theme) {
        applyThemeInternal(theme, true);
    }

    /**
     * Returns with nothing changed when the package isn't installed, because createPackageContext
     * then throws.
     */
    public synchronized void applyThemeInternal(ThemeInfo theme, boolean broadcast) {
        String oldPackage = "";
        try {
            appContext.createPackageContext(theme.packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return;
        }
        // oldName becomes "DIY" when a DIY scene was active and feeds only the analytics label.
        // oldPackage always holds the previous package.
        String oldName = "";
        if (currentTheme != null) {
            try {
                oldPackage = currentTheme.packageName;
                if (DiySenceUtil.getSavedSenceId(appContext) == -1) {
                    oldName = currentTheme.packageName;
                } else {
                    oldName = "DIY";
                }
                // The outgoing theme gets 24 on both currentTheme and its ThemeRepository entry.
                // It is saved first if uncached, so the lookup on the next line isn't null.
                currentTheme.status = 24;
                if (ThemeRepository.getTheme(currentTheme.packageName) == null) {
                    ThemeRepository.saveTheme(currentTheme, true);
                }
                ThemeRepository.getTheme(currentTheme.packageName).status = 24;
                ThemeRepository.saveTheme(currentTheme, true);
                // Listeners get a 90123 message for the outgoing package, which handleMessage
                // never sees.
                notifyDownloadFailed(currentTheme.packageName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        currentTheme = theme;
        AppSettings.saveAppliedTheme(currentTheme);
        // Applying a packaged theme clears any DIY scene by saving the id -1.
        DiySenceUtil.saveSenceId(appContext, -1);
        ThemeInfo t = ThemeRepository.getTheme(theme.packageName);
        if (t == null) {
            // A theme applied from outside (ThemeApplyReceiver) may not be cached yet: it becomes
            // the cached entry, so the lock below is still told.
            ThemeRepository.saveTheme(theme, true);
            t = theme;
        }
        // The incoming cached entry gets 25, and currentTheme then points at that cached object.
        if (t != null) {
            t.status = 25;
        }
        if (currentTheme.packageName.equals(appContext.getPackageName())) {
            Logger.log("test", "setApplyTheme()->default theme,curentApplyTheme==t:" + (currentTheme == t) + ",pkgname equals:" + currentTheme.packageName.equals(t.packageName));
        }
        currentTheme = t;
        // Queues a switch analytics event that carries the new and old package names.
        OfflineEventQueue.getInstance().add(AnalyticsAgent.forNameText(currentTheme.packageName, oldPackage));
        notifyThemeChanged(theme.packageName);
        if (broadcast) {
            broadcastApply();
        }
        if (!RomConfig.isActivated(appContext)) {
            RomConfig.markActivated(appContext);
        }
        // Builds the label from the old and new names; for example, leaving a DIY scene for
        // package p gives "DIY -> p".
        String switchLabel = oldName + " -> " + theme.packageName;
        Analytics.trackEvent(appContext, "\u9501\u5c4f\u5546\u5e97", "\u9501\u5c4f\u8be6\u60c5\u9875", "\u5207\u6362\u4e3b\u9898", switchLabel);
        Analytics.trackEventValue(appContext, "\u9501\u5c4f\u5546\u5e97", "\u5207\u6362\u4e3b\u9898", switchLabel, (Long) null);
    }

    public synchronized void applyDiyTheme(DIYSence theme) {
        applyDiyThemeInternal(theme, true);
    }

    /**
     * The outgoing theme is set to 24 and announced with 90122. This app's own package entry then
     * becomes current, also with 24, and the scene id is saved.
     */
    public synchronized void applyDiyThemeInternal(DIYSence theme, boolean broadcast) {
        String oldPackage = "";
        String oldName = "";
        if (currentTheme != null) {
            try {
                if (DiySenceUtil.getSavedSenceId(appContext) == -1) {
                    oldName = currentTheme.packageName;
                } else {
                    oldName = "DIY";
                }
                oldPackage = currentTheme.packageName;
                currentTheme.status = 24;
                if (ThemeRepository.getTheme(currentTheme.packageName) == null) {
                    ThemeRepository.saveTheme(currentTheme, true);
                }
                ThemeRepository.getTheme(currentTheme.packageName).status = 24;
                ThemeRepository.saveTheme(currentTheme, true);

                notifyThemeChanged(currentTheme.packageName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The DIY scene runs under this app's own package entry. If that entry isn't cached,
        // themeStore's stored item is cached in its place.
        currentTheme = ThemeRepository.getTheme(ThemeRepository.appContext.getPackageName());
        if (currentTheme == null) {
            currentTheme = themeStore.loadCurrentItem();
            ThemeRepository.saveTheme(currentTheme, true);
        }
        if (currentTheme == null) {
            currentTheme = themeStore.loadCurrentItem();
            ThemeRepository.saveTheme(currentTheme, true);
        }
        AppSettings.saveAppliedTheme(currentTheme);
        // Once the scene id is saved, getSavedSenceId no longer returns -1, and later applies and
        // the constructor read that as DIY.
        DiySenceUtil.saveSenceId(appContext, theme.getId());
        currentTheme.status = 24;
        // The incoming entry is told too, after the outgoing one, as applyThemeInternal does.
        notifyThemeChanged(currentTheme.packageName);
        OfflineEventQueue.getInstance().add(AnalyticsAgent.forNameText(currentTheme.packageName, oldPackage));
        if (broadcast) {
            broadcastApply();
        }
        if (!RomConfig.isActivated(appContext)) {
            RomConfig.markActivated(appContext);
        }
        String switchLabel = oldName + " -> DIY";
        Analytics.trackEvent(appContext, "\u9501\u5c4f\u5546\u5e97", "\u9501\u5c4f\u8be6\u60c5\u9875", "\u5207\u6362\u4e3b\u9898", switchLabel);
        Analytics.trackEventValue(appContext, "\u9501\u5c4f\u5546\u5e97", "\u5207\u6362\u4e3b\u9898", switchLabel, (Long) null);
    }

    /**
     * An uncached package gives null, and the exception this causes in applyThemeInternal is
     * printed rather than thrown.
     */
    public void applyThemeByPackage(String packageName) {
        try {
            applyTheme(ThemeRepository.getTheme(packageName));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void broadcastApply() {
        // The lock reads the theme it shows from LockUtils' theme pack.
        if (currentTheme != null) {
            LockUtils.setCurrentThemePack(appContext, currentTheme.packageName);
        }
        // Starts the controller service with its "data" extra set to applyThemeAction.
        startThemeService(appContext, controllerAction, "data", applyThemeAction);
    }

    public void removeListener(Handler handler) {
        listeners.remove(handler);
    }


    /**
     * Sends 90122 straight to the listeners and bypasses handleMessage, so no status changes.
     */
    public void notifyThemeChanged(String packageName) {
        Message msg = new Message();
        msg.what = 90122;
        msg.obj = packageName;
        dispatchMessage(msg);
    }

    /**
     * Holds the theme's lock so the cancel can't interleave with startDownloadOrPrompt's
     * check-and-start on the same object. An idle URL is left alone.
     */
    public void cancelDownload(ThemeInfo theme) {
        synchronized (theme) {
            if (downloader.isDownloading(theme.downloadUrl)) {
                downloader.cancel(theme.downloadUrl);
            }
        }
    }

    /**
     * Works like notifyThemeChanged but sends the code 90123.
     */
    public void notifyDownloadFailed(String packageName) {
        Message msg = new Message();
        msg.what = 90123;
        msg.obj = packageName;
        dispatchMessage(msg);
    }


    /**
     * Checks the downloaded file by reading its archive info. An unreadable apk, or one with a
     * versionCode of 0 or less, is deleted, the theme is reset to 16 and saved, and a non-silent
     * download restarts. Otherwise the apk installs silently or through the system installer,
     * depending on RomConfig.installSilent.
     */
    public void installApk(ThemeInfo theme) {
        if (theme != null) {
            try {
                File file = new File(FilePaths.appDir, FileNameUtil.getFileName(theme.downloadUrl));
                PackageInfo info = appContext.getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), 1);
                if (info == null || info.versionCode <= 0) {
                    file.delete();
                    theme.status = 16;
                    ThemeRepository.saveTheme(theme, true);
                    startDownloadOrPrompt(null, theme, false);
                } else {
                    // Raises ThemeRepository.applyAfterInstall when this package is the one saved
                    // as pending apply.
                    String pkg = AppSettings.getPendingApplyPackage();
                    if (pkg != null && pkg.equals(theme.packageName)) {
                        ThemeRepository.applyAfterInstall = true;
                    }
                    Logger.debug((new StringBuilder()).append("DownloadTaskManager->installApp->isInstallSilent->").append(RomConfig.installSilent).toString());
                    if (RomConfig.installSilent) {
                        AppUtil.installSilently(file.getAbsolutePath());
                    } else {
                        AppUtil.install(appContext, file);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public void switchToTheme(ThemeInfo theme) {
        applyTheme(theme);
    }

    /**
     * Looks up the theme named by obj. Messages for unknown packages, or with a null obj, are only
     * relayed and reported as consumed. For a known theme, the what code sets the new status:
     * start 22, progress 17, pause 19, error 21, cancel 16, and complete 23 followed by an
     * install. That status goes to queuedStatus for a queued theme and to status otherwise. The
     * theme is then saved, the message relayed, and false returned.
     */
    @Override
    public boolean handleMessage(Message msg) {
        boolean consumed = false;
        ThemeInfo info = null;
        int status = 16;
        try {
            info = ThemeRepository.getTheme(msg.obj.toString());
        } catch (Exception ex) {}
        if (info == null) {
            dispatchMessage(msg);
            consumed = true;
        } else {
            switch (msg.what) {
                case 90113:
                    status = 22;
                    break;
                case 90114:
                    status = 17;
                    break;
                case 90115:
                    status = 19;
                    break;
                case 90116:
                    status = 21;
                    break;
                case 90117:
                    break;
                case 90118:
                    status = 23;
                    // A finished theme leaves the wifi wait queue. Packages in skipPackages are
                    // marked 23 but not installed.
                    cachedThemes.remove(info.packageName);
                    if (!skipPackages.contains(info.packageName)) {
                        installApk(info);
                    }
                    break;
                // DownloadCallback sends neither 90119 nor 90120. 90119 records an install time
                // and raises a queued theme's queuedStatus to 24; 90120 resets queuedStatus to 16.
                // Both clear queued and keep status.
                case 90119:
                    if (info.queued) {
                        info.queuedStatus = 24;
                    }
                    info.installTime = System.currentTimeMillis();
                    info.queued = false;
                    themeStore.saveItem(info, false);
                    status = info.status;
                    break;
                case 90120:
                    info.queued = false;
                    info.queuedStatus = 16;
                    themeStore.saveItem(info, true);
                    status = info.status;
                    break;
                // Any other code (the 90121-90123 refreshes) keeps the status.
                default:
                    status = info.status;
                    break;
            }
            // This check runs after the switch, so for 90119 and 90120, which clear queued, the
            // write lands on status with its own value.
            if (info.queued) {
                info.queuedStatus = status;
            } else {
                info.status = status;
            }
            ThemeRepository.saveTheme(info, false);
            dispatchMessage(msg);
            // Returning false also runs the Handler's own handleMessage, which does nothing for a
            // plain Handler.
            consumed = false;
        }
        return consumed;
    }

    /**
     * EventBus calls this for each posted ApplyThemeEvent because the constructor registered this
     * object. It applies the theme and starts the controller service.
     */
    public void onEvent(ApplyThemeEvent event) {
        applyTheme(event.theme);
    }
}
