/*
 * Runnable holding a single BundleCallbackImpl reference, set once at construction and never
 * reassigned.
 */
package com.alibaba.unikraken.basic.common.bundle;

class BundleCallbackImplEndTask implements Runnable {

	final BundleCallbackImpl callback;

	BundleCallbackImplEndTask(BundleCallbackImpl callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		throw null;
	}
}
