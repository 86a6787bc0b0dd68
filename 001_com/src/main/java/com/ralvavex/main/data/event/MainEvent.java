package com.ralvavex.main.data.event;

/**
 * EventBus event of the account screens: type 1 the request ended, 2 the request ended and the
 * dialog may close.
 */
public class MainEvent {
	public int type;

	public MainEvent(int type) {
		this.type = type;
	}
}
