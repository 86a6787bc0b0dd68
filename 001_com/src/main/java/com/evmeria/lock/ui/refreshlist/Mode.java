package com.evmeria.lock.ui.refreshlist;

/**
 * The int values act as bit flags for the two pull directions: BOTH (0x3) is PULL_FROM_START (0x1)
 * plus PULL_FROM_END (0x2). MANUAL_REFRESH_ONLY (0x4) stands alone.
 */
public enum Mode {
    /**
     * Disable all Pull-to-Refresh gesture and Refreshing handling
     */
    DISABLED(0x0),

    /**
     * Only allow the user to Pull from the start of the Refreshable View to
     * refresh. The start is either the Top or Left, depending on the scrolling
     * direction.
     */
    PULL_FROM_START(0x1),

    /**
     * Only allow the user to Pull from the end of the Refreshable View to
     * refresh. The start is either the Bottom or Right, depending on the
     * scrolling direction.
     */
    PULL_FROM_END(0x2),

    /**
     * Allow the user to both Pull from the start, from the end to refresh.
     */
    BOTH(0x3),

    /**
     * Disables Pull-to-Refresh gesture handling, but allows manually setting the
     * Refresh state via {@link PullToRefreshBase}.
     */
    MANUAL_REFRESH_ONLY(0x4);

    /**
     * Maps an int to a specific mode.
     *
     * @param modeInt - int to map a Mode to
     * @return Mode that modeInt maps to, or PULL_FROM_START by default.
     */
    static Mode fromValue(int modeInt) {
        // Linear scan over five constants. An unmatched int, such as 5 or -1, drops through to the
        // default.
        for (Mode value : Mode.copyValues()) {
            if (modeInt == value.getValue()) {
                return value;
            }
        }

        return getDefault();
    }

    /**
     * @return a copy of {@link #values()}.
     */
    public static Mode[] copyValues() {
        return values().clone();
    }

    static Mode getDefault() {
        return PULL_FROM_START;
    }

    /**
     * Set once in the constructor and only read through getValue().
     */
    private int value;

    private Mode(int value) {
        this.value = value;
    }

    /**
     * @return true if the mode permits Pull-to-Refresh
     */
    boolean supportsPullRefresh() {
        // MANUAL_REFRESH_ONLY is excluded here even though canPullFromEnd() accepts it. Gesture
        // pulls are refused, but a footer can still be shown.
        return this != DISABLED && this != MANUAL_REFRESH_ONLY;
    }

    /**
     * @return true if this mode wants the Loading Layout Header to be shown
     *         while pulling
     */
    public boolean canPullFromStart() {
        return this == PULL_FROM_START || this == BOTH;
    }

    /**
     * @return true if this mode wants the Loading Layout Footer to be shown
     *         while pulling.
     */
    public boolean canPullFromEnd() {
        // MANUAL_REFRESH_ONLY counts as an end mode, so a manually set refresh shows the footer
        // layout.
        return this == PULL_FROM_END || this == BOTH || this == MANUAL_REFRESH_ONLY;
    }

    /**
     * @return int representation of this Mode
     */
    int getValue() {
        return value;
    }

    /**
     * Alias of {@link #PULL_FROM_START}.
     */
    public static Mode defaultMode = Mode.PULL_FROM_START;
    /**
     * Alias of {@link #PULL_FROM_END}.
     */
    public static Mode defaultEndMode = Mode.PULL_FROM_END;
}
