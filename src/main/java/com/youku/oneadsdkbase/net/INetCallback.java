package com.youku.oneadsdkbase.net;

/**
 * =================================================
 *
 * 请求 Callback 类
 * =================================================
 */
public interface INetCallback {

    /**
     * 失败回调
     *
     * @param code 错误码
     * @param msg  错误信息
     */
    void onFailed(int code, String msg);

    /**
     * 成功回调
     *
     * @param response http 请求回来的数据
     */
    void onSuccess(AdNetResponse response);

}
