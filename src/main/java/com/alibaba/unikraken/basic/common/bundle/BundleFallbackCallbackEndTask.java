/*
 * Runnable holding one BundleCallbackAdapter reference, assigned once in the constructor and kept
 * final.
 */
package com.alibaba.unikraken.basic.common.bundle;

class BundleFallbackCallbackEndTask implements Runnable {

	final BundleCallbackAdapter callback;

	BundleFallbackCallbackEndTask(BundleCallbackAdapter callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		throw null;
	}
}
