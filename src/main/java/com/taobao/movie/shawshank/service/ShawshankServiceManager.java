/*
 * Keeps a process-wide registry that maps a string key to a ShawshankService class name and
 * creates each service by reflection through its no-argument constructor. registerService records
 * the class name and, unless the registration is lazy, builds the instance at once. getService
 * returns the stored instance, or for a registered key builds it on first request. The concurrent
 * map keeps one instance per key for all later callers.
 */
package com.taobao.movie.shawshank.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taobao.movie.shawshank.utils.ShawshankLog;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ShawshankServiceManager {
    private static final String TAG = "SSK.ShawshankServiceManager";
    @NonNull
    private static ShawshankServiceManager instance = new ShawshankServiceManager();
    @NonNull
    private Map<String, String> classNames = new HashMap<>();
    @NonNull
    private Map<String, ShawshankService> services = new ConcurrentHashMap<>();

    private ShawshankServiceManager() {
    }

    public static void registerService(@NonNull String clazzKey, @NonNull String className, boolean isLazy) {
        ShawshankLog.logDebug(TAG, "registerShawshankService:" + clazzKey + "," + className + ", isLazy=" + isLazy);
        // The first registration of a key wins; a later call with the same key is ignored, even if
        // it names another class.
        if (instance.classNames.containsKey(clazzKey)) {
            ShawshankLog.logDebug(TAG, clazzKey + " already registered ");
            return;
        }
        // If eager creation fails, the method returns before recording the class name, so the key
        // stays unregistered and getService returns null for it.
        if (!isLazy) {
            try {
                ShawshankLog.logDebug(TAG, "create " + className);
                ShawshankService service = (ShawshankService) Class.forName(className).newInstance();
                instance.services.put(clazzKey, service);
                ShawshankLog.logDebug(TAG, service + " created done");
            } catch (ClassNotFoundException e) {
                ShawshankLog.logError(TAG, e);
                return;
            } catch (InstantiationException e) {
                ShawshankLog.logError(TAG, e);
                return;
            } catch (IllegalAccessException e) {
                ShawshankLog.logError(TAG, e);
                return;
            }
        }
        ShawshankLog.logDebug(TAG, "register " + clazzKey);
        instance.classNames.put(clazzKey, className);
        ShawshankLog.logDebug(TAG, clazzKey + " register done");
    }

    /** Same as getService; a is its name at some call sites. */
    public static @Nullable
    <T> T a(@NonNull String clazzKey) {
        return getService(clazzKey);
    }

    public static @Nullable
    <T> T getService(@NonNull String clazzKey) {
        ShawshankLog.logDebug(TAG, "getShawshankService:" + clazzKey);
        ShawshankService service = instance.services.get(clazzKey);
        if (service == null) {
            ShawshankLog.logDebug(TAG, clazzKey + " not created");
            // No stored instance and no recorded class name means the key was never registered, or
            // its eager creation failed.
            if (instance.classNames.get(clazzKey) == null) {
                ShawshankLog.logDebug(TAG, clazzKey + " not registered");
                return null;
            }
            try {
                service = (ShawshankService) Class.forName(instance.classNames.get(clazzKey)).newInstance();
                ShawshankLog.logDebug(TAG, service + " created done");
            } catch (ClassNotFoundException e) {
                ShawshankLog.logError(TAG, e);
                return null;
            } catch (InstantiationException e) {
                ShawshankLog.logError(TAG, e);
                return null;
            } catch (IllegalAccessException e) {
                ShawshankLog.logError(TAG, e);
                return null;
            }
            // Two threads may both build an instance here; putIfAbsent keeps the first one stored,
            // and the other thread adopts it, so every caller gets the same service.
            ShawshankService existing = ((ConcurrentHashMap<String, ShawshankService>) instance.services).putIfAbsent(clazzKey, service);
            if (existing != null) {
                service = existing;
            }
        }
        // The cast to T is unchecked, so a caller asking for the wrong type gets a
        // ClassCastException where it uses the result rather than here.
        return (T) service;
    }

}
