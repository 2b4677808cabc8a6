/*
 * Reads a field through reflection, including private ones, from an object or a Class, searching
 * up the superclass chain. The value comes back wrapped in a new ObjectInvoker, so reads can be
 * chained before getObject unwraps the final value. Any failure surfaces as a RuntimeException.
 */
package com.taobao.monitor.terminator.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class ObjectInvoker {
    private final Object target;
    private final Class  targetClass;

    private ObjectInvoker(Object object) {
        target = object;
        // Passing a Class makes that class the lookup target, which suits reading static fields.
        if (target instanceof Class) {
            targetClass = (Class)target;
        } else
            targetClass = (target != null) ? target.getClass() : NullPointerException.class;
    }

    public static ObjectInvoker forObject(Object object) {
        return new ObjectInvoker(object);
    }

    public ObjectInvoker getField(String name) throws RuntimeException {
        try {
            Field field = null;
            Class currentClass = targetClass;
            // walk up the hierarchy until the field is found or Object is reached
            while (field == null) {
                try {
                    field = currentClass.getDeclaredField(name);
                } catch (Exception e) {
                    // On a miss the search moves to the superclass and stops once it reaches
                    // Object, so fields declared on Object are never searched.
                    currentClass = currentClass.getSuperclass();
                    if (currentClass == Object.class) {
                        field = null;
                        break;
                    }
                }
            }
            // The outer catch wraps this again, so callers see a RuntimeException around a
            // RuntimeException around NoSuchFieldException.
            if (field == null) throw new RuntimeException(new NoSuchFieldException());
            field.setAccessible(true);
            // Static fields are read with a null receiver; instance fields are read from the
            // wrapped target.
            return new ObjectInvoker(field.get(Modifier.isStatic(field.getModifiers()) ? null : target));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public <T> T getObject() {
        // Unchecked cast; a wrong type fails only where the caller assigns the result.
        return (T)target;
    }
}
