package com.evmeria.lock.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

/**
 * 网络请求工具类
 * Form POST (and GET) requests whose answer is a JSON object. Every failure (no network, an
 * HTTP error status, a body that is not JSON) gives null.
 */
public class HttpUtil {
	private static final int TIMEOUT = 15000;

	public static JSONObject post(String url, List<? extends NameValuePair> params) {
		try {
			StringBuilder body = new StringBuilder();
			if (params != null) {
				for (NameValuePair pair : params) {
					if (body.length() > 0) {
						body.append('&');
					}
					body.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=');
					if (pair.getValue() != null) {
						body.append(URLEncoder.encode(pair.getValue(), "UTF-8"));
					}
				}
			}
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			byte[] data = body.toString().getBytes("UTF-8");
			conn.setFixedLengthStreamingMode(data.length);
			OutputStream out = null;
			try {
				out = conn.getOutputStream();
				out.write(data);
				out.close();
			} catch (Exception e) {
				if (out != null) {
					try {
						out.close();
					} catch (Exception ignored) {
					}
				}
				conn.disconnect();
				throw e;
			}
			return readJson(conn);
		} catch (Exception e) {
			Logger.log("HttpUtil", "post " + url + " failed: " + e);
		}
		return null;
	}

	public static JSONObject postJson(String url, List<? extends NameValuePair> params) {
		return post(url, params);
	}

	public static JSONObject requestJson(String url, List<? extends NameValuePair> params) {
		return post(url, params);
	}

	public static JSONObject getJson(String url) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			conn.setRequestMethod("GET");
			return readJson(conn);
		} catch (Exception e) {
			Logger.log("HttpUtil", "get " + url + " failed: " + e);
		}
		return null;
	}

	private static JSONObject readJson(HttpURLConnection conn) throws Exception {
		try {
			int code = conn.getResponseCode();
			if (code != HttpURLConnection.HTTP_OK) {
				Logger.log("HttpUtil", conn.getURL() + " -> HTTP " + code);
				return null;
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream buffer = new ByteArrayOutputStream();
			byte[] chunk = new byte[4096];
			int count;
			while ((count = in.read(chunk)) != -1) {
				buffer.write(chunk, 0, count);
			}
			in.close();
			return new JSONObject(new String(buffer.toByteArray(), "UTF-8"));
		} finally {
			conn.disconnect();
		}
	}
}
