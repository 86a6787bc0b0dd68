/*
 * For each index, decodes drawable resIds[i], blurs it and saves the result to files[i], where
 * files and resIds are parallel arrays. A file that already exists is skipped, so each blur is
 * computed once and reused on later runs.
 */
package com.evmeria.lock.ui.diy;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.evmeria.lock.util.BitmapUtil;

import java.io.File;

class BlurBackgroundTask implements Runnable {
    final DesignPage fragment;
    final int[] resIds;
    final File[] files;

    BlurBackgroundTask(DesignPage fragment, File[] files, int[] resIds) {
        this.fragment = fragment;
        this.files = files;
        this.resIds = resIds;
    }

    @Override
    public void run() {
        // The loop runs to files.length, so resIds must be at least as long or resIds[i] throws.
        for (int i = 0; i < this.files.length; i++) {
            if (!this.files[i].exists()) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // A sample size of 1 decodes the resource at full resolution before blurring.
                options.inSampleSize = 1;
                Bitmap bmp = BitmapFactory.decodeResource(this.fragment.getResources(), this.resIds[i], options);
                // Once saved, files[i].exists() is true, so later runs take the else branch and
                // only log.
                BitmapUtil.saveBitmap(BitmapUtil.blurBitmap(this.fragment.getContext(), bmp, 5), this.files[i]);
                Log.d(this.fragment.getSimpleTag(), "Blur designer bg at " + this.files[i].getAbsolutePath());
            } else {
                Log.d(this.fragment.getSimpleTag(), "Designer bg has already blured at " + this.files[i].getAbsolutePath());
            }
        }
    }
}
