package com.evmeria.lock.ui.refreshlist;

/**
 * Values are not contiguous: 3 through 7 map to nothing, and fromValue returns RESET for them.
 */
public enum State {

    /**
     * 复位状态
     */
    RESET(0x0),

    /**
     * 准备下拉状态
     */
    PULL_TO_REFRESH(0x1),

    /**
     * 释放下拉状态
     */
    RELEASE_TO_REFRESH(0x2),

    /**
     * 下拉刷新时加载状态
     */
    REFRESHING(0x8),

    /**
     * 手动刷新状态
     */
    MANUAL_REFRESHING(0x9),

    OVERSCROLLING(0x10);

    /**
     * Generates a mapping between int values and State enum entries.
     *
     * @param modeInt - int value of state
     * @return State that value represents, or RESET by default.
     */
    static State fromValue(int modeInt) {
        // Any int not listed, for example 3 or 0x11, maps to RESET.
        for (State value : State.copyValues()) {
            if (modeInt == value.getValue()) {
                return value;
            }
        }

        return RESET;
    }

    /**
     * A copy of values().
     */
    public static State[] copyValues() {
        return values().clone();
    }

    /**
     * Set once in the constructor and only read through getValue().
     */
    private int value;

    private State(int value) {
        this.value = value;
    }

    /**
     * @return int value that this State represents
     */
    int getValue() {
        return value;
    }
}
