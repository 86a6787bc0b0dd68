package com.ralvavex.module.bean;

/**
 * A module as the list shows it: an entry of the plug-ins server's catalogue (kept in the
 * afinal cache, MyDbHolder) or the module_info of an installed module. Two entries are the same
 * module when their module_id is the same.
 */
public class ModuleUIObj {

	private int id;
	private String module_id;
	private String module_type_id;
	private String module_name;
	private String module_desc;
	private String module_icon;
	private String module_version;
	private String download_url;
	private String md5;
	private String reserve1;

	public String getModule_id() {
		return module_id;
	}

	public String getModule_name() {
		return module_name;
	}

	public void setModule_name(String module_name) {
		this.module_name = module_name;
	}

	public String getModule_desc() {
		return module_desc;
	}

	public void setModule_desc(String module_desc) {
		this.module_desc = module_desc;
	}

	public String getModule_icon() {
		return module_icon;
	}

	public void setModule_icon(String module_icon) {
		this.module_icon = module_icon;
	}

	public String getModule_version() {
		return module_version;
	}

	public String getDownload_url() {
		return download_url;
	}

	public void setDownload_url(String download_url) {
		this.download_url = download_url;
	}

	public String getMd5() {
		return md5;
	}

	public String getReserve1() {
		return reserve1;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ModuleUIObj && String.valueOf(module_id).equals(String.valueOf(((ModuleUIObj) o).module_id));
	}

	@Override
	public int hashCode() {
		return String.valueOf(module_id).hashCode();
	}

	static ModuleUIObj fromJson(org.json.JSONObject json) {
		ModuleUIObj obj = new ModuleUIObj();
		obj.module_id = json.optString("module_id");
		obj.module_type_id = json.optString("module_type_id");
		obj.module_name = json.optString("module_name");
		obj.module_desc = json.optString("module_desc");
		obj.module_icon = json.optString("module_icon");
		obj.module_version = json.optString("module_version");
		obj.download_url = json.optString("download_url");
		obj.md5 = json.optString("md5");
		obj.reserve1 = json.optString("reserve1");
		return obj;
	}
}
