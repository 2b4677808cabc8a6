package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;

/**
 * One gift of an order activity, read from its JSON: picture, title, quantity, whether any are
 * left to take, and whether the buyer picked it.
 */
public class ActivityGift {
	private JSONObject data;

	/**
	 * A null object is rejected here, so the getters never read from null.
	 */
	public ActivityGift(JSONObject data) {
		if (data == null) {
			throw new IllegalStateException();
		}
		this.data = data;
	}

	public String getPic() {
		return data.getString("pic");
	}

	public String getTitle() {
		return data.getString("title");
	}

	/**
	 * A missing "quantity" reads as 0.
	 */
	public int getQuantity() {
		return data.getIntValue("quantity");
	}

	/**
	 * False once the gift is all taken ("available" false or missing).
	 */
	public boolean isAvailable() {
		return data.getBooleanValue("available");
	}

	public boolean isSelected() {
		return data.getBooleanValue("selected");
	}

	public void setSelected(boolean selected) {
		data.put("selected", selected);
	}
}
