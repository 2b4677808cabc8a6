/*
 * Reads an array element for an expression segment, treating the segment as a numeric index.
 */
package com.taobao.android.magic.puti;

import java.lang.reflect.Array;

class ArrayValueResolver implements ValueResolver {

	@Override
	public boolean canResolve(Object target, Class<?> clazz, String name) {
		return clazz.isArray();
	}

	@Override
	public Object resolve(Object target, Class<?> clazz, String name) {
		Object result = null;
		try {
			// A non-numeric or out-of-range index is logged and yields null.
			result = Array.get(target, Integer.parseInt(name));
		} catch (Exception e) {
			PLog.e(e.getMessage());
		}
		return result;
	}

}
