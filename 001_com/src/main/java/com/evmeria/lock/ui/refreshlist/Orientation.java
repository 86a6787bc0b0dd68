/*
 * Scroll axis of a refreshable view; copyValues returns a new array each call.
 */
package com.evmeria.lock.ui.refreshlist;

public enum Orientation {

    VERTICAL,

    HORIZONTAL;

    /**
     * A copy of values().
     */
    public static Orientation[] copyValues() {
        return values().clone();
    }

}
