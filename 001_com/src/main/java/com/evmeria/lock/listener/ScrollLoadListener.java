package com.evmeria.lock.listener;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;

import com.evmeria.lock.ui.adapter.BaseItemAdapter;

/**
 * 列表滚动监听：记录第一个可见位置，滚动到底部时发送加载下一页的消息；
 * attach 了浮动视图（主页的标签栏）时，按滚动距离发送 513（隐藏）/514（显示），arg1 为位移。
 */
public class ScrollLoadListener implements AbsListView.OnScrollListener {

	private final Handler handler;
	private final BaseItemAdapter adapter;
	private final String tag;
	private final boolean loadMore;

	private int loadMessage = -1;
	private View floatView = null;

	private int firstPosition = 0;
	private int scrollState = SCROLL_STATE_IDLE;

	private int lastFirst = -1;
	private int lastTop = 0;
	private int lastHeight = 0;

	public ScrollLoadListener(Handler handler, BaseItemAdapter adapter, String tag, boolean loadMore) {
		this.handler = handler;
		this.adapter = adapter;
		this.tag = tag;
		this.loadMore = loadMore;
	}

	/**
	 * floatView 为 null 时不发送 513/514。
	 */
	public void attach(AbsListView listView, View floatView) {
		this.floatView = floatView;
		this.firstPosition = listView.getFirstVisiblePosition();
		this.lastFirst = -1;
	}

	public void setLoadMessage(int what) {
		this.loadMessage = what;
	}

	public int getFirstPosition() {
		return firstPosition;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int state) {
		this.scrollState = state;
		// 停止滚动且最后一项可见时请求下一页
		if (state == SCROLL_STATE_IDLE && loadMore && loadMessage != -1 && handler != null) {
			int count = view.getCount();
			if (count > 0 && view.getLastVisiblePosition() >= count - 1) {
				Log.d(TextUtils.isEmpty(tag) ? "ScrollLoadListener" : tag, "onScrollStateChanged()->load next page");
				handler.sendEmptyMessage(loadMessage);
			}
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		this.firstPosition = firstVisibleItem;
		View first = view.getChildAt(0);
		if (first == null) {
			return;
		}
		int top = first.getTop();
		int height = first.getHeight();
		int delta = 0;
		if (lastFirst == firstVisibleItem) {
			delta = top - lastTop;
		} else if (lastFirst >= 0 && firstVisibleItem > lastFirst) {
			// 上一项移出顶部
			delta = top - (lastTop + lastHeight);
		} else if (lastFirst >= 0) {
			// 新的一项从顶部进入
			delta = (top + height) - lastTop;
		}
		lastFirst = firstVisibleItem;
		lastTop = top;
		lastHeight = height;

		// 只在手指拖动或惯性滚动时移动标签栏，布局变化不算
		if (floatView != null && handler != null && delta != 0 && scrollState != SCROLL_STATE_IDLE) {
			handler.sendMessage(handler.obtainMessage(delta < 0 ? 513 : 514, delta, 0));
		}
	}
}
