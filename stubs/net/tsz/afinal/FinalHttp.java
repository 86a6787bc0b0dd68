// Stand-in for afinal's net.tsz.afinal.FinalHttp: a blocking HTTP GET that returns the body as a
// String (or null on any failure, as afinal's getSync does); get runs it on a background thread and
// calls back on the main thread.
package net.tsz.afinal;

import android.os.Handler;
import android.os.Looper;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FinalHttp {

	private static final int TIMEOUT = 15 * 1000;

	public void get(final String url, final AjaxParams params, final AjaxCallBack<String> callBack) {
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			public void run() {
				final Object body = getSync(url, params);
				main.post(new Runnable() {
					public void run() {
						if (body != null) {
							callBack.onSuccess((String) body);
						} else {
							callBack.onFailure(new java.io.IOException("no answer from " + url), 0, url);
						}
					}
				});
			}
		}).start();
	}

	public Object getSync(String url, AjaxParams params) {
		HttpURLConnection conn = null;
		try {
			String query = params == null ? "" : params.getParamString();
			String full = query.length() == 0 ? url : url + (url.indexOf('?') < 0 ? "?" : "&") + query;
			conn = (HttpURLConnection) new URL(full).openConnection();
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			conn.setRequestMethod("GET");
			if (conn.getResponseCode() / 100 != 2) {
				return null;
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
			in.close();
			return new String(out.toByteArray(), "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (conn != null) conn.disconnect();
		}
	}
}
