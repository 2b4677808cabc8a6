package com.taobao.movie.android.live.config;

/**
 * Live的直播能力该模块对登录的依赖策略接口
 *
 */
public interface ILoginStrategy {

    /**
     * 检查登录态是否有效
     * @return 是否有效
     */
    boolean checkSessionValid();

    /**
     * 取appkey
     * @return appKey
     */
    String getAppKey();

    /**
     * 取头像地址
     * @return 头像地址
     */
    String getHeadPicUrl();

    /**
     * 取登录后的昵称
     * @return 昵称
     */
    String getNick();

    /**
     * 取登录后的sid
     * @return sid
     */
    String getSid();

    /**
     * 取登录后的ttid
     * @return ttid
     */
    String getTTID();

    /**
     * 取登录后userId
     * @return userId
     */
    String getUserId();

    /**
     * 是否已经登录
     */
    boolean isLogin();

    /**
     * 登录
     */
    void login(ILoginListener listener);

    /**
     * 登录监听
     */
    public interface ILoginListener{
        /**
         * Called back after login(listener) to report the result.
         */
        void onLoginFail();
        void onLoginSuccess();
    }
}
