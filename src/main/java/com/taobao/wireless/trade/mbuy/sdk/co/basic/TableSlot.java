/*
 * Wraps one table cell's JSON, giving its "value" text and an optional "css" style.
 */
package com.taobao.wireless.trade.mbuy.sdk.co.basic;

import com.alibaba.fastjson.JSONObject;

public class TableSlot {

	private JSONObject data;
	
	public TableSlot(JSONObject slotData) {
		data = slotData;
	}
	
	public String getValue(){
		return data.getString("value");
	}

	/**
	 * Null when the cell has no "css" object.
	 */
	public TextStyle getStyle() {
		TextStyle r = null;
		JSONObject style = data.getJSONObject("css");
		if (style != null) {
			r = new TextStyle(style);
		}
		return r;
	}
}
