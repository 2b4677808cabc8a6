/*
 * A map whose keys name the two serialization-size properties to skip.
 */
package com.alipay.mobile.regionpicker.rpc;

import java.util.HashMap;

final class IgnoredKeysMap extends HashMap<String, Object> {
	IgnoredKeysMap() {
		put("serializedSize", true);
		put("unknownFieldsSerializedSize", true);
	}
}
