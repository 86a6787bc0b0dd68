/*
 * Holds one category of DIY items within a type: its id, display name and image, plus two
 * synchronized lists of sources (local and online) and optional package, download and version
 * details. Identity rests on category_id alone, so equals and hashCode let a throwaway instance
 * built with just an id find the real category in a list through indexOf, as DiyDataUtil does.
 * Instances come from JSON, from the three-argument constructor, or from getAllCatetories for the
 * catch-all entry.
 */
package com.ralvavex.main.diy.bean;

import android.content.Context;

import com.ralvavex.res.Strings;
import com.ralvavex.main.diy.download.DiyUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DIYCategory {

	/**
	 * ID for all kinds of categories under a certain abstract diy type.
	 */
	public static final int ID_ALL_CATEGORIES = Integer.MIN_VALUE;

	private int category_id;

	private String category_name;

	private String category_img;

	private String icon_res_package;

	private String online_sorce_package_name;

	private List sorce_data;

	private List online_sorce_data;

	private String down_url;

	private int ver_code;

	private String market_url;

	private String sorce_pack_show_name;

	{
		// Each single call such as add or contains on these lists is synchronized. Iterating them
		// still needs a lock on the list, so getSorce_copy and getOnline_sorce_copy return
		// snapshots instead.
		sorce_data = Collections.synchronizedList(new ArrayList());
		online_sorce_data = Collections.synchronizedList(new ArrayList());
	}

	/**
	 * 获取所有分类
	 */
	public static DIYCategory getAllCatetories(Context context) {
		// The catch-all entry takes its name from the string resource and has a null image.
		return new DIYCategory(ID_ALL_CATEGORIES, context
				.getString(Strings.diy_all_categories), null);
	}

	public DIYCategory(int category_id, String category_name,
			String category_img) {
		super();
		this.category_id = category_id;
		this.category_name = category_name;
		this.category_img = category_img;
	}

	/**
	 * A plain category_name wins. Otherwise category_name_arr is looked up by the current language
	 * code, falling back to its "default" key. If neither name key exists the name stays null.
	 * category_id and category_img are required, so a missing one throws JSONException.
	 */
	public DIYCategory(JSONObject jsonCate) throws JSONException {
		super();
		this.category_id = jsonCate.getInt("category_id");
		if (jsonCate.has("category_name")) {
			this.category_name = jsonCate.getString("category_name");
		} else if (jsonCate.has("category_name_arr")) {
			JSONObject i18nNames = jsonCate.getJSONObject("category_name_arr");
			String languageCode = DiyUtils.getLanguageCode();
			if (i18nNames.has(languageCode)) {
				this.category_name = i18nNames.getString(languageCode);
			} else {
				this.category_name = i18nNames.getString("default");
			}
		}
		this.category_img = jsonCate.getString("category_img");
	}

	@Override
	public boolean equals(Object o) {
		// Only category_id is compared. Names, images and source lists are ignored, so two
		// categories with the same id are equal even when they were built from different sources.
		boolean isEquals = true;
		if (this == o) {
			isEquals = true;
		} else if (o == null) {
			isEquals = false;
		} else if (!(o instanceof DIYCategory)) {
			isEquals = false;
		} else {
			DIYCategory other = (DIYCategory) o;
			if (this.category_id != other.category_id) {
				isEquals = false;
			}
		}
		return isEquals;
	}

	public int getCategory_id() {
		return category_id;
	}

	public String getCategory_img() {
		return category_img;
	}

	public String getCategory_name() {
		return category_name;
	}

	public String getDown_url() {
		return down_url;
	}

	public String getIcon_res_package() {
		return icon_res_package;
	}

	public String getMarket_url() {
		return market_url;
	}

	public List getOnline_sorce_copy() {

		// This is a new list filled from the shared one, so callers can iterate or change it
		// without affecting this category.
		return new ArrayList(online_sorce_data);
	}

	public List getOnline_sorce_data() {
		// Returns the live shared list, so an add through it is seen by every holder of this
		// category.
		return online_sorce_data;
	}

	public String getOnline_sorce_package_name() {
		return online_sorce_package_name;
	}

	public List getSorce_copy() {
		return new ArrayList(sorce_data);
	}

	public List getSorce_data() {
		return sorce_data;
	}

	public String getSorce_pack_show_name() {
		return sorce_pack_show_name;
	}

	public int getVer_code() {
		return ver_code;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// The hash depends only on category_id, which matches equals. For example, id 5 gives 31 *
		// 1 + 5 = 36.
		result = prime * result + category_id;
		return result;
	}

	/**
	 * Setters without a public modifier are package-private, so only classes in this package can
	 * change these fields.
	 */
	void setCategory_id(int category_id) {
		this.category_id = category_id;
	}

	void setCategory_img(String category_img) {
		this.category_img = category_img;
	}

	void setCategory_name(String category_name) {
		this.category_name = category_name;
	}

	public void setDown_url(String down_url) {
		this.down_url = down_url;
	}

	void setIcon_res_package(String icon_res_package) {
		this.icon_res_package = icon_res_package;
	}

	public void setMarket_url(String market_url) {
		this.market_url = market_url;
	}

	void setOnline_sorce_package_name(String online_sorce_package_name) {
		this.online_sorce_package_name = online_sorce_package_name;
	}

	public void setSorce_pack_show_name(String sorce_pack_show_name) {
		this.sorce_pack_show_name = sorce_pack_show_name;
	}

	public void setVer_code(int ver_code) {
		this.ver_code = ver_code;
	}
}
