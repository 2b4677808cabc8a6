package com.ali.user.mobile.login.filter;

import android.graphics.drawable.Drawable;

import com.alipay.aliusergw.biz.shared.processer.login.UnifyLoginRes;

/**
 * 处理登录结果
 */
public interface LoginResultFilter {

    /**
     * 执行输入验证码流程
     *
     * @param checkCode 验证码图片
     */
    public void onCheckCodeRefresh(Drawable checkCode);

    /**
     * 重置验证码
     */
    public void onResetCheckCode();

    /**
     * 登录成功
     *
     * @param result         登录结果
     * @param needBindTaobao 是否需要绑定淘宝
     */
    public void onSuccess(UnifyLoginRes result, boolean needBindTaobao);


    /**
     * 登录失败
     *
     * @param result 登录结果码
     */
    public void onError(UnifyLoginRes result);

}
