package com.taobao.wireless.trade.mbuy.sdk.co.basic;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;

/**
 * A row of the order page that opens another page ("type": "bridge", under "url") and takes
 * back what that page chose: its "title", its "desc" and the chosen "info".
 */
public class BridgeComponent extends Component {

	public BridgeComponent(JSONObject data, BuyEngine engine) {
		super(data, engine);
	}

	public String getTitle() {
		return fields.getString("title");
	}

	public String getUrl() {
		return fields.getString("url");
	}

	public String getDesc() {
		return fields.getString("desc");
	}

	/**
	 * Takes the result of the bridged page: {"info": {...}, "desc": "...", "quark": "..."}. A
	 * result without "info" changes nothing; an absent desc clears it to "" and an absent quark
	 * counts as "0". The change then goes to the engine's linkage.
	 */
	public void onResult(String result) {
		if (result == null || result.isEmpty()) {
			return;
		}
		JSONObject root = JSON.parseObject(result);
		if (root == null) {
			return;
		}
		JSONObject info = root.getJSONObject("info");
		if (info == null) {
			return;
		}
		String desc = root.getString("desc");
		String quark = root.getString("quark");
		fields.put("info", info);
		fields.put("desc", desc != null ? desc : "");
		updateQuark(quark != null ? quark : "0");
		triggerLinkage();
	}

	@Override
	public String toString() {
		return super.toString() + " - BridgeComponent [title=" + getTitle() + ", url=" + getUrl() + ", desc=" + getDesc() + "]";
	}
}
