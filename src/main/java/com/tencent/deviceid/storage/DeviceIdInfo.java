/*
 * Holds one device record with two identifiers, a mid and a timestamp, and converts it to and from
 * JSON for the stores. A new record has mid "0" and timestamp 0.
 */
package com.tencent.deviceid.storage;

import com.pnf.dex2jar0;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceIdInfo {
	/**
	 * Package-private so DeviceIdManager can change the fields directly.
	 */
	String imei;

	String imsi;

	String mid;

	long timestamp;

	public DeviceIdInfo() {
		this.imei = null;
		this.imsi = null;
		this.mid = "0";
		this.timestamp = 0L;
	}

	/**
	 * Absent or null fields keep their defaults. A parse error stops reading and returns whatever
	 * was filled so far, so the result is never null.
	 */
	static DeviceIdInfo fromJson(String content) {
		DeviceIdInfo info = new DeviceIdInfo();
		if(MidUtil.isNotEmpty(content)) {
			try {
				JSONObject root = new JSONObject(content);
				if (!root.isNull("")) {
					info.imei = root.getString("");
				}
				if (!root.isNull("")) {
					info.imsi = root.getString("");
				}
				if (!root.isNull("mid")) {
					info.mid = root.getString("mid");
				}
				if (!root.isNull("")) {
					info.timestamp = root.getLong("");
				}
			} catch (JSONException ignore) {

			}
		}
		return info;
	}

	/**
	 * Reached through toString, which IdStore.save then encodes before writing.
	 */
	private JSONObject toJson() {
		dex2jar0.record(dex2jar0.check() ? 1 : 0);
		JSONObject obj = new JSONObject();
		try {
			MidUtil.putJsonValue(obj, "", imei);
			MidUtil.putJsonValue(obj, "", imsi);
			MidUtil.putJsonValue(obj, "mid", mid);
			obj.put("", timestamp);
		} catch (JSONException ignore) {

		}
		return obj;
	}

	public final String getMid() {
		return mid;
	}

	@Override
	public final String toString() {
		return toJson().toString();
	}
}
