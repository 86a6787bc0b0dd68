/*
 * Static helpers for the DIY download flow: image-loader options that pass a package name and path
 * to the downloader, locale and device fields for requests, file name and path helpers, and Play
 * Store and APK install intents. startDownload queues a system download and records url-to-id and
 * id-to-url in the preference files diy_url_to_id and diy_id_to_url. getDownloadState reads the
 * first file back and queries DownloadManager, and DiySorceDownloadReceiver reads the second when
 * a download completes. The cleanup paths remove entries from one or both files depending on the
 * status found.
 */
package com.ralvavex.main.diy.download;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.ralvavex.main.diy.bean.DIYSorceNew;
import com.ralvavex.res.Drawables;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.http.util.EncodingUtils;

/**
 * @Description: DiySorce辅助类
 */
public class DiyUtils {

    private static Pattern namePattern = null;
    private static Pattern sizePattern = null;
    // LRU缓存
    private static android.util.LruCache cache = new android.util.LruCache(2 * 1024 * 1024);

    /** 背景素材图片的显示配置 */
    public static DisplayImageOptions buildBgDisplayOptions(String packageName, String path) {
        // Images are cached in memory and the same default drawable shows while loading and on
        // failure. The package name and path go in as extras for the image downloader to read.
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.cacheInMemory(true);
        builder.showImageOnLoading(Drawables.diy_bg_sorce_default);
        builder.showImageOnFail(Drawables.diy_bg_sorce_default);
        Map<String, String> extras = new HashMap<String, String>();
        extras.put("packageName", packageName);
        extras.put("path", path);
        builder.extraForDownloader(extras);
        return builder.build();
    }

    /** 当前系统语言 */
    public static String getLanguageCode() {
        // Chinese outside mainland China becomes "tw": zh_TW, zh_HK and zh with no country give
        // "tw", zh_CN gives "zh", and other languages return their own code, such as "en".
        String code = Locale.getDefault().getLanguage();
        if (code.equals("zh")) {
            if (!Locale.getDefault().getCountry().equalsIgnoreCase("cn")) {
                code = "tw";
            }
        }
        return code;
    }

    /** 读取应用的meta-data */
    public static String getMetaDataString(Context context, String packageName, String key) {
        // Returns null when the package is not found (the exception is printed), when it has no
        // meta-data, or when the key is absent.
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    packageName, PackageManager.GET_META_DATA);
            if (null != info && null != info.metaData && info.metaData.containsKey(key)) {
                return info.metaData.getString(key);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /** 获取文件名 */
    public static String getFileName(String url) {
        // Takes everything after the last separator: "a/b/c.apk" gives "c.apk", a string without
        // one is returned whole, and a trailing separator gives an empty name.
        int index = url.lastIndexOf(File.separator);
        return url.substring(index < 0 ? 0 : index + 1);
    }

    /** 获取缩略图路径 */
    public static String buildThumbnailPath(String path, DIYSorceNew sorce) {
        StringBuilder sb = new StringBuilder();
        // path is joined without adding a separator, so it must end with one: path "/d/", type 3
        // and source 12 give "/d/3/thumbnail_12.jpg".
        sb.append(path).append(sorce.getType_id()).append("/thumbnail_")
                .append(sorce.getSrc_id()).append(".jpg");
        return sb.toString();
    }

    /** 安装Apk */
    public static void installApk(Context context, File file) {
        Intent intent = new Intent();
        // The flag is needed when context is not an activity, as when DiySorceDownloadReceiver
        // calls this.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(android.content.Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /** 判断Google play是否安装 */
    public static boolean isPlayStoreInstalled(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            // getPackageInfo throws NameNotFoundException for a missing package; that is swallowed
            // and reported as false.
            if (pm.getPackageInfo("com.android.vending", PackageManager.GET_ACTIVITIES) != null) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /** 跳转到Google play */
    public static boolean openInPlayStore(Context context, String uriStr) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(uriStr));
            // The intent is limited to the store package, so when the store is absent
            // startActivity throws and the method returns false instead of opening another
            // handler.
            intent.setPackage("com.android.vending");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /** 素材图片的显示配置 */
    public static DisplayImageOptions buildSorceDisplayOptions(String packageName, String path) {
        // Same setup as buildBgDisplayOptions, but with the default source drawable as
        // placeholder.
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.cacheInMemory(true);
        builder.showImageOnLoading(Drawables.diy_sorce_default);
        builder.showImageOnFail(Drawables.diy_sorce_default);
        Map<String, String> extras = new HashMap<String, String>();
        extras.put("packageName", packageName);
        extras.put("path", path);
        builder.extraForDownloader(extras);
        return builder.build();
    }

    /** 读取Assets文件 */
    public static String readAsset(Context context, String filename) {
        String content = null;
        InputStream is = null;
        try {
            is = context.getAssets().open(filename);
            // available() is taken as the whole asset size and read in one call; any failure
            // returns null, and the stream is closed in finally either way.
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            content = EncodingUtils.getString(buffer, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return content;
    }

    /** 获取文件后缀名 */
    public static String getFileExtension(String url) {
        // The result keeps the dot: "x.b.apk" gives ".apk", and no dot gives null. A dot only
        // earlier in the path yields the tail from it, as "a.b/c" gives ".b/c".
        int pos = url.lastIndexOf(".");
        return pos < 0 ? null : url.substring(pos);
    }

    /** 返回手机信息 */
    public static Map collectDeviceInfo(Context context) {
        // Builds a flat string map of device and app fields for requests; the screen size and the
        // phone ids are skipped when their lookup throws.
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        Map<String, String> infos = new HashMap<String, String>();
        // 系统版本
        infos.put("android_version", String.valueOf(Build.VERSION.RELEASE));
        try {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            DisplayMetrics dm = new DisplayMetrics();
            display.getMetrics(dm);
            // Stored as width*height in pixels, e.g. "720*1280".
            infos.put("screen_type", "" + dm.widthPixels + "*" + dm.heightPixels);
        } catch (Exception e) {
        }
        // 运营商
        infos.put("operator", tm.getSimOperator());
        // 语言
        infos.put("language", Locale.getDefault().getLanguage());
        // 国家
        infos.put("country", Locale.getDefault().getCountry());
        try {
            // IMSI
            String imsi = tm.getSubscriberId();
            // A null IMSI is stored as an empty string. If getSubscriberId throws, neither id is
            // stored; if getDeviceId throws, only imei is missing.
            infos.put("imsi", imsi == null ? "" : imsi);
            // IMEI
            infos.put("imei", tm.getDeviceId());
        } catch (Exception e) {
            // API 29+ gives these ids only to privileged apps; the request goes on without them.
        }
        // 包名
        infos.put("package_name", context.getPackageName());
        // Android ID
        infos.put("android_id",
                Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        // 版本号
        if (cachedVersionCode <= 0) {
            try {
                PackageManager pm = context.getPackageManager();
                PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
                cachedVersionCode = pi.versionCode;
            } catch (Exception e) {
                e.printStackTrace();
                cachedVersionCode = 0;
            }
        }
        // The version code is read once per process and reused. A failed read stores 0, which
        // still passes the <= 0 test, so the next call tries again.
        infos.put("ver_code", String.valueOf(cachedVersionCode));

        return infos;
    }

    private static int cachedVersionCode = -1;

    /** 下载Diy文件 */
    @SuppressLint("NewApi")
    public static void startDownload(Context context, String description, String url) {
        // Queues a system download of url into the public Downloads folder under its file name,
        // allowed on Wi-Fi, mobile and roaming, with a notification kept after completion.
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI |
                DownloadManager.Request.NETWORK_MOBILE);
        request.setAllowedOverRoaming(true);
        // Before Honeycomb only the older running-notification setter exists, so the API level
        // picks which one is called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        } else {
            request.setShowRunningNotification(true);
        }
        request.setTitle(description);
        request.setDescription(description);
        request.setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS, getFileName(url));
        long downloadId = dm.enqueue(request);
        // The id is stored both ways: url to id for getDownloadState, and id to url for the
        // completion receiver. Queuing the same url again overwrites the first map, while the old
        // id stays in the second.
        context.getSharedPreferences("diy_url_to_id", Context.MODE_PRIVATE)
                .edit().putLong(url, downloadId).commit();
        context.getSharedPreferences("diy_id_to_url", Context.MODE_PRIVATE)
                .edit().putString(downloadId + "", url).commit();
    }

    /** 获取下载状态 */
    public static DownloadStatus getDownloadState(Context context, String url) {
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        SharedPreferences sp = context.getSharedPreferences("diy_url_to_id", Context.MODE_PRIVATE);
        DownloadStatus status = new DownloadStatus();
        // STATUS_FAILED is the default, so a url never queued here reads as failed.
        status.status = DownloadManager.STATUS_FAILED;
        if (sp.contains(url)) {
            long downloadId = sp.getLong(url, -1);
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);
            Cursor c = dm.query(query);
            int downloadStatus;
            try {
            if (c.moveToFirst()) {
                downloadStatus = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                // 下载成功时，检查下载文件是否存在
                if (downloadStatus == DownloadManager.STATUS_SUCCESSFUL) {
                    String localPath = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                    File file = new File(Uri.parse(localPath).getPath());
                    // A successful download whose file was deleted is reported as failed and both
                    // mappings are removed, so the url can be queued again.
                    if (!file.exists()) {
                        downloadStatus = DownloadManager.STATUS_FAILED;
                        sp.edit().remove(url).commit();
                        context.getSharedPreferences("diy_id_to_url", Context.MODE_PRIVATE)
                                .edit().remove(downloadId + "").commit();
                    } else {
                        status.localPath = localPath;
                    }
                } else if (downloadStatus == DownloadManager.STATUS_FAILED) {
                    // A failed download is removed from DownloadManager and from diy_url_to_id;
                    // its entry in diy_id_to_url is kept.
                    dm.remove(downloadId);
                    sp.edit().remove(url).commit();
                }
            } else {
                // No row for the stored id counts as failed and drops the url mapping.
                downloadStatus = DownloadManager.STATUS_FAILED;
                sp.edit().remove(url).commit();
            }
            } finally {
            c.close();
            }
            // Pending, running and paused statuses pass through unchanged, with localPath left
            // null.
            status.status = downloadStatus;
        }
        return status;
    }
}
