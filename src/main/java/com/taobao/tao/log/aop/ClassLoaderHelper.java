/*
 * Resolves class names from a hook description into Class objects, using either the app's own
 * loader or a named Atlas bundle. Primitive names map directly to their primitive classes. Other
 * names go to the context class loader when no bundle is given, and to the bundle's class loader
 * when one is. When a named bundle is not installed, the requesting MethodManager is stored under
 * that bundle name, a bundle listener is registered once, and null is returned so the caller can
 * retry later. Array parameters are resolved through their element class.
 */
package com.taobao.tao.log.aop;

import android.content.Context;
import android.taobao.atlas.framework.Atlas;
import android.taobao.atlas.framework.BundleImpl;
import android.taobao.atlas.runtime.BundleLifecycleHandler;
import android.text.TextUtils;

import java.lang.reflect.Array;
import java.util.HashMap;
import java.util.Map;

/**
 * 在Atlas中，如果Class加载器中的Class不存在，而Bundle缺没有被安装的话
 * 可以通过延迟加载的方式解决
 */
public class ClassLoaderHelper {

    /**
     * Created lazily on the first missing bundle and reused afterwards.
     */
    static BundleLifecycleHandler bundleLifecycleHandler;

    /**
     * Ensures the bundle listener is added to Atlas at most once per process.
     */
    private static boolean listenerRegistered = false;

    /**
     * Keyed by bundle name, so a second manager waiting on the same bundle replaces the first
     * entry.
     */
    private static Map<String, MethodManager> pendingManagers = new HashMap<>();

    public static Class<?> loadParamClass(Context ctx, MethodManager.MethodParam param , MethodManager manager) {
        Class<?> clazz = null;
        if (param != null) {
            // Every branch loads the class the same way except ARRAYTYPE, which wraps the loaded
            // class in its array type. A null param, or a type not listed here, gives null.
            switch (param.paramType) {
                case BASICTYPE:
                    clazz = loadClass(ctx, param.className, param.bundleName, manager);
                    break;
                case ARRAYTYPE:
                    clazz = loadArrayClass(ctx, param.className, param.bundleName, manager);
                    break;
                case COLLECTIONTYPE:
                case OBJECTTYPE:
                    clazz = loadClass(ctx, param.className, param.bundleName, manager);
                    break;
            }
        }
        return clazz;
    }

    public static Class<?> loadClass(Context ctx, String className, String bundleName, MethodManager manager) {
        Class<?> clazz;
        // Names are matched exactly and case-sensitively: "int" gives int.class, while "Int" falls
        // through to class loading. "shot" is accepted alongside "short".
        if ("boolean".equals(className)) {
            clazz = boolean.class;
        } else if ("byte".equals(className)) {
            clazz = byte.class;
        } else if ("char".equals(className)) {
            clazz = char.class;
        } else if("short".equals(className) || "shot".equals(className)) {
            clazz = short.class;
        } else if("int".equals(className)) {
            clazz = int.class;
        } else if("long".equals(className)) {
            clazz = long.class;
        } else if("float".equals(className)) {
            clazz = float.class;
        } else if("double".equals(className)) {
            clazz = double.class;
        } else { // 非基本数据类型，有可能是在Bundle中的类
            // A null or empty bundle name means the class is looked up in the app's own loader. A
            // missing class yields null after its stack trace is printed.
            if (TextUtils.isEmpty(bundleName)) {
                try {
                    clazz = ctx.getClassLoader().loadClass(className);
                } catch (ClassNotFoundException e) {
                    clazz = null;
                    e.printStackTrace();
                }
            } else {
                //根据Bundle名字加载bundle
                BundleImpl bundleImpl = (BundleImpl)Atlas.getInstance().getBundle(bundleName);
                // The bundle is not installed, so the manager is parked and null is returned.
                // MethodManager then treats the class as not yet loaded.
                if (bundleImpl == null) {
                    pendingManagers.put(bundleName, manager);
                    String msg = bundleName + " is not installed";
                    if (!listenerRegistered) {
                        if (bundleLifecycleHandler == null) {
                            bundleLifecycleHandler = new BundleLifecycleHandler() {

                            };
                        }
                        Atlas.getInstance().addBundleListener(bundleLifecycleHandler);
                        listenerRegistered = true;
                    }
                    clazz = null;
                } else {
                    try {
                        // A class that is missing from an installed bundle also yields null, but
                        // the manager is not parked in that case.
                        clazz = bundleImpl.getClassLoader().loadClass(className);
                    } catch (ClassNotFoundException e) {
                        clazz = null;
                    }
                }
            }
        }
        return clazz;
    }

    public static Class<?> loadArrayClass(Context ctx, String className, String bundleName, MethodManager manager) {
        Class<?> clazz = loadClass(ctx, className, bundleName, manager);
        // A null element class stays null; otherwise "int", for example, becomes int[].class.
        return toArrayClass(clazz);
    }

    public static Class<?> toArrayClass(Class<?> clazz) {
        // Builds a zero-length array only to obtain its runtime class; for example, String gives
        // String[].class.
        return clazz == null ? null : Array.newInstance(clazz, 0).getClass();
    }

}
