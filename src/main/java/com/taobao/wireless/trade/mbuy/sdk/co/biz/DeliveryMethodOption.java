/*
 * Wraps one selectable delivery method: the option's JSON goes to SelectOption, and an optional
 * nested "datePicker" object becomes a DeliveryMethodDatePicker bound to the given parent
 * component and engine. Callers check hasDatePicker before using getDatePicker.
 */
package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.pnf.dex2jar0;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.SelectOption;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;

public class DeliveryMethodOption extends SelectOption {
	/**
	 * Null when the JSON has no "datePicker" object or when building the picker threw
	 * IllegalArgumentException.
	 */
	private DeliveryMethodDatePicker datePicker;
	
	public DeliveryMethodOption(JSONObject data, Component parent, BuyEngine engine) throws Exception {
		super(data);
		JSONObject datePickerJSON = data.getJSONObject("datePicker");
		if (datePickerJSON != null) {
			// Only IllegalArgumentException is absorbed here; any other exception from the picker
			// leaves the constructor.
			try {
				this.datePicker = new DeliveryMethodDatePicker(datePickerJSON, parent, engine);
			} catch (IllegalArgumentException e) {
				this.datePicker = null;
			}
		}
	}
	
	public boolean hasDatePicker() {
		return datePicker != null;
	}
	
	public DeliveryMethodDatePicker getDatePicker() {
		return datePicker;
	}

	public String getTip() {
		dex2jar0.mark(dex2jar0.isActive() ? 1 : 0);
		return data.getString("tip");
	}
	
	@Override
	public String toString() {
		dex2jar0.mark(dex2jar0.isActive() ? 1 : 0);
		return "[id=" + getOptionId() + ", name=" + getName() + ", value=" + getValue() + ", enableDatePicker=" + hasDatePicker() + ", datePicker=" + getDatePicker() + "]";
	}
}
