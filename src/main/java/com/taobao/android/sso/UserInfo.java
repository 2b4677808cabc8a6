package com.taobao.android.sso;

/**
 * 统一登录用户信息
 * 
 * <p>
 * {@link UserInfo}包含了登录用户的基本信息。
 *
 */
public class UserInfo {
    /**
     * 登录帐号类型
     */
    public String mAccountType;
    /**
     * 用户昵称
     */
    public String mNick;
    /**
     * 用户头像url
     */
    public String mPhotoUrl;
    /**
     * sso令牌
     */
    public String mSsoToken;
    /**
     * sso令牌获取时间戳，毫秒为单位
     */
    public long mTokenTimestamp;
    /**
     * 令牌分享程序
     */
    public String mShareApp;
}
