package com.alibaba.abtest.internal.util;

import unnamed.Assert;
import unnamed.StringUtils;

/**
 * 类加载辅助类。
 */
public final class ClassUtils {

    private ClassUtils() {
    }

    // ---------------------------------------------------------------------
    // 类加载操作
    // ---------------------------------------------------------------------

    /**
     * 尝试加载类，加载失败时返回 null。
     *
     * @param clazz 类名
     * @param classLoader 类加载器
     * @return 已加载的类；若类不存在，则返回 null
     */
    public static Class<?> tryLoadClass(String clazz, ClassLoader classLoader) {
        // Only an unresolvable name maps to null. Any other throwable still propagates.
        try {
            return loadClass(clazz, classLoader);
        } catch (ClassNotFoundError error) {
            return null;
        }
    }
    
    /**
     * 加载已知类。
     *
     * @param clazz 类名
     * @param classLoader 类加载器，为 null 时使用本类的类加载器
     * @return 已加载的类
     * @throws ClassNotFoundError 若类不存在
     */
    public static Class<?> loadClass(String clazz, ClassLoader classLoader) {
        // A null loader falls back to the loader of this class.
        if (classLoader == null) {
            classLoader = ClassUtils.class.getClassLoader();
        }

        try {
            // With initialize false, the class is loaded without running its static initializers.
            return loadClassInternal(classLoader, clazz, false);
        } catch (ClassNotFoundException e) {
            throw new ClassNotFoundError(e);
        }
    }

    /**
     * 加载类
     *
     * @param classLoader 类加载器
     * @param clazz 类名
     * @param initialize 是否初始化
     * @return 已加载的类
     * @throws ClassNotFoundException 若类不存在（或加载时出错）
     */
    public static Class<?> loadClassInternal(ClassLoader classLoader, String clazz, boolean initialize)
            throws ClassNotFoundException {
        try {
            return Class.forName(toJvmClassName(clazz), initialize, classLoader);
        } catch (ClassNotFoundException e) {
            // 将最后一个 '.' 替换为 '$'，按内部类重试
            int pay_idx = clazz.lastIndexOf('.');
            // A name with no '.' cannot be an inner class, so the failure is final. Otherwise
            // recursion moves one more dot per step: "a.B.C" tries "a.B$C", then "a$B$C".
            if (pay_idx != -1) {
                try {
                    String realClass = clazz.substring(0, pay_idx) + "$" + clazz.substring(pay_idx + 1);
                    return loadClassInternal(classLoader, realClass, initialize);
                } catch (ClassNotFoundException e1) {
                    // The rethrown exception is always the one for the name as given, not the one
                    // for the rewritten name.
                    throw e;
                }
            }
            throw e;
        }
    }
    
    /**
     * The name is trimmed first, and a name that trims to null is stopped by the Assert. Each
     * trailing "[]" adds one "[", e.g. "java.lang.String[][]" gives "[[Ljava.lang.String;".
     */
    private static String toJvmClassName(String clazz) {
        clazz = StringUtils.trimToNull(clazz);

        Assert.notNull(clazz, "className must not be null.");

        if (clazz.endsWith("[]")) {
            StringBuilder classNameBuffer = new StringBuilder();
            while (clazz.endsWith("[]")) {
                clazz = clazz.substring(0, clazz.length() - 2);
                classNameBuffer.append("[");
            }
            classNameBuffer.append("L").append(clazz).append(";");
            clazz = classNameBuffer.toString();
        }
        return clazz;
    }

    /**
     * 类找不到的时候抛出的异常。
     * <p>
     * 该异常是 {@link Error} 类，而非 {@link Exception} 类，因此不要用 try/catch {@link Exception} 方式包裹。
     * 开发者应该用 try/catch {@link ClassNotFoundError} 的方式来包裹使用此异常的代码。
     * </p>
     */
    public static final class ClassNotFoundError extends Error {

        private static final long serialVersionUID = -1070936889459514628L;

        public ClassNotFoundError(Throwable cause) {
            super(cause);
        }

        public ClassNotFoundError(String s, Throwable cause) {
            super(s, cause);
        }
    }

}
