// Stand-in for the runtime method-hooking library (com.taobao.android.dexposed): this runtime cannot patch methods, so a hook is looked up and kept in a registry (its handle can remove it) but is never called; the hooked method runs unchanged.
package com.taobao.android.dexposed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Member;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class XposedBridge {

    private static final Map<Object, Set<XC_MethodHook>> HOOKS = new ConcurrentHashMap<>();
    private static final Object UNKNOWN_METHOD = new Object();

    private XposedBridge() {
    }

    /** The last argument is the XC_MethodHook; the ones before it are parameter types (Class or class name). */
    public static XC_MethodHook.Unhook findAndHookMethod(Class<?> clazz, String methodName, Object... parameterTypesAndCallback) {
        if (parameterTypesAndCallback == null || parameterTypesAndCallback.length == 0
                || !(parameterTypesAndCallback[parameterTypesAndCallback.length - 1] instanceof XC_MethodHook)) {
            throw new IllegalArgumentException("no callback defined");
        }
        XC_MethodHook callback = (XC_MethodHook) parameterTypesAndCallback[parameterTypesAndCallback.length - 1];
        Class<?>[] types = new Class<?>[parameterTypesAndCallback.length - 1];
        boolean resolved = true;
        for (int i = 0; i < types.length; i++) {
            Object type = parameterTypesAndCallback[i];
            if (type instanceof Class) {
                types[i] = (Class<?>) type;
            } else if (type instanceof String && clazz != null) {
                try {
                    types[i] = Class.forName((String) type, false, clazz.getClassLoader());
                } catch (ClassNotFoundException e) {
                    resolved = false;
                }
            } else {
                resolved = false;
            }
        }
        // An unresolvable parameter type, or a method not found up the class chain, leaves the
        // method null here and still returns a handle, whereas the library's findAndHookMethod
        // throws instead (ClassNotFoundError or NoSuchMethodError).
        Member method = resolved ? findMethod(clazz, methodName, types) : null;
        return hookMethod(method, callback);
    }

    public static Set<XC_MethodHook.Unhook> hookAllConstructors(Class<?> clazz, XC_MethodHook callback) {
        Set<XC_MethodHook.Unhook> unhooks = new HashSet<>();
        if (clazz != null) {
            for (Constructor<?> constructor : clazz.getDeclaredConstructors()) {
                unhooks.add(hookMethod(constructor, callback));
            }
        }
        return unhooks;
    }

    public static XC_MethodHook.Unhook hookMethod(Member method, XC_MethodHook callback) {
        // This stub files a null method under UNKNOWN_METHOD, while the library's hookMethod
        // throws IllegalArgumentException for anything that is not a method or constructor.
        Object key = method != null ? method : UNKNOWN_METHOD;
        Set<XC_MethodHook> set = HOOKS.get(key);
        if (set == null) {
            set = java.util.Collections.synchronizedSet(new LinkedHashSet<XC_MethodHook>());
            Set<XC_MethodHook> old = ((ConcurrentHashMap<Object, Set<XC_MethodHook>>) HOOKS).putIfAbsent(key, set);
            if (old != null) {
                set = old;
            }
        }
        set.add(callback);
        return callback.new Unhook(method);
    }

    static void unhookMethod(Member method, XC_MethodHook callback) {
        Set<XC_MethodHook> set = HOOKS.get(method != null ? method : UNKNOWN_METHOD);
        if (set != null) {
            set.remove(callback);
        }
    }

    private static Member findMethod(Class<?> clazz, String name, Class<?>[] types) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredMethod(name, types);
            } catch (NoSuchMethodException | NoClassDefFoundError ignored) {
                // try the superclass
            }
        }
        return null;
    }
}
