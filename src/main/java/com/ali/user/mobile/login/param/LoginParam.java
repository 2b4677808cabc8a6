/*
 * Serializable holder of public fields for one login attempt. UserLoginServiceImpl copies most of
 * them into the gateway request and encrypts loginPassword; it also reads validateTpye without a
 * null check.
 */
package com.ali.user.mobile.login.param;

import java.io.Serializable;
import java.util.Map;

public class LoginParam implements Serializable{
    /**
     * Fixed serial version; changing it breaks deserialization of instances written under the
     * current value.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 登录账号(手机、会员名)
     */
    public String            loginAccount;

    /**
     * 登录密码
     */
    public String            loginPassword;

    /**
     * 验证码id
     */
    public String            checkCodeId;

    /**
     * 验证码
     */
    public String            checkCode;

    /**
     * 登录类型
     */
    public String            loginType;

    /**
     * 客户端自定义scene
     */
    public String            scene;

    /**
     * ssoToken免登token
     */
    public String            ssoToken;

    /**
     * XXXToken为appName+'Token'的格式，如登录淘宝，那么token类型为"taobaoToken"
     **/
    public String            token;

    /**
     * {"hid":"","appName":"taobao","serviceId":"xxx",”isNumber":"true",
     * "userId":"","isTaobao":"1"}
     */
    public String            taobaoEnvJson;

    /**
     * {"packageName":"","certDigest":"","version":"","appId":""}
     */
    public String            alipayEnvJson;

    /**
     * token类型
     */
    public LoginValidType    validateTpye;

    /**
     * 扩展参数
     */
    public Map<String, String> externParams;

    /**
     * 会话id
     */
    public String              tid;
}
