// Stand-in for the channel statistics SDK's agent (an analytics service, not rebuilt): init takes
// the app's id, the channel the build was published through and the user's id. It keeps them and
// sends nothing.
package com.channel.stats;

import android.content.Context;

public class StatsAgent {
	private static final StatsAgent instance = new StatsAgent();

	private int appId;
	private String channel;
	private String uid;

	public static StatsAgent getInstance() {
		return instance;
	}

	public void init(Context context, int appId, String channel, String uid) {
		this.appId = appId;
		this.channel = channel;
		this.uid = uid;
	}
}
