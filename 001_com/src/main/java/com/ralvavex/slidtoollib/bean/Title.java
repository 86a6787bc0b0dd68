/*
 * Holds one navigation entry as it is stored in the local database and parsed from the server's
 * nav array. SearchDataManager.getDrawable uses title_icon as the resource name, cache key and
 * file name, and title_icon_url as the download source; type and app_data are optional.
 */
package com.ralvavex.slidtoollib.bean;

import net.tsz.afinal.annotation.sqlite.Id;

public class Title {

	/**
	 * Primary key for the database mapper; it is not set from JSON. Title does not override
	 * equals, so two instances are equal only when they are the same object.
	 */
	@Id
    private int id;
    private String title_text;
    private String title_icon;
    private String url;
    private String title_ui_type;
    private String title_icon_url;
    private String type;
    private String app_data;
    /**
     * Named values for two kinds of title; no field in this class refers to them.
     */
    public static final String TYPE_TEXT="text";
    public static final String TYPE_IMAGE="image";
    public String getApp_data() {
		return app_data;
	}
	public int getId() {
		return id;
	}
	public String getTitle_icon() {
		return title_icon;
	}
	public String getTitle_icon_url() {
		return title_icon_url;
	}
	public String getTitle_text() {
		return title_text;
	}
	public String getTitle_ui_type() {
		return title_ui_type;
	}
	public String getType() {
		return type;
	}
	public String getUrl() {
		return url;
	}
	public void setApp_data(String app_data) {
		this.app_data = app_data;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setTitle_icon(String title_icon) {
		this.title_icon = title_icon;
	}
	public void setTitle_icon_url(String title_icon_url) {
		this.title_icon_url = title_icon_url;
	}
	public void setTitle_text(String title_text) {
		this.title_text = title_text;
	}
	public void setTitle_ui_type(String title_ui_type) {
		this.title_ui_type = title_ui_type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void setUrl(String url) {
		this.url = url;
	}

}
