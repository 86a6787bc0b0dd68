/*
 * Central entry for the module UI: init prepares the logic manager and the image fetcher, start
 * opens the type-selection activity, and showUI dispatches to a registered ModuleShowable by
 * integer UI type. The single instance holds the map from UI type to showable, filled once in the
 * constructor with the list UI under key 1.
 */
package com.ralvavex.module.ui;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.ralvavex.module.bitmapfun.util.MyFetcherHolder;
import com.ralvavex.module.main.ModuleLogicManager;
import com.ralvavex.module.ui.list.ModuleListUI;

import java.util.HashMap;
import java.util.Map;

/**
 * Module界面的主入口
 * 
 *
 */
public class ModuleUIManager {

    private static final String TAG = "ModuleYUManager";

    private static ModuleUIManager mInstance = null;

    private static final String MODULE_INFO_FOLDER = "module_info";
    private static final String MODULE_DEFAULT_INFO = "module_default_info";

    private boolean isInitOk = false;

    /**
     * Raw map keyed by boxed Integer; int UIType values autobox to Integer, so containsKey and get
     * match the key 1 stored in the constructor.
     */
    private Map showableMap = new HashMap();

    private ModuleUIManager() {
        // list UI
        showableMap.put(1, new ModuleListUI());
    }

    /**
     * Creates the instance on the first call and returns the same one afterwards.
     */
    public static ModuleUIManager getInstance() {
        if (mInstance == null) {
            mInstance = new ModuleUIManager();
        }

        return mInstance;
    }

    /**
     * 初始化
     * @param context
     */
    public void init(Context context) {
        ModuleLogicManager.getInstance().init(context);

        // The fetcher is set up only once; later init calls keep the existing one.
        if (MyFetcherHolder.getmImageFetcher() == null) {
            MyFetcherHolder.init(context);
        }

        
    }
    public void showUI(Context context, String typeId, String typeName, int UIType) {
    	Log.i(TAG, "typeId ==> "+ typeId);
    	Log.i(TAG, "typeName ==> "+ typeName);
    	Log.i(TAG, "UIType ==> "+ UIType);
        if (showableMap.containsKey(UIType)) {
            ((ModuleShowable) showableMap.get(UIType)).showUI(context, typeId, typeName);
        } else {
            // An unregistered type only logs an error, and nothing is shown.
            Log.e(TAG, "UIType ==> "+ UIType + " no exsit");
        }
    }
    
    /**
     * 显示响应的UI界面
     * 
     * @param context 上下文
     * @param typeId 类型的id
     * @param typeName 界面的title
     * @param UIType UIManager中定义支持的UI类型
     * @param module_type 类型
     */
    public void showUI(Context context, String typeId, String typeName, int UIType, String module_type) {
        // module_type is not passed on, so this call reduces to the four-argument form.
        showUI(context, typeId, typeName, UIType);
    }

    public void start(Context context) {
        try {
            Intent intent = new Intent(context, ModuleTypeSelectActivity.class);
            // The new-task flag lets a non-Activity context, such as an application context, start
            // the activity; a failure to start is only printed.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

}
