/*
 * Gives an RPC interface proxy the security JSON codec in place of the plain one: getSerializer
 * and getDeserializer return a new SecuritySerializer or SecurityDeserializer on each call, and
 * all other behaviour comes from RpcInvocationHandler.
 */
package com.ali.user.mobile.rpc;

import com.ali.user.mobile.rpc.config.RpcConfig;
import com.ali.user.mobile.rpc.protocol.Deserializer;
import com.ali.user.mobile.rpc.protocol.Serializer;
import com.ali.user.mobile.rpc.protocol.securityjson.SecurityDeserializer;
import com.ali.user.mobile.rpc.protocol.securityjson.SecuritySerializer;
import com.alibaba.fastjson.parser.deserializer.IntegerFieldDeserializer$n12;

import java.lang.reflect.Type;

public class SecurityInvocationHandler extends RpcInvocationHandler {

    public SecurityInvocationHandler(Class<?> clazz, RpcConfig rpcConfig, RpcInvoker rpcInvoker) {
        super(clazz, rpcConfig, rpcInvoker);
    }

    /**
     * apiVersion is accepted to match the base signature but is not passed on; only requestKey and
     * extparams reach the serializer.
     */
    @Override
    public Serializer getSerializer(int apiVersion, String requestKey, Object extparams) {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        return new SecuritySerializer(requestKey, extparams);
    }

    @Override
    public Deserializer getDeserializer(Type resultType, String key) {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        return new SecurityDeserializer(resultType, key);
    }

}
