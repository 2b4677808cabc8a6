/*
 * Saves the logged-in account's tbLoginId with the current time and a fixed "taobao" tag to login
 * history; it runs on a background executor after a successful login.
 */
package com.ali.user.mobile.login.biz;

import com.ali.user.mobile.db.LoginHistoryOperater;
import com.ali.user.mobile.login.history.LoginHistory;
import com.alipay.aliusergw.biz.shared.processer.login.UnifyLoginRes;

class SaveHistoryRunnable implements Runnable {
    final LoginBusiness loginBusiness;
    final UnifyLoginRes unifyLoginRes;

    SaveHistoryRunnable(LoginBusiness loginBusiness,UnifyLoginRes unifyLoginRes) {
        this.loginBusiness = loginBusiness;
        this.unifyLoginRes = unifyLoginRes;
    }

    @Override
    public void run() {
        LoginHistory loginHistory = new LoginHistory(unifyLoginRes.tbLoginId, System.currentTimeMillis(),
                "taobao");
        // Recreates the operator if release() already dropped it, and closes it after each save.
        if (loginBusiness.mHistoryManager == null) {
            loginBusiness.mHistoryManager = new LoginHistoryOperater();
        }
        if (loginBusiness.mHistoryManager != null) {
            loginBusiness.mHistoryManager.saveHistory(loginHistory);
            loginBusiness.mHistoryManager.close();
        }
    }
}
