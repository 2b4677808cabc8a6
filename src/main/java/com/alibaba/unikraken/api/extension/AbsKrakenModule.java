/*
 * Base class for global JS modules. init stores the host, builds a table from name to Invoker for
 * every public method annotated with JSMethod, and then calls the subclass's setup. dispose calls
 * destroy. Each step prints and swallows its own exceptions, so a failed scan still lets setup
 * run, and a failing destroy does not escape dispose. The table is also built lazily if a getter
 * is called before init.
 */
package com.alibaba.unikraken.api.extension;

import android.content.Context;

import androidx.annotation.Nullable;

import com.alibaba.unikraken.api.annotation.JSMethod;
import com.alibaba.unikraken.api.annotation.ReflectInvoker;
import com.alibaba.unikraken.api.inter.IKrakenHost;
import com.alibaba.unikraken.api.inter.IKrakenObject;
import com.alibaba.unikraken.api.inter.Invoker;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.KrakenLog;

/**
 * JS全局模块的抽象
 */
public abstract class AbsKrakenModule implements IKrakenObject {
    public static final String TAG = "TypeModuleFactory";
    Class moduleClass = getClass();
    Map<String, Invoker> methods;
    private IKrakenHost host;
    private Map<String, Boolean> enabledFlags = new ConcurrentHashMap<>();

    public final void init(IKrakenHost host) {
        this.host = host;

        // Kept in its own try so that setup still runs when the scan throws.
        try {
            prepareMethods();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        try {
            setup();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void prepareMethods() {
        extractMethods();
    }

    private void extractMethods() {
        HashMap<String, Invoker> methodsMap = new HashMap<>();
        try {
            for (Method m : moduleClass.getMethods()) {
                Annotation[] arr = m.getDeclaredAnnotations();
                for (Annotation an : arr) {
                    if (an == null) {
                        continue;
                    }
                    if (an instanceof JSMethod) {
                        JSMethod jsMethod = (JSMethod) an;
                        // An alias of "_" keeps the Java method name, otherwise the alias is the
                        // registered name. When two methods share a name, the later put wins.
                        String name = "_".equals(jsMethod.alias()) ? m.getName() : jsMethod.alias();
                        methodsMap.put(name, new ReflectInvoker(m, jsMethod.uiThread()));
                        // Only the first JSMethod annotation on a method is used.
                        break;
                    }
                }
            }
        } catch (Throwable e) {
            KrakenLog.log("[KrakenModuleManager] extractMethodNames:", e);
        }
        // Assigned after the loop, so after a failure the partial map is what callers see.
        methods = methodsMap;
    }

    protected final IKrakenHost getHost() {
        return host;
    }

    /**
     * Rebuilds the table if init never ran, so keySet is never read from null.
     */
    public String[] getMethods() {
        if (methods == null) {
            extractMethods();
        }
        Set<String> names = methods.keySet();
        String[] res = new String[names.size()];
        res = names.toArray(res);
        return res;
    }

    public Invoker getMethodInvoker(String name) {
        if (methods == null) {
            extractMethods();
        }
        return methods.get(name);
    }

    @Nullable
    protected Context getHostContext() {
        // Returns null when there is no host or when the host throws.
        if (host != null) {
            try {
                return host.getHostContext();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    protected abstract void setup();

    protected abstract void destroy();

    public final void dispose() {
        try {
            destroy();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
