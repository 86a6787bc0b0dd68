// Stand-in for afinal's net.tsz.afinal.http.AjaxCallBack: the answer to an asynchronous request
// of FinalHttp, called on the main thread.
package net.tsz.afinal.http;

public abstract class AjaxCallBack<T> {

	public void onSuccess(T t) {
	}

	public void onFailure(Throwable t, int errorNo, String strMsg) {
	}
}
