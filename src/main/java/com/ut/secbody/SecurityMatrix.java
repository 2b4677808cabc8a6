/*
 * Passes a record to the security body component obtained from SecurityGuardManager for the global
 * context. It returns the component's result, or false when no component is available.
 */
package com.ut.secbody;

import com.taobao.securityjni.GlobalInit;
import com.taobao.wireless.security.sdk.SecurityGuardManager;
import com.taobao.wireless.security.sdk.securitybody.ISecurityBodyComponent;

public class SecurityMatrix {

	public static boolean dataReceive(String record) {
		boolean flag = false;
		SecurityGuardManager guardManager = SecurityGuardManager.getInstance(GlobalInit.getGlobalContext());
		ISecurityBodyComponent component = guardManager.getSecurityBodyComp();
		if (component != null) {
			flag = component.putUserTrackRecord(record);
		}
		return flag;
	}
}
