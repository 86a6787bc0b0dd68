/*
 * Stores one widget id in the "lock_data" preferences under the key "widget_id".
 */
package com.evmeria.lock.data;

import android.content.Context;

import com.evmeria.lock.util.PrefUtils;

/**
 * WidgetId存储类
 * 
 * 
 */
public class WidgetIdStore {

    private Context context;
    
    public WidgetIdStore(Context context){
        this.context = context;
    }
    
    public int getWidgetId(){
        // Returns 0 when nothing has been saved.
        return PrefUtils.getInt(context, "lock_data", "widget_id", 0);
    }
    
    public void saveWidgetId(int widgetId){
        // Zero and negative ids are ignored, which keeps any earlier value.
        if (widgetId > 0) {
            PrefUtils.putInt(context, "lock_data", "widget_id", widgetId);
        }
    }
}
