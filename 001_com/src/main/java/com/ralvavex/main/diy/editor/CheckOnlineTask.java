/*
 * Fetches one type's categories from the server on a background thread started by
 * DiyTypeHandler.startCheckOnline, merges them into the handler's type, marks it loaded and
 * notifies listeners.
 */
package com.ralvavex.main.diy.editor;

import android.util.Log;

import com.ralvavex.main.diy.bean.DIYCategory;
import com.ralvavex.main.diy.bean.DiyDataUtil;

import java.util.List;

class CheckOnlineTask implements Runnable {
    final DiyTypeHandler handler;

    CheckOnlineTask(DiyTypeHandler diyTypeHandler) {
        handler = diyTypeHandler;
    }

    @Override
    public void run() {
        boolean isContentChange;
        Log.i("DiyTypeHandler", "startCheckOnlineData,type:" + handler.getTypeId());
        List<DIYCategory> c = DiyDataUtil.getInstance().checkCategoryOnServer(handler.getContext(), handler.type.getTypeId());
        // A null or empty fetch returns here and leaves loadState at 1, so later startCheckOnline
        // calls start nothing.
        if (c == null || c.size() == 0) {
            return;
        }
        isContentChange = false;
        // Change is judged before merging: onRefresh fires only if a fetched category was absent,
        // while onCategoriesUpdated fires on every non-empty fetch.
        if (!handler.type.getCategories().containsAll(c)) {
            isContentChange = true;
        }
        DiyDataUtil.getInstance().combineCategorys(handler.type, c);
        handler.loadState = 2;
        if (isContentChange) {
            handler.notifyRefresh();
        }
        handler.notifyCategoriesUpdated(c);
    }
}
