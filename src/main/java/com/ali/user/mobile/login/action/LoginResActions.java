/*
 * Constant strings for login outcomes (open, success, fail, cancel, network error), all under one
 * dotted prefix, plus one separate key; the code here only defines them.
 */
package com.ali.user.mobile.login.action;

public class LoginResActions {
	
	/**
	 * Unlike the action values, this string has no dotted prefix, so it equals none of them.
	 */
	public static final String KEY_LOGIN_RES = "login_res";
	
	/**
	 * 登录页面打开
	 */
	public static final String LOGIN_OPEN_ACTION = "com.ali.user.sdk.login.OPEN";
	/**
	 * 登录成功
	 */
    public static final String LOGIN_SUCCESS_ACTION = "com.ali.user.sdk.login.SUCCESS";
    /**
     * 登录接口接受错误
     */
    public static final String LOGIN_FAIL_ACTION = "com.ali.user.sdk.login.FAIL";
    /**
     * 用户取消登陆
     */
    public static final String LOGIN_CANCEL_ACTION = "com.ali.user.sdk.login.CANCEL";
    /**
     * 网络问题
     */
    public static final String LOGIN_NETWORK_ERROR = "com.ali.user.sdk.login.NETWORK_ERROR";
}
