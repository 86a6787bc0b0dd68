package com.ralvavex.main.bus.event;

/**
 * EventBus 事件：打开本地广告页
 */
public class AdOpenEvent {
}
