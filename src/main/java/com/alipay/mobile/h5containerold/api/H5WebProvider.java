/*
 * Declares a source that supplies the web resource for a URL as an input stream.
 */
package com.alipay.mobile.h5containerold.api;

import java.io.InputStream;

public interface H5WebProvider {
	public InputStream getWebResource(String url);
}
