package com.taobao.monitor.olympic.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Wraps an object (or a Class, for static members) so fields and methods can be read and called by
 * name through reflection, in a chain. A lookup that fails throws a RuntimeException.
 */
public class ObjectInvoker {

    private final Object target;
    private final Class<?> targetClass;

    private ObjectInvoker(Object target) {
        this.target = target;
        if (target instanceof Class) {
            this.targetClass = (Class<?>) target;
        } else {
            this.targetClass = target != null ? target.getClass() : null;
        }
    }

    public static ObjectInvoker wrap(Object target) {
        return new ObjectInvoker(target);
    }

    /** The wrapped value. */
    @SuppressWarnings("unchecked")
    public <T> T get() {
        return (T) target;
    }

    /** The field's value (searched up the class hierarchy), wrapped. */
    public ObjectInvoker field(String name) {
        try {
            Field field = findField(name);
            return new ObjectInvoker(field.get(Modifier.isStatic(field.getModifiers()) ? null : target));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public ObjectInvoker getField(String name) {
        return field(name);
    }

    public ObjectInvoker setField(String name, Object value) {
        try {
            Field field = findField(name);
            field.set(Modifier.isStatic(field.getModifiers()) ? null : target, value);
            return this;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Calls the method of that name taking as many arguments as given; the result, wrapped. */
    public ObjectInvoker invoke(String name, Object... args) {
        try {
            Method method = findMethod(name, args.length);
            Object receiver = Modifier.isStatic(method.getModifiers()) ? null : target;
            return new ObjectInvoker(method.invoke(receiver, args));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private Field findField(String name) throws NoSuchFieldException {
        for (Class<?> c = targetClass; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(name);
    }

    private Method findMethod(String name, int argCount) throws NoSuchMethodException {
        for (Class<?> c = targetClass; c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.getName().equals(name) && method.getParameterTypes().length == argCount) {
                    method.setAccessible(true);
                    return method;
                }
            }
        }
        throw new NoSuchMethodException(name);
    }
}
