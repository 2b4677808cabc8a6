/*
 * Carries paging information for a query: the total number of results and whether more results
 * remain.
 */
package com.selvanix.sdk.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QueryInfo implements Serializable {

	/**
	 * Gson reads the JSON key "total" into resultCount, so the key and the field name differ.
	 */
	@SerializedName("total")
	private int resultCount;

	@SerializedName("more")
	private boolean more;

	public int getResultCount() {
		return resultCount;
	}

	public boolean isMore() {
		return more;
	}

	public void setMore(boolean more) {
		this.more = more;
	}

	public void setResultCount(int resultCount) {
		this.resultCount = resultCount;
	}
}
