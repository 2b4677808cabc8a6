/*
 * Wraps reflective method lookup and invocation, and uses them to obtain the sun.misc.Unsafe
 * instance through its static getUnsafe method. A failed lookup becomes a null Method, and
 * invoking a null Method yields null, so a missing method travels on as null rather than as an
 * exception.
 */
package com.taobao.movie.android.crashbandage.unsafe;

import java.lang.reflect.Method;

/**
 *     反射工具类，
 *   sun.misc.Unsafe 是私有类，想要反射调用其内部方法，需先反射获取该类的实例。
 */

public class ReflectUtils {

    private static ReflectUtils instance;

    /**
     *
     * 封装获取反射工具的方法
     * @return 返回反射工具对象
     */
    public static ReflectUtils getInstance() {
        // Creates the shared instance on the first call and returns the same one afterwards.
        if (null == instance) {
            instance = new ReflectUtils();
        }
        return instance;
    }

    private ReflectUtils() {
    }

    /**
     *
     * 查找反射出来的方法
     * @return 找不到时返回 null
     */
    public Method findMethod(Class<?> discoverClass, String methodName, Class<?>... parameterTypes) {
        Method method = null;
        try {
            // getDeclaredMethod finds only methods declared on discoverClass itself, not inherited
            // ones.
            method = discoverClass.getDeclaredMethod(methodName, parameterTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        return method;
    }

    public Object invokeGetUnsafe(Class<?> unsafeClass) {
        Method unsafeMethod = findMethod(unsafeClass, "getUnsafe");
        // A null receiver works here because getUnsafe is static.
        return invokeMethod(unsafeMethod, null);
    }

    /**
     *
     * 使用通过反射获取的method执行具体的方法
     * @param method 需要执行的方法
     * @param instance 执行方法的对象实例
     * @param parameters 方法参数
     * @return 方法的执行结果，method 为 null 时返回 null
     */
    public Object invokeMethod(Method method, Object instance, Object... parameters) {
        if (null != method) {
            try {
                return method.invoke(instance, parameters);
            } catch (Exception e) {
                // Any invocation failure, including an exception thrown by the target method, is
                // rethrown unchecked, unlike a null method, which returns null.
                throw new RuntimeException(e);
            }
        }
        return null;
    }

}
