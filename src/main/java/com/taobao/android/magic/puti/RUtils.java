/*
 * Turns a '#type/name' expression into a resource id from the context's own package, returning 0
 * when the text is malformed or the lookup fails.
 */
package com.taobao.android.magic.puti;

import android.content.Context;

public class RUtils {

	/**
	 * //expression like '#type/name'
	 * @return int > 0 means it works
	 */
	public static final int resolveResourceId(Context context, String expression) {
		try{
			// find resource
			if (expression.charAt(0) == '#') {
				int firstIndex = expression.indexOf('/');
				// Rejects a missing or trailing slash; for example, '#drawable/' gives 0.
				if (firstIndex >= 1 && firstIndex != expression.length() - 1) {
					String type = expression.substring(1, firstIndex);
					String name = expression.substring(firstIndex + 1);
					return context.getResources().getIdentifier(name, type, context.getPackageName());
				}
			}

		}catch(Exception e){
			PLog.e("Puti RUtils getResource error", e);
		}

		return 0;
	}
}
