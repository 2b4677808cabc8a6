package com.alipay.mobile.h5containerold.api;

import com.alibaba.fastjson.JSONObject;

/**
 * H5接口
 *
 */
public interface H5Bridge {
    /** 发送{@link H5Intent}到原生层 */
	void sendToNative(H5Intent target);
	
	/** 发送{@link H5Intent}到H5层 */
	void sendToWeb(H5Intent target);
	
	/**
	 * 调用H5的js接口
	 * @param action 调用的动作
	 * @param param 调用时的参数
	 * @param callBack 回调
     */
	void sendToWeb(String action, JSONObject param, H5CallBack callBack);
	
	/**
	 * The policy is asked for each origin string; returning true means that origin should be
	 * banned.
	 */
	interface BridgePolicy {
		public boolean shouldBan(String origin);
	}
	
	public void setBridgePolicy(BridgePolicy policy);
}
