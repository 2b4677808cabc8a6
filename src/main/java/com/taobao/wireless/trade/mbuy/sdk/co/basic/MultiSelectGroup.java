/*
 * Wraps one group's JSON: its "options" array is parsed into SelectOption objects once at
 * construction, while title and required flag are read from the JSON on each call.
 */
package com.taobao.wireless.trade.mbuy.sdk.co.basic;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class MultiSelectGroup {

	private JSONObject data;
	private List<SelectOption> options;
	
	/**
	 * Throws IllegalStateException for a null object and, through parseOptions, for a missing
	 * "options" array.
	 */
	public MultiSelectGroup(JSONObject data) {
		if (data == null) {
			throw new IllegalStateException();
		}
		
		this.data = data;
		
		parseOptions(data.getJSONArray("options"));
	}
	
	private void parseOptions(JSONArray array) {
		if (array == null) {
			throw new IllegalStateException();
		}
		
		options = new ArrayList<SelectOption>(array.size());
		for (Object obj : array) {
			SelectOption option = new SelectOption((JSONObject)obj);
			options.add(option);
		}
	}
	
	public String getTitle() {
		return data.getString("title");
	}
	
	public boolean isRequired() {
		// getBooleanValue yields false when "required" is absent.
		return data.getBooleanValue("required");
	}
	
	public List<SelectOption> getOptions() {
		return options;
	}
	
	@Override
	public String toString() {
		return "[title=" + getTitle() + ", required=" + isRequired() + ", options=" + options + "]";
	}
}
