/*
 * Looks up an expression segment as a String key in any Map target; an absent key gives null.
 */
package com.taobao.android.magic.puti;

import java.util.Map;

class MapValueResolver implements ValueResolver {

	@Override
	public boolean canResolve(Object target, Class<?> clazz, String name) {
		return target instanceof Map;
	}

	@Override
	public Object resolve(Object target, Class<?> clazz, String name) {
		Map<?, ?> tempData = (Map<?, ?>) target;
		return tempData.get(name);
	}

}
