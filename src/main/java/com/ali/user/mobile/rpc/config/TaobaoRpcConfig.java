/*
 * Keeps the URL and transport of DefaultRpcConfig but returns a DefaultInvocationHandler instead
 * of the gateway-based selection.
 */
package com.ali.user.mobile.rpc.config;

import com.ali.user.mobile.rpc.DefaultInvocationHandler;
import com.ali.user.mobile.rpc.RpcInvoker;
import com.alibaba.fastjson.parser.deserializer.IntegerFieldDeserializer$n12;

import java.lang.reflect.InvocationHandler;

/**
 * rpc的配置文件，使用DefaultInvocationHandler处理调用
 * 
 */
public class TaobaoRpcConfig extends DefaultRpcConfig {
	@Override
	public InvocationHandler getInvocationHandler(Class<?> pRpcInterface,
			RpcConfig pRpcConfig, RpcInvoker pRpcInvoker) {
		IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
		// A new handler is built on every call; nothing is cached per interface.
		return new DefaultInvocationHandler(pRpcInterface, pRpcConfig,
				pRpcInvoker);
	}
}
