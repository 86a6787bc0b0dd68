package com.evmeria.lock.ui.refreshlist;

/**
 * Lets a fling that runs past the end of the hosted list show the header (or footer) for a moment,
 * the way a pull would. Called from the overScrollBy of the Overscroll* views.
 */
final class OverscrollHelper {

    private OverscrollHelper() {
    }

    static void overScrollBy(PullToRefreshBase view, int deltaX, int scrollX, int deltaY, int scrollY,
                             boolean isTouchEvent) {
        final int deltaValue;
        final int scrollValue;
        final int currentScrollValue;
        if (view.getPullToRefreshScrollDirection() == Orientation.HORIZONTAL) {
            deltaValue = deltaX;
            scrollValue = scrollX;
            currentScrollValue = view.getScrollX();
        } else {
            deltaValue = deltaY;
            scrollValue = scrollY;
            currentScrollValue = view.getScrollY();
        }

        if (view.isRefreshing()) {
            return;
        }
        final Mode mode = view.getMode();
        if (mode.supportsPullRefresh() && !isTouchEvent && deltaValue != 0) {
            // Only flings count: a finger on the screen is handled by the wrapper's own pull.
            // Each overscrolled frame (re)starts the short timer after which the wrapper scrolls
            // back; see PullToRefreshBase.setState.
            final int newScrollValue = deltaValue + scrollValue;
            if (newScrollValue < 0 ? mode.canPullFromStart() : newScrollValue > 0 && mode.canPullFromEnd()) {
                view.setState(State.OVERSCROLLING);
                view.setScrollValue(currentScrollValue + newScrollValue);
            }
        } else if (isTouchEvent && view.getState() == State.OVERSCROLLING) {
            view.setState(State.RESET);
        }
    }
}
