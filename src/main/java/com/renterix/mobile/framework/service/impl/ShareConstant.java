/*
 * Holds keys read from share content extras and the app name that setAppName stores for the
 * sharing code.
 */
package com.renterix.mobile.framework.service.impl;

public class ShareConstant {
	
	public static final String IS_APPEND_CHANNEL = "isAppendChannel";
	
	public static final String NEED_SHOW_TOAST = "needShowToast";
	
	//set through ShareServiceImpl.setAppName
	public static String APP_NAME = "";
}
