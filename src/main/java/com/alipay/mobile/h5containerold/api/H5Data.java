/*
 * String key-value store contract: set, get, remove and presence check.
 */
package com.alipay.mobile.h5containerold.api;

/**
 * H5数据
 *
 */
public interface H5Data {
	void set(String key, String value);
	
	String get(String key);
	
	String remove(String key);
	
	boolean has(String key);
}
