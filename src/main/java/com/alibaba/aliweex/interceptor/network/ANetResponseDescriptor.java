/*
 * Holds a response's url, status code and status text for the inspector, and copies a header map
 * into header entries.
 */
package com.alibaba.aliweex.interceptor.network;

import com.taobao.weex.devtools.inspector.network.NetworkEventReporter;

import java.util.List;
import java.util.Map;

/**
 * {@link NetworkEventReporter.InspectorResponse}
 */
class ANetResponseDescriptor extends ANetHeaderDescriptor implements NetworkEventReporter.InspectorResponse {
	private String url;
	private String statusText;
	private int statusCode;

	public ANetResponseDescriptor(String url) {
		this.url = url;
	}

	public void setStatusText(String statusText) {
		this.statusText = statusText;
	}

	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}
	protected void addHeaders(Map<String, List<String>> headers) {
		for (Map.Entry<String, List<String>> header : headers.entrySet()) {
			String key = header.getKey();
			// Each value list is stored in its List.toString() form, e.g. [a, b]; a null key is
			// stored under the literal name NULL instead of being dropped.
			String value = header.getValue().toString();
			if(key!=null){
				addHeader(key, value);
			}else{
				addHeader("NULL", value);
			}
		}
	}

}
