package com.taobao.wireless.trade.mbuy.sdk.co.basic;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;

/**
 * A line of text of the order page ("type": "label"): its text under "value", an optional link
 * under "url" and its style under "css".
 */
public class LabelComponent extends Component {

	public LabelComponent(JSONObject data, BuyEngine engine) {
		super(data, engine);
	}

	public String getText() {
		return fields.getString("value");
	}

	public String getUrl() {
		return fields.getString("url");
	}

	/**
	 * Null when the label has no "css" object.
	 */
	public TextStyle getStyle() {
		JSONObject style = fields.getJSONObject("css");
		return style != null ? new TextStyle(style) : null;
	}

	@Override
	public String toString() {
		return super.toString() + " - LabelComponent [value=" + getText() + ", url=" + getUrl() + "]";
	}
}
