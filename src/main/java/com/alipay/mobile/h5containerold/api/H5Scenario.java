/*
 * Declares a named scenario that also acts as a data provider.
 */
package com.alipay.mobile.h5containerold.api;

public interface H5Scenario extends H5DataProvider {

	public String getName();

}
