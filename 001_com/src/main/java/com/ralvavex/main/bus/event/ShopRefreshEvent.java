package com.ralvavex.main.bus.event;

/**
 * EventBus 事件：商店列表有变化，重新统计新主题
 */
public class ShopRefreshEvent {
}
