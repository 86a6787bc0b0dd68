package com.telrelix.model;

import org.json.JSONObject;

public class EventInfo {

	public String id;	// 事件唯一id
	public String category;	// String    事件的分类  字符串  无
	public String action;	// String    事件的行为动作，与category一起唯一确定了一个事件 (如：click).字符串   无
	public String label;	// String    具体哪一次事件  字符串   无    
	public String add_time;	// String   事件触发的时间 字符串    
	public String additional;	// String   附加数据  字符串 无 

	/**
	 * @return JSONObject
	 */
	public JSONObject toJsonObj() {
		// Stays null only if building the object throws.
		JSONObject jo = null;
		try {
			jo = new JSONObject();
			// A null field is left out, since put with a null value removes the key.
			jo.put("id", id);
			jo.put("category", category);
			jo.put("action", action);
			jo.put("label", label);
			jo.put("add_time", add_time);
			jo.put("additional", additional);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return jo;
	}
}
