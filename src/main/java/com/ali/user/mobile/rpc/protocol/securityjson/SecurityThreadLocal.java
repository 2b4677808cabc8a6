/*
 * Keeps one key string per thread, so the key chosen when a request is packed can be read back
 * when that thread parses the response; get() returns null on a thread that never called set().
 */
package com.ali.user.mobile.rpc.protocol.securityjson;

import com.alibaba.fastjson.parser.deserializer.IntegerFieldDeserializer$n12;

public class SecurityThreadLocal {
	private static ThreadLocal<String> sThreadKey = new ThreadLocal<String>();
	
	public static void set(String key){
		IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
		sThreadKey.set(key);
	}
	
	public static String get(){
		IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
		return sThreadKey.get();
	}
}
