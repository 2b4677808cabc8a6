/*
 * Reads a List element for an expression segment, parsing the segment as its index.
 */
package com.taobao.android.magic.puti;

import java.util.List;

class ListValueResolver implements ValueResolver {

	@Override
	public boolean canResolve(Object target, Class<?> clazz, String name) {
		return target instanceof List;
	}

	@Override
	public Object resolve(Object target, Class<?> clazz, String name) {
		List<?> tempData = (List<?>) target;
		Object result = null;
		try {
			// A bad index is logged and yields null rather than throwing.
			result = tempData.get(Integer.parseInt(name));
		} catch (Exception e) {
			PLog.e(e.getMessage());
		}
		return result;
	}

}
