package com.ralvavex.main.bus.event;

/**
 * EventBus 事件：启动配置请求结束，success 表示是否加载成功
 */
public class ConfigLoadedEvent {

	public final boolean success;

	public ConfigLoadedEvent(boolean success) {
		this.success = success;
	}
}
