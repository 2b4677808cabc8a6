package com.ali.user.mobile.rpc;

import com.ali.user.mobile.rpc.config.RpcConfig;

import java.lang.annotation.Annotation;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

/**
 * Makes the proxies of the sign-in SDK's gateway interfaces: each call of a proxy goes to the
 * invocation handler that the config picks, and from there to the invoker (see RpcInvoker: no
 * gateway in this build). Interceptors are kept by the annotation they serve.
 */
public class RpcFactory {

    private final RpcConfig mRpcConfig;

    private final RpcInvoker mRpcInvoker = new RpcInvoker();

    private final Map<Class<? extends Annotation>, RpcInterceptor> mInterceptors = new HashMap<>();

    public RpcFactory(RpcConfig rpcConfig) {
        mRpcConfig = rpcConfig;
    }

    public Object getRpcProxy(Class<?> clazz) {
        return Proxy.newProxyInstance(clazz.getClassLoader(), new Class<?>[]{clazz},
                mRpcConfig.getInvocationHandler(clazz, mRpcConfig, mRpcInvoker));
    }

    public void addRpcInterceptor(Class<? extends Annotation> annotationClass, RpcInterceptor interceptor) {
        mInterceptors.put(annotationClass, interceptor);
    }

    public RpcInterceptor findRpcInterceptor(Class<? extends Annotation> annotationClass) {
        return mInterceptors.get(annotationClass);
    }
}
