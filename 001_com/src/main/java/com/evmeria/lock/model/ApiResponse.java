package com.evmeria.lock.model;

/**
 * 服务器返回的状态头
 * 
 */
public class ApiResponse {

	/** >0 成功; 2 还有下一页 */
	public int status;
	public String msg;
	/** page_next */
	public boolean hasNextPage;
}
