package com.ali.user.mobile.rpc;

import com.ali.user.mobile.rpc.exception.RpcException;

import java.lang.reflect.Method;

/**
 * Stand-in for the sign-in SDK's RPC invoker, which would pack a call to a gateway interface, send
 * it and unpack the answer. There is no sign-in gateway in this build: a gateway call fails with
 * the SDK's "network is not available" error (code 2), so every login, register and bind call ends
 * in the callers' network-error path and the user stays not logged in. The Object methods of the
 * proxy (equals, hashCode, toString) are answered here.
 */
public class RpcInvoker {

    public Object invoke(RpcInvocationHandler handler, Object proxy, Class<?> clazz, Method method, Object[] args)
            throws RpcException {
        if (method.getDeclaringClass() == Object.class) {
            switch (method.getName()) {
                case "equals":
                    return proxy == args[0];
                case "hashCode":
                    return System.identityHashCode(proxy);
                default:
                    return clazz.getName() + "@" + Integer.toHexString(System.identityHashCode(proxy));
            }
        }
        throw new RpcException(Integer.valueOf(2), "network is not available");
    }
}
