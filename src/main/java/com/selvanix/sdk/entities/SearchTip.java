/*
 * Exposes a search tip's text, type and object type through public getters; url is readable only
 * through a protected getter.
 */
package com.selvanix.sdk.entities;

import java.io.Serializable;

public class SearchTip implements Serializable {
	private String tip;
	private String type;
	private String objectType;
	private String url;
	public String getObjectType() {
	
		return objectType;
	}
	public String getTip() {
	
		return tip;
	}
	public String getType() {
	
		return type;
	}

	protected String getUrl() {
	
		return url;
	}
}
