package com.evmeria.lock.analytics;

import com.evmeria.lock.analytics.event.AnalyticsAgent;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 内存中待发送的事件 (先进先出)。take 只读取, 发送后再用 remove 删除。
 * 
 */
class EventStorage {

	private final LinkedList<AnalyticsAgent> events = new LinkedList<AnalyticsAgent>();

	synchronized void add(AnalyticsAgent event) {
		events.add(event);
	}

	/**
	 * 最早的 count 个事件 (不足时全部)
	 */
	synchronized List<AnalyticsAgent> take(int count) {
		int n = Math.min(count, events.size());
		return new ArrayList<AnalyticsAgent>(events.subList(0, n));
	}

	/**
	 * 删除最早的 count 个事件
	 */
	synchronized void remove(int count) {
		for (int i = 0; i < count && !events.isEmpty(); i++) {
			events.removeFirst();
		}
	}
}
