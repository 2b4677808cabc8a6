/*
 * Callback interface through which linkage notifications are delivered.
 */
package com.taobao.wireless.trade.mbuy.sdk.engine;

/**
 * 接收联动通知的回调接口
 * 
 */
public interface LinkageDelegate {
	public void onLinkage(LinkageNotification notification);
}
