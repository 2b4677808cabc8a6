package com.alibaba.ariver.kernel.common;

import java.util.HashMap;
import java.util.Map;

/**
 * The registry of the container's services by interface: an instance set for it, or a LazyGetter
 * that makes it on first use. Before the first lookup the lazy initializer, if any, runs once.
 */
public final class RVProxy {

    /** Makes the service of an interface when it is first asked for. */
    public interface LazyGetter {

        Object get();
    }

    /** Sets up the registry when it is first used. */
    public interface Initializer {

        void doInitialize();
    }

    /** Prints the registry's own lines. */
    public interface Printer {

        void print(String line);
    }

    private static final Map<Class<?>, Object> INSTANCES = new HashMap<>();

    private static final Map<Class<?>, LazyGetter> GETTERS = new HashMap<>();

    private static Initializer sInitializer;

    private static Printer sPrinter;

    private RVProxy() {
    }

    public static void setLazyInitializer(Initializer initializer) {
        sInitializer = initializer;
    }

    public static void setPrinter(Printer printer) {
        sPrinter = printer;
    }

    public static synchronized <T> void set(Class<T> clazz, T instance) {
        INSTANCES.put(clazz, instance);
    }

    public static synchronized void setLazy(Class<?> clazz, LazyGetter getter) {
        GETTERS.put(clazz, getter);
    }

    public static <T> T get(Class<T> clazz) {
        return get(clazz, false);
    }

    /** The service of the interface, made by its LazyGetter if need be; null when none is known. */
    @SuppressWarnings("unchecked")
    public static <T> T get(Class<T> clazz, boolean nullable) {
        Initializer initializer;
        synchronized (RVProxy.class) {
            initializer = sInitializer;
            sInitializer = null;
        }
        if (initializer != null) {
            initializer.doInitialize();
        }
        synchronized (RVProxy.class) {
            Object instance = INSTANCES.get(clazz);
            if (instance == null) {
                LazyGetter getter = GETTERS.get(clazz);
                if (getter != null) {
                    instance = getter.get();
                    if (instance != null) {
                        INSTANCES.put(clazz, instance);
                    }
                }
            }
            if (instance == null && !nullable && sPrinter != null) {
                sPrinter.print("no proxy for " + clazz.getName());
            }
            return (T) instance;
        }
    }
}
