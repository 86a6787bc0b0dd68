package com.evmeria.lock.ui.refreshlist;

/**
 * Simple Listener that allows you to be notified when the current {@link State}
 * has changed.
 */
public interface OnStateChangeListener {

    /**
     * direction carries the Mode of the pull in progress, telling a header change apart from a
     * footer change.
     */
    void onStateChanged(PullToRefreshBase view, State state, Mode direction);
}
