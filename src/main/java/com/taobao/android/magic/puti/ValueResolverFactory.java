package com.taobao.android.magic.puti;

import java.util.ArrayList;
import java.util.List;

/**
 * Manage different types of value resolvers.
 *
 */
class ValueResolverFactory {

	/**
	 * Order matters because the first resolver that accepts the target wins. The default resolver
	 * accepts everything, so it must stay last.
	 */
	private static List<ValueResolver> resolvers = new ArrayList<ValueResolver>(4);

	static {
		//Note: We assume the key is String type
		resolvers.add(new MapValueResolver());
		resolvers.add(new ListValueResolver());
		resolvers.add(new ArrayValueResolver());
		resolvers.add(new DefaultValueResolver()); 		// default resolver
	}

	/**
	 * Resolve entity value with the first resolver that accepts it.
	 */
	public static Object resolve(Object data, String attributeName) {
		// A null anywhere in an expression chain keeps the result null.
		if (data == null || attributeName == null) {
			return null;
		}

		Class<?> clazz = data.getClass();
		for (ValueResolver resolver : resolvers) {
			if (resolver.canResolve(data, clazz, attributeName)) {
				data = resolver.resolve(data, clazz, attributeName);
				return data;
			}
		}

		// Reached only if no resolver accepts the target.
		return null;
	}
}
