package com.ralvavex.slidtoolv2;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.ralvavex.slidtoolv2.notice.IntentEvent;
import com.ralvavex.slidtoolv2.reflect.AiconBean;
import com.ralvavex.slidtoolv2.reflect.AmessageBean;

import de.greenrobot.event.EventBus;

/**
 * Opens, on the main thread, what a recommended app or a message points to: the market page in
 * the first installed market of market_packages, else the URL, else the action, else the app. Any other object is posted on the event bus as it is.
 */
final class PostEventRunnable implements Runnable {

	final SlidToolMainView mainView;
	final Object object;

	PostEventRunnable(SlidToolMainView mainView, Object object) {
		this.mainView = mainView;
		this.object = object;
	}

	@Override
	public void run() {
		String[] jump;
		if (object instanceof AiconBean) {
			AiconBean bean = (AiconBean) object;
			jump = new String[] { bean.getMarket_packages(), bean.getMarket_url(), bean.getUrl(),
					bean.getAction(), TextUtils.isEmpty(bean.getJumpPackageName()) ? bean.getPackageName() : bean.getJumpPackageName() };
		} else if (object instanceof AmessageBean) {
			AmessageBean message = (AmessageBean) object;
			jump = new String[] { message.getMarket_packages(), message.getMarket_url(), message.getUrl(),
					message.getAction(), TextUtils.isEmpty(message.getJumpPackageName()) ? message.getPackageName() : message.getJumpPackageName() };
		} else {
			EventBus.getDefault().post(object);
			return;
		}
		Intent intent = jumpIntent(jump[0], jump[1], jump[2], jump[3], jump[4]);
		if (intent != null) {
			EventBus.getDefault().post(new IntentEvent(intent));
		}
	}

	private Intent jumpIntent(String markets, String marketUrl, String url, String action, String packageName) {
		String market = TextUtils.isEmpty(markets) ? null : mainView.findInstalledPackage(markets);
		if (market != null && !TextUtils.isEmpty(marketUrl)) {
			return new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl)).setPackage(market);
		}
		if (!TextUtils.isEmpty(url)) {
			return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		}
		if (!TextUtils.isEmpty(action)) {
			Intent intent = new Intent(action);
			return TextUtils.isEmpty(packageName) ? intent : intent.setPackage(packageName);
		}
		return TextUtils.isEmpty(packageName) ? null
				: mainView.getContext().getPackageManager().getLaunchIntentForPackage(packageName);
	}
}
