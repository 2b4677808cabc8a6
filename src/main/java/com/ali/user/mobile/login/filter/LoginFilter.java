package com.ali.user.mobile.login.filter;

import com.alipay.aliusergw.biz.shared.processer.login.UnifyLoginRes;

/**
 * 登录前置过滤器
 */
public interface LoginFilter {
    /**
     * 前置过滤器
     *
     * @param result       登录结果
     * @param accountHelp  输入的登录账号
     */
    public boolean filter(UnifyLoginRes result, String accountHelp);
}
