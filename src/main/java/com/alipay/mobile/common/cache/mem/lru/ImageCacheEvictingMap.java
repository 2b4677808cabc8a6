/*
 * Keeps a LinkedHashMap of bitmap entries within the owning ImageCache's size budget. After each
 * insertion, LinkedHashMap asks removeEldestEntry whether to drop its eldest entry, and this map
 * does so once currentSize has reached getMaxSize.
 */
package com.alipay.mobile.common.cache.mem.lru;

import android.graphics.Bitmap;

import com.alipay.mobile.common.logging.PerformanceLog;

import java.util.LinkedHashMap;
import java.util.Map;

class ImageCacheEvictingMap extends LinkedHashMap<String, CacheEntry<Bitmap>> {
	
	private static final long serialVersionUID = -4725089762367259243L;
	
	final ImageCache cache;
	
	public ImageCacheEvictingMap(ImageCache cache, int initialCapacity, float loadFactor, boolean accessOrder) {
		super(initialCapacity, loadFactor, accessOrder);
		this.cache = cache;
	}

	@Override
	protected boolean removeEldestEntry(Map.Entry<String, CacheEntry<Bitmap>> eldest) {
		// Only one entry is dropped per insertion, so if currentSize is still at or over the limit
		// afterwards, the next put evicts again.
		if (cache.currentSize >= cache.getMaxSize()) {
			PerformanceLog.getInstance().log("ImageCache evict: key="+eldest.getKey());
			eldest.getValue().getData().recycle();
			BitmapCacheEntry entry = (BitmapCacheEntry)eldest.getValue();
			// The cast assumes every value is a BitmapCacheEntry, since its size is what
			// currentSize was raised by.
			cache.currentSize -= entry.getSize();
			return true;
		}
		return false;
	}

}
