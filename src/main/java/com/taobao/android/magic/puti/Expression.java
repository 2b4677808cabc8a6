/*
 * Walks a dotted or bracketed path such as ${order.items[0].name} from the data object, resolving
 * each segment in turn through the resolver factory.
 */
package com.taobao.android.magic.puti;

import java.util.StringTokenizer;

/**
 * A expression like these
 * 
 * ${data}
 * ${receiver.phone}
 * ${order.receiver.name}
 */
public class Expression {
	
	public static Object evaluate(Object inData, String expression){
		if(inData == null || expression == null){
			return null;
		}
		Object mDataEntity = null;
		// Delimiters come back as tokens, so '$' can reset the cursor to the root and '}' can stop
		// evaluation; tokens before '$' are ignored.
		StringTokenizer st = new StringTokenizer(expression, " ${.[]}", true);
		boolean isDataStart = false;
		
		while (st.hasMoreTokens()) {
			String token = st.nextToken();

			if (token.length() == 1) {
				char c = token.charAt(0);
				if('$' == c){
					isDataStart = true;
					mDataEntity = inData;
					continue;
				}else if(' ' == c || '[' == c || ']' == c || '{' == c || '.' == c){
					continue;
				}else if('}' == c){
					break;
				}
			}
			
			if (isDataStart) {
				mDataEntity = ValueResolverFactory.resolve(mDataEntity, token);
			}
		}
		
		return mDataEntity;
	}

}
