/*
 * Wraps a style JSON object and reads its "color" entry on demand.
 */
package com.taobao.wireless.trade.mbuy.sdk.co.basic;

import com.alibaba.fastjson.JSONObject;

public class TextStyle {
	
	private JSONObject data;

	public TextStyle(JSONObject style) {
		data = style;
	}

	public String getColor() {
		return data.getString("color");
	};
}
