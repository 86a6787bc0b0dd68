package com.ralvavex.main.data.event;

/**
 * EventBus event: the network changed; networkType is AppUtils.getNetworkType() (8208 mobile,
 * 8209 wifi, 8210 none).
 */
public class NetStateEvent {
	public int networkType;
}
