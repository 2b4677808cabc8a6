/*
 * Calls Unsafe's field-offset and object-write methods reflectively through ReflectUtils. It uses
 * a class and an instance resolved once in the static initializer and reused by every call. When
 * the method lookup fails, the result is 0 instead of a value.
 */
package com.taobao.movie.android.crashbandage.unsafe;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 通过反射调用 sun.misc.Unsafe 的方法
 */

public class UnsafeProxy {
    private static ReflectUtils reflect;
    private static Class unsafeClass;
    private static Object unsafeInstance;

    static {
        try {
            reflect = ReflectUtils.getInstance();
            unsafeClass = Class.forName("sun.misc.Unsafe");
            unsafeInstance = reflect.invokeGetUnsafe(unsafeClass);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static long objectFieldOffset(Field field) {
        Method method = reflect.findMethod(unsafeClass, "objectFieldOffset", Field.class);
        Object offset = reflect.invokeMethod(
                method,
                unsafeInstance,
                field
        );
        // A null result, from a method that could not be found, maps to offset 0.
        return offset == null ? 0 : (long) offset;
    }


    public static long putObject(Object obj, long offset, Object newValue) {
        Method method = reflect.findMethod(unsafeClass, "putObject", Object.class, long.class, Object.class );
        Object offset1 = reflect.invokeMethod(
                method,
                unsafeInstance,
                obj, offset, newValue
        );
        // putObject is void, so invoke returns null and this yields 0 whenever it returns; the
        // value carries no offset.
        return offset1 == null ? 0 : (long) offset1;
    }
}
