package com.evmeria.lock.model;

/**
 * 单选列表的一项
 * 
 */
public class ChannelOption {

	public int type;
	public String title;
	/** 选中时返回给监听者的值 */
	public Object value;
	public boolean checked;
}
