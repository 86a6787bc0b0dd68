package com.evmeria.lock.ui.adapter;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.evmeria.lock.model.ThemeInfo;
import com.evmeria.lock.util.BitmapUtils;

/**
 * Runs after layout to set a row item's image background. It must run on the UI thread, which
 * posting to the view ensures.
 */
class BackgroundRunnable implements Runnable {
    final ThemeStoreAdapter owner;
    final ThemeInfo item;
    final ThemeItemHolder holder;

    BackgroundRunnable(ThemeStoreAdapter adapter, ThemeInfo item, ThemeItemHolder holder) {
        owner = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void run() {
        // Only items of status 25 (applied) get the generated background. Every other item has its
        // background cleared, since views are recycled.
        if (item.status == 25) {
            int width = holder.imageContainer.getMeasuredWidth();
            int height = holder.imageContainer.getMeasuredHeight();

            Resources res = holder.imageContainer.getResources();

            // the background is built once and shared by all items
            if (owner.cachedBackground == null) {
                Bitmap bg = BitmapUtils.createBitmap(res, width, height);
                owner.cachedBackground = new BitmapDrawable(res, bg);
            }

            holder.imageContainer.setBackgroundDrawable(owner.cachedBackground);
        } else {
            holder.imageContainer.setBackgroundResource(0);
        }
    }
}
