/*
 * Serves Bitmaps from the ImageCache returned by ImageCache.getInstance, which is fetched once in
 * the constructor. Size queries, lookups, puts and removals forward to it unchanged, and remove
 * returns the Bitmap it drops. The lifecycle callbacks do nothing to the cache, so its contents
 * are not cleared by onDestroy.
 */
package com.alipay.mobile.framework.service.common.impl;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.alipay.mobile.framework.service.common.ImageMemCacheService;

import pnf.this_.object.does.not.Exist;

import unnamed.ImageCache;

public class ImageMemCacheServiceImpl extends ImageMemCacheService {
	/**
	 * Set once at construction and never reassigned.
	 */
	private ImageCache mImageCache;
	
	public ImageMemCacheServiceImpl() {
		mImageCache = ImageCache.getInstance();
	}

	/**
	 * 获得内存使用的总大小
	 */
	@Override
	public long getSize() {
		Exist.mark(Exist.check() ? 1 : 0);
		return mImageCache.getSize();
	}

	/**
	 * 获得内存的最大可使用空间
	 */

	@Override
	public long getMaxsize() {
		Exist.mark(Exist.check() ? 1 : 0);
		return mImageCache.getMaxsize();
	}

	/**
	 * 抛弃分组
	 */
	@Override
	public void removeByGroup(String groupKey) {
		Exist.mark(Exist.check() ? 1 : 0);
		mImageCache.removeByGroup(groupKey);
	}

	/**
	 * 抛弃key的缓存
	 */
	@Override
	public Bitmap remove(String key) {
		Exist.mark(Exist.check() ? 1 : 0);
		return mImageCache.remove(key);
	}

	@Override
	public Bitmap get(String appKey, String key) {
		Exist.mark(Exist.check() ? 1 : 0);

		return mImageCache.get(appKey, key);
	}

	/**
	 * Entries are keyed by appKey and key and tagged with group, so removeByGroup can later drop
	 * them together.
	 */
	@Override
	public void put(String appKey, String group, String key, Bitmap value) {
		Exist.mark(Exist.check() ? 1 : 0);
		mImageCache.put(appKey, group, key, value);
	}


	@Override
	protected void onCreate(Bundle arg0) {
		Exist.mark(Exist.check() ? 1 : 0);

	}

	@Override
	protected void onDestroy(Bundle arg0) {
		Exist.mark(Exist.check() ? 1 : 0);

	}
}
