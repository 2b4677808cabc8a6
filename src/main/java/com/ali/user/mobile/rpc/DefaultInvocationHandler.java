/*
 * Supplies the plain JSON codec for an RPC interface proxy: getSerializer and getDeserializer each
 * return a new JsonSerializer or JsonDeserializer built from their arguments, while call
 * forwarding and transport creation come unchanged from RpcInvocationHandler.
 */
package com.ali.user.mobile.rpc;

import com.ali.user.mobile.rpc.config.RpcConfig;
import com.ali.user.mobile.rpc.protocol.Deserializer;
import com.ali.user.mobile.rpc.protocol.Serializer;
import com.ali.user.mobile.rpc.protocol.json.JsonDeserializer;
import com.ali.user.mobile.rpc.protocol.json.JsonSerializer;
import com.alibaba.fastjson.parser.deserializer.IntegerFieldDeserializer$n12;

import java.lang.reflect.Type;

/**
 * 默认的InvokeHandler
 * @ClassName: DefaultInvocationHandler 
 */
public final class DefaultInvocationHandler extends RpcInvocationHandler {

    /**
     * Only passes the interface, config and invoker up to the base class, which stores them for
     * every later call.
     */
    public DefaultInvocationHandler(Class<?> clazz, RpcConfig rpcConfig, RpcInvoker rpcInvoker){
        super(clazz, rpcConfig, rpcInvoker);
    }

    @Override
    public Serializer getSerializer(int apiVersion, String requestKey, Object extParams) {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        return new JsonSerializer(apiVersion, requestKey, extParams);
    }

    @Override
    public Deserializer getDeserializer(Type resultType,String key) {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        return new JsonDeserializer(resultType, key);
    }
}
