package com.alipay.mobile.h5containerold.api;

/**
 * A handler of {@link H5Intent}s; {@link #getFilter} adds the actions it takes.
 */
public interface H5Plugin extends H5IntentTarget {

	/** Key of the extra data object in a result sent back to the page. */
	String H5_EXTRA = "extra";

	void getFilter(H5IntentFilter filter);
}
