/*
 * Tip component whose "tipsType" description is mapped once to a TipsType at construction, while
 * "resource" is read from the fields on each call.
 */
package com.taobao.wireless.trade.mbuy.sdk.co.basic;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;

public class TipsComponent extends Component {

	private TipsType tipsType;
	
	public TipsComponent(JSONObject data, BuyEngine engine) {
		super(data, engine);
		tipsType = TipsType.getTipsTypeByDesc(fields.getString("tipsType"));
		// Throws IllegalArgumentException when getTipsTypeByDesc yields null or "resource" is
		// absent.
		if (tipsType == null || getResource() == null) {
			throw new IllegalArgumentException();
		}
	}
	
	public TipsType getTipsType() {
		return tipsType;
	}
	
	public String getResource() {
		return fields.getString("resource");
	}
}
