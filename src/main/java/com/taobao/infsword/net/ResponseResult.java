/*
 * Holder pairing an HTTP status code with the "success" or "fail" message that HttpHelper.toResult
 * derives from it.
 */
package com.taobao.infsword.net;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

/**
 * http response result
 *
 */
public class ResponseResult {

	/**
	 * http status code
	 */
	private int statusCode;

	/**
	 * result message
	 */
	private String message;

	public int getStatusCode() {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
		return statusCode;
	}

	public void setStatusCode(int statusCode) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
		this.statusCode = statusCode;
	}

	public void setMessage(String message) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
		this.message = message;
	}

	public String getMessage() {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
		return message;
	}

}
