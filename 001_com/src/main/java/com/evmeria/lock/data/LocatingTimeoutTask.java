package com.evmeria.lock.data;

/**
 * LocationHelper 的超时: 用已有的结果结束定位 (消息 3)
 */
class LocatingTimeoutTask implements Runnable {

	final LocationHelper owner;

	LocatingTimeoutTask(LocationHelper owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.handler.sendEmptyMessage(3);
	}
}
