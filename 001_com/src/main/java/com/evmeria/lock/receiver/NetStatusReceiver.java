/*
 * Handles connectivity broadcasts. For network types 8208 and 8209 it starts a NetCheckThread. For
 * every connectivity change it posts a NetStateEvent carrying the type to the default EventBus. It
 * also starts AnalysisService while ThemeRepository.serverInfo is still null.
 */
package com.evmeria.lock.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.evmeria.lock.cache.ThemeRepository;
import com.evmeria.lock.service.AnalysisService;
import com.evmeria.lock.util.AppUtils;
import com.ralvavex.main.data.event.NetStateEvent;

import de.greenrobot.event.EventBus;

public class NetStatusReceiver extends BroadcastReceiver {
	
	/**
	 * 在后台线程中处理网络连通后的任务
	 * */
	private void startNetCheck(){
		new NetCheckThread(this).start();
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		if(intent == null){
			return;
		}
		
		String action = intent.getAction();
		// Null, empty or non-connectivity actions stop here, before any event is posted.
		if(action == null || "".equals(action)){
			return;
		}
		
		if(!action.equals(ConnectivityManager.CONNECTIVITY_ACTION)){
			return;
		}
		
		int netType;
		
		netType = AppUtils.getNetworkType();
		switch (netType) {
		case 8208:
			startNetCheck();
			break;
		case 8209:
			startNetCheck();
			break;
		}
		//通知外部订阅者网络状态变化
		NetStateEvent event = new NetStateEvent();
		// The event is posted for every network type, including the ones that start no check.
		event.networkType = netType;
		EventBus.getDefault().post(event);
		//缓存为空时启动分析服务
		if(ThemeRepository.serverInfo == null){
			Intent service = new Intent(context, AnalysisService.class);
			context.startService(service);
		}
	}
}
