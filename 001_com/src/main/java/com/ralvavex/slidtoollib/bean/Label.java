/*
 * Holds one news label as it is stored in the local database and parsed from the server's news
 * array: title, tag, url, and the optional type and app_data. Equality and hashing use only title
 * and url.
 */
package com.ralvavex.slidtoollib.bean;

import net.tsz.afinal.annotation.sqlite.Id;

public class Label {

	/**
	 * Primary key for the database mapper; it is not set from JSON and equals ignores it.
	 */
	@Id
	private int id;
	private String title;
	private String tag;
	private String url;
	private String type;
	private String app_data;
	/**
	 * Named values for the tag field; the tag itself is stored as whatever string the server sent.
	 */
	public static final String TAG_HOT = "hot";
	public static final String TAG_NEW = "new";
	public static final String TAG_NORMAL = "normal";

	/**
	 * Two labels with the same title and url are equal even if id, tag, type or app_data differ; a
	 * null field matches only null.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null)
			return false;
		if (getClass() != o.getClass())
			return false;
		Label other = (Label) o;
		if (title == null) {
			if (other.title != null)
				return false;
		} else if (!title.equals(other.title))
			return false;
		if (url == null) {
			if (other.url != null)
				return false;
		} else if (!url.equals(other.url))
			return false;
		return true;
	}

	public String getApp_data() {
		return app_data;
	}

	public int getId() {
		return id;
	}

	public String getTag() {
		return tag;
	}

	public String getTitle() {
		return title;
	}

	public String getType() {
		return type;
	}

	public String getUrl() {
		return url;
	}

	/**
	 * Hashes the same two fields that equals compares, keeping the two methods consistent; with
	 * title and url both null, the result is 31 * (31 * 1 + 0) + 0 = 961.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((title == null) ? 0 : title.hashCode());
		result = prime * result + ((url == null) ? 0 : url.hashCode());
		return result;
	}

	public void setApp_data(String app_data) {
		this.app_data = app_data;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
