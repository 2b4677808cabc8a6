/*
 * Holds the process-wide default binder, created once by init under double-checked locking, and
 * hands out a new inflater on every createInflater call.
 */
package com.taobao.android.magic.puti;

import android.content.Context;

public abstract class PutiSystem {
	private static DefaultBinder binder;
	
	private static boolean initialized = false;

	public static PutiInflater createInflater(Context context) {
		return new DefaultPutiInflater(context);
	}

	/**
	 * Get default binder; it is created by init.
	 */
	public static DefaultBinder getBinder() {
		// Returns null until init has run.
		return binder;
	}

	public static void init(Context context) {
		if (!initialized) {
			synchronized (PutiSystem.class) {
				if (!initialized) {
					createBinder(context);
					initialized = true;
				}
			}
		}
	}

	private static final void createBinder(Context context) {
		binder = new DefaultBinder();
	}
}
