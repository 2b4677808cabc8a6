/*
 * Gives RpcManager a factory built on DefaultRpcConfig, the setup that getDefaultManager hands
 * out.
 */
package com.ali.user.mobile.rpc;

import com.ali.user.mobile.rpc.config.DefaultRpcConfig;

/**
 * rpcManager的默认实现
 * @ClassName: DefaultRpcManager 
 */
public final class DefaultRpcManager  extends RpcManager {
	
	public DefaultRpcManager(){
		mRpcFactory = new RpcFactory(new DefaultRpcConfig());
	}

}
