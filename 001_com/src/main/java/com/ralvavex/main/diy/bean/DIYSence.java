package com.ralvavex.main.diy.bean;

/**
 * 一个DIY锁屏场景 (FinalDb 实体, 主键 id)。id 为 -1 表示尚未保存的新场景。
 */
public class DIYSence {

	private int id = -1;
	private String senceName;
	/** 场景的默认配置 (来自主题包或本应用的 assets/config) */
	private String defaultConfig;
	/** 编辑后保存的配置, 为空时使用 defaultConfig */
	private String config;
	private long createTime;
	private String thumbnailImgPath;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getSenceName() {
		return senceName;
	}

	public void setSenceName(String senceName) {
		this.senceName = senceName;
	}

	public String getDefaultConfig() {
		return defaultConfig;
	}

	public void setDefaultConfig(String defaultConfig) {
		this.defaultConfig = defaultConfig;
	}

	public String getConfig() {
		return config;
	}

	public void setConfig(String config) {
		this.config = config;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public String getThumbnailImgPath() {
		return thumbnailImgPath;
	}

	public void setThumbnailImgPath(String thumbnailImgPath) {
		this.thumbnailImgPath = thumbnailImgPath;
	}

	/** 同一场景: id 相同 (LoadDataThread 以此把当前场景移到最前) */
	@Override
	public boolean equals(Object o) {
		return o instanceof DIYSence && ((DIYSence) o).id == id;
	}

	@Override
	public int hashCode() {
		return id;
	}
}
