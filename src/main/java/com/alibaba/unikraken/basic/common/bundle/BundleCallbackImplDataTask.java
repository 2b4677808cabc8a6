/*
 * Runnable that captures a BundleCallbackImpl together with a byte array passed in at construction
 * and kept in finalBytes.
 */
package com.alibaba.unikraken.basic.common.bundle;

class BundleCallbackImplDataTask implements Runnable {

	final BundleCallbackImpl callback;
	final byte[] finalBytes;
	BundleCallbackImplDataTask(BundleCallbackImpl callback, byte[] data) {
		this.callback = callback;
		this.finalBytes = data;
	}

	@Override
	public void run() {
		throw null;
	}
}
