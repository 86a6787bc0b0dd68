/*
 * Accepts loopback connections one at a time on the shared server socket, reads each whole stream
 * as one message, and hands it to StatManager.handleMessage. Messages are handled only after
 * SocketUtil.init has set appContext; before that they are read and dropped. The loop ends only
 * when accept throws, after which the server socket is closed.
 */
package com.talrerio.stats;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Socket;

class SocketServerTask implements Runnable {
	
	@Override
	public void run() {
		
		BufferedReader reader = null;
		Socket socket = null;
		
		try {
			while (true) {
				socket = SocketUtil.serverSocket.accept();
				try {
					reader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
					
					String line;
					StringBuffer buffer = new StringBuffer();
					// Reading until null means the client must close its side; SocketSendTask does
					// so after flushing.
					while ((line = reader.readLine()) != null) {
						buffer.append(line).append(System.getProperty("line.separator"));
					}
					if (null != SocketUtil.appContext) {
						StatManager.getInstance(SocketUtil.appContext).handleMessage(buffer.toString().trim());
					}
				} catch (IOException e) {
					Log.d("Talrerio_SocketUtil", "Exception: " + e.getMessage());
				} finally {
					try {
						socket.close();
					} catch (IOException e) {
						// ignore exception
					}
				}
				Log.d("Talrerio_SocketUtil", "ServerSocket wait...");
			}
		} catch (IOException e) {
			Log.d("Talrerio_SocketUtil", "Exception: " + e.getMessage());
		} finally {
			try {
				SocketUtil.serverSocket.close();
				socket.close();
				reader.close();
			} catch (Exception e) {
				// ignore exception
			}
		}
		
	}

}
