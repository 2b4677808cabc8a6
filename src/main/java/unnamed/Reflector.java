/*
 * Chains reflective access on an object or a class. of wraps a target, getField and invokeMethod
 * wrap their result in a new Reflector, setField returns the same one, and get unwraps the current
 * target. Lookups search members declared on the target class and then its superclasses, and call
 * setAccessible before each use, so private members can be reached. Reflection failures are
 * rethrown wrapped in an unchecked RuntimeException.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;

public class Reflector {

    private final Object target;
    private final Class targetClass;

    /**
     * A Class argument is itself the class searched, so static members can be reached without an
     * instance. A null target is given NullPointerException.class as the class to search.
     */
    private Reflector(Object object) {
        target = object;
        if (object instanceof Class) {
            targetClass = (Class) object;
        } else if (object != null) {
            targetClass = object.getClass();
        } else {
            targetClass = NullPointerException.class;
        }
    }

    /**
     * Walks from targetClass up through its superclasses and stops before Object, so fields
     * declared on Object are not searched. If no class on the way declares the name, the
     * NoSuchFieldException is thrown wrapped in a RuntimeException.
     */
    private Field findField(String name) throws RuntimeException {
        Field field = null;
        Class clazz = targetClass;
        do {
            try {
                field = clazz.getDeclaredField(name);
            } catch (Exception e) {
                clazz = clazz.getSuperclass();
                if (clazz == Object.class) {
                    break;
                }
                continue;
            }
            break;
        } while (true);
        if (field == null) {
            throw new RuntimeException(new NoSuchFieldException());
        }
        return field;
    }


    public static Reflector of(Object obj) {
        return new Reflector(obj);
    }

    public Reflector getField(String field) throws RuntimeException {
        try {
            Field f = findField(field);
            f.setAccessible(true);
            Object res = null;
            // Static fields are read with a null receiver, which lets this work when the target is
            // a Class.
            if (Modifier.isStatic(f.getModifiers())) {
                res = f.get(null);
            } else {
                res = f.get(target);
            }
            return new Reflector(res);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * First collects each method named methodName with exactly args.length parameters from the
     * class and its superclasses below Object. It then invokes the first candidate whose
     * parameters accept the arguments, taking the class's own methods before its superclasses'.
     * The result comes back wrapped in a new Reflector, or null for void methods.
     */
    public Reflector invokeMethod(String methodName, Object... args) throws RuntimeException {

        int length = args.length;
        ArrayList<Method> methods = new ArrayList<>();
        Class clazz = targetClass;
        Method[] methodArr = null;
        do {
            methodArr = clazz.getDeclaredMethods();
            if (methodArr != null) {
                for (Method item : methodArr) {
                    if (item != null && item.getName().equals(methodName) && item.getParameterTypes().length == length) {
                        methods.add(item);
                    }
                }
            }
        } while ((clazz = clazz.getSuperclass()) != Object.class && clazz != null);

        boolean matched = true;
        for (Method method : methods) {
            Class[] parameterTypes = method.getParameterTypes();
            if (parameterTypes.length != length) {
                continue;
            }
            matched = true;
            for (int index = 0; index < parameterTypes.length; ++index) {
                Object arg = args[index];
                Class parameterType = parameterTypes[index];
                // A null argument is accepted for any parameter, and a boxed value matches its own
                // primitive type only. For example, Integer 5 fits an int parameter, but for a
                // long parameter it falls to the isInstance test below and fails, because no
                // widening is done.
                if (arg == null || ((arg.getClass() == Boolean.class && parameterType == boolean.class) ||
                        (arg.getClass() == Byte.class && parameterType == byte.class) ||
                        (arg.getClass() == Character.class && parameterType == char.class) ||
                        (arg.getClass() == Short.class && parameterType == short.class) ||
                        (arg.getClass() == Integer.class && parameterType == int.class) ||
                        (arg.getClass() == Float.class && parameterType == float.class) ||
                        (arg.getClass() == Long.class && parameterType == long.class) ||
                        (arg.getClass() == Double.class && parameterType == double.class))) {
                    continue;
                }
                if (!parameterType.isInstance(arg)) {
                    matched = false;
                    break;
                }
            }

            // matched is reset to true for each candidate, so one candidate's rejection does not
            // carry over to the next.
            if (matched) {
                method.setAccessible(true);
                try {
                    if (Modifier.isStatic(method.getModifiers())) {
                        if (method.getReturnType() != Void.TYPE) {
                            return new Reflector(method.invoke(null, args));
                        } else {
                            method.invoke(null, args);
                        }
                    } else if (method.getReturnType() != Void.TYPE) {
                        return new Reflector(method.invoke(target, args));
                    } else {
                        method.invoke(target, args);
                    }
                    return null;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }

        // Reached when no candidate accepts the arguments, including when no method has the name
        // and parameter count.
        throw new RuntimeException();
    }

    public Reflector setField(String fieldName, Object value) throws RuntimeException {
        Field f = null;
        // A lookup failure from findField is thrown before the try block, so it is not wrapped a
        // second time.
        Field field = findField(fieldName);
        try {
            f = field;
            f.setAccessible(true);
            if (Modifier.isStatic(f.getModifiers())) {
                f.set(null, value);
            } else {
                f.set(target, value);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return this;
    }


    /**
     * Unchecked cast: a wrong type shows up only as a ClassCastException where the caller uses the
     * result.
     */
    public <T> T get() {
        return (T) target;
    }

}
