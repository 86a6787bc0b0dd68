/*
 * Holds one launcher entry as a plain data object, with flag marking it as a folder or an
 * activity. The afinal sqlite annotations make id the key and keep the @Transient members out of
 * the stored table. The constructors choose the kind of entry, every other field keeps its default
 * until its setter runs, and toString is the one method that reads several fields together.
 */
package com.ralvavex.slidtoolv2.reflect;

import java.util.List;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Transient;

public class AiconBean {
	/**
	 * Key column for the afinal sqlite mapping; in Java it stays 0 until setId is called.
	 */
	@Id
	private int id;
	private String name;
	private String icon;
	private String action;
	private String jumpMode;
	private String paras;
	private String url;
	private String jumpPackageName;
	private String market_packages;
	private String market_url;
	private String lockPackageName;
	/**
	 * Kept out of the stored table. It is a raw List, so callers must cast its elements.
	 */
	@Transient
	private List mIcons;

	private String style;
	private int clickCount = 0;
	/**
	 * position, operation_action, probability and number start at -1, clickCount and folderId at
	 * 0, and time_quantum at the string "0" rather than null. Code that reads them before any
	 * setter runs sees these values.
	 */
	private int position = -1;
	private String activityName = null;
	private int folderId = 0;
	private String packageName;// 包名
	private boolean flag = false;// true表示是文件夹，false表示是活动
	private String time_quantum = "0";
	private int operation_action = -1;
	private int probability = -1;
	private String animation;
	private String redPoint;
	private int number = -1;
	@Transient
	public final static int TYPE_LOCAL = 0;// 本地
	@Transient
	public final static int TYPE_SERVER = 1;// 服务器
	@Transient
	public final static int TYPE_ICON = 10;// 应用
	@Transient
	public final static int TYPE_FOLDER = 11;// 文件夹

	/**
	 * Starts as TYPE_LOCAL, which is 0. setType accepts any int, so nothing limits the value to
	 * the constants above.
	 */
	private int type = TYPE_LOCAL;

	/**
	 * Read and written through isHeader and setHeader, and printed by toString as its second
	 * field.
	 */
	private boolean isHeader = false;

	/**
	 * Leaves flag false, the same as the field default, so the bean counts as a non-folder entry
	 * until setFlag(true) is called.
	 */
	public AiconBean() {
		flag = false;
	}

	/**
	 * Builds a folder entry: flag becomes true and folderId is stored next to the package and
	 * activity names, while every other field keeps its default.
	 */
	public AiconBean(int folderId, String packageName, String activityName) {
		this.folderId = folderId;
		flag = true;
		this.packageName = packageName;
		this.activityName = activityName;
	}

	/**
	 * Builds a non-folder entry for one package and activity; folderId stays 0.
	 */
	public AiconBean(String packageName, String activityName) {
		flag = false;
		this.packageName = packageName;
		this.activityName = activityName;
	}

	public String getAction() {
		return action;
	}

	public String getActivityName() {
		return activityName;
	}

	public String getAnimation() {
		return animation;
	}

	public int getClickCount() {
		return clickCount;
	}

	public int getFolderId() {
		return folderId;
	}

	public String getIcon() {
		return icon;
	}

	public int getId() {
		return id;
	}

	public String getJumpMode() {
		return jumpMode;
	}

	public String getJumpPackageName() {
		return jumpPackageName;
	}

	public String getLockPackageName() {
		return lockPackageName;
	}

	public String getMarket_packages() {
		return market_packages;
	}

	public String getMarket_url() {
		return market_url;
	}

	public String getName() {
		return name;
	}

	public int getNumber() {
		return number;
	}

	public int getOperation_action() {
		return operation_action;
	}

	public String getPackageName() {
		return packageName;
	}

	public String getParas() {
		return paras;
	}

	public int getPosition() {
		return position;
	}

	public int getProbability() {
		return probability;
	}

	public String getRedPoint() {
		return redPoint;
	}

	public String getStyle() {
		return style;
	}

	public String getTime_quantum() {
		return time_quantum;
	}

	public int getType() {
		return type;
	}

	public String getUrl() {
		return url;
	}

	/**
	 * Returns the stored list itself, so changes made through it show up in this bean.
	 */
	public List getmIcons() {
		return mIcons;
	}

	public boolean isFlag() {
		return flag;
	}

	public boolean isHeader() {
		return isHeader;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}

	public void setAnimation(String animation) {
		this.animation = animation;
	}

	public void setClickCount(int clickCount) {
		this.clickCount = clickCount;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	public void setFolderId(int folderId) {
		this.folderId = folderId;
	}

	public void setHeader(boolean isHeader) {
		this.isHeader = isHeader;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setJumpMode(String jumpMode) {
		this.jumpMode = jumpMode;
	}

	public void setJumpPackageName(String jumpPackageName) {
		this.jumpPackageName = jumpPackageName;
	}

	public void setLockPackageName(String lockPackageName) {
		this.lockPackageName = lockPackageName;
	}

	public void setMarket_packages(String market_packages) {
		this.market_packages = market_packages;
	}

	public void setMarket_url(String market_url) {
		this.market_url = market_url;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	public void setOperation_action(int operation_action) {
		this.operation_action = operation_action;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public void setParas(String paras) {
		this.paras = paras;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setProbability(int probability) {
		this.probability = probability;
	}

	public void setRedPoint(String redPoint) {
		this.redPoint = redPoint;
	}

	public void setStyle(String style) {
		this.style = style;
	}

	public void setTime_quantum(String time_quantum) {
		this.time_quantum = time_quantum;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * Keeps the caller's reference without copying it; passing null clears the list.
	 */
	public void setmIcons(List mIcons) {
		this.mIcons = mIcons;
	}

	@Override
	public String toString() {
		// Joins type, isHeader, flag, packageName and redPoint with ";" in that order, and a null
		// string prints as "null". For example, new AiconBean("com.a", "Main") with nothing else
		// set gives "0;false;false;com.a;null".
		return new StringBuilder().append(type).append(";").append(isHeader).append(";").append(flag).append(";")
				.append(packageName).append(";").append(redPoint).toString();
	}

}
