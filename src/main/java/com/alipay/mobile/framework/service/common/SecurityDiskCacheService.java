/*
 * Disk cache base where every operation is a default: size queries return 0, lookups and the
 * directory return null, and writes, removals, open, close and lifecycle hooks do nothing, so
 * subclasses override what they need.
 */
package com.alipay.mobile.framework.service.common;

import android.os.Bundle;

import com.alipay.mobile.common.cache.disk.CacheException;
import com.pnf.dex2jar0;

/**
 * Alipay self secure disk cache service.
 *
 */
public abstract class SecurityDiskCacheService extends DiskCacheService{

	public long getSize()
	{
		dex2jar0.b(dex2jar0.a() ? 1 : 0);
		return 0;
	}

	public long getMaxsize()
	{
		dex2jar0.b(dex2jar0.a() ? 1 : 0);
		return 0;
	}

	@Override
	public byte[] get(String owner, String url)
			throws CacheException {
		// Callers get null for every key here, so null has to be handled as a cache miss.
		return null;
	}

	@Override
	public String getDirectory() {
		return null;
	}

	@Override
	public void remove(String url) {

	}

	@Override
	public void removeByGroup(String group) {

	}

	@Override
	public void put(String owner, String group, String url, byte[] data,
			long createTime, long period, String contentType) {

	}

	@Override
	public void close() {

	}

	@Override
	public void open() {

	}

	@Override
	public void onCreate(Bundle bundle) {

	}

	@Override
	public void onDestroy(Bundle bundle) {

	}
}
