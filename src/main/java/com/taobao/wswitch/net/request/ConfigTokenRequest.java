/*
 * Requests a new config token. It posts a token input asynchronously, adding the app version when
 * it is not blank. It passes the group names, retry count and app version to TokenRequestListener,
 * which starts the detail sync for those groups once a token arrives.
 */
package com.taobao.wswitch.net.request;

import com.taobao.wswitch.model.ConfigTokenInputDO;
import com.taobao.wswitch.util.StringUtils;

import mtopsdk.mtop.MtopProxy;
import mtopsdk.mtop.common.MtopNetworkProp;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.util.MtopConvert;

/**
 * config token（默认方式）
 * 
 * 
 */
public class ConfigTokenRequest {

	/*
	 * 发起config token请求
	 */
	public static synchronized void synConfigTokenRequest(String[] gNames,int loopTime,String appVersion){
		// Synchronized on the class, but this covers only building and dispatching the request,
		// since the reply is handled later by the listener.
		ConfigTokenInputDO configTokenInputDO = new ConfigTokenInputDO();
		if(!StringUtils.isBlank(appVersion)){
			configTokenInputDO.setAppVersion(appVersion);
		}
		
		MtopRequest mtopRequest = MtopConvert.inputDoToMtopRequest(configTokenInputDO);
		MtopNetworkProp mtopProp = new MtopNetworkProp();
		mtopProp.setMethod(MethodEnum.POST);

		MtopProxy mtopProxy = new MtopProxy(mtopRequest, mtopProp, null, null);
		mtopProxy.setContext(new Object());
		mtopProxy.setCallback(new TokenRequestListener(gNames,loopTime,appVersion));
		mtopProxy.asyncApiCall();
	}
	
}
