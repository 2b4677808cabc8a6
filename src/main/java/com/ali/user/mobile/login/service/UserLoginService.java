package com.ali.user.mobile.login.service;

import com.ali.user.mobile.login.param.LoginParam;
import com.alipay.aliusergw.biz.shared.processer.bind.AccountBindRes;
import com.alipay.aliusergw.biz.shared.processer.login.ApplyTokenRes;
import com.alipay.aliusergw.biz.shared.processer.login.UnifyLoginRes;

/**
 * In UserLoginServiceImpl, unifyLoginWithTaobaoGW and applyToken go to the Taobao login gateway,
 * while bindingAccount uses the inherited RPC interface.
 */
public interface UserLoginService {

    /**
     * 获取登录token
     *
     * @param loginParam 登录参数
     */
    UnifyLoginRes unifyLoginWithTaobaoGW(LoginParam loginParam);

    /**
     * 统一登录绑定账号
     *
     * @param destAccount
     * @param pwd
     * @return
     */
    AccountBindRes bindingAccount(String destAccount, String pwd);

    /**
     * 应用认证
     *
     * @param sid
     * @param ecode
     * @return
     */
    ApplyTokenRes applyToken(String sid, String ecode);

}
