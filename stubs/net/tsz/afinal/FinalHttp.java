// Stand-in for afinal's net.tsz.afinal.FinalHttp: a blocking HTTP GET that returns the body as a
// String (or null on any failure, as afinal's getSync does); the same GET and a file download on a
// thread of their own, answering the AjaxCallBack on the main thread as afinal does.
package net.tsz.afinal;

import android.os.Handler;
import android.os.Looper;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FinalHttp {

	private static final int TIMEOUT = 15 * 1000;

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

	/** The body as a String to callBack.onSuccess, or onFailure. */
	public <T> void get(final String url, final AjaxParams params, final AjaxCallBack<T> callBack) {
		new Thread() {
			@Override
			public void run() {
				Object body = getSync(url, params);
				answer(callBack, body, body == null ? new IOException("GET " + url + " failed") : null);
			}
		}.start();
	}

	/** Saves the body of url to the file target, then callBack.onSuccess(that file), or onFailure. */
	public void download(final String url, final String target, final AjaxCallBack<File> callBack) {
		new Thread() {
			@Override
			public void run() {
				HttpURLConnection conn = null;
				try {
					conn = (HttpURLConnection) new URL(url).openConnection();
					conn.setConnectTimeout(TIMEOUT);
					conn.setReadTimeout(TIMEOUT);
					if (conn.getResponseCode() / 100 != 2) {
						throw new IOException("GET " + url + ": " + conn.getResponseCode());
					}
					InputStream in = conn.getInputStream();
					FileOutputStream out = new FileOutputStream(target);
					byte[] buf = new byte[4096];
					for (int n; (n = in.read(buf)) != -1;) {
						out.write(buf, 0, n);
					}
					out.close();
					in.close();
					answer(callBack, new File(target), null);
				} catch (Exception e) {
					answer(callBack, null, e);
				} finally {
					if (conn != null) conn.disconnect();
				}
			}
		}.start();
	}

	@SuppressWarnings("unchecked")
	private static <T> void answer(final AjaxCallBack<T> callBack, final Object result, final Throwable error) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (error == null) {
					callBack.onSuccess((T) result);
				} else {
					callBack.onFailure(error, 0, error.getMessage());
				}
			}
		});
	}
}
