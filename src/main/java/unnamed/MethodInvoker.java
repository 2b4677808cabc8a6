/*
 * Finds a method by name and argument values with reflection and calls it on an object or, when
 * given a Class, as a static method. invokeMethod asks findMethod for a match; findMethod checks a
 * small LRU cache keyed by class, name and argument classes, and otherwise scans the class and its
 * superclasses, testing each argument with isAssignable. Any failure is printed and becomes a null
 * result.
 */
package unnamed;

import androidx.collection.LruCache;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

public class MethodInvoker {
    // 反射对象的缓存，采用两级查找，目的是为了提高效率
    private static final LruCache<String, Method> methodCache = new LruCache<>(8);

    // 查找类及其父类中指定的方法（可能其父类是私有的）
    private static Method findMethod(Object target, String methodName, Object... parameter) {
        Class<?> targetClass;
        // A Class argument is treated as the class to search, and invokeMethod later calls the
        // found method with a null receiver.
        if (target instanceof Class<?>) {
            targetClass = (Class<?>) target;
        } else {
            targetClass = target.getClass();
        }

        // The key includes the runtime classes of the arguments, so each argument list has its own
        // entry. The cache holds at most 8 entries.
        StringBuilder keyBuilder = new StringBuilder(targetClass.getName()).append("_").append(methodName);
        // For example, class p.Foo, method bar and arguments (5, null) give the key
        // p.Foo_bar_java.lang.Integer_null.
        for (Object param : parameter) {
            keyBuilder.append("_").append(param == null ? "null" : param.getClass().getName());
        }
        String keyName = keyBuilder.toString();
        // 第一级查找：缓存中查找
        Method method = methodCache.get(keyName);

        // 缓存中查找不到，第二级查找，循环反射查找方法，同时加入缓存
        if (method == null) {
            while (targetClass != null) {
                // getDeclaredMethods includes private members but not inherited ones, which the
                // loop reaches by moving to the superclass.
                Method[] methods = targetClass.getDeclaredMethods();
                for (Method method1 : methods) {
                    if (methodName.equals(method1.getName())) {
                        boolean match;

                        Type[] paramTypes = method1.getGenericParameterTypes();
                        if (paramTypes.length != parameter.length) {
                            match = false;    // 参数个数不等则判断为不是目标方法
                        } else {
                            // 参数个数相同且各参数类型兼容才视为匹配
                            match = true;
                            for (int i = 0; i < paramTypes.length; i++) {
                                Object srcParam = parameter[i];
                                Class<?> clazz;
                                if (paramTypes[i] instanceof Class<?>) {
                                    clazz = (Class<?>) paramTypes[i];
                                } else {
                                    clazz = null;
                                }

                                // A generic parameter type is not checked; the others still are.
                                if (clazz == null) {
                                    continue;
                                }

                                if (!isAssignable(clazz, srcParam)) {
                                    match = false;
                                    break;
                                }
                            }
                        }

                        // The first match wins, scanning from the subclass upward, so overloads
                        // that accept the same arguments are not told apart.
                        if (match) {
                            method1.setAccessible(true);
                            methodCache.put(keyName, method1);
                            return method1;
                        }
                    }
                }

                targetClass = targetClass.getSuperclass();
            }
        }

        // A method that is never found is not cached, so each such call repeats the full scan and
        // returns null.
        return method;
    }

    // 判断参数值能否传给该类型的形参（含基本类型的拆箱与拓宽）
    private static boolean isAssignable(Class<?> clazz, Object value) {
        if (value == null) {
            return !clazz.isPrimitive();
        }
        if (!clazz.isPrimitive()) {
            return clazz.isInstance(value);
        }
        // Storing into a one-element primitive array applies unboxing and widening: an Integer
        // fits a long parameter, while a Long for an int throws IllegalArgumentException and fails
        // the match.
        try {
            Array.set(Array.newInstance(clazz, 1), 0, value);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    // 方法的调用
    public static Object invokeMethod(Object target, String methodName, Object... parameter) {
        // A null target, a missing method or an exception thrown by the invoked method all end as
        // null, the same as a method that returns null or void.
        try {
            Method method = findMethod(target, methodName, parameter);
            if (method != null) {
                if (target instanceof Class<?>) {
                    return method.invoke(null, parameter);
                } else {
                    return method.invoke(target, parameter);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
