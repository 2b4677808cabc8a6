/*
 * Contract for an RPC setup: which gateway URL to call, which transport carries requests, and
 * which InvocationHandler serves calls made on an RPC interface.
 */
package com.ali.user.mobile.rpc.config;

import com.ali.user.mobile.net.transport.Transport;
import com.ali.user.mobile.rpc.RpcInvoker;

import java.lang.reflect.InvocationHandler;

/**
 * rpc的配置文件，通过配置,可以自定义RPC底层的实现
 * 
 * 
 */
public interface RpcConfig {
	public String getUrl();

	public Transport getHttpTransport();

	public InvocationHandler getInvocationHandler(Class<?> rpcInterface,RpcConfig pRpcConfig, RpcInvoker pRpcInvoker);

}
