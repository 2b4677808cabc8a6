/*
 * Calls a method by name on an object, or a static method when given a Class. It uses the first
 * declared method, searching up the superclass chain, whose parameter count and types fit the
 * arguments. Found methods are made accessible and cached by class, name and argument classes; any
 * failure prints a stack trace and yields null.
 */
package unnamed;

import android.util.LruCache;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

/**
 * 反射工具
 */
class ReflectUtils {

    private static final LruCache<String, Method> methodCache = new LruCache<>(8);

    public static Object invoke(Object object, String methodName, Object... parameters) {
        Object ret = null;
        try {
            Method method = findMethod(object, methodName, parameters);
            if (method != null) {
                if (object instanceof Class) {
                    // A Class target is treated as the owner of a static method, so the receiver
                    // is null.
                    ret = method.invoke(null, parameters);
                } else {
                    ret = method.invoke(object, parameters);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    private static Method findMethod(Object object, String methodName, Object... parameters) {
        Class<?> clz = (object instanceof Class)? (Class<?>)object: object.getClass();
        // For example, bar(5, null) on Foo gives the key Foo_bar_java.lang.Integer_null, so calls
        // with different argument classes are cached separately.
        String tag = clz.getName() + "_" + methodName;
        for (Object p : parameters) {
            tag += "_" + (p == null ? "null" : p.getClass().getName());
        }
        Method method = methodCache.get(tag);
        if (method != null) {
            return method;
        }
        while (clz != null) {
            Method[] methods = clz.getDeclaredMethods();
            for (Method m : methods) {
                if (methodName.equals(m.getName()) && matchParameters(m.getGenericParameterTypes(), parameters)) {
                    method = m;
                    method.setAccessible(true);
                    break;
                }
            }
            if (method != null) {
                break;
            }
            clz = clz.getSuperclass();
        }
        if (method != null) {
            methodCache.put(tag, method);
        }
        return method;
    }

    /**
     * Parameter types that are not plain classes, such as List<String>, match any argument; a null
     * argument matches any non-primitive parameter.
     */
    private static boolean matchParameters(Type[] methodParameterTypes, Object... parameters) {
        if (methodParameterTypes.length != parameters.length) {
            return false;
        }
        for (int i = 0; i < parameters.length; i++) {
            Type type = methodParameterTypes[i];
            if (!(type instanceof Class)) {
                continue;
            }
            Class<?> paramClz = (Class<?>) type;
            if (parameters[i] == null) {
                if (paramClz.isPrimitive()) {
                    return false;
                }
                continue;
            }
            if (paramClz.isPrimitive()) {
                // Boxes the primitive through a one-element array's default element, so int
                // becomes Integer and then accepts an Integer argument.
                paramClz = Array.get(Array.newInstance(paramClz, 1), 0).getClass();
            }
            if (!paramClz.isInstance(parameters[i])) {
                return false;
            }
        }
        return true;
    }
}
