package com.youku.oneadsdkbase.net;

/**
 * =================================================
 *
 * 网络 接口类
 * =================================================
 */
public interface INetworkProxy {

    /**
     * 发起网络请求
     *
     * @param options       参数
     * @param netCallback   回调
     */
    void asyncCall(AdNetworkOptions options, INetCallback netCallback);

}
