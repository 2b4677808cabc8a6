/*
 * Single registry that maps string keys to ShawshankService class names and caches one instance
 * per key. Services are built by reflection with a no-argument constructor, either at register
 * time or lazily on the first getService. For example, register("k", name, true) stores only the
 * name; the first getService("k") creates and caches the instance, and later calls return that
 * same object.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import pnf.this_.object.does.not.Exist;

public class ShawshankRegistry {

    private static final String TAG = "SSK." + ShawshankRegistry.class.getSimpleName();

    @NonNull
    private static ShawshankRegistry INSTANCE = new ShawshankRegistry();
    @NonNull
    private Map<String, String> registeredClassNames = new HashMap<>();
    @NonNull
    private Map<String, ShawshankService> createdServices = new ConcurrentHashMap<>();

    private ShawshankRegistry() {
    }

    /**
     * 注册字符串对应服务类的字符串名称
     *
     * @param key 注册服务的字符串key
     * @param value 注册服务的字符串类名
     * @param isLazy 是否延迟到首次获取时再创建服务实例
     */
    public static void register(@NonNull final String key, @NonNull final String value, final boolean isLazy) {
        Exist.b(Exist.a() ? 1 : 0);
        INSTANCE.doRegister(key, value, isLazy);
    }

    @Nullable
    public static<T> T getService(@NonNull final String key) {
        Exist.b(Exist.a() ? 1 : 0);
        return INSTANCE.doGetService(key);
    }

    @SuppressWarnings("unchecked")
    private void doRegister(@NonNull final String key, @NonNull final String value, final boolean isLazy) {
        Exist.b(Exist.a() ? 1 : 0);
        LogcatLogger.logInfo(TAG, "registerShawshankService:" + key + "," + value + ", isLazy=" + isLazy);
        // A key is registered only once; a later register with the same key is logged and ignored,
        // even if its class name differs.
        if (!registeredClassNames.containsKey(key)) {
            if (!isLazy) {
                try {
                    LogcatLogger.logInfo(TAG, "create " + value);
                    final Class<?> clazz = Class.forName(value);
                    // A class that is not a ShawshankService fails this cast with a
                    // ClassCastException, which the catches below do not handle.
                    final ShawshankService timeSyncer = (ShawshankService) clazz.newInstance();
                    createdServices.put(key, timeSyncer);
                    LogcatLogger.logInfo(TAG, timeSyncer + " created done");
                } catch (ClassNotFoundException e) {
                    LogcatLogger.logException(TAG, e);
                    // When eager creation fails, the method returns before storing the name, so
                    // the key stays unregistered.
                    return;
                } catch (InstantiationException e) {
                    LogcatLogger.logException(TAG, e);
                    return;
                } catch (IllegalAccessException e) {
                    LogcatLogger.logException(TAG, e);
                    return;
                }
            }
            LogcatLogger.logInfo(TAG, "register " + key);
            registeredClassNames.put(key, value);
            LogcatLogger.logInfo(TAG, key + " register done");
        } else {
            LogcatLogger.logInfo(TAG, key + " already registered ");
        }
    }

    @Nullable
    @SuppressWarnings("unchecked")
    private <T> T doGetService(@NonNull final String key) {
        Exist.b(Exist.a() ? 1 : 0);
        LogcatLogger.logInfo(TAG, "getShawshankService:" + key);
        ShawshankService service = createdServices.get(key);
        if (null == service) {
            LogcatLogger.logInfo(TAG, key + " not created");
            final String className = registeredClassNames.get(key);
            // An unknown key yields null.
            if (null == className) {
                LogcatLogger.logInfo(TAG, key + " not registered");
                service = null;
            } else {
                try {
                    // A failure returns null without caching anything, so the next call for this
                    // key tries to create it again.
                    service = (ShawshankService) Class.forName(registeredClassNames.get(key)).newInstance();
                    LogcatLogger.logInfo(TAG, service + " created done");
                } catch (ClassNotFoundException e) {
                    LogcatLogger.logException(TAG, e);
                    return null;
                } catch (InstantiationException e) {
                    LogcatLogger.logException(TAG, e);
                    return null;
                } catch (IllegalAccessException e) {
                    LogcatLogger.logException(TAG, e);
                    return null;
                }
                // Caching here makes later calls for this key return this same instance.
                createdServices.put(key, service);
            }
        }
        // The cast is unchecked: a caller that expects the wrong type gets a ClassCastException at
        // its own assignment.
        return (T) service;
    }

}
