package com.ralvavex.main.bus.event;

/**
 * EventBus 事件：刷新页签上的新主题数
 */
public class BadgeRefreshEvent {
}
