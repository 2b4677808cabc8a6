package com.taobao.login4android.broadcast;

/**
 * Login events. A login broadcast carries the name as its action and the ordinal under
 * "ACTION_LOGIN_RESULT_KEY", so the order of the constants is part of that contract.
 */
public enum LoginAction {
    NOTIFY_LOGIN_SUCCESS,
    NOTIFY_LOGIN_FAILED,
    NOTIFY_LOGIN_CANCEL,
    NOTIFY_LOGOUT,
    BIND_ALIPAY_FAILED,
    SSO_LOGIN_ACTION
}
