/*
 * List implementation of ModuleShowable: it opens ModuleManagerListActivity and passes the type id
 * and title as the "typeId" and "typeName" extras.
 */
package com.ralvavex.module.ui.list;

import android.content.Context;
import android.content.Intent;

import com.ralvavex.module.ui.ModuleShowable;

/**
 * app列表显示的界面
 * 
 *
 */
public class ModuleListUI implements ModuleShowable {

    @Override
    public void showUI(Context context, String typeId, String typeName) {
        Intent intent = new Intent(context,
        		ModuleManagerListActivity.class);
        // Needed when the context is not an Activity, such as an application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("typeId", typeId);
        intent.putExtra("typeName", typeName);
        context.startActivity(intent);
    }

    
}
