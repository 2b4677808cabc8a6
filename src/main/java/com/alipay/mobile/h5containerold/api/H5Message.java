/*
 * Message contract: an id, a JSON parameter object, the target H5CoreNode, and a cancel flag that
 * ends dispatch.
 */
package com.alipay.mobile.h5containerold.api;

import com.alibaba.fastjson.JSONObject;

public interface H5Message {
	String getId();
	
	void setId(String id);
	
	JSONObject getParam();
	
	void setParam(JSONObject param);
	
	H5CoreNode getTarget();
	
	void setTarget(H5CoreNode target);
	
	/** 结束此{@link H5Intent}的分发 */
	void cancel();
	
	boolean isCanceled();
}
