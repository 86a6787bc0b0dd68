package com.ralvavex.main.diy.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析素材分类 (资源包的 sorce.json 与服务器返回的在线分类), 并合并到 DIYType 中。
 */
public class DiyCategoryUtil {

	private static final String SORCE_DATA = "sorce_data";
	private static final String ONLINE_PREFIX = "online_sorce";

	/**
	 * 资源包里的分类: [{category_id, category_name|category_name_arr, category_img, sorce_data:[...]}]
	 */
	public static List loadDiyCategoriesFromJson(JSONArray jsonCategories, String packageName,
			int versionCode) throws JSONException {
		List categories = new ArrayList();
		for (int i = 0; i < jsonCategories.length(); i++) {
			JSONObject jsonCate = jsonCategories.getJSONObject(i);
			DIYCategory category = new DIYCategory(jsonCate);
			category.setIcon_res_package(packageName);
			JSONArray jsonSorces = jsonCate.optJSONArray(SORCE_DATA);
			for (int j = 0; jsonSorces != null && j < jsonSorces.length(); j++) {
				DIYSorceNew sorce = new DIYSorceNew(jsonSorces.getJSONObject(j), packageName, versionCode);
				if (!category.getSorce_data().contains(sorce)) {
					category.getSorce_data().add(sorce);
				}
			}
			categories.add(category);
		}
		return categories;
	}

	/**
	 * 服务器上的分类: 每个分类对应一个未安装的资源包
	 * {category_id, category_name|category_name_arr, category_img, package_name, show_name,
	 * ver_code, down_url, market_url, sorce_data:[...]}; 其素材标记为在线, id 加 "online_sorce" 前缀。
	 */
	public static List loadOnlineDiyCategoriesFromJson(int typeId, JSONArray jsonCategories)
			throws JSONException {
		List categories = new ArrayList();
		for (int i = 0; i < jsonCategories.length(); i++) {
			JSONObject jsonCate = jsonCategories.getJSONObject(i);
			DIYCategory category = new DIYCategory(jsonCate);
			String packageName = jsonCate.optString("package_name", null);
			int verCode = jsonCate.optInt("ver_code");
			category.setOnline_sorce_package_name(packageName);
			category.setSorce_pack_show_name(jsonCate.optString("show_name", null));
			category.setVer_code(verCode);
			category.setDown_url(jsonCate.optString("down_url", null));
			category.setMarket_url(jsonCate.optString("market_url", null));
			JSONArray jsonSorces = jsonCate.optJSONArray(SORCE_DATA);
			for (int j = 0; jsonSorces != null && j < jsonSorces.length(); j++) {
				DIYSorceNew sorce = new DIYSorceNew(jsonSorces.getJSONObject(j), packageName, verCode);
				if (sorce.getType_id() != typeId) {
					continue;
				}
				if (!sorce.getSrc_id().startsWith(ONLINE_PREFIX)) {
					sorce.setSrc_id(ONLINE_PREFIX + "_" + sorce.getSrc_id());
				}
				sorce.setOnline(true);
				if (!category.getOnline_sorce_data().contains(sorce)) {
					category.getOnline_sorce_data().add(sorce);
				}
			}
			categories.add(category);
		}
		return categories;
	}

	/**
	 * 合并分类: 新分类加在后面; 已有分类(同 id)补充没有的素材, 在线信息以新的为准。
	 */
	public static void combineCategorys(DIYType type, List toBecombined) {
		if (toBecombined == null) {
			return;
		}
		List categories = type.getCategories();
		synchronized (categories) {
			for (int i = 0; i < toBecombined.size(); i++) {
				DIYCategory c = (DIYCategory) toBecombined.get(i);
				int index = categories.indexOf(c);
				if (index == -1) {
					categories.add(c);
					continue;
				}
				DIYCategory old = (DIYCategory) categories.get(index);
				for (Object s : c.getSorce_copy()) {
					if (!old.getSorce_data().contains(s)) {
						old.getSorce_data().add(s);
					}
				}
				for (Object s : c.getOnline_sorce_copy()) {
					if (!old.getOnline_sorce_data().contains(s)) {
						old.getOnline_sorce_data().add(s);
					}
				}
				if (c.getOnline_sorce_package_name() != null) {
					old.setOnline_sorce_package_name(c.getOnline_sorce_package_name());
					old.setSorce_pack_show_name(c.getSorce_pack_show_name());
					old.setVer_code(c.getVer_code());
					old.setDown_url(c.getDown_url());
					old.setMarket_url(c.getMarket_url());
				}
				if (old.getIcon_res_package() == null) {
					old.setIcon_res_package(c.getIcon_res_package());
				}
			}
		}
	}
}
