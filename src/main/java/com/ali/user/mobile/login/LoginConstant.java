/*
 * Holds string keys for a login parameter, an extension action and a start time, plus
 * "continueLogin" as one action value.
 */
package com.ali.user.mobile.login;

public class LoginConstant {
	public final static String LOGINPARAM = "key_loginParam";
	
	public final static String EXT_ACTION = "_ap_action";
	public final static String ACTION_CONTINUELOGIN = "continueLogin";
	
	public final static String START_TIME = "startTime";
}
