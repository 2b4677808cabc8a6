package com.taobao.movie.android.arch;

import android.util.Log;

import androidx.annotation.NonNull;

import com.taobao.movie.android.arch.annotation.PointAfter;
import com.taobao.movie.android.arch.annotation.PointBefore;
import com.taobao.movie.android.arch.annotation.PrintDuration;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * Makes the proxy that a ModuleManager hands out for a module: it implements every interface of the
 * module, passes each call on to the module, and around the call reports to the MvpPoint classes
 * that the module's method names in PointBefore / PointAfter, and logs the time taken where the
 * method carries PrintDuration.
 */
public final class MvpFactory {

    private static final String TAG = "MvpFactory";

    private MvpFactory() {
    }

    public static Object newProxy(@NonNull final Module module) {
        List<Class<?>> interfaces = new ArrayList<>();
        for (Class<?> c = module.getClass(); c != null; c = c.getSuperclass()) {
            for (Class<?> i : c.getInterfaces()) {
                if (!interfaces.contains(i)) {
                    interfaces.add(i);
                }
            }
        }
        return Proxy.newProxyInstance(module.getClass().getClassLoader(), interfaces.toArray(new Class<?>[0]),
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        Method target = findTarget(module.getClass(), method);
                        PointBefore before = target.getAnnotation(PointBefore.class);
                        if (before != null) {
                            point(before.value(), args, before.extra());
                        }
                        long start = System.currentTimeMillis();
                        Object result;
                        try {
                            result = method.invoke(module, args);
                        } catch (InvocationTargetException e) {
                            throw e.getCause() != null ? e.getCause() : e;
                        }
                        if (target.getAnnotation(PrintDuration.class) != null) {
                            Log.d(TAG, method.getName() + " took " + (System.currentTimeMillis() - start) + "ms");
                        }
                        PointAfter after = target.getAnnotation(PointAfter.class);
                        if (after != null) {
                            point(after.value(), args, after.extra());
                        }
                        return result;
                    }
                });
    }

    private static Method findTarget(Class<?> clazz, Method method) {
        try {
            return clazz.getMethod(method.getName(), method.getParameterTypes());
        } catch (NoSuchMethodException e) {
            return method;
        }
    }

    private static void point(Class<?>[] points, Object[] args, String extra) {
        for (Class<?> c : points) {
            if (!MvpPoint.class.isAssignableFrom(c)) {
                continue;
            }
            try {
                ((MvpPoint) c.newInstance()).point(new MvpPoint.PointParams(args, extra));
            } catch (Exception e) {
                Log.w(TAG, "point " + c.getName() + " failed", e);
            }
        }
    }
}
