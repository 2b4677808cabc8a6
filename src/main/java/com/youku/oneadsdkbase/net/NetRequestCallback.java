package com.youku.oneadsdkbase.net;

/**
 * Unlike INetCallback, success delivers raw data together with the request and url.
 */
public interface NetRequestCallback {

    /**
     * 成功回调
     *
     * @param data      源数据
     * @param request   请求信息
     * @param url       链接
     */
    void onSuccess(Object data, Object request, String url);

    /**
     * 失败回调
     *
     * @param code  失败码
     * @param msg   失败信息
     */
    void onFailed(int code, String msg);

}
