/*
 * Contract for objects that hold one H5Data store, via setter and getter.
 */
package com.alipay.mobile.h5containerold.api;

/**
 * 提供{@link H5Data}存储的类必须实现此接口
 *
 */
public interface H5DataProvider {
	void setData(H5Data data);
	
	H5Data getData();
}
