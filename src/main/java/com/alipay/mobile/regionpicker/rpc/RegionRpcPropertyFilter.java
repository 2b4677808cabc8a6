/*
 * A fastjson property filter that leaves out every property named in IgnoredKeysMap and keeps all
 * others during serialization.
 */
package com.alipay.mobile.regionpicker.rpc;

import com.alibaba.fastjson.serializer.PropertyFilter;

import java.util.Map;

public class RegionRpcPropertyFilter implements PropertyFilter {
	private static final Map<String, Object> ignoredKeys = new IgnoredKeysMap();
	
	@Override
	public boolean apply(Object object, String name, Object value) {
		return !ignoredKeys.containsKey(name);
	}
}
