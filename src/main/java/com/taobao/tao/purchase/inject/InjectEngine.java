/*
 * Keeps a registry of implementation classes and uses reflection to fill the fields marked
 * ExternalInject. register appends classes in order and, for those annotated STATIC, sets the
 * matching static fields of the listed target classes at once. inject walks an object's class
 * chain and sets its instance fields. Lookup goes through find, which scans from newest to oldest,
 * and instance, which builds a new object on each call unless the implementation is marked
 * singleton. Lazy fields get a wrapper that looks the type up on first get, so registrations made
 * after injection still count.
 */
package com.taobao.tao.purchase.inject;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the implementations that the host app registers and fills the ExternalInject fields:
 * static ones of the targets of a STATIC implementation at registration, the others on inject.
 */
public class InjectEngine {
    /**
     * Registration order matters because find prefers the newest entry.
     */
    private static final List<Class<?>> IMPLEMENTATIONS = new CopyOnWriteArrayList<Class<?>>();
    /**
     * Keyed by implementation class, not by the requested type, so two interfaces of one singleton
     * class share one object.
     */
    private static final Map<Class<?>, Object> SINGLETONS = new ConcurrentHashMap<Class<?>, Object>();

    public static void register(Class<?>... implementations) {
        if (implementations == null) {
            return;
        }
        for (Class<?> impl : implementations) {
            // Duplicates are skipped without moving them to the end: after register(A),
            // register(B), register(A), the newer B still wins.
            if (impl == null || IMPLEMENTATIONS.contains(impl)) {
                continue;
            }
            IMPLEMENTATIONS.add(impl);
            Implementation annotation = impl.getAnnotation(Implementation.class);
            // Because impl was just appended at the end, find inside injectStatic resolves each
            // matching field to impl itself.
            if (annotation != null && annotation.injectType() == InjectType.STATIC) {
                for (Class<?> target : annotation.target()) {
                    injectStatic(target, impl);
                }
            }
        }
    }

    /** Fills the instance ExternalInject fields of the object and of its super classes. */
    public static void inject(Object target) {
        if (target == null) {
            return;
        }
        // Stops at Object, so fields declared in super classes are filled too; getDeclaredFields
        // includes private ones.
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // Static fields are filled only through STATIC registration, never here.
                if (!field.isAnnotationPresent(ExternalInject.class) || Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                Object value;
                if (field.getType() == Lazy.class) {
                    // For a Lazy<T> field the type argument T is looked up; if it is not a plain
                    // class, typeArgument gives null and get returns null every time.
                    value = lazy(typeArgument(field));
                } else {
                    value = instance(field.getType());
                }
                // With no implementation found, the field keeps its current value instead of being
                // set to null.
                if (value != null) {
                    set(field, target, value);
                }
            }
        }
    }

    /** A new (or, for a singleton, the shared) object of the implementation of type; null if none. */
    public static Object instance(Class<?> type) {
        Class<?> impl = find(type);
        if (impl == null) {
            return null;
        }
        Implementation annotation = impl.getAnnotation(Implementation.class);
        // Only the Implementation annotation on the implementation decides this; a class
        // registered without it gets a new object on each call.
        if (annotation != null && annotation.singleton()) {
            Object single = SINGLETONS.get(impl);
            if (single == null) {
                single = create(impl);
                // A failed create is not cached, so the next call tries again.
                if (single != null) {
                    SINGLETONS.put(impl, single);
                }
            }
            return single;
        }
        return create(impl);
    }

    private static Lazy<Object> lazy(final Class<?> type) {
        return new Lazy<Object>() {
            private Object value;

            @Override
            public synchronized Object get() {
                // Only a non-null value is kept, so while nothing is registered each get looks
                // again and picks up a later registration.
                if (value == null && type != null) {
                    value = instance(type);
                }
                return value;
            }
        };
    }

    private static void injectStatic(Class<?> target, Class<?> impl) {
        for (Field field : target.getDeclaredFields()) {
            if (field.isAnnotationPresent(ExternalInject.class) && Modifier.isStatic(field.getModifiers())
                    && field.getType().isAssignableFrom(impl)) {
                Object value = instance(field.getType());
                if (value != null) {
                    set(field, null, value);
                }
            }
        }
    }

    /** The last registered implementation of type, so a later registration wins. */
    private static Class<?> find(Class<?> type) {
        if (type == null) {
            return null;
        }
        // Newest first: with A then B registered, both implementing X, find(X) returns B.
        for (int i = IMPLEMENTATIONS.size() - 1; i >= 0; i--) {
            Class<?> impl = IMPLEMENTATIONS.get(i);
            if (type.isAssignableFrom(impl)) {
                return impl;
            }
        }
        return null;
    }

    private static Class<?> typeArgument(Field field) {
        Type type = field.getGenericType();
        if (type instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (arg instanceof Class) {
                return (Class<?>) arg;
            }
        }
        return null;
    }

    private static Object create(Class<?> impl) {
        try {
            // Needs a no-argument constructor, which may be private; any failure is printed and
            // gives null, so the caller leaves the field unchanged.
            Constructor<?> constructor = impl.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void set(Field field, Object target, Object value) {
        try {
            field.setAccessible(true);
            // target is null for static fields.
            field.set(target, value);
        } catch (IllegalAccessException e) {
            // the field keeps its value
        }
    }
}
