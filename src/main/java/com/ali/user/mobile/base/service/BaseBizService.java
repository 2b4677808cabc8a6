package com.ali.user.mobile.base.service;

import com.ali.user.mobile.rpc.RpcManager;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base of the sign-in SDK's services: the gateway interface T (the type argument of the subclass)
 * as a proxy of the default RPC manager. A subclass may put its own manager and proxy in place.
 */
public abstract class BaseBizService<T> {

    protected RpcManager mRpcManager;

    protected T mRpcInterface;

    @SuppressWarnings("unchecked")
    public BaseBizService() {
        mRpcManager = RpcManager.getDefaultManager();
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (argument instanceof Class) {
                mRpcInterface = mRpcManager.getRpcProxy((Class<T>) argument);
            }
        }
    }
}
