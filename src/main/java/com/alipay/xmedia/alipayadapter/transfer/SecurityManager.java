/*
 * Implements APMSecurityAuth on top of the security guard SDK, obtained through the application
 * context. getSecurityKey reads a value from the SDK's static data store by key, and genSignature
 * asks its secure signature component to sign data for an app key. rpcAuth does nothing, and
 * getAuthUid always returns null.
 */
package com.alipay.xmedia.alipayadapter.transfer;

import com.alipay.xmedia.common.biz.log.Logger;
import com.alipay.xmedia.common.biz.utils.AppUtils;
import com.alipay.xmedia.serviceapi.anonation.XMediaService;
import com.alipay.xmedia.serviceapi.securityauth.APMSecurityAuth;
import com.taobao.wireless.security.sdk.SecurityGuardManager;
import com.taobao.wireless.security.sdk.SecurityGuardParamContext;
import com.taobao.wireless.security.sdk.securesignature.ISecureSignatureComponent;
import com.taobao.wireless.security.sdk.staticdatastore.IStaticDataStoreComponent;

import java.util.HashMap;

@XMediaService
public class SecurityManager implements APMSecurityAuth {
	private static final Logger mLogger = Logger.getLogger(SecurityManager.class.getSimpleName());

	@Override
	public void rpcAuth() {

	}

	@Override
	public String getAuthUid() {
		return null;
	}

	@Override
	public String getSecurityKey(String key) {
		// Stays null when the manager or its static data store component is unavailable.
		String decryptKey = null;

		SecurityGuardManager securityGuardManager = SecurityGuardManager.getInstance(AppUtils.getApplicationContext());
		if (securityGuardManager != null) {
			IStaticDataStoreComponent sdsComp = securityGuardManager.getStaticDataStoreComp();
			if (sdsComp != null) {
				decryptKey = sdsComp.getExtraData(key);
			}
		}
		return decryptKey;
	}

	@Override
	public String genSignature(String appKey, String data) {
		// Any exception, including one from a null manager or component in the chained call below,
		// is logged and leaves the empty string as the result.
		String signature = "";
		try {

			ISecureSignatureComponent mSecSignComp = SecurityGuardManager.getInstance(AppUtils
					.getApplicationContext()).getSecureSignatureComp();
			HashMap<String, String> map = new HashMap<String, String>();
			// The data to sign is passed in the parameter map under the key INPUT.
			map.put("INPUT", data);
			SecurityGuardParamContext paramContext = new SecurityGuardParamContext();
			paramContext.appKey = appKey;
			paramContext.paramMap = map;
			paramContext.requestType = 16;
			String sign = mSecSignComp.signRequest(paramContext);
			signature = sign;
		} catch (Exception e) {
			mLogger.e(e, "genSignature exp ");
		}
		return signature;
	}

}
