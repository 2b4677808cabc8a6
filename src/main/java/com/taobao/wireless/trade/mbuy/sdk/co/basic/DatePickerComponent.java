package com.taobao.wireless.trade.mbuy.sdk.co.basic;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;

/**
 * A date row of the order page ("type": "datepicker"): its title and the date picked so far
 * ("selectedDate", as the server formats it).
 */
public class DatePickerComponent extends Component {

	public DatePickerComponent(JSONObject data, BuyEngine engine) {
		super(data, engine);
	}

	public String getTitle() {
		return fields.getString("title");
	}

	/**
	 * Null while no date is picked.
	 */
	public String getSelectedDate() {
		return fields.getString("selectedDate");
	}

	@Override
	public String toString() {
		return super.toString() + " - DatePickerComponent [title=" + getTitle() + ", selectedDate=" + getSelectedDate() + "]";
	}
}
