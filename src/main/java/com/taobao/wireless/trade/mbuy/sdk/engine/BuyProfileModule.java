/*
 * Accepts profiling points from the engine's modules, but report currently acts on none of them.
 */
package com.taobao.wireless.trade.mbuy.sdk.engine;

import java.lang.ref.WeakReference;

/**
 * {@link BuyEngine}中负责内部性能分析的模块
 * 
 */
public class BuyProfileModule {
	protected BuyEngine engine;
	private WeakReference<ProfileDelegate> delegateRef;

	public BuyProfileModule(BuyEngine engine) {
		this.engine = engine;
	}

	public void report(ProfilePoint point, String... params) {
		if (engine != null && engine.getEngineDescription() != null) {
			try {
				// 目前各个分析点均不做处理
				switch (point) {
				default:
					break;
				}
			} catch (Throwable e) {
			}
		}
	}

	public ProfileDelegate getDelegate() {
		// Null when no delegate was set or when the weakly held delegate has been collected.
		return delegateRef != null ? delegateRef.get() : null;
	}
}
