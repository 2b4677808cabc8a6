package com.youku.arch.v3.util;

public class ReflectionUtil {

    /**
     * The class of the name, or null when there is none.
     */
    public static Class<?> tryGetClassForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
