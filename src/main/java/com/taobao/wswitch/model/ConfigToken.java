/*
 * Keeps a token string together with a cacheTime and the time the object was built. It offers
 * accessors, each of which first calls H5DownloadPluginTrace.trace, and a toString of all three
 * fields.
 */
package com.taobao.wswitch.model;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

/**
 * 配置token
 */
public class ConfigToken {
	
	private String token;
	
	/** token在本地缓存的时间 */
	private long cacheTime;
	
	/**
	 * Holds milliseconds from System.currentTimeMillis. No method here combines it with cacheTime.
	 */
	private long lastUpdateTime;
	
	public ConfigToken(){}
	
	/**
	 * Stamps lastUpdateTime with the current wall-clock time. The no-arg constructor instead
	 * leaves lastUpdateTime and cacheTime at 0 and token null.
	 */
	public ConfigToken(String token, long cacheTime) {
		super();
		this.token = token;
		this.cacheTime = cacheTime;
		this.lastUpdateTime = System.currentTimeMillis();
	}

	public String getToken() {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
		return token;
	}

	public void setToken(String token) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
		this.token = token;
	}

	public long getCacheTime() {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
		return cacheTime;
	}

	public void setCacheTime(long cacheTime) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
		this.cacheTime = cacheTime;
	}

	public long getLastUpdateTime() {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
		return lastUpdateTime;
	}

	public void setLastUpdateTime(long lastUpdateTime) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
		this.lastUpdateTime = lastUpdateTime;
	}

	@Override
	public String toString() {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
		return "ConfigToken [token=" + token + ", cacheTime=" + cacheTime
				+ ", lastUpdateTime=" + lastUpdateTime + "]";
	}
}
