package com.evmeria.lock.user.event;

/**
 * 暂存的用户事件 (表 event_temp)
 * 
 */
public class EventInfo {

	public boolean committed;
	public int connectId;
	public long time;
	public int type;
}
