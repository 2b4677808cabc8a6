/*
 * Chooses the RPC invocation handler for a gateway URL. A URL that GWUrlSetting recognizes as the
 * Taobao gateway or the stored unit gateway gets SecurityInvocationHandler, and any other URL gets
 * DefaultInvocationHandler.
 */
package com.ali.user.mobile.app.config;

import com.ali.user.mobile.rpc.DefaultInvocationHandler;
import com.ali.user.mobile.rpc.RpcInvocationHandler;
import com.ali.user.mobile.rpc.RpcInvoker;
import com.ali.user.mobile.rpc.SecurityInvocationHandler;
import com.ali.user.mobile.rpc.config.RpcConfig;
import com.alibaba.fastjson.parser.deserializer.IntegerFieldDeserializer$n12;

public class RpcHanlderSelector {
	
	/**
	 * 新增描述：判断rpchandler
	 */
	public static RpcInvocationHandler getInvocationHandlerByGW(String httpUrl, Class<?> serviceInterface, RpcConfig rpcConfig, RpcInvoker rpcInvoker){
		IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
		// The match is exact string equality, so a URL differing only by scheme or a trailing
		// slash gets the default handler.
		return GWUrlSetting.isTaobaoGW(httpUrl) ? new SecurityInvocationHandler(serviceInterface, rpcConfig, rpcInvoker)
				: new DefaultInvocationHandler(serviceInterface, rpcConfig, rpcInvoker);
	}
}
