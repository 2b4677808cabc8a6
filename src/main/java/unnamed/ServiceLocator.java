/*
 * Process-wide registry mapping service keys to implementation class names, with instances built
 * by reflection through a no-argument constructor. registerService records each key once. Eager
 * registration creates the instance at once and records the key only if creation succeeds; lazy
 * registration just stores the class name. getService returns a cached instance, or for a
 * registered but uncreated key builds one, caches it with putIfAbsent and returns whichever
 * instance got in first. An unregistered key or a failed creation yields null.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 非延迟注册的服务将立即初始化,延迟注册的在首次使用时初始化.
 */
public class ServiceLocator {

    @NonNull
    private static final String TAG = "SSK." + ServiceLocator.class.getSimpleName();

    @NonNull
    private static ServiceLocator instance = new ServiceLocator();

    /**
     * 正向查表法，key为业务服务的Key，value为服务的具体实现类名称（full qualified name, 如果需要创建服务，
     * 由反射来实例化）。
     */
    @NonNull
    private Map<String, String> registry;
    /**
     * Instances already created, keyed like the registry; a key with an entry here is never
     * rebuilt. Its putIfAbsent lets getService settle a race between two creators.
     */
    @NonNull
    private Map<String, Object> services;

    private ServiceLocator() {
        registry = new HashMap<>();
        services = new ConcurrentHashMap<>();
    }

    /**
     * 获取服务
     *
     * @param serviceKey 服务的Key
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public static <T> T getService(@NonNull String serviceKey) {
        ShawshankLoggerImpl.logDebug(TAG, "getShawshankService:" + serviceKey);
        // A cache hit returns at once without consulting the registry, so eagerly created services
        // are found here.
        Object service = instance.services.get(serviceKey);
        if (service == null) {
            ShawshankLoggerImpl.logDebug(TAG, serviceKey + " not created");
            // service not yet create
            // 确认该service已经注册才可以使用
            String registeredService = instance.registry.get(serviceKey);
            if (registeredService == null) {
                ShawshankLoggerImpl.logDebug(TAG, serviceKey + " not registered");
                return null;
            }
            try {
                // 利用反射创建
                Class managerClass = Class.forName(instance.registry.get(serviceKey));
                service = managerClass.newInstance();
                ShawshankLoggerImpl.logDebug(TAG, service + " created done");
            } catch (ClassNotFoundException e) {
                ShawshankLoggerImpl.logError(TAG, e);
                return null;
            } catch (InstantiationException e) {
                ShawshankLoggerImpl.logError(TAG, e);
                return null;
            } catch (IllegalAccessException e) {
                ShawshankLoggerImpl.logError(TAG, e);
                return null;
            }
            // If another thread cached an instance first, that one is returned and the instance
            // just built is dropped, so callers share one object per key.
            Object existing = instance.services.putIfAbsent(serviceKey, service);
            if (existing != null) {
                service = existing;
            }
        }
        return (T) service;
    }

    /**
     * 注册服务
     *
     * @param serviceKey   服务的注册Key
     * @param serviceClass 服务的具体实现类名称
     * @param lazy         是否延迟到首次使用时创建
     */
    public static void registerService(@NonNull String serviceKey,
                                       @NonNull String serviceClass, boolean lazy) {
        ShawshankLoggerImpl.logDebug(TAG, "registerShawshankService:" + serviceKey + ","
                + serviceClass + ", isLazy=" + lazy);

        // A key already registered keeps its first class name; a later call with another class is
        // only logged.
        if (!instance.registry.containsKey(serviceKey)) {
            // On the eager path a creation failure returns before the key is recorded, so
            // getService keeps returning null for that key.
            if (!lazy) {
                try {
                    ShawshankLoggerImpl.logDebug(TAG, "create " + serviceClass);
                    // create service by reflect
                    Class<?> managerClass = Class.forName(serviceClass);
                    Object service = managerClass.newInstance();
                    instance.services.put(serviceKey, service);
                    ShawshankLoggerImpl.logDebug(TAG, service + " created done");
                } catch (ClassNotFoundException e) {
                    ShawshankLoggerImpl.logError(TAG, e);
                    return;
                } catch (InstantiationException e) {
                    ShawshankLoggerImpl.logError(TAG, e);
                    return;
                } catch (IllegalAccessException e) {
                    ShawshankLoggerImpl.logError(TAG, e);
                    return;
                }
            }
            ShawshankLoggerImpl.logDebug(TAG, "register " + serviceKey);
            // Lazy keys arrive here without an instance, and getService creates it on first use.
            instance.registry.put(serviceKey, serviceClass);
            ShawshankLoggerImpl.logDebug(TAG, serviceKey + " register done");
        } else {
            ShawshankLoggerImpl.logDebug(TAG, serviceKey + " already registered ");
        }
    }

}
