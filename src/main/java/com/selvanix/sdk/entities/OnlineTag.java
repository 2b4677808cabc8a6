/*
 * Pairs a tag string with an int count; unset fields read as null and 0.
 */
package com.selvanix.sdk.entities;

public class OnlineTag {
	private int count;
	private String tag;

	public int getCount() {
		return count;
	}

	public String getTag() {
		return tag;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

}
