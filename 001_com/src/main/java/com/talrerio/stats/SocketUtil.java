/*
 * Holds the shared state for the loopback message channel. start opens the server socket and runs
 * SocketServerTask on a cached pool, and init stores the application context that task needs. send
 * queues outgoing messages on a single thread, so they go out in order.
 */
package com.talrerio.stats;

import android.content.Context;
import android.util.Log;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class SocketUtil {
	
	static ServerSocket serverSocket;
	
	static Context appContext;
	private static ExecutorService executor = Executors.newSingleThreadExecutor();
	private static ExecutorService threadPool;

	public static void start() {
		
		if (null == threadPool) {
			threadPool = Executors.newCachedThreadPool();
		}
		
		try {
			// If the port is already bound, for example by another process, the exception is
			// swallowed and no server task starts.
			serverSocket = new ServerSocket(32621, 50, InetAddress.getByName("127.0.0.1"));
			Log.d("Talrerio_SocketUtil", "create ServerSocket success");
			threadPool.execute(new SocketServerTask());
		} catch (Exception e) {
			// ignore exception
		}
	}
	
	public static void init(Context context) {
		if (null == appContext) {
			appContext = context.getApplicationContext();
		}
	}
	
	public static void send(JSONObject jsonObject) {
		executor.execute(new SocketSendTask(jsonObject));
	}
	
}
