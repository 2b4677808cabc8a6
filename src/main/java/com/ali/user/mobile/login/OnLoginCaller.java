/*
 * Declares the hooks of a login flow: whether to remember the account, then the filter,
 * post-finish, cancel and fail stages, each of which is handed a callback to signal that it is
 * done.
 */
package com.ali.user.mobile.login;

import com.alipay.aliusergw.biz.shared.processer.login.UnifyLoginRes;

public interface OnLoginCaller {

    /**
     * 是否记住帐号
     */
	boolean isSaveHistory();
	
	void filterLogin(UnifyLoginRes unifyLoginRes, AbsNotifyFinishCaller notifyFinishCaller);
	void postFinishLogin(UnifyLoginRes unifyLoginRes, AbsNotifyFinishCaller notifyFinishCaller);

	void cancelLogin(AbsNotifyFinishCaller notifyFinishCaller);
	void failLogin(AbsNotifyFinishCaller notifyFinishCaller);
}
