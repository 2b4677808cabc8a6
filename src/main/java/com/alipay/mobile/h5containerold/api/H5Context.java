/*
 * Wraps the Android Context passed in; getContext returns that same reference.
 */
package com.alipay.mobile.h5containerold.api;

import android.content.Context;

public class H5Context {
	private Context context;

	public H5Context(Context context) {
		this.context = context;
	}

	public Context getContext() {
		return context;
	}
}
