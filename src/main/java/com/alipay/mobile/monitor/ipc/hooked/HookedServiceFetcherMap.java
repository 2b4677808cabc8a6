/*
 * Rewrites a map of system service fetchers so that each value becomes a dynamic proxy around its
 * original fetcher, and can put the originals back. The proxy forwards every call to the original.
 * When the returned object's class name contains InputMethodManager, it reads that object's
 * mService field and passes it to PlanD.hookmRemote. get and put on this map go to the original
 * map, which the constructor has already changed in place.
 */
package com.alipay.mobile.monitor.ipc.hooked;

import android.os.Build;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.monitor.ipc.api.impl.plans.PlanD;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class HookedServiceFetcherMap extends HashMap{

    public static final String TAG = "IpcMonitor.HookedServiceFetcherMap";
    /**
     * The rewritten map; unhookServerFetcher restores its values.
     */
    private Map origin;


    /**
     * 除了origin外不保存其他内部状态。
     * 构造时将原始map中的ServiceFetcher替换为动态代理。
     */
    public HookedServiceFetcherMap(Map originMap) {
        this.origin = originMap;

        Set<Entry> entries = originMap.entrySet();
        for (Entry item : entries) {
            Object key = item.getKey();
            Object value = item.getValue();

            try {
                // Below SDK 23 the map is left untouched.
                if (Build.VERSION.SDK_INT >= 23) {
                    //仅在SDK 23及以上代理ServiceFetcher
                    String Str_sfbw = "android.app.SystemServiceRegistry$ServiceFetcher";
                    Class<?> sfbw = Class.forName(Str_sfbw);
                    InvocationHandler sfbwh = new ServiceFetcherProxyHandler(value);
                    // The proxy implements only the ServiceFetcher interface and is defined
                    // through this class's loader; if the interface is not visible there, Proxy
                    // throws, and the entry is only logged and keeps its original value.
                    Object sfbwProxy = Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{sfbw}, sfbwh);
                    // Replaces the value of an existing key while iterating over the entries.
                    originMap.put(key, sfbwProxy);
                }
            } catch (Throwable t) {
                LoggerFactory.getTraceLogger().warn(TAG, t);
            }
        }
    }

    public void unhookServerFetcher() {
        Set<Entry> entries = origin.entrySet();
        for (Entry item : entries) {
            Object key = item.getKey();
            Object value = item.getValue();

            try {
                // map中保存的是代理对象，需要取出它的InvocationHandler
                if (value != null && Proxy.isProxyClass(value.getClass())
                        && Proxy.getInvocationHandler(value) instanceof ServiceFetcherProxyHandler) {
                    origin.put(key, ((ServiceFetcherProxyHandler) Proxy.getInvocationHandler(value)).original);
                }
            } catch (Throwable t) {
                LoggerFactory.getTraceLogger().warn(TAG, t);
            }
        }
    }

    @Override
    public Object get(Object key) {
        return origin.get(key);
    }

    /**
     * As in HookedHashMap, only get and put are redirected to the original map.
     */
    @Override
    public Object put(Object key, Object value) {
        return origin.put(key, value);
    }

    static final class ServiceFetcherProxyHandler implements InvocationHandler {
        public Object original;

        public ServiceFetcherProxyHandler(Object obj) {
            this.original = obj;
        }

        @Override
        public final Object invoke(Object o, final Method method, final Object[] args) throws ClassNotFoundException, IllegalAccessException, NoSuchFieldException, InvocationTargetException {
            Object ret;
            try {
                // Every method of the proxy, including Object methods such as toString, is
                // forwarded to the original fetcher.
                ret = method.invoke(original, args);
            } catch (InvocationTargetException e) {
                // Unchecked causes are rethrown unwrapped, so callers see the fetcher's own
                // exception; a checked cause stays wrapped in InvocationTargetException.
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw e;
            }

            // Each call that returns an InputMethodManager repeats this hook on its mService.
            if (ret != null && ret.getClass().getName().contains("InputMethodManager")) {//对InputMethodManager的mService进行hook
                Object remote = PlanD.getField("android.view.inputmethod.InputMethodManager", "mService", ret);
                PlanD.hookmRemote(remote);
            }

            return ret;
        }
    }

}
