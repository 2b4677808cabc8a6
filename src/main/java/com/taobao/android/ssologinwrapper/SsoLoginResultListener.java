/*
 * Declares three reason strings and callbacks for a failure reason, a login click carrying a
 * UserInfo, and a hook that takes and returns an SsoLoginConfirmView.
 */
package com.taobao.android.ssologinwrapper;

import com.taobao.android.sso.UserInfo;

public interface SsoLoginResultListener {
    
    /**
     * Interface fields are implicitly public static final, so implementations can compare
     * errorReason against these with equals.
     */
    static final String NO_ACCOUNT_MATCHED = "sso:no_acount_matched";
    static final String CHANGE_ACCOUNT_LOGIN = "sso:change_account_login";
    static final String CANCEL_CLICKED = "sso:cancel_clicked";
    
    void onFailedResult(String errorReason);
    
    void onSsoLoginClicked(UserInfo userInfo);

    /**
     * 如果外面需要自己绘制对话框，内部的登陆按钮啥的使用内部的onclick事件
     * @param confirmView
     */
    SsoLoginConfirmView onConfirmUIShowed(SsoLoginConfirmView confirmView);

}
