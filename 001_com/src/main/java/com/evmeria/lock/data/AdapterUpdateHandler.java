/*
 * Applies progress and state changes for single themes to a list view's item adapter, driven by
 * messages whose obj carries a theme's package name. handleMessage resolves that name through
 * ThemeRepository and drops the message when no theme is found. It then updates one item's button
 * or progress text, or asks the whole adapter to redraw. Both paths unwrap a HeaderViewListAdapter
 * first, so lists with header or footer rows work the same way.
 */
package com.evmeria.lock.data;

import android.os.Handler;
import android.os.Message;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import com.evmeria.lock.model.ThemeInfo;
import com.evmeria.lock.cache.ThemeRepository;
import com.evmeria.lock.ui.adapter.BaseItemAdapter;
import com.evmeria.lock.util.Logger;

import java.text.DecimalFormat;

/**
 * 应用锁适配器刷新类，当程序在安装和下载时会刷新
 * 
 * 
 */
public class AdapterUpdateHandler extends Handler {
    /**
     * The list whose adapter is looked up on every message; only refreshAdapter checks it for
     * null.
     */
    private AbsListView listView = null;
    /**
     * "#%" multiplies the ratio by 100 and prints no fraction digits, so 0.25 becomes "25%".
     */
    private DecimalFormat percentFormat = null;

    public AdapterUpdateHandler(AbsListView absListView){
        listView = absListView;
        init();
        percentFormat = new DecimalFormat("#%");
    }
    
    private void init(){
        
    }
    
    /**
     * Forwards only the theme to setButtonText, and does nothing when the list holds no
     * BaseItemAdapter.
     */
    private void notifyItemByCode(ThemeInfo info, int code){
        BaseItemAdapter adapter = findBaseAdapter();
        if(adapter != null){
            adapter.setButtonText(info);
        }
    }
    
    private void notifyItemProgress(ThemeInfo info, String progress){
        BaseItemAdapter adapter = findBaseAdapter();
        if(adapter != null){
            adapter.setProgressText(info, progress);
        }
    }
    
    /**
     * Redraws every row rather than one item; a wrapped adapter that is not a BaseItemAdapter
     * makes the cast throw, and that exception is caught and printed.
     */
    private void refreshAdapter(){
        if(listView != null && listView.getAdapter() != null){
            ListAdapter listAdapter = listView.getAdapter();
            if(listAdapter instanceof BaseItemAdapter){
                final BaseItemAdapter baseAdapter = (BaseItemAdapter) listAdapter;

                baseAdapter.notifyDataSetChanged();
            } else if(listAdapter instanceof HeaderViewListAdapter){
                try{
                    final BaseItemAdapter baseAdapter = (BaseItemAdapter) ((HeaderViewListAdapter) listAdapter).getWrappedAdapter();
                    baseAdapter.notifyDataSetChanged();
                } catch(Exception ne){
                    ne.printStackTrace();
                }
            }
        }
    }
    
    /**
     * Returns null when the adapter, after one header wrapper is removed, is not a
     * BaseItemAdapter.
     */
    private BaseItemAdapter findBaseAdapter(){
        BaseItemAdapter baseAdapter = null;
        ListAdapter listAdapter = listView.getAdapter();
        if(listAdapter instanceof HeaderViewListAdapter){
            listAdapter = ((HeaderViewListAdapter) listAdapter).getWrappedAdapter();
        }
        if(listAdapter instanceof BaseItemAdapter){
            baseAdapter = (BaseItemAdapter) listAdapter;
        }
        return baseAdapter;
    }
    
    @Override
    public void handleMessage(Message msg) {
        String packageName = null;
        try{
            // A null obj throws here; the exception is logged and packageName stays null for the
            // repository lookup.
            packageName = msg.obj.toString();
        } catch(Exception e){
            Logger.logException(e);
        }
        ThemeInfo info = ThemeRepository.getTheme(packageName);
        if(info == null){
            return;
        }
        switch (msg.what) {
            case 90113:
                notifyItemByCode(info, 22);
                break;
                
            case 90114:
                // Divides in floating point, so a zero arg2 raises no ArithmeticException; for
                // example arg1 30 and arg2 120 give 0.25, shown as "25%".
                double per = msg.arg1 * 1.0D / msg.arg2;
                notifyItemProgress(info, percentFormat.format(per));
                break;

            case 90115:
                notifyItemByCode(info, 19);
                break;

            case 90116:
                notifyItemByCode(info, 21);
                break;

            case 90117:
                notifyItemByCode(info, 16);
                break;
                
            case 90118:
                notifyItemByCode(info, 23);
                break;
                
            case 90119:
                notifyItemByCode(info, 24);
                break;
                
            case 90120:
                // Passes the theme's own status instead of a fixed code.
                notifyItemByCode(info, info.status);
                break;
                
            // These three codes redraw the whole list, not just the theme named in obj.
            case 90121:
            case 90122:
            case 90123:
                refreshAdapter();
                break;
                
            default:
                break;
        }
    }

}
