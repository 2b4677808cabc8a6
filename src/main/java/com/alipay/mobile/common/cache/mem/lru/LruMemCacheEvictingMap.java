/*
 * Backs the object memory cache with a LinkedHashMap that evicts by remaining heap rather than by
 * entry count or size: after each insertion it drops the eldest entry when headroom is low.
 */
package com.alipay.mobile.common.cache.mem.lru;

import com.alipay.mobile.common.logging.PerformanceLog;

import java.util.LinkedHashMap;
import java.util.Map;

class LruMemCacheEvictingMap extends LinkedHashMap<String, CacheEntry<Object>> {

	private static final long serialVersionUID = -3776592521668005864L;
	
	final LruMemCache cache;
	
	public LruMemCacheEvictingMap(LruMemCache cache, int initialCapacity, float loadFactor, boolean accessOrder) {
		super(initialCapacity, loadFactor, accessOrder);
		this.cache = cache;
	}

	@Override
	protected boolean removeEldestEntry(Map.Entry<String, CacheEntry<Object>> eldest) {
		// This is the heap the runtime can still grow into; memory that is free inside the already
		// allocated heap is not counted.
		long free = Runtime.getRuntime().maxMemory() - Runtime.getRuntime().totalMemory();
		if (free < MIN_FREE_SIZE) {
			PerformanceLog.getInstance().log("LruMemCache evict: key="+eldest.getKey()+"     value="+eldest.getValue());
			return true;
		}
		return false;
	}

	/**
	 * The threshold is 512 KiB, that is 524288 bytes.
	 */
	static final int MIN_FREE_SIZE = 512 * 1024;
	
}
