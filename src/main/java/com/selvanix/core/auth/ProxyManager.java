/*
 * A lazily created singleton that gives out one statically held Proxy and reads the enabled flag
 * from ApiConfig.
 */
package com.selvanix.core.auth;

import java.net.Proxy;

public class ProxyManager {

	private static ProxyManager instance;
	
	private static Proxy proxy = null;
	
	public static ProxyManager getInstance() {
		if(instance == null) {
			instance = new ProxyManager();
		}
		return instance;
	}
	
	public Proxy getProxy() {
		return proxy;
	}
	
	public boolean isProxyEnabled() {
		return ApiConfig.isProxyEnabled();
	}

}
