/*
 * Builds the search panel: a one-line row of recent searches, a search bar with a text field and a
 * search button, and a flow of hot searches below it. It also holds the static helpers that open a
 * result, either as a URL in a browser or as an intent described by a JSON string. The two
 * adapters and the item watcher are static, so every instance shares them. Each instance registers
 * its own observers on the shared adapters while attached, and the refresh methods rebuild the
 * child views from the adapters. When an entry's target app is missing or cannot be started,
 * control moves to the download helpers.
 */
package com.ralvavex.slidtoollib.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ralvavex.slidtoollib.DownloadHelper;
import com.ralvavex.slidtoollib.bean.SearchDataManager;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SlidSearchView extends LinearLayout {

    /***********Static Utility Methods start******************/

    public static void refreshSearchData(Context context) {
        // The static refreshListener is passed, so every instance is updated through the same
        // shared adapters rather than through a particular view.
        SearchDataManager.refreshSearchData(context, refreshListener);
    }

    /**
     * Turns an array of {name, type, value} objects into a Bundle. Array types take a
     * comma-separated value, so "ints" with "1,2,3" becomes int[]{1, 2, 3}. An unknown type is
     * skipped without error. A missing key throws JSONException, and a value that cannot be parsed
     * throws NumberFormatException out to the caller.
     */
    private static Bundle parseExtras(JSONArray jArray) throws JSONException {
        Bundle result = new Bundle();
        for (int i = 0; i < jArray.length(); i++) {
            JSONObject jObj = jArray.getJSONObject(i);
            String name = jObj.getString("name");
            String type = jObj.getString("type");
            String value = jObj.getString("value");
            if ("int".equals(type)) {
                result.putInt(name, Integer.parseInt(value));
            } else if ("boolean".equals(type)) {
                result.putBoolean(name, Boolean.parseBoolean(value));
            } else if ("long".equals(type)) {
                result.putLong(name, Long.parseLong(value));
            } else if ("short".equals(type)) {
                result.putShort(name, Short.parseShort(value));
            } else if ("float".equals(type)) {
                result.putFloat(name, Float.parseFloat(value));
            } else if ("double".equals(type)) {
                result.putDouble(name, Double.parseDouble(value));
            } else if ("String".equals(type)) {
                result.putString(name, value);
            } else if ("ints".equals(type)) {
                // String.split drops trailing empty parts, so "4,5," gives two elements. An empty
                // part in the middle, as in "4,,5", makes the parse below throw.
                String[] strArr = value.split(",");
                int[] ints = new int[strArr.length];
                for (int j = 0; j < ints.length; j++) {
                    ints[j] = Integer.parseInt(strArr[j]);
                }
                result.putIntArray(name, ints);
            } else if ("booleans".equals(type)) {
                String[] strArr = value.split(",");
                boolean[] bools = new boolean[strArr.length];
                for (int j = 0; j < bools.length; j++) {
                    bools[j] = Boolean.parseBoolean(strArr[j]);
                }
                result.putBooleanArray(name, bools);
            } else if ("longs".equals(type)) {
                String[] strArr = value.split(",");
                long[] longs = new long[strArr.length];
                for (int j = 0; j < longs.length; j++) {
                    longs[j] = Long.parseLong(strArr[j]);
                }
                result.putLongArray(name, longs);
            } else if ("shorts".equals(type)) {
                String[] strArr = value.split(",");
                short[] shorts = new short[strArr.length];
                for (int j = 0; j < shorts.length; j++) {
                    shorts[j] = Short.parseShort(strArr[j]);
                }
                result.putShortArray(name, shorts);
            } else if ("floats".equals(type)) {
                String[] strArr = value.split(",");
                float[] floats = new float[strArr.length];
                for (int j = 0; j < floats.length; j++) {
                    floats[j] = Float.parseFloat(strArr[j]);
                }
                result.putFloatArray(name, floats);
            } else if ("doubles".equals(type)) {
                String[] strArr = value.split(",");
                double[] doubles = new double[strArr.length];
                for (int j = 0; j < doubles.length; j++) {
                    doubles[j] = Double.parseDouble(strArr[j]);
                }
                result.putDoubleArray(name, doubles);
            } else if ("Strings".equals(type)) {
                String[] strArr = value.split(",");
                result.putStringArray(name, strArr);
            }
        }
        return result;
    }

    /**
     * A missing or non-boolean "is_need_download" is caught and treated as false, which reports
     * error code 1. When it is true, "download_data" must be present, or the JSONException reaches
     * the caller.
     */
    private static void handleDownloadStatus(JSONObject obj) throws JSONException {
        boolean isNeedDown = false;
        try {
            isNeedDown = obj.getBoolean("is_need_download");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isNeedDown) {
            startDownload(obj.getJSONObject("download_data"));
        } else {
            DownloadHelper.reportError(1);
        }
    }

    /**
     * Resolves a fixed https URL to find a browser package. The system's default choice wins and
     * ends the loop. Otherwise the last system-flagged candidate in the list is kept. Any
     * exception, including one raised while reading the default resolution, gives null.
     */
    private static String findDefaultBrowserPackage(Context ctx) {
        String pkgName = null;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://www.google.com/"));
            PackageManager pm = ctx.getPackageManager();
            ResolveInfo defaultResolve = pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
            List<ResolveInfo> pkgList = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resInfo : pkgList) {
                if (resInfo.activityInfo.packageName.equals(defaultResolve.activityInfo.packageName)) {
                    pkgName = resInfo.activityInfo.packageName;
                    break;
                }
                if ((resInfo.activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0) {
                    pkgName = resInfo.activityInfo.packageName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            pkgName = null;
        }
        return pkgName;
    }

    /**
     * Starts the in-library StartBrowserActivity and passes it the browser package, which may be
     * null, and the URL as extras. FLAG_ACTIVITY_NEW_TASK is needed because ctx may not be an
     * Activity. Failures are only logged.
     */
    static void openUrlInBrowser(Context ctx, String url) {
        try {
            Log.i("View", "url ==> " + url);
            Intent intent = new Intent(ctx, StartBrowserActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("browser_pkgName", findDefaultBrowserPackage(ctx));
            intent.putExtra("url", url);
            ctx.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null, empty or "browser" type opens url. Any other type parses content as JSON, picks the
     * target package and checks that it is installed. It then builds an intent from the optional
     * JSON fields. If the content is not valid JSON, or "package_name" is missing, the outer catch
     * reports error code 1.
     */
    static void openTarget(Context ctx, String type, String url, String content) {
        try {
            if ("browser".equals(type) || TextUtils.isEmpty(type)) {
                openUrlInBrowser(ctx, url);
            } else {
                JSONObject obj = new JSONObject(content);
                Intent intent = new Intent();
                String pkgName = null;
                boolean result = true;
                // "main_pack" targets this app's own package and needs no install check.
                if ("main_pack".equals(type)) {
                    pkgName = ctx.getPackageName();
                } else if ("theme_pack".equals(type)) {
                    pkgName = ctx.getPackageName();
                    String themePkg = obj.getString("package_name");
                    try {
                        ctx.getPackageManager().getPackageInfo(themePkg, 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                        handleDownloadStatus(obj);
                        result = false;
                    }
                } else {
                    pkgName = obj.getString("package_name");
                    // An empty package name skips the install check, and the intent is later left
                    // without a package.
                    if (!TextUtils.isEmpty(pkgName)) {
                        try {
                            ctx.getPackageManager().getPackageInfo(pkgName, 0);
                        } catch (Exception e) {
                            e.printStackTrace();
                            handleDownloadStatus(obj);
                            result = false;
                        }
                    }
                }
                // Each optional field has its own try, so a missing key leaves only that value
                // null and the rest of the intent is still built.
                if (result) {
                    String className = null, action = null, data = null;
                    String[] categories = null;
                    Bundle extras = null;
                    try {
                        className = obj.getString("class_name");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        action = obj.getString("action");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        data = obj.getString("data");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // "category" is comma-separated, for example "a,b" adds two categories.
                        String categoryStr = obj.getString("category");
                        categories = categoryStr.split(",");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        extras = parseExtras(obj.getJSONArray("extras"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (!TextUtils.isEmpty(pkgName)) {
                        intent.setPackage(pkgName);
                        // setClassName sets an explicit component, so it only applies when a
                        // package is also known.
                        if (!TextUtils.isEmpty(className))
                            intent.setClassName(pkgName, className);
                    }
                    if (!TextUtils.isEmpty(action))
                        intent.setAction(action);
                    if (!TextUtils.isEmpty(data))
                        intent.setData(Uri.parse(data));
                    if (categories != null && categories.length > 0) {
                        for (int i = 0; i < categories.length; i++) {
                            intent.addCategory(categories[i]);
                        }
                    }
                    if (extras != null && !extras.isEmpty()) {
                        intent.putExtras(extras);
                    }
                    // The flag is needed because ctx may not be an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        ctx.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Failing to start the activity is treated like a missing app and goes
                        // through the download decision. A JSONException thrown from there is
                        // caught by the outer catch.
                        handleDownloadStatus(obj);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            DownloadHelper.reportError(1);
        }
    }

    /**
     * All six keys are required. A missing one throws JSONException before the download starts.
     */
    private static void startDownload(JSONObject obj) throws JSONException {
        DownloadHelper.startDownload(obj.getInt("downloadType"),
                obj.getString("downUrl"),
                obj.getString("googlePlayDownloadUrl"),
                obj.getInt("id"),
                obj.getString("name"),
                obj.getString("pkgname"));
    }

    /**
     * Static, so each new instance overwrites the size seen by any other code that reads it.
     */
    static int screenHeight;
    static int screenWidth;

    /**
     * Replaces the one watcher shared by all instances.
     */
    public static void setOnItemClickWatcher(ItemClickWatcher watcher) {
        SlidSearchView.itemClickWatcher = watcher;
    }

    /**
     * Shared by every instance. Each view attaches its own observer, so one data change refreshes
     * all attached search views.
     */
    public static final BaseAdapter historyAdapter = new SearchHistoryAdapter();

    public static final BaseAdapter hotAdapter = new HotSearchAdapter();

    public final static SearchDataManager.SearchDataRefreshListener refreshListener = new SearchRefreshListener();

    /**
     * Set only through setOnItemClickWatcher. It is null until then.
     */
    static ItemClickWatcher itemClickWatcher;

    static List hotItems;
    static List ignoredItems;
    static List historyItems;

    private FlowLayout historyFlow;
    private RelativeLayout searchBarLayout;
    private FlowLayout hotFlow;
    private final HotDataObserver hotObserver;
    private final HistoryDataObserver historyObserver;
    /**
     * Tracks whether this view's observers are on the shared adapters, so they are never
     * registered or removed twice.
     */
    private boolean observersRegistered;

    /**
     * Sizes are in pixels and derive from the height passed in. With height 1920, the history row
     * and the search bar are each 128 px tall, the bar has 19 px top and bottom margins and 24 px
     * side margins, and the search button is 128 px wide. The observers are registered here,
     * before attachment, so adapter changes are picked up from the start.
     */
    public SlidSearchView(Context context, int width, int height, UiStyle uiStyle) {
        super(context);
        screenHeight = height;
        screenWidth = width;
        setOrientation(LinearLayout.VERTICAL);
        historyFlow = new FlowLayout(context);
        historyFlow.setMaxLines(1);
        historyFlow.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, height / 15));
        addView(historyFlow);
        searchBarLayout = new RelativeLayout(context);
        searchBarLayout.setBackgroundColor(Color.WHITE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, height / 15);
        params.topMargin = height / 100;
        params.bottomMargin = height / 100;
        params.leftMargin = height / 80;
        params.rightMargin = height / 80;
        searchBarLayout.setLayoutParams(params);
        addView(searchBarLayout);
        EditText editText = new EditText(context);
        editText.setTextColor(Color.BLACK);
        // Ids 361 and 360 let the RelativeLayout rules refer to the field and the button.
        editText.setId(361);
        editText.setPadding(0, 0, 0, 0);
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setHint("Google");
        editText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        // The text size is in raw pixels, for example 54 px at width 1080.
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, width / 20);
        editText.setSingleLine(true);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        RelativeLayout.LayoutParams editParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        editParams.leftMargin = height / 100;
        editParams.addRule(RelativeLayout.CENTER_VERTICAL);
        editParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        // Stops the text field at the left edge of the search button, which is given id 360 below.
        editParams.addRule(RelativeLayout.LEFT_OF, 360);
        editText.setLayoutParams(editParams);
        editText.setOnKeyListener(new SearchKeyListener(this, editText));
        ImageView imageView = new ImageView(context);
        imageView.setId(360);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setPadding(height / 100, height / 100, height / 100, height / 100);
        imageView.setImageResource(android.R.drawable.ic_menu_search);
        imageView.setBackgroundColor(Color.rgb(0x33, 0x99, 0xff));
        RelativeLayout.LayoutParams imgParams = new RelativeLayout.LayoutParams(
                height / 15,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        imgParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        imageView.setLayoutParams(imgParams);
        searchBarLayout.addView(editText);
        searchBarLayout.addView(imageView);
        imageView.setOnClickListener(new SearchClickListener(this, editText));
        hotFlow = new FlowLayout(context);
        hotFlow.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(hotFlow);
        hotObserver = new HotDataObserver(this);
        historyObserver = new HistoryDataObserver(this);
        hotAdapter.registerDataSetObserver(hotObserver);
        historyAdapter.registerDataSetObserver(historyObserver);
        observersRegistered = true;
    }

    /**
     * Re-registers only after a detach has removed the observers. The two refresh calls then catch
     * up on any data changes that happened while the view was off-screen.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!observersRegistered) {
            hotAdapter.registerDataSetObserver(hotObserver);
            historyAdapter.registerDataSetObserver(historyObserver);
            observersRegistered = true;
            refreshHotViews();
            refreshHistoryViews();
        }
    }

    /**
     * Removing the observers stops the shared static adapters from calling into a view that is
     * off-screen.
     */
    @Override
    protected void onDetachedFromWindow() {
        if (observersRegistered) {
            hotAdapter.unregisterDataSetObserver(hotObserver);
            historyAdapter.unregisterDataSetObserver(historyObserver);
            observersRegistered = false;
        }
        super.onDetachedFromWindow();
    }

    /**
     * Reconciles the history row with the adapter. Each existing child is passed back as the
     * convertView, and the child is only swapped when the adapter returns a different view. The
     * tail is then trimmed. For example, with 5 children and 3 items, positions 0 to 2 are
     * refreshed and the children at indexes 4 and 3 are removed.
     */
    final void refreshHistoryViews() {
        View itemView;
        for (int i = 0; i < historyAdapter.getCount(); i++) {
            itemView = null;
            try {
                // ViewGroup.getChildAt returns null for an index past the end, and that null sends
                // the position to the add branch below.
                itemView = historyFlow.getChildAt(i);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (itemView == null) {
                historyFlow.addView(historyAdapter.getView(i, itemView, historyFlow),
                        new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            } else {
                View tempView = historyAdapter.getView(i, itemView, historyFlow);
                if (itemView != tempView) {
                    historyFlow.removeView(itemView);
                    historyFlow.addView(tempView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                }
            }
        }
        while (historyFlow.getChildCount() > historyAdapter.getCount()) {
            historyFlow.removeViewAt(historyFlow.getChildCount() - 1);
        }
    }

    /**
     * Works the same as refreshHistoryViews, but on the hot flow. It passes this search view, not
     * hotFlow, as the parent argument to getView.
     */
    final void refreshHotViews() {
        View itemView;
        for (int i = 0; i < hotAdapter.getCount(); i++) {
            itemView = null;
            try {
                itemView = hotFlow.getChildAt(i);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (itemView == null) {
                hotFlow.addView(hotAdapter.getView(i, itemView, SlidSearchView.this),
                        new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            } else {
                View tempView = hotAdapter.getView(i, itemView, SlidSearchView.this);
                if (itemView != tempView) {
                    hotFlow.removeView(itemView);
                    hotFlow.addView(tempView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                }
            }
        }
        while (hotFlow.getChildCount() > hotAdapter.getCount()) {
            hotFlow.removeViewAt(hotFlow.getChildCount() - 1);
        }
    }

}
