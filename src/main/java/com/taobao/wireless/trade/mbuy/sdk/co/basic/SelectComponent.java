/*
 * Single-choice component over SelectOption entries, priced by the chosen option's price string.
 */
package com.taobao.wireless.trade.mbuy.sdk.co.basic;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;

public class SelectComponent extends SelectBaseComponent<SelectOption> {

	@Override
	protected SelectOption parseOption(JSONObject option) {
		return createOption(option);
	}
	
	@Override
	protected String getOptionId(SelectOption o) {
		return o.getOptionId();
	}

	public SelectComponent(JSONObject data, BuyEngine engine) {
		super(data, engine);
	}

	/**
	 * Subclasses can override this to build a different SelectOption type.
	 */
	protected SelectOption createOption(JSONObject data){
		return new SelectOption(data);
	}

	@Override
	protected String getPriceById(String id) {
		SelectOption so = findOptionById(id);
		String newPrice = so == null ? "0.00" : so.getPrice();
		if (newPrice == null) {
			newPrice = "0.00";
		} else if (newPrice.isEmpty()) {
			newPrice = "0.00";
		}
		return newPrice;
	}

}
