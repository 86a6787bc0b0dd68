package com.ralvavex.slidtoolv2.recommend;

/**
 * EventBus event about the recommendations. Type 88 asks for notification access; the tool
 * window refreshes its items on every type but 11.
 */
public class RecommendEvent {

	private int type;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
