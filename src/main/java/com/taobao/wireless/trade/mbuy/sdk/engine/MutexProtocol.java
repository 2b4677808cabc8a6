/*
 * Lock state and availability that a component exposes for mutually exclusive operations.
 */
package com.taobao.wireless.trade.mbuy.sdk.engine;

/**
 * 一组操作必须是互斥的场景下，期望组件实现的协议
 * 
 */
public interface MutexProtocol {
	public void setLocked(boolean status);

	public boolean isLocked();

	public boolean isAvailable();
}
