/*
 * Request body for the engine sync call, carrying one engine-data string.
 */
package com.alipay.mobileapp.biz.rpc.appengine.facade;

public class AndroidEngineReq {

	private String engineData;

	public void setEngineData(String engineData) {
		this.engineData = engineData;
	}

}
