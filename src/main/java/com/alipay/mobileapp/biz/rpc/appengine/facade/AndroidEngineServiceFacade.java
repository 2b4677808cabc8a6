/*
 * RPC interface whose single method, bound to the annotated operation type, sends an
 * AndroidEngineReq and returns an AndroidEngineRes.
 */
package com.alipay.mobileapp.biz.rpc.appengine.facade;

import com.alipay.mobile.framework.service.annotation.OperationType;

public interface AndroidEngineServiceFacade {

	@OperationType("alipay.client.syncAndroidAppEngine")
    public AndroidEngineRes syncAndroidAppEngine(AndroidEngineReq request);
	
}
