package com.alibaba.ariver.kernel.api.extension;

import com.alibaba.ariver.kernel.api.node.Node;

import java.lang.reflect.Proxy;

/**
 * Calls the extensions that implement an extension interface, for a node. No extension is
 * registered in this build: create() gives a proxy whose methods do nothing and answer the default
 * of their return type (false, 0, null), or null after nullable().
 */
public class ExtensionPoint<T> {

    private final Class<T> clazz;

    private Node node;

    private boolean nullable;

    private ExtensionPoint(Class<T> clazz) {
        this.clazz = clazz;
    }

    public static <T> ExtensionPoint<T> as(Class<T> clazz) {
        return new ExtensionPoint<>(clazz);
    }

    /** The node whose extensions are called. */
    public ExtensionPoint<T> node(Node node) {
        this.node = node;
        return this;
    }

    /** create() answers null when no extension implements the interface. */
    public ExtensionPoint<T> nullable() {
        this.nullable = true;
        return this;
    }

    @SuppressWarnings("unchecked")
    public T create() {
        if (nullable || !clazz.isInterface()) {
            return null;
        }
        return (T) Proxy.newProxyInstance(clazz.getClassLoader(), new Class<?>[]{clazz}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                switch (method.getName()) {
                    case "equals":
                        return proxy == args[0];
                    case "hashCode":
                        return System.identityHashCode(proxy);
                    default:
                        return "ExtensionPoint(" + clazz.getName() + ")";
                }
            }
            return defaultValue(method.getReturnType());
        });
    }

    private static Object defaultValue(Class<?> type) {
        if (!type.isPrimitive() || type == void.class) {
            return null;
        }
        if (type == boolean.class) {
            return false;
        }
        if (type == char.class) {
            return '\0';
        }
        if (type == long.class) {
            return 0L;
        }
        if (type == float.class) {
            return 0f;
        }
        if (type == double.class) {
            return 0d;
        }
        if (type == byte.class) {
            return (byte) 0;
        }
        if (type == short.class) {
            return (short) 0;
        }
        return 0;
    }
}
