package com.taobao.android.magic.puti;

/**
 * A interface for solving values.
 */
interface ValueResolver {

	/**
	 * 是否能解析
	 */
	boolean canResolve(Object target, Class<?> clazz, String attributeName);
	
	/**
	 * 根据属性名称，解析对应的数据
	 */
	Object resolve(Object target, Class<?> clazz, String attributeName);
}
