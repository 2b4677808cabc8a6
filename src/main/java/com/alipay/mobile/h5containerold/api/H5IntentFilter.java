/*
 * Collects intent action names and lets callers iterate over them afterward.
 */
package com.alipay.mobile.h5containerold.api;

import java.util.Iterator;

public interface H5IntentFilter {
	void addAction(String intentAction);
	
	Iterator<String> actionIterator();
}
