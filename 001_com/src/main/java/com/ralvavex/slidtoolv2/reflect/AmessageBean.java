/*
 * Holds one message record as a plain data object, keyed for the afinal sqlite mapping by a String
 * id that starts as "0". Next to its own display and state fields it carries the same jump fields
 * as AiconBean: action, jumpMode, paras, url, the package names, the market fields, time_quantum,
 * probability, operation_action and number. Their types and starting values differ in places, so
 * values cannot be moved between the two beans field for field without care.
 */
package com.ralvavex.slidtoolv2.reflect;

import net.tsz.afinal.annotation.sqlite.Id;

public class AmessageBean {
	private int type = 0;
	/**
	 * A String key. Two records built without setId both have the id "0".
	 */
	@Id
	private String id = "0";
	private String name;
	private String icon;
	private String content;
	private String url;
	/**
	 * setTime stores whatever long it is given; this class fixes no unit.
	 */
	private long time;
	private boolean deleted = false;// 是否被删除
	/**
	 * A new record starts as new, unread, collapsed, not deleted and not always shown. setNew,
	 * setRead and setExpand write isNew, isRead and isExpand, following bean naming.
	 */
	private boolean isNew = true;
	private boolean alwayShow = false;
	private boolean isRead = false;
	private boolean isExpand = false;
	private String market_packages;
	private String market_url;
	private String action;
	private String packageName;// 包名
	private String jumpPackageName;
	private String lockPackageName;
	private String jumpMode;
	/**
	 * probability and operation_action have no explicit default, so they start at 0, whereas
	 * AiconBean starts both at -1.
	 */
	private int probability;
	/**
	 * Stored as text, unlike the int number in AiconBean, so passing it to AiconBean.setNumber
	 * needs a parse first.
	 */
	private String number;
	/**
	 * Starts as null here, whereas AiconBean starts time_quantum at "0".
	 */
	private String time_quantum;
	private String paras;
	private int operation_action;

	public String getAction() {
		return action;
	}

	public String getContent() {
		return content;
	}

	public String getIcon() {
		return icon;
	}

	public String getId() {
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

	public String getNumber() {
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

	public int getProbability() {
		return probability;
	}

	public long getTime() {
		return time;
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

	public boolean isAlwayShow() {
		return alwayShow;
	}

	public boolean isDeleted() {
		return deleted;
	}

	public boolean isExpand() {
		return isExpand;
	}

	public boolean isNew() {
		return isNew;
	}

	public boolean isRead() {
		return isRead;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public void setAlwayShow(boolean alwayShow) {
		this.alwayShow = alwayShow;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setDeleted(boolean deleted) {
		this.deleted = deleted;
	}

	public void setExpand(boolean isExpand) {
		this.isExpand = isExpand;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setId(String id) {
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

	public void setNew(boolean isNew) {
		this.isNew = isNew;
	}

	public void setNumber(String number) {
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

	public void setProbability(int probability) {
		this.probability = probability;
	}

	public void setRead(boolean isRead) {
		this.isRead = isRead;
	}

	public void setTime(long time) {
		this.time = time;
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

}
