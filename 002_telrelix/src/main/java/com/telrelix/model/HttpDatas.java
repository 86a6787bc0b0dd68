package com.telrelix.model;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 一次HTTP请求的地址与参数，由HttpAsyncTask发出
 */
public class HttpDatas {

	private String url;
	private List<BasicNameValuePair> paramList = new ArrayList<BasicNameValuePair>();
	// 默认以POST方式提交表单
	private boolean post = true;

	public HttpDatas(String url) {
		this.url = url;
	}

	public String getUrl() {
		return url;
	}

	public List<BasicNameValuePair> getParamList() {
		return paramList;
	}

	public boolean isPost() {
		return post;
	}

	public void putParam(String name, String value) {
		paramList.add(new BasicNameValuePair(name, value));
	}
}
