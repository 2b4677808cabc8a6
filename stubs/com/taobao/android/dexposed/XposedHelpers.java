// Stand-in for the runtime method-hooking library (com.taobao.android.dexposed): its reflection helpers, done for real with java.lang.reflect (call a method by name, read a field by name, searching the class and its superclasses).
package com.taobao.android.dexposed;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class XposedHelpers {

    private XposedHelpers() {
    }

    public static Object callMethod(Object obj, String methodName, Object... args) {
        Object[] params = args != null ? args : new Object[0];
        for (Class<?> c = obj.getClass(); c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                // This stub calls the first declared method, subclass first, whose parameters
                // accept the arguments; the library's callMethod picks the best-matching method
                // instead.
                if (m.getName().equals(methodName) && accepts(m.getParameterTypes(), params)) {
                    try {
                        m.setAccessible(true);
                        return m.invoke(obj, params);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    } catch (InvocationTargetException e) {
                        // This stub rethrows the target's own unchecked exception unwrapped,
                        // whereas the library wraps it in XposedHelpers.InvocationTargetError.
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;
                        }
                        if (cause instanceof Error) {
                            throw (Error) cause;
                        }
                        throw new RuntimeException(cause);
                    }
                }
            }
        }
        throw new NoSuchMethodError(obj.getClass().getName() + "#" + methodName);
    }

    public static Object getObjectField(Object obj, String fieldName) {
        for (Class<?> c = obj.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(fieldName);
                f.setAccessible(true);
                return f.get(obj);
            } catch (NoSuchFieldException ignored) {
                // try the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new NoSuchFieldError(obj.getClass().getName() + "#" + fieldName);
    }

    /** The method with exactly these parameter types, else the first one whose parameters accept them; null when none. */
    public static Method findMethodBestMatch(Class<?> clazz, String methodName, Class<?>[] parameterTypes) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                Method m = c.getDeclaredMethod(methodName, parameterTypes);
                m.setAccessible(true);
                return m;
            } catch (NoSuchMethodException ignored) {
                // look further
            }
        }
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                Class<?>[] types = m.getParameterTypes();
                if (!m.getName().equals(methodName) || types.length != parameterTypes.length) {
                    continue;
                }
                boolean fits = true;
                for (int i = 0; i < types.length && fits; i++) {
                    fits = box(types[i]).isAssignableFrom(box(parameterTypes[i]));
                }
                if (fits) {
                    m.setAccessible(true);
                    return m;
                }
            }
        }
        // The library throws NoSuchMethodError here rather than returning null, and it picks the
        // most specific fitting method, not the first one the loop above finds.
        return null;
    }

    private static boolean accepts(Class<?>[] types, Object[] args) {
        if (types.length != args.length) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            Object arg = args[i];
            Class<?> type = box(types[i]);
            if (arg == null) {
                if (types[i].isPrimitive()) {
                    return false;
                }
            } else if (!type.isInstance(arg)) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == float.class) return Float.class;
        if (type == double.class) return Double.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        if (type == char.class) return Character.class;
        return Void.class;
    }
}
