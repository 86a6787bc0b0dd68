package com.evmeria.lock.model;

/**
 * 反馈标签
 * 
 */
public class LabelItem {

	public int id;
	public String text;
}
