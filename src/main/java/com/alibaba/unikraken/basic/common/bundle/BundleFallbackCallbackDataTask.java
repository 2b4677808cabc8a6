/*
 * Runnable that captures a BundleCallbackAdapter and a byte array, both stored in final fields at
 * construction.
 */
package com.alibaba.unikraken.basic.common.bundle;

class BundleFallbackCallbackDataTask implements Runnable {

	final BundleCallbackAdapter callback;
	final byte[] finalBytes;
	BundleFallbackCallbackDataTask(BundleCallbackAdapter callback, byte[] data) {
		this.callback = callback;
		this.finalBytes = data;
	}

	@Override
	public void run() {
		throw null;
	}
}
