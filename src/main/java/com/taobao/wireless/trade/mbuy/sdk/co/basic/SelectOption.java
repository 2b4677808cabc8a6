/*
 * Wraps one option's JSON, reading id, name and value from it on each call; getPrice reads the
 * same "value" key as getValue.
 */
package com.taobao.wireless.trade.mbuy.sdk.co.basic;

import com.alibaba.fastjson.JSONObject;

public class SelectOption {
	
	/**
	 * Public and mutable; the getters read it on every call, so edits show at once.
	 */
	public JSONObject data;

	/**
	 * Rejects null with IllegalStateException.
	 */
	public SelectOption(JSONObject data) {
		if (data == null) {
			throw new IllegalStateException();
		}
		this.data = data;
	}
	
	public String getOptionId() {
		return data.getString("optionId");
	}
	
	public String getName() {
		return data.getString("name");
	}

	public String getValue() {
		return data.getString("value");
	}
	
	public String getPrice() {
		return data.getString("value");
	}
	
	@Override
	public String toString() {
		return "[id=" + getOptionId() + ", name=" + getName() + ", value=" + getValue() + "]";
	}
}
