/*
 * Fallback resolver that reads a named property from any object: first a public no-argument getter
 * named get or is plus the capitalized name, then a public field of that name. Found members and
 * known misses are kept in static LRU caches keyed by class name plus property, so later lookups
 * skip the reflective search.
 */
package com.taobao.android.magic.puti;

import android.util.LruCache;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

class DefaultValueResolver implements ValueResolver {

	private static final LruCache<String, Method> methodCache = new LruCache<String, Method>(64);
	private static final LruCache<String, String> missingGetters = new LruCache<String, String>(16);
	private static final LruCache<String, Field> fieldCache = new LruCache<String, Field>(32);
	private static final LruCache<String, String> missingFields = new LruCache<String, String>(16);

	@Override
	public boolean canResolve(Object target, Class<?> clazz, String name) {
		return true;
	}

	@Override
	public Object resolve(Object target, Class<?> clazz, String name) {
		// For example, a class whose getName() is Order, with name phone, gives the key
		// Order[]phone.
		String key = clazz.getName() + "[]" + name;
		Method method = methodCache.get(key);
		Object result = null;

		if (method != null) {
			try {
				result = method.invoke(target);
			} catch (Exception e) {
				PLog.e(e.getMessage());
			}
		} else {
			Field field = fieldCache.get(key);
			if (field != null) {
				try {
					result = field.get(target);
				} catch (Exception e) {
					PLog.e(e.getMessage());
				}
			} else {

				// "" marks a key already known to have no getter
				if (missingGetters.get(key) != "") {
					try {
						// An empty name throws StringIndexOutOfBoundsException here, which the
						// generic catch logs before returning null.
						method = clazz.getMethod("get" + Character.toUpperCase(name.charAt(0)) + name.substring(1));
						methodCache.put(key, method);
						result = method.invoke(target);
						return result;
					} catch (NoSuchMethodException e) {
						try {
							// Boolean-style getters are tried only after no get-prefixed method
							// exists.
							method = clazz.getMethod("is" + Character.toUpperCase(name.charAt(0)) + name.substring(1));
							methodCache.put(key, method);
							result = method.invoke(target);
							return result;
						} catch (NoSuchMethodException e2) {
							missingGetters.put(key, "");
						} catch (Exception e2) {
							PLog.e(e2.getMessage());
							return null;
						}
					} catch (Exception e) {
						PLog.e(e.getMessage());
						return null;
					}
				}

				// "" marks a key already known to have no public field
				if (missingFields.get(key) != "") {
					try {
						field = clazz.getField(name);
						fieldCache.put(key, field);
						result = field.get(target);
						return result;
					} catch (NoSuchFieldException e) {
						missingFields.put(key, "");
					} catch (Exception e) {
						PLog.e(e.getMessage());
						return null;
					}
				}
			}
		}

		// Reached with null when both the getter and the field were missing, or with the cached
		// member's value, which is null if invoking it failed.
		return result;
	}

}
