package com.evmeria.lock.database;

/**
 * EventTempDao 删除条件的位
 * 
 */
public enum EventFilter {
	TYPE_COMMIT(1), TYPE_CONNECTID(2), TYPE_TIME_BEFORE(4), TYPE_TIME_AFTER(8), TYPE_TYPE(16), TYPE_ALL(32);

	public final int flag;

	private EventFilter(int flag) {
		this.flag = flag;
	}
}
