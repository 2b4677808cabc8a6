package com.taobao.wireless.trade.mbuy.sdk.co.basic;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;

/**
 * A check box of the order page ("type": "toggle"): its title under "name" and its state under
 * "checked" (absent reads as unchecked).
 */
public class ToggleComponent extends Component {

	public ToggleComponent(JSONObject data, BuyEngine engine) {
		super(data, engine);
	}

	public String getTitle() {
		return fields.getString("name");
	}

	public boolean isChecked() {
		return fields.getBooleanValue("checked");
	}

	public void setChecked(boolean checked) {
		fields.put("checked", checked);
	}

	@Override
	public String toString() {
		return super.toString() + " - ToggleComponent [name=" + getTitle() + ", checked=" + isChecked() + "]";
	}
}
