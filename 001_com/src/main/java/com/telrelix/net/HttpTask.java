/*
 * Runs one HTTP request for a RequestParams on a background thread and turns the outcome into an
 * integer code for a ResultCallback. onPreExecute calls callback.onStart and, when a message is
 * set, shows a CancellableDialog bound to this task. doInBackground hands the params to
 * sendRequest, which sends POST or GET, maps the HTTP status or exception to a code and, for a
 * 200, lets callback.parseResponse pick the code from the body. onPostExecute passes the code to
 * callback.onResult and dismisses the dialog. Cookies persist across tasks through the static
 * AnalysisConfig.cookieStore, which is read before each request and replaced after each 200.
 */
package com.telrelix.net;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.telrelix.event.RequestParams;
import com.telrelix.storage.AnalysisConfig;

import java.io.IOException;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.List;

import org.apache.http.HttpResponse;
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

public class HttpTask extends AsyncTask<Object, Void, Integer> {
    private String logTag = "HttpAsyncTask";
    private Context context;
    private ProgressDialog progressDialog;
    private String message;
    private ResultCallback callback;

    public HttpTask(ResultCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    /**
     * Appends every pair as a query string, with values URL-encoded and names as given: base url U
     * with (a, "x y") and (b, "1") becomes U?a=x+y&b=1. A null or empty list leaves the url
     * unchanged.
     */
    private HttpResponse executeGet(RequestParams params, DefaultHttpClient httpClient) throws IOException {
        String url = params.getName();
        List<BasicNameValuePair> param = params.getParams();
        if (param != null && param.size() > 0) {
            StringBuffer sb = new StringBuffer();
            sb.append("?");
            BasicNameValuePair nameValue = param.get(0);
            sb.append(nameValue.getName() + "=" + URLEncoder.encode(nameValue.getValue()));
            if (param.size() > 1) {
                for (int i = 1; i < param.size(); i++) {
                    nameValue = param.get(i);
                    sb.append("&" + nameValue.getName() + "=" + URLEncoder.encode(nameValue.getValue()));
                }
            }
            url = url + sb.toString();
        }
        Log.i(logTag, "get method");
        Log.i(logTag, url);
        HttpGet get = new HttpGet(url);

        HttpResponse response = null;
        response = httpClient.execute(get);
        return response;
    }

    /**
     * Sends the pairs as a UTF-8 form-encoded body; a null or empty list goes through executeGet
     * instead. The braced name=value text is built only for the log line and is not sent.
     */
    private HttpResponse executePost(RequestParams params, DefaultHttpClient httpClient) throws IOException {
        String url = params.getName();
        List<BasicNameValuePair> param = params.getParams();
        if (param == null || param.size() == 0) {
            return executeGet(params, httpClient);
        }

        StringBuffer sb = new StringBuffer();
        sb.append("{");
        for (int i = 0; i < param.size(); i++) {
            BasicNameValuePair nameValue = param.get(i);
            sb.append(nameValue.getName() + "=" + nameValue.getValue() + ",");
        }
        String parameters = "";
        parameters += sb.toString();

        Log.i(logTag, "post method");
        Log.i(logTag, url + " " + parameters.substring(0, parameters.length() - 1) + "}");
        HttpPost post = new HttpPost(url);
        UrlEncodedFormEntity entity = new UrlEncodedFormEntity(param, "UTF-8");
        post.setEntity(entity);

        HttpResponse response;
        response = httpClient.execute(post);
        return response;
    }

    /**
     * Uses only params[0]. Codes are 101 for a connect timeout, 102 for an unknown host with no
     * network, 400 for any 4xx, 500 for any 5xx, 160 for any other status or I/O failure, and 103
     * when params is null; for a 200 the callback decides.
     */
    protected Integer sendRequest(RequestParams... params) {
        Integer resultCode = 0;
        if (params != null) {
            RequestParams param = params[0]; // 同时只只能传1个参数
            DefaultHttpClient httpClient = new DefaultHttpClient();
            HttpParams httpParams = httpClient.getParams();
            // 20000 ms limit both for opening the connection and for waiting on socket reads; a
            // connect timeout surfaces as ConnectTimeoutException and becomes 101.
            HttpConnectionParams.setConnectionTimeout(httpParams, 20000);
            HttpConnectionParams.setSoTimeout(httpParams, 20000);
            HttpProtocolParams.setContentCharset(httpParams, "UTF-8");
            // With Expect: 100-continue off, a POST body is sent at once instead of after a 100
            // Continue reply.
            HttpProtocolParams.setUseExpectContinue(httpParams, false);
            // Reusing the shared store sends cookies saved by an earlier successful request, such
            // as a session, along with this one.
            if (AnalysisConfig.cookieStore != null) {
                //重新设置cookiestore信息
                httpClient.setCookieStore(AnalysisConfig.cookieStore);
            }
            try {
                HttpResponse response;
                if (param.isEnabled()) {
                    response = executePost(param, httpClient);
                } else {
                    response = executeGet(param, httpClient);
                }
                int statusCode = response.getStatusLine().getStatusCode();
                // Only a 200 reads the body and saves this client's cookie store back into
                // AnalysisConfig, so a failed request leaves the shared cookies untouched.
                // Example: 404 gives 400, 503 gives 500, and 302 or 204 gives 160.
                if (statusCode == 200) {
                    //获取响应内容
                    String resString = EntityUtils.toString(response.getEntity(), "UTF-8");
                    Log.i(logTag, resString);
                    //保存cookiestore
                    AnalysisConfig.cookieStore = httpClient.getCookieStore();
                    //获取返回结果在回调方法中解析，定义哪些是成功、失败
                    resultCode = callback.parseResponse(resString);
                } else if (399 < statusCode && statusCode < 500) {
                    resultCode = 400;
                } else if (500 <= statusCode && statusCode < 600) {
                    //服务器发生故障，请稍后再试
                    resultCode = 500;
                } else {
                    Log.e(logTag, String.valueOf(statusCode));
                    //连接失败，连接错误（状态码）
                    resultCode = 160;
                }
            } catch (ConnectTimeoutException e) {
                //连接超时
                e.printStackTrace();
                resultCode = 101;
            } catch (UnknownHostException e) {
                //网络异常
                if (!NetworkUtil.isNetworkAvailable(context)) {
                    // An unknown host with no network available is reported as 102; when a network
                    // is present, it counts as a server failure, 160.
                    resultCode = 102;
                } else {
                    //服务器发生故障，请稍后再试
                    e.printStackTrace();
                    resultCode = 160;
                }
            } catch (IOException e) {
                e.printStackTrace();
                //服务器发生故障，请稍后再试
                resultCode = 160;
            } finally {
                // Runs on every path, including when parseResponse throws, and releases the
                // client's connections; each call builds its own client.
                httpClient.getConnectionManager().shutdown();
            }
        } else {
            resultCode = 103;
        }
        return resultCode;
    }

    /**
     * Runs on the UI thread from onPostExecute; onResult is called before the dialog is dismissed.
     * If the task was cancelled, AsyncTask calls onCancelled instead, so this does not run.
     */
    protected void deliverResult(Integer integer) {
        callback.onResult(integer);
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onPostExecute(integer);
    }

    @Override
    protected Integer doInBackground(Object... params) {
        //异步访问网络
        return sendRequest((RequestParams[]) params);
    }

    @Override
    protected void onPostExecute(Integer i) {
        deliverResult(i);
    }

    @Override
    protected void onPreExecute() {
        // The dialog appears only for a non-empty message. It cannot be closed by touching
        // outside, but cancelling it cancels this task through CancellableDialog.
        if (message != null && !"".equals(message)) {
            progressDialog = new CancellableDialog(HttpTask.this, context);
            progressDialog.setMessage(message);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }
        callback.onStart();
        super.onPreExecute();
    }
}
