/*
 * Describes a single DIY source item: its string id, owning type and category ids, class, display
 * name, and image and download URLs. It also records the package name and version the item came
 * from and an online flag. Equality and hashing use src_id only, which lets DiyDataUtil find an
 * item in a category list by building a blank instance carrying just the id. The JSON constructors
 * read the required keys and copy the URLs only when present; the three-argument one also stores a
 * package name and version given by the caller.
 */
package com.ralvavex.main.diy.bean;

import net.tsz.afinal.annotation.sqlite.Id;

import org.json.JSONException;
import org.json.JSONObject;

public class DIYSorceNew {

	@Id
	private String src_id;
	private int type_id;
	private int category_id;
	private String src_class;
	private String src_name;
	private String src_img_url;
	private String src_download_url;
	private String src_package_name;
	private String src_package_download_url;
	private int src_package_version;
	private boolean isOnline;

	{
		// isOnline starts as false for every constructor; only setOnline changes it.
		isOnline = false;
	}

	public DIYSorceNew() {
		super();
	}

	/**
	 * Mind the parameter order: res_name (fourth) goes to src_name and package_class (fifth) to
	 * src_class. The package download URL and version are left unset, as null and 0.
	 */
	public DIYSorceNew(String src_id, int type_id, int category_id,
			String res_name, String package_class, String img_url,
			String download_url, String package_name) {
		super();
		this.src_id = src_id;
		this.type_id = type_id;
		this.category_id = category_id;
		this.src_name = res_name;
		this.src_class = package_class;
		this.src_img_url = img_url;
		this.src_download_url = download_url;
		this.src_package_name = package_name;
	}

	/**
	 * src_id, type_id, category_id, src_name and src_class are mandatory. A missing key, or an id
	 * that cannot be read as an int, throws JSONException. The package name and version stay null
	 * and 0 here.
	 */
	public DIYSorceNew(JSONObject jsonSorce) throws JSONException {
		super();
		this.src_id = jsonSorce.getString("src_id");
		this.type_id = jsonSorce.getInt("type_id");
		this.category_id = jsonSorce.getInt("category_id");
		this.src_name = jsonSorce.getString("src_name");
		this.src_class = jsonSorce.getString("src_class");
		if (jsonSorce.has("src_img_url")) {
			this.src_img_url = jsonSorce.getString("src_img_url");
		}
		if (jsonSorce.has("src_download_url")) {
			this.src_download_url = jsonSorce.getString("src_download_url");
		}
	}

	/**
	 * Parses the same way as the one-argument constructor, then stamps the package name and
	 * version passed by the caller.
	 */
	public DIYSorceNew(JSONObject jsonSorce, String src_package_name,
			int src_package_version) throws JSONException {
		super();
		this.src_id = jsonSorce.getString("src_id");
		this.type_id = jsonSorce.getInt("type_id");
		this.category_id = jsonSorce.getInt("category_id");
		this.src_name = jsonSorce.getString("src_name");
		this.src_class = jsonSorce.getString("src_class");
		if (jsonSorce.has("src_img_url")) {
			this.src_img_url = jsonSorce.getString("src_img_url");
		}
		if (jsonSorce.has("src_download_url")) {
			this.src_download_url = jsonSorce.getString("src_download_url");
		}
		this.src_package_name = src_package_name;
		this.src_package_version = src_package_version;
	}

	@Override
	public boolean equals(Object o) {
		// Two items are equal when their src_id values match, including when both are null; all
		// other fields are ignored.
		boolean isEquals = true;
		if (this == o) {
			isEquals = true;
		} else if (o == null) {
			isEquals = false;
		} else if (!(o instanceof DIYSorceNew)) {
			isEquals = false;
		} else {
			DIYSorceNew other = (DIYSorceNew) o;
			if (src_id == null) {
				if (other.src_id != null) {
					isEquals = false;
				}
			} else if (!src_id.equals(other.src_id)) {
				isEquals = false;
			}
		}
		return isEquals;
	}

	public int getCategory_id() {
		return category_id;
	}

	public String getSrc_class() {
		return src_class;
	}

	public String getSrc_download_url() {
		return src_download_url;
	}

	public String getSrc_id() {
		return src_id;
	}

	public String getSrc_img_url() {
		return src_img_url;
	}

	public String getSrc_name() {
		return src_name;
	}

	public String getSrc_package_download_url() {
		return src_package_download_url;
	}

	public String getSrc_package_name() {
		return src_package_name;
	}

	public int getSrc_package_version() {
		return src_package_version;
	}

	public int getType_id() {
		return type_id;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// A null id hashes to 31 * 1 + 0 = 31, which matches equals treating two null ids as
		// equal. Otherwise the result is 31 + src_id.hashCode().
		result = prime * result + ((src_id == null) ? 0 : src_id.hashCode());
		return result;
	}

	public boolean isOnline() {
		return isOnline;
	}

	public void setCategory_id(int category_id) {
		this.category_id = category_id;
	}

	public void setOnline(boolean isOnline) {
		this.isOnline = isOnline;
	}

	public void setSrc_class(String package_class) {
		this.src_class = package_class;
	}

	public void setSrc_download_url(String download_url) {
		this.src_download_url = download_url;
	}

	public void setSrc_id(String src_id) {
		this.src_id = src_id;
	}

	public void setSrc_img_url(String img_url) {
		this.src_img_url = img_url;
	}

	public void setSrc_name(String res_name) {
		this.src_name = res_name;
	}

	public void setSrc_package_download_url(String src_package_download_url) {
		this.src_package_download_url = src_package_download_url;
	}

	public void setSrc_package_name(String package_name) {
		this.src_package_name = package_name;
	}

	public void setSrc_package_version(int src_package_version) {
		this.src_package_version = src_package_version;
	}

	public void setType_id(int type_id) {
		this.type_id = type_id;
	}

}
