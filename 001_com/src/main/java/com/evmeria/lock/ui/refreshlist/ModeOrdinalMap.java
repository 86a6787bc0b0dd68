/*
 * Indexed by Mode ordinal, giving case numbers MANUAL_REFRESH_ONLY 1, PULL_FROM_END 2 and
 * PULL_FROM_START 3; DISABLED and BOTH stay 0.
 */
package com.evmeria.lock.ui.refreshlist;

/**
 * Ordinal lookup table used for switches over {@link Mode}.
 */
class ModeOrdinalMap {
    static final int[] map = new int[Mode.copyValues().length];

    static {
        // Each slot has its own try, so a NoSuchFieldError leaves just that slot 0.
        try {
            map[Mode.MANUAL_REFRESH_ONLY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[Mode.PULL_FROM_END.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[Mode.PULL_FROM_START.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
