/*
 * Wraps a component whose JSON holds a nested "info" object plus "title", "url" and "desc"
 * strings, and lets one JSON message replace info, desc and quark together. loadFromJson parses
 * the message and asks shouldUpdate about the quark. It then writes the new values into the shared
 * json and notifies the context, listeners and linkage in that order.
 */
package unnamed;

import com.taobao.wireless.trade.mbuy.sdk.co.Component;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class BridgeComponent extends Component {

	public BridgeComponent(JSONObject json, ComponentContext context) {
		super(json, context);
	}

	/**
	 * @return "value"
	 */
	@Override
	public String getValue() {

		String value = null;

		JSONObject json = this.getInfo();
		if (json != null) {
			value = json.getString("value");
		}

		// Both a missing info object and a missing "value" key give an empty string, never null.
		return (value == null ? "" : value);
	}

	/**
	 * @return "title"
	 */
	public String getTitle() {
		return this.json.getString("title");
	}

	/**
	 * @return "url"
	 */
	public String getUrl() {
		return this.json.getString("url");
	}

	/**
	 * @return "desc"
	 */
	public String getDesc() {
		return this.json.getString("desc");
	}

	private void setDesc(String desc) {
		this.json.put("desc", desc);
	}

	/**
	 * 更新整个component的信息
	 *
	 * @param msg 必须为如下json格式： {"info" : {非空，必填},"quark" : "Q0000111122225555",非空，选填}
	 */
	public void loadFromJson(String msg) {

		if (msg == null || msg.isEmpty()) {
			return;
		}

		JSONObject root = JSON.parseObject(msg);
		if (null == root) {
			return;
		}

		JSONObject info = root.getJSONObject("info");
		String desc = root.getString("desc");
		String quark = root.getString("quark");

		if (null != info) {

			// A message without a quark is checked and stored as quark "0".
			if (quark == null) {
				quark = "0";
			}

			if (shouldUpdate(this, quark)) {
				this.setInfo(info);
				// An absent desc is stored as "", so getDesc does not keep returning an older
				// description.
				this.setDesc(desc != null ? desc : "");
				this.setQuark(quark);

				this.context.onComponentChanged(this);

				this.notifyChanged();

				this.triggerLinkage();
			}
		}
	}

	private JSONObject getInfo() {
		return this.json.getJSONObject("info");
	}

	private void setInfo(JSONObject json) {
		this.json.put("info", json);
	}
}
