/*
 * Memoizes nextInt per bound: the first draw for a bound is kept and returned on every later call
 * with it; Integer.MIN_VALUE marks an absent entry.
 */
package com.ralvavex.main.diy.download;

import android.util.SparseIntArray;

import java.util.Random;

public class CachedRandom extends Random {

    private SparseIntArray cache = new SparseIntArray();

    @Override
    public int nextInt(int n) {
        if (cache.get(n, Integer.MIN_VALUE) != Integer.MIN_VALUE) {
            return cache.get(n);
        } else {
            int result = super.nextInt(n);
            cache.put(n, result);
            return result;
        }
    }
}
