/*
 * Collects a JSON result: setData replaces the whole object, the add methods put single entries,
 * and toString prints raw text if present, otherwise the JSON.
 */
package com.taobao.movie.android.common.h5nebula.plugin.mtop;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

public class MtopResult {
	private boolean success = false;
	private JSONObject data = new JSONObject();
	private String rawText = null;

	public JSONObject getData() {
		return data;
	}

	public void setData(JSONObject data) {
		// Null is ignored, so data never becomes null and getData and toString never see a null
		// object.
		if (data != null) {
			this.data = data;
		}
	}

	public void addStringData(String key, String value) {
		if (key != null && value != null) {
			try {
				data.put(key, value);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	public void addObjectData(String key, Object value) {
		if (key != null && value != null) {
			try {
				data.put(key, value);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	public void setSuccess(boolean success) {
		this.success = success;
	}
	
	@Override
	public String toString() {
		return rawText != null ? rawText : data.toString();
	}
	
}
