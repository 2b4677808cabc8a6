package com.alipay.mobile.h5containerold.api;

/**
 * 处理{@link H5Intent}的类必须实现此接口
 *
 */
public interface H5IntentTarget {
	/**
	 * h5拦截此消息
	 * @param intent 待拦截的消息
	 * <p>@return 是否拦截此消息
     */
	boolean interceptIntent(H5Intent intent);
	
	/**
	 * h5在{@link #interceptIntent}无响应时将此消息交给java处理
	 * @param intent 待处理的消息
	 * <p>@return 是否处理
     */
	boolean handleIntent(H5Intent intent);
	
	/**
	 * Release hook; H5BasePlugin supplies an empty default.
	 */
	void onRelease();
}
