/*
 * Calls a method on a module with varargs, and exposes its parameter types and whether it must run
 * on the UI thread.
 */
package com.alibaba.unikraken.api.inter;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Type;

public interface Invoker {

	/**
	 * Reflection failures reach the caller as InvocationTargetException or IllegalAccessException.
	 */
	Object invoke(Object module, Object... args) throws InvocationTargetException, IllegalAccessException ;

	Type[] getParameterTypes();
	
	boolean isRunOnUIThread();
}
