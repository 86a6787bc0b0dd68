package com.evmeria.lock.path;

/**
 * 服务器接口地址
 * 
 */
public class ApiUrls {

	private static final String HOST = "http://data2.app.example/Lockscreen/";

	/** 预加载配置 (type=[xml,pkgs,log,...]) */
	public static final String CONFIG = HOST + "config";

	/** 主题列表 (ident, page, pagesize / subjectid) */
	public static final String themeListUrl = HOST + "list";

	/** 推荐主题与应用 */
	public static final String recommendUrl = HOST + "recommend";

	/** 标签下的主题 (id, page) */
	public static final String tagListUrl = HOST + "tag_list";

	/** 标签 (type=["tag"]) */
	public static final String tagsUrl = HOST + "tags";

	/** 专题 (id / type) */
	public static final String subjectsUrl = HOST + "subjects";

	/** 主题详情 (appid / package) */
	public static final String detailUrl = HOST + "detail";

	/** 旧版主题详情 */
	public static final String legacyDetailUrl = "http://data2.themes.example/Lockscreen/detail";

	/** 更新检测 (data=[{pkg_name,ver_code}]) */
	public static final String updateUrl = HOST + "update";

	/** 包配置与版本 */
	public static final String packageInfoUrl = HOST + "package";

	/** 每日推送 */
	public static final String dailyItemsUrl = HOST + "daily";

	/** 专题点赞 */
	public static final String diggUrl = HOST + "digg";

	/** 统计服务器配置 */
	public static final String serverInfoUrl = HOST + "log_config";

	/** 统计事件上报 (value) */
	public static final String eventUrl = HOST + "event";
}
