/*
 * Registry for page modules keyed by class name. registerModule stores a module under its
 * implementation class name. registerProxy does the same and also stores an MvpFactory proxy under
 * an interface class name. getModule and getProxy then look entries up by the class passed in.
 * Both maps are created lazily, so lookups return null before any registration.
 */
package com.taobao.movie.android.commonui.component;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.taobao.movie.android.arch.Module;
import com.taobao.movie.android.arch.MvpFactory;
import com.taobao.movie.android.utils.ObjectUtil;

import java.util.LinkedHashMap;
import java.util.Map;

public class ModuleManager {
    protected Map<String, Module> modules;
    protected Map<String, Object> proxies;

    public void registerModule(@NonNull Module module) {
        //线程不太安全,最好在创建页面(onCreate)避免多线程创建
        ObjectUtil.requireNonNullWithMessage(module, "module is null");

        if (modules == null) {
            // A LinkedHashMap keeps registration order. Registering a second instance of the same
            // class replaces the first.
            modules = new LinkedHashMap<>();
        }

        //用实现类的类名作为getModule(Class<T>)的key;
        String key = module.getClass().getName();//examples--user.UserModule
        modules.put(key, module);
    }

    public void registerProxy(@NonNull Module module, @NonNull Class<?> clazz) {
        registerModule(module);

        if (proxies == null) {
            proxies = new ArrayMap<>();
        }
        //注册代理对象
        Object proxy = MvpFactory.newProxy(module);

        // This check runs only after the module is registered and the proxy is built. A null clazz
        // therefore still leaves the module in the map.
        ObjectUtil.requireNonNullWithMessage(clazz, "module interface is null");

        //用接口类的类名作getProxy()的key
        String key = clazz.getName();//examples--user.IUserService
        proxies.put(key, proxy);
    }

    public void clear() {
        if (modules != null) {
            modules.clear();
        }
        if (proxies != null) {
            proxies.clear();
        }
    }

    /**
     * @param clazz The interface type.
     * @param <T>   The {@link Class<T>}
     * @return The implementation of {@param clazz}
     */
    @Nullable
    @SuppressWarnings("unchecked")
    public <T> T getProxy(@NonNull Class<T> clazz) {
        String key = clazz.getName();
        // Look-up must use the exact interface class given at registration. The cast is unchecked.
        return proxies == null ? null : (T) proxies.get(key);
    }

    public int getModuleCount() {
        return modules != null ? modules.size() : 0;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public <T> T getModule(@NonNull Class<T> clazz) {
        String key = clazz.getName();
        // Only the exact implementation class matches. Passing an interface or superclass returns
        // null.
        return modules == null ? null : (T) modules.get(key);
    }
}
