// Stand-in for afinal's net.tsz.afinal.http.AjaxCallBack: what FinalHttp calls back on the main
// thread when an asynchronous request ends.
package net.tsz.afinal.http;

public class AjaxCallBack<T> {

	public void onSuccess(T t) {
	}

	public void onFailure(Throwable t, int errorNo, String strMsg) {
	}
}
