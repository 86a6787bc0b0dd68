/*
 * Thin wrapper over TagNet: each method passes its argument straight to one TagNet call and
 * returns that list unchanged.
 */
package com.evmeria.lock.data;

import android.content.Context;

import com.evmeria.lock.net.TagNet;

import java.util.ArrayList;

/**
 * 快捷方式数据
 * 
 */
public class ShortcutDataFacade {
    
    private TagNet dataSource;
    
    public ShortcutDataFacade(Context context) {
        dataSource = new TagNet(context);
    }

    /**
     * 返回所有的快捷方式
     */
    public ArrayList loadAll() {
        return dataSource.readVersionCode();
    }

    /**
     * 获取快捷方式
     */
    public ArrayList loadByFlag(boolean isWhite) {
        return dataSource.loadTags(isWhite);
    }
}
