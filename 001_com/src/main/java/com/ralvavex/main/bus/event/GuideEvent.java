package com.ralvavex.main.bus.event;

/**
 * EventBus 事件：显示本地主题引导
 */
public class GuideEvent {
}
