package com.taobao.android.magic.puti;

import android.util.LruCache;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

/**
 * Finds methods by name across the whole class hierarchy, non-public ones included, and caches
 * them by class and method name.
 */
class ReflectUtils {
    private static final LruCache<String, Method> methodCache = new LruCache(8);

    /**
     * Invokes the named method on the receiver, or as a static method if the receiver is a Class.
     *
     * @return the method's result, or null if not found or the call failed
     */
    public static Object invokeMethod(Object receiver, String methodName, Object... params) {
        Object result = null;
        try {
            Method method = findMethod(receiver, methodName, params);
            if (method != null) {
                // A Class receiver means a static call on that class, so methods of
                // java.lang.Class itself cannot be reached this way.
                if (receiver instanceof Class<?>) {
                    //static method
                    result = method.invoke(null, params);
                } else {
                    result = method.invoke(receiver, params);
                }
            }
        } catch (Exception e) {
            // Failures are printed and give null, the same as when no method is found.
            e.printStackTrace();
        }
        return result;
    }

    private static Method findMethod(Object receiver, String methodName, Object... params) {
        Class<?> clazz;
        if (receiver instanceof Class<?>) {
            clazz = (Class<?>) receiver;
        } else {
            clazz = receiver.getClass();
        }

        Method method = null;
        // The key includes the runtime classes of the arguments, so each argument list has its
        // own entry.
        String key = clazz.getName() + '_' + methodName;
        for (Object param : params) {
            key += "_" + (param == null ? "null" : param.getClass().getName());
        }
        method = methodCache.get(key);
        if (method == null) {
            Class<?> tmpClass = clazz;
            // Walks from the class up through its superclasses; the first class declaring a match
            // wins.
            while (tmpClass != null) {
                Method[] list = tmpClass.getDeclaredMethods();
                // getDeclaredMethods has no defined order, so which same-named method is picked is
                // not fixed.
                for (Method method2 : list) {
                    if (method2.getName().equals(methodName)
                            && matchesParameters(method2.getGenericParameterTypes(), params)) {
                        method = method2;
                        break;
                    }
                }
                if (method != null) {
                    // This lets private and protected methods be invoked.
                    method.setAccessible(true);
                    methodCache.put(key, method);
                    return method;
                }
                tmpClass = tmpClass.getSuperclass();
            }
            if (method == null) {
                return null;
            }
        }
        return method;
    }

    /**
     * Checks whether the given array of types can take the given array of parameters.
     * (预判定参数类型)
     * The counts are compared, then each argument against its parameter's type.
     *
     * @param parameterTypes
     *            The reflected parameter types.
     * @param params
     *            The arguments to be used to call the method.
     *
     * @return True if the counts match and every argument fits its parameter.
     */
    private static boolean matchesParameters(Type[] parameterTypes, Object... params) {
        if (parameterTypes.length != params.length) {
            return false;
        }

        if (params.length == 0) {// both are 0-length
            return true;
        }

        for (int i = 0; i < params.length; i++) {
            Object param = params[i];
            Type reflectType = parameterTypes[i];

            Class<?> type = reflectType instanceof Class<?> ? (Class<?>) reflectType : null;
            if (type == null) {
                // generic types
                continue;
            }

            if (param == null) {
                if (type.isPrimitive()) {
                    return false;
                }
            } else if (!type.isPrimitive()) {
                if (!type.isInstance(param)) {
                    return false;
                }
            } else {
                // a primitive parameter takes a boxed value, unboxed and widened as invoke does
                try {
                    Array.set(Array.newInstance(type, 1), 0, param);
                } catch (IllegalArgumentException e) {
                    return false;
                }
            }
        }

        return true;
    }

}
