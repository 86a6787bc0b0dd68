package com.ralvavex.module.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Makes ModuleUIObj entries from the JSON of a module_info file or of the server's catalogue. */
public class ModuleUIObjFactory {

	public static ModuleUIObj createModuleUIObj(String json) throws JSONException {
		return ModuleUIObj.fromJson(new JSONObject(json));
	}

	public static List<ModuleUIObj> createModuleUIObjs(JSONArray array) throws JSONException {
		List<ModuleUIObj> list = new ArrayList<ModuleUIObj>();
		for (int i = 0; i < array.length(); i++) {
			list.add(ModuleUIObj.fromJson(array.getJSONObject(i)));
		}
		return list;
	}
}
