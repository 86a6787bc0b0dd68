/*
 * Runs one HTTP GET or POST off the UI thread and turns the outcome into an integer code for a
 * caller-supplied TaskCallBack. onPreExecute shows an optional cancelable progress dialog and
 * calls beforeTask. doInBackground builds a client that shares the static
 * AnalysisConfig.cookieStore, sends the request through doGet or doPost, and lets
 * excueHttpResponse parse a 200 body on the background thread. onPostExecute then hands the code
 * to afterTask on the UI thread. Status ranges and network exceptions are folded into fixed codes.
 */
package com.telrelix.net;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.telrelix.storage.AnalysisConfig;
import com.telrelix.model.HttpDatas;

import java.io.IOException;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;

/**
 * HTTP请求
 */
public class HttpAsyncTask extends AsyncTask<HttpDatas, Void, Integer> {

	/**
	 * Used at three points: beforeTask and afterTask run on the UI thread, excueHttpResponse on
	 * the worker thread.
	 */
	private TaskCallBack callback;
	private Context context;
	/**
	 * Null or empty means no progress dialog is shown.
	 */
	private String dialogStr;
	private ProgressDialog dialog;
	private String tag = "HttpAsyncTask";

	public HttpAsyncTask(TaskCallBack callback, Context context) {
		this.callback = callback;
		this.context = context;
	}

	public HttpAsyncTask(TaskCallBack callback, Context context, String dialogStr) {
		this.callback = callback;
		this.context = context;
		this.dialogStr = dialogStr;
	}

	@Override
	protected Integer doInBackground(HttpDatas... httpDatas) {
		HttpDatas datas = null;
		if (httpDatas != null) {
			// Only the first HttpDatas is used; any further arguments are ignored.
			datas = httpDatas[0];
			DefaultHttpClient client = new DefaultHttpClient();
			HttpParams httParams = client.getParams();
			// Connect and read timeouts are both 20 seconds; a connect timeout surfaces below as
			// ConnectTimeoutException and becomes 101.
			HttpConnectionParams.setConnectionTimeout(httParams, 20000);
			HttpConnectionParams.setSoTimeout(httParams, 20000);
			HttpProtocolParams.setContentCharset(httParams, "UTF-8");
			// Disabling Expect: 100-continue makes a POST send its body at once instead of waiting
			// for an interim server reply.
			HttpProtocolParams.setUseExpectContinue(httParams, false);
			
			// 增加 cookie set
			if(AnalysisConfig.cookieStore!=null)
				client.setCookieStore(AnalysisConfig.cookieStore);

			try {
				HttpResponse responese = null;
				if (datas.isPost()) {
					responese = doPost(datas, client);
				} else {
					responese = doGet(datas, client);
				}
				int responeseCode = responese.getStatusLine().getStatusCode();
				if (responeseCode == 200) {
					String result = EntityUtils.toString(responese.getEntity(),
							"UTF-8");
					Log.i(tag, result);
					
					// 增加 cookie get
					AnalysisConfig.cookieStore=client.getCookieStore();
					// After a 200, the client's cookie store is saved into the shared static so
					// later tasks send the same cookies; the callback's parsed code then becomes
					// the task result.
					return callback.excueHttpResponse(result);
				} else if (399 < responeseCode && responeseCode < 500) {
					// Any 4xx status collapses to 400 and any 5xx to 500, e.g. 404 returns 400 and
					// 503 returns 500; any other non-200 status, such as a 3xx, is logged and
					// mapped to 160.
					return 400;
				} else if (500 <= responeseCode && responeseCode < 600) {
					return 500;
				} else {
					Log.e(tag, String.valueOf(responeseCode));
					return 160;
				}
			} catch (ConnectTimeoutException e) {
				e.printStackTrace();
				return 101;
			} catch (UnknownHostException e) {
				// An unresolvable host returns 102 when the device has no active network;
				// otherwise it is treated like any other I/O failure and returns 160.
				if (!NetUtils.isHasNet(context)) {
					return 102;
				} else {
					e.printStackTrace();
					return 160;
				}
			} catch (IOException e) {
				e.printStackTrace();
				return 160;
			} finally {
				// Runs on every path, after the entity has already been read into a string, and
				// releases the client's connections.
				client.getConnectionManager().shutdown();
			}
		}

		// Reached only when the varargs array itself is null.
		return 103;
	}

	@Override
	protected void onPreExecute() {
		if (dialogStr != null) {
			if (!"".equals(dialogStr)) {
				// The anonymous subclass makes cancelling the dialog, e.g. with back, also cancel
				// the task with interruption; a cancelled AsyncTask skips onPostExecute, so
				// afterTask is then not called.
				dialog = new ProgressDialog(context) {
					@Override
					public void cancel() {
						if (!HttpAsyncTask.this.isCancelled()) {
							HttpAsyncTask.this.cancel(true);
						}
						super.cancel();
					}
				};
				dialog.setMessage(dialogStr);
				dialog.setCanceledOnTouchOutside(false);
				dialog.show();
			}
		}
		// beforeTask runs after the dialog is shown, still on the UI thread.
		callback.beforeTask();
		super.onPreExecute();
	}

	@Override
	protected void onPostExecute(Integer result) {
		// The callback receives the result before the dialog is dismissed.
		callback.afterTask(result);
		if (dialog != null) {
			dialog.dismiss();
		}
		super.onPostExecute(result);
	}

	private HttpResponse doGet(HttpDatas datas, DefaultHttpClient client)
			throws ClientProtocolException, IOException {
		String url = datas.getUrl();
		List<BasicNameValuePair> paramList = datas.getParamList();
		if (paramList != null && paramList.size() > 0) {
			StringBuffer param = new StringBuffer("?");
			BasicNameValuePair first = paramList.get(0);
			param.append(first.getName() + "=" + URLEncoder.encode(first.getValue()));
			if (paramList.size() > 1) {
				for (int i = 1; i < paramList.size(); i++) {
					BasicNameValuePair pair = paramList.get(i);
					param.append("&" + pair.getName()+ "="+ URLEncoder.encode(pair.getValue()));
				}
			}
			url += param.toString();
		}
		Log.i(tag, "get method");
		Log.i(tag, url);
		return client.execute(new HttpGet(url));
	}

	private HttpResponse doPost(HttpDatas datas, DefaultHttpClient client)
			throws ClientProtocolException, IOException {
		StringBuffer param = new StringBuffer("");
		String url = datas.getUrl();
		List<BasicNameValuePair> paramList = datas.getParamList();

		// A POST with no parameters falls back to a GET on the bare URL.
		if (paramList == null || paramList.size() == 0) {
			return doGet(datas, client);
		} else {
			// This brace-wrapped text is built only for logging: pairs a=1 and b=2 yield
			// "{a=1,b=2," and the log line trims the trailing comma to "{a=1,b=2}".
			StringBuffer bufParam = new StringBuffer("{");
			for (int i = 0; i < paramList.size(); i++) {
				BasicNameValuePair pair = paramList.get(i);
				bufParam.append(String.valueOf(pair.getName()) + "=" + pair.getValue() + ",");
			}
			param.append(bufParam.toString());

			Log.i(tag, "post method");
			Log.i(tag,url + " " + param.substring(0, param.length() - 1)+ "}");
			HttpPost post = new HttpPost(url);
			// The actual request body is the same pairs sent as a UTF-8 form-encoded entity.
			post.setEntity(new UrlEncodedFormEntity(paramList, "UTF-8"));
			return client.execute(post);
		}
	}

	/**
	 * The value excueHttpResponse returns after a 200 becomes the code passed to afterTask.
	 */
	public interface TaskCallBack {
		public void beforeTask();

		public int excueHttpResponse(String strResponds);

		public void afterTask(int result);
	}

}
