/*
 * Writes one JSON object as text to the local stats server on the loopback port, then closes the
 * connection so the receiver can read the message to end of stream. Errors are only logged.
 */
package com.talrerio.stats;

import android.util.Log;

import java.io.BufferedWriter;
import java.io.OutputStreamWriter;
import java.net.Socket;

import org.json.JSONObject;

class SocketSendTask implements Runnable {
	
	private final JSONObject payload;
	
	SocketSendTask(JSONObject jsonObject) {
		payload = jsonObject;
	}

	@Override
	public void run() {

		Socket socket = null;
		BufferedWriter writer = null;

		try {
			socket = new Socket("127.0.0.1", 32621);
			writer = new BufferedWriter(new OutputStreamWriter(socket.getOutputStream()));
			writer.write(payload.toString());
			writer.flush();
		} catch (Exception e) {
			Log.e("Talrerio_SocketUtil", "Exception: " + e.getMessage());
		} finally {
			try {
				socket.close();
				writer.close();
			} catch (Exception e) {
				// ignore exception
			}
		}

	}

}
