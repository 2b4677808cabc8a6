/*
 * Supplies the default RPC settings: the gateway URL read from GWUrlSetting, the shared
 * HttpTransport instance, and an invocation handler that RpcHanlderSelector picks from that
 * gateway URL.
 */
package com.ali.user.mobile.rpc.config;

import com.ali.user.mobile.app.config.GWUrlSetting;
import com.ali.user.mobile.app.config.RpcHanlderSelector;
import com.ali.user.mobile.net.transport.Transport;
import com.ali.user.mobile.rpc.RpcInvoker;
import com.ali.user.mobile.rpc.transport.http.HttpTransport;
import com.alibaba.fastjson.parser.deserializer.IntegerFieldDeserializer$n12;

import java.lang.reflect.InvocationHandler;

/**
 * rpc的配置文件，通过配置,可以自定义RPC底层的实现
 * 
 * 
 */
public class DefaultRpcConfig implements RpcConfig {

	@Override
	public String getUrl() {
		IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
		return GWUrlSetting.readGWUrl();
	}

	@Override
	public Transport getHttpTransport() {
		IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
		return HttpTransport.getInstance();
	}

	@Override
	public InvocationHandler getInvocationHandler(Class<?> pRpcInterface,
			RpcConfig pRpcConfig, RpcInvoker pRpcInvoker) {
		IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
		// The handler choice depends on getUrl(), so a subclass that overrides getUrl also changes
		// which handler is selected here.
		return RpcHanlderSelector.getInvocationHandlerByGW(getUrl(),pRpcInterface, pRpcConfig, pRpcInvoker);
	}
}
