/*
 * Stands in for a HashMap of service binders. get looks the name up in the original map first,
 * then falls back to calling getService on the saved service manager object by reflection, and
 * wraps any binder it finds in a HookedBinder. size, put and putAll go to the original map, so
 * registrations still land there.
 */
package com.alipay.mobile.monitor.ipc.hooked;

import android.os.IBinder;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * ServiceManager的hook实现，新的ServiceManager的HashMap实现类
 *
 *
 * 1. 保存了原始的Map实现类
 * 2. 保存了原始的ServiceManagerProxy代理对象
 * 3. 优先从原始的Map中获取binder，如果失败，则使用原始的ServiceManagerProxy实现类来获取
 * 4. 返回的binder会被封装成HookedBinder
 *
 *
 */
public class HookedHashMap extends HashMap {
    public static final String   TAG = "IpcMonitor.HookedHashMap";
    private             Map      origin;
    private             Object   iServiceManager;
    private             Method getServiceMethod;


    public HookedHashMap(Map originMap, Object iServiceManager) {
        this.origin = originMap;
        this.iServiceManager = iServiceManager;
        Class clz = iServiceManager.getClass();
        try {
            // If the lookup fails, the method stays null, so every fallback in get throws inside
            // its try and is only logged; lookups then rely on the original map alone.
            getServiceMethod = clz.getDeclaredMethod("getService", String.class);
            getServiceMethod.setAccessible(true);
        } catch (NoSuchMethodException e) {
            LoggerFactory.getTraceLogger().warn(TAG, e);
        }
    }

    @Override
    public Object get(Object key) {
        //默认方式优先
        IBinder obj = (IBinder) origin.get(key);
        if (obj == null) {
            try {
                // The key is passed unchanged, so getService accepts it only if it is a String;
                // other keys fail and are logged.
                obj = (IBinder) getServiceMethod.invoke(iServiceManager, key);
            } catch (Throwable t) {
                //ignore
                LoggerFactory.getTraceLogger().warn(TAG, t);
            }
        }

        // A null stays null and a HookedBinder is not wrapped twice; any other binder gets a new
        // HookedBinder on each call, which repeats the Stub reflection.
        if (obj == null) {
            obj = null;
        } else if (!(obj instanceof HookedBinder)) {
            // 已封装过的对象保持不变，其余封装成HookedBinder
            obj = new HookedBinder(obj);
        }

        return obj;
    }

    /**
     * Only get, size, put and putAll are redirected; other inherited methods such as containsKey
     * work on this object's own entries.
     */
    @Override
    public int size() {
        return origin.size();
    }

    @Override
    public Object put(Object key, Object value) {
        return origin.put(key, value);
    }

    @Override
    public void putAll(Map t) {
        origin.putAll(t);
    }
}
