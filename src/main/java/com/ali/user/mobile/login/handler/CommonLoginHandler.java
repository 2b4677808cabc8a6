package com.ali.user.mobile.login.handler;

import android.content.Context;

import com.ali.user.mobile.register.param.RegistParam;

/**
 * 通用登录数据处理器
 */
public interface CommonLoginHandler {

    /**
     * 处理登陆参数
     * @param isAutoLogin
     */
    public void login(boolean isAutoLogin);

    /**
     * 跳转到注册界面
     * @param activity
     * @param registParam 注册回传参数
     */
    public void toRegist(Context activity, RegistParam registParam);

    /**
     * 跳转到忘记密码
     * @param activity
     */
    public void toForgetPassword(Context activity);

}
