package com.ralvavex.main.diy.presenter;

import com.ralvavex.main.diy.bean.DIYSorceNew;
import com.ralvavex.main.diy.bean.DiyDataUtil;
import com.ralvavex.view.ViewProxy;

import org.json.JSONObject;

/**
 * 向锁屏引擎发送编辑命令 (JSON 消息, type 12)。引擎的答复经 DiyAccount 变成事件:
 * 命令 -> SorceCommandsEvent, 配置 -> ConfigEvent。
 */
public class DiyCommandSender {

	private static final int TYPE_DIY = 12;

	public static void requestConfig() throws Exception {
		send("config", null);
	}

	/** 把该背景设为当前显示的背景 */
	public static void selectSorce(DIYSorceNew sorce) throws Exception {
		send("select", sorce);
	}

	/** 追加到场景 */
	public static void addSorce(DIYSorceNew sorce) throws Exception {
		send("add", sorce);
	}

	/** 插入到场景前面 */
	public static void insertSorce(DIYSorceNew sorce) throws Exception {
		send("insert", sorce);
	}

	public static void removeSorce(DIYSorceNew sorce) throws Exception {
		send("remove", sorce);
	}

	private static void send(String event, DIYSorceNew sorce) throws Exception {
		JSONObject message = new JSONObject();
		message.put("type", TYPE_DIY);
		message.put("event", event);
		if (sorce != null) {
			message.put("res", DiyDataUtil.getInstance().parseToConfigResJson(sorce));
		}
		ViewProxy.postMessage(message.toString());
	}
}
