/*
 * Sends a POST request over HttpURLConnection and returns the response body as text, and
 * separately checks whether the device has an active, connected network. post writes a body only
 * when the content is non-empty and reads the reply only on status 200. Any failure yields an
 * empty string, so a caller cannot tell a network error from an empty reply.
 */
package com.talrerio.stats;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

public class NetUtil {

	public static String post(String path, String content, String encoding) {

		StringBuffer buffer = new StringBuffer();
		HttpURLConnection urlConnection = null;

		try {

			URL url = new URL(path);
			urlConnection = (HttpURLConnection) url.openConnection();

			urlConnection.setRequestMethod("POST");
			// Connecting may take up to 3 seconds and each read up to 15 seconds; a timeout
			// throws, and the call returns whatever was buffered so far.
			urlConnection.setConnectTimeout(3*1000);
			urlConnection.setReadTimeout(15*1000);

			urlConnection.setDoOutput(true);
			urlConnection.setDoInput(true);

			urlConnection.connect();

			if (null != content && !"".equals(content)) {
				OutputStream out = urlConnection.getOutputStream();
				OutputStreamWriter outputStreamWriter = new OutputStreamWriter(out, encoding);
				BufferedWriter writer = new BufferedWriter(outputStreamWriter);
				writer.write(content);
				writer.flush();

				writer.close();
				outputStreamWriter.close();
				out.close();
			}

			if (urlConnection.getResponseCode() == 200) {
				InputStream in = urlConnection.getInputStream();
				InputStreamReader inputStreamReader = new InputStreamReader(in, encoding);

				BufferedReader reader = new BufferedReader(inputStreamReader);
				String line;
				while ((line = reader.readLine()) != null) {
					// Each line is re-joined with the platform line separator, and the final trim
					// removes the trailing one.
					buffer.append(line).append(System.getProperty("line.separator"));
				}

				reader.close();
				inputStreamReader.close();
				in.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (null != urlConnection) {
				urlConnection.disconnect();
			}
		}

		return buffer.toString().trim();
	}

	public static boolean isNetworkConnected(Context context) {

		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (null != connectivityManager) {
			NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
			// Both isConnected and the CONNECTED state are required. A null active network counts
			// as no network and returns false.
			if (null != networkInfo
					&& networkInfo.isConnected()
					&& NetworkInfo.State.CONNECTED == networkInfo.getState()) {
				return true;
			}
		}

		return false;
	}

}
