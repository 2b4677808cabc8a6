/*
 * Describes a server request through public fields, plus a map of extra string parameters where
 * putting an existing key replaces its value.
 */
package com.taobao.movie.android.common.h5nebula.plugin.mtop;

import java.util.HashMap;
import java.util.Map;

public class ServerParams {
	public String method;
	public String version;
	public boolean needSession;
	public boolean needEcode;
	private Map<String, String> extParams = new HashMap<String, String>();
	
	public Map<String, String> getExtParams() {
		return extParams;
	}
	
	public void putExtParam(String key, String value) {
		extParams.put(key, value);
	}
}
