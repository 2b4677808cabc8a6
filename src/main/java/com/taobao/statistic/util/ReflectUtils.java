package com.taobao.statistic.util;

import java.lang.reflect.Method;

/**
 * Calls a method by name, for methods that some Android versions hide or lack.
 */
public class ReflectUtils {

    /**
     * Invokes the first method of that name and parameter count found on the receiver's class or
     * its superclasses (non-public ones included).
     *
     * @return the method's result, or null if there is none or the call failed
     */
    public static Object invokeMethod(Object receiver, String methodName, Object... params) {
        if (receiver == null || methodName == null) {
            return null;
        }
        int count = params == null ? 0 : params.length;
        for (Class<?> clz = receiver.getClass(); clz != null; clz = clz.getSuperclass()) {
            for (Method method : clz.getDeclaredMethods()) {
                if (method.getName().equals(methodName) && method.getParameterTypes().length == count) {
                    try {
                        method.setAccessible(true);
                        return method.invoke(receiver, params);
                    } catch (Throwable e) {
                        return null;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Invokes the public static method of that name and parameter types on the named class.
     *
     * @return the method's result, or null if the class or method is missing or the call failed
     */
    public static Object invokeStaticMethod(String className, String methodName, Object[] params, Class[] paramTypes) {
        try {
            Method method = Class.forName(className).getMethod(methodName, paramTypes);
            return method.invoke(null, params);
        } catch (Throwable e) {
            return null;
        }
    }
}
