/*
 * Adds one interceptor to the network layer's interceptor manager. The constructor is private, so
 * register is the only way to create one, and each call creates a new instance. Any exception
 * raised while adding it is logged and not rethrown.
 */
package com.alibaba.aliweex.adapter.module.prefetch;

import anetwork.channel.interceptor.Interceptor;
import anetwork.channel.interceptor.InterceptorManager;

import com.taobao.weex.utils.WXLogUtils;

public class NetworkPrefetchInterceptor implements Interceptor{
    private IRemoteConfig remoteConfig = new RemoteConfigImpl();

    private NetworkPrefetchInterceptor() {}

    public static void register(){
        try {
            InterceptorManager.addInterceptor(new NetworkPrefetchInterceptor());
        } catch (Exception e) {
            WXLogUtils.e(e.getMessage());
        }
    }
}
