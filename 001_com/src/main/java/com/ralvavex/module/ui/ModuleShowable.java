/*
 * Contract for a UI that opens for a type id and title.
 */
package com.ralvavex.module.ui;

import android.content.Context;

/**
 * app显示的接口，所有的app type都需要实现这个
 * 
 *
 */
public interface ModuleShowable {

    public void showUI(Context context, String typeId, String typeName);
}
