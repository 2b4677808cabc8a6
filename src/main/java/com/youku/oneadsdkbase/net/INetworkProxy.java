package com.youku.oneadsdkbase.net;

import unnamed.NetRequest;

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
    void asyncCall(NetRequest options, INetCallback netCallback);

}
