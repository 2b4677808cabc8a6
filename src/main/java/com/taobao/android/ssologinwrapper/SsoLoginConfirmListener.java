/*
 * Callbacks from SsoLoginConfirmView's cancel, other-account and confirm-login clicks.
 */
package com.taobao.android.ssologinwrapper;

public interface SsoLoginConfirmListener {

    /**
     * 本流程被取消
     */
    void onCanceled();

    /**
     * 换个账号重新登陆
     */
    void onChangeAccountLogin();

    /**
     * 确定登录按钮点击,登录中
     */
    void onFinished();
}
