package com.evmeria.lock.ui.refreshlist;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ralvavex.screen.lock.screenlock.R;

/**
 * 下拉刷新的基类：头部（PULL_FROM_START）、被包裹的可滚动视图、尾部（PULL_FROM_END）竖直排成一列，
 * 头尾用负的 padding 藏起来，拉动时整个视图滚动把它们露出来。松手时拉过头部高度就进入刷新，
 * 调用 OnPullEventListener 的 onPullStart（从头部拉）或 onPullEnd（从尾部拉），
 * 数据回来后由调用方 onRefreshComplete() 收起。
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * The view moves by the finger's distance divided by this.
     */
    static final float FRICTION = 2.0f;

    static final int SMOOTH_SCROLL_DURATION_MS = 200;

    static final int OVERSCROLL_RESET_DELAY_MS = 150;

    Interpolator scrollInterpolator = new DecelerateInterpolator();

    private Mode mode;
    /**
     * The end being pulled or refreshed: PULL_FROM_START or PULL_FROM_END.
     */
    private Mode currentMode;
    private State state = State.RESET;

    private T refreshableView;
    private FrameLayout refreshableViewWrapper;
    private LoadingLayout headerLayout;
    private LoadingLayout footerLayout;

    private int touchSlop;
    private float lastMotionX, lastMotionY;
    private float initialMotionX, initialMotionY;
    private boolean isBeingDragged = false;

    private SmoothScrollRunnable currentSmoothScrollRunnable;
    private OnPullEventListener onPullEventListener;
    private View floatView;

    private final Runnable overscrollReset = new Runnable() {
        @Override
        public void run() {
            if (state == State.OVERSCROLLING) {
                setState(State.RESET);
            }
        }
    };

    public PullToRefreshBase(Context context) {
        super(context);
        init(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(getPullToRefreshScrollDirection() == Orientation.HORIZONTAL ? HORIZONTAL : VERTICAL);
        setGravity(Gravity.CENTER);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PullToRefresh);
        mode = Mode.fromValue(a.getInteger(R.styleable.PullToRefresh_ptrMode, Mode.getDefault().getValue()));
        LoadingLayoutStyle style = a.hasValue(R.styleable.PullToRefresh_ptrAnimationStyle)
                ? LoadingLayoutStyle.fromIndex(a.getInteger(R.styleable.PullToRefresh_ptrAnimationStyle, 0))
                : LoadingLayoutStyle.getDefault();
        currentMode = mode == Mode.PULL_FROM_END ? Mode.PULL_FROM_END : Mode.PULL_FROM_START;

        refreshableView = createRefreshableView(context, attrs);
        refreshableViewWrapper = new FrameLayout(context);
        refreshableViewWrapper.addView(refreshableView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        super.addView(refreshableViewWrapper, -1, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        headerLayout = style.createLoadingLayout(context, Mode.PULL_FROM_START, getPullToRefreshScrollDirection(), a);
        footerLayout = style.createLoadingLayout(context, Mode.PULL_FROM_END, getPullToRefreshScrollDirection(), a);
        a.recycle();
        updateUIForMode();
    }

    /**
     * Children declared inside the view in XML go into the refreshable view when it can take
     * them.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (refreshableView instanceof ViewGroup) {
            ((ViewGroup) refreshableView).addView(child, index, params);
        } else {
            throw new UnsupportedOperationException("Refreshable View is not a ViewGroup so can't addView");
        }
    }

    public final T getRefreshableView() {
        return refreshableView;
    }

    protected FrameLayout getRefreshableViewWrapper() {
        return refreshableViewWrapper;
    }

    public final Mode getMode() {
        return mode;
    }

    public final void setMode(Mode mode) {
        if (mode != this.mode) {
            this.mode = mode;
            updateUIForMode();
        }
    }

    public final State getState() {
        return state;
    }

    public final boolean isRefreshing() {
        return state == State.REFRESHING || state == State.MANUAL_REFRESHING;
    }

    public final void setOnRefreshListener(OnPullEventListener listener) {
        onPullEventListener = listener;
    }

    /**
     * The view floating over the top of this one (the shop's tab strip). While the header is
     * pulled out it is shifted below the part of the float view that covers this view.
     */
    public void setFloatView(View floatView) {
        this.floatView = floatView;
    }

    /**
     * Ends a refresh: the header or footer scrolls back out of sight.
     */
    public final void onRefreshComplete() {
        if (isRefreshing()) {
            setState(State.RESET);
        }
    }

    public Orientation getPullToRefreshScrollDirection() {
        return Orientation.VERTICAL;
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /**
     * @return true when the refreshable view shows its very start, so a pull from the start can
     *         begin.
     */
    protected abstract boolean isReadyForPullStart();

    /**
     * @return true when the refreshable view shows its very end.
     */
    protected abstract boolean isReadyForPullEnd();

    final void setState(State state) {
        setState(state, true);
    }

    final void setState(State state, boolean doScroll) {
        this.state = state;
        switch (state) {
            case RESET:
                isBeingDragged = false;
                headerLayout.reset();
                footerLayout.reset();
                smoothScrollTo(0);
                break;
            case PULL_TO_REFRESH:
                getLoadingLayout(currentMode).pullToRefresh();
                break;
            case RELEASE_TO_REFRESH:
                getLoadingLayout(currentMode).releaseToRefresh();
                break;
            case REFRESHING:
            case MANUAL_REFRESHING:
                onRefreshing(doScroll);
                break;
            case OVERSCROLLING:
                removeCallbacks(overscrollReset);
                postDelayed(overscrollReset, OVERSCROLL_RESET_DELAY_MS);
                break;
        }
    }

    private void onRefreshing(boolean doScroll) {
        LoadingLayout layout = getLoadingLayout(currentMode);
        layout.refreshing();
        if (doScroll) {
            int target = currentMode == Mode.PULL_FROM_END ? layout.getContentSize() : -layout.getContentSize();
            smoothScrollTo(target, new OnAnimationEndListener() {
                @Override
                public void onAnimationEnd() {
                    callRefreshListener();
                }
            });
        } else {
            callRefreshListener();
        }
    }

    private void callRefreshListener() {
        if (onPullEventListener != null) {
            if (currentMode == Mode.PULL_FROM_END) {
                onPullEventListener.onPullEnd(this);
            } else {
                onPullEventListener.onPullStart(this);
            }
        }
    }

    private LoadingLayout getLoadingLayout(Mode end) {
        return end == Mode.PULL_FROM_END ? footerLayout : headerLayout;
    }

    /**
     * Puts the header and footer in or out of the layout to match the mode.
     */
    private void updateUIForMode() {
        if (headerLayout.getParent() == this) {
            removeView(headerLayout);
        }
        if (mode.canPullFromStart()) {
            super.addView(headerLayout, 0, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (footerLayout.getParent() == this) {
            removeView(footerLayout);
        }
        if (mode.canPullFromEnd()) {
            super.addView(footerLayout, -1, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        currentMode = mode == Mode.PULL_FROM_END ? Mode.PULL_FROM_END : Mode.PULL_FROM_START;
        refreshLoadingViewsSize();
    }

    /**
     * Hides the header above and the footer below with negative padding.
     */
    private void refreshLoadingViewsSize() {
        boolean horizontal = getPullToRefreshScrollDirection() == Orientation.HORIZONTAL;
        int start = !mode.canPullFromStart() ? 0
                : horizontal ? headerLayout.getMeasuredWidth() : headerLayout.getMeasuredHeight();
        int end = !mode.canPullFromEnd() ? 0
                : horizontal ? footerLayout.getMeasuredWidth() : footerLayout.getMeasuredHeight();
        if (horizontal) {
            setPadding(-start, 0, -end, 0);
        } else {
            setPadding(0, -start, 0, -end);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wrapper always fills this view, so the header and footer lie outside it.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) refreshableViewWrapper.getLayoutParams();
        if (getPullToRefreshScrollDirection() == Orientation.HORIZONTAL) {
            lp.width = width;
        } else {
            lp.height = height;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int paddingStart = getPaddingLeft() + getPaddingTop();
        int paddingEnd = getPaddingRight() + getPaddingBottom();
        refreshLoadingViewsSize();
        if (paddingStart != getPaddingLeft() + getPaddingTop() || paddingEnd != getPaddingRight() + getPaddingBottom()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Scroll position of the whole view: negative shows the header, positive the footer.
     */
    final void setScrollValue(int value) {
        int maximumPullScroll = getMaximumPullScroll();
        value = Math.min(maximumPullScroll, Math.max(-maximumPullScroll, value));
        if (getPullToRefreshScrollDirection() == Orientation.HORIZONTAL) {
            scrollTo(value, 0);
        } else {
            scrollTo(0, value);
            if (floatView != null) {
                headerLayout.setTranslationY(value < 0 ? getFloatViewOverlap() : 0);
            }
        }
    }

    /**
     * How far the float view reaches down over this view on screen (0 when it does not).
     */
    private int getFloatViewOverlap() {
        if (floatView.getVisibility() != VISIBLE) {
            return 0;
        }
        int[] floatLocation = new int[2];
        int[] location = new int[2];
        floatView.getLocationOnScreen(floatLocation);
        getLocationOnScreen(location);
        int overlap = floatLocation[1] + floatView.getHeight() - location[1];
        return Math.max(0, Math.min(overlap, getHeight()));
    }

    private int getMaximumPullScroll() {
        if (getPullToRefreshScrollDirection() == Orientation.HORIZONTAL) {
            return Math.round(getWidth() / FRICTION);
        }
        return Math.round(getHeight() / FRICTION);
    }

    private void smoothScrollTo(int scrollValue) {
        smoothScrollTo(scrollValue, null);
    }

    private void smoothScrollTo(int newScrollValue, OnAnimationEndListener listener) {
        if (currentSmoothScrollRunnable != null) {
            currentSmoothScrollRunnable.stop();
        }
        int oldScrollValue = getPullToRefreshScrollDirection() == Orientation.HORIZONTAL ? getScrollX() : getScrollY();
        if (oldScrollValue != newScrollValue) {
            currentSmoothScrollRunnable = new SmoothScrollRunnable(this, oldScrollValue, newScrollValue,
                    SMOOTH_SCROLL_DURATION_MS, listener);
            post(currentSmoothScrollRunnable);
        } else if (listener != null) {
            listener.onAnimationEnd();
        }
    }

    private boolean isReadyForPull() {
        switch (mode) {
            case PULL_FROM_START:
                return isReadyForPullStart();
            case PULL_FROM_END:
                return isReadyForPullEnd();
            case BOTH:
                return isReadyForPullStart() || isReadyForPullEnd();
            default:
                return false;
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        if (!mode.supportsPullRefresh()) {
            return false;
        }
        final int action = event.getAction();
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            isBeingDragged = false;
            return false;
        }
        if (action != MotionEvent.ACTION_DOWN && isBeingDragged) {
            return true;
        }
        switch (action) {
            case MotionEvent.ACTION_MOVE: {
                // While refreshing the list stays still; the gesture is kept here.
                if (isRefreshing()) {
                    return true;
                }
                if (isReadyForPull()) {
                    final float y = event.getY(), x = event.getX();
                    final float diff, oppositeDiff;
                    if (getPullToRefreshScrollDirection() == Orientation.HORIZONTAL) {
                        diff = x - lastMotionX;
                        oppositeDiff = y - lastMotionY;
                    } else {
                        diff = y - lastMotionY;
                        oppositeDiff = x - lastMotionX;
                    }
                    if (Math.abs(diff) > touchSlop && Math.abs(diff) > Math.abs(oppositeDiff)) {
                        if (mode.canPullFromStart() && diff >= 1f && isReadyForPullStart()) {
                            lastMotionY = y;
                            lastMotionX = x;
                            isBeingDragged = true;
                            currentMode = Mode.PULL_FROM_START;
                        } else if (mode.canPullFromEnd() && diff <= -1f && isReadyForPullEnd()) {
                            lastMotionY = y;
                            lastMotionX = x;
                            isBeingDragged = true;
                            currentMode = Mode.PULL_FROM_END;
                        }
                    }
                }
                break;
            }
            case MotionEvent.ACTION_DOWN: {
                if (isReadyForPull()) {
                    lastMotionY = initialMotionY = event.getY();
                    lastMotionX = initialMotionX = event.getX();
                    isBeingDragged = false;
                }
                break;
            }
        }
        return isBeingDragged;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (!mode.supportsPullRefresh()) {
            return false;
        }
        if (isRefreshing()) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE: {
                if (isBeingDragged) {
                    lastMotionY = event.getY();
                    lastMotionX = event.getX();
                    pullEvent();
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_DOWN: {
                if (isReadyForPull()) {
                    lastMotionY = initialMotionY = event.getY();
                    lastMotionX = initialMotionX = event.getX();
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                if (isBeingDragged) {
                    isBeingDragged = false;
                    if (state == State.RELEASE_TO_REFRESH && onPullEventListener != null) {
                        setState(State.REFRESHING, true);
                    } else {
                        setState(State.RESET);
                    }
                    return true;
                }
                break;
            }
        }
        return false;
    }

    /**
     * Follows the finger: scrolls by the pulled distance and moves between PULL_TO_REFRESH and
     * RELEASE_TO_REFRESH at the loading layout's own size.
     */
    private void pullEvent() {
        final float initialMotionValue, lastMotionValue;
        if (getPullToRefreshScrollDirection() == Orientation.HORIZONTAL) {
            initialMotionValue = initialMotionX;
            lastMotionValue = lastMotionX;
        } else {
            initialMotionValue = initialMotionY;
            lastMotionValue = lastMotionY;
        }
        final int newScrollValue;
        if (currentMode == Mode.PULL_FROM_END) {
            newScrollValue = Math.round(Math.max(initialMotionValue - lastMotionValue, 0) / FRICTION);
        } else {
            newScrollValue = Math.round(Math.min(initialMotionValue - lastMotionValue, 0) / FRICTION);
        }
        setScrollValue(newScrollValue);

        LoadingLayout layout = getLoadingLayout(currentMode);
        int itemDimension = layout.getContentSize();
        if (newScrollValue != 0 && itemDimension > 0) {
            layout.onPull(Math.abs(newScrollValue) / (float) itemDimension);
            // The state follows the distance alone: a pull that passes the header's size between
            // two move events is ready to release even though it never stopped short of it.
            if (itemDimension >= Math.abs(newScrollValue)) {
                if (state != State.PULL_TO_REFRESH) {
                    setState(State.PULL_TO_REFRESH);
                }
            } else if (state != State.RELEASE_TO_REFRESH) {
                setState(State.RELEASE_TO_REFRESH);
            }
        }
    }
}
