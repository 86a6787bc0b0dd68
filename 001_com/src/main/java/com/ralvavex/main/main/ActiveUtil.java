package com.ralvavex.main.main;

import android.content.Context;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The activation of a ROM build that ships with the lock closed (RomConfig.defaultClosed and
 * autoActive): the phone's calls are counted, and each broadcast MyReceiver gets (but its alarm)
 * tries to activate in the background (ActivationTask: enough calls, six hours since the last ask,
 * the network up), with the channel the build was published through.
 */
public class ActiveUtil {
	private static ActiveUtil instance;

	final Executor executor = Executors.newSingleThreadExecutor();
	final Context context;
	boolean activated;
	int callNum;
	long lastTime;
	private String channelId;

	private ActiveUtil(Context context) {
		this.context = context.getApplicationContext();
	}

	public static synchronized ActiveUtil getInstance(Context context) {
		if (instance == null) {
			instance = new ActiveUtil(context);
		}
		return instance;
	}

	/** A call rings, or is taken or dialled: one more of the calls the activation waits for. */
	public void stop() {
		callNum++;
	}

	/** Reads the build's channel (asset cha.txt), then tries to activate. */
	public void loadChannelId() {
		try {
			InputStream in = context.getAssets().open("cha.txt");
			Properties properties = new Properties();
			properties.load(in);
			in.close();
			channelId = properties.getProperty("channelId");
		} catch (IOException e) {
			e.printStackTrace();
		}
		executor.execute(new ActivationTask(this));
	}

	List<NameValuePair> getRequestParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("channel", channelId));
		return params;
	}
}
