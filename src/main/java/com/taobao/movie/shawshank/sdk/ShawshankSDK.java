/*
 * Holds the SDK's process-wide configuration in static fields: init stores the context, app key,
 * callbacks and optional components, and the getters hand them back to the rest of the library. An
 * optional component left null is replaced on first access by a default, which is then kept: a
 * default executor provider, the fastjson converter, a default cache built from the stored
 * context, or a ShawshankLog logger. Setters replace the logger, task callback, request router and
 * enabled flag independently of init.
 */
package com.taobao.movie.shawshank.sdk;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taobao.movie.shawshank.cache.ShawshankCache;
import com.taobao.movie.shawshank.cache.ShawshankDefaultCache;
import com.taobao.movie.shawshank.convert.FastJsonConverter;
import com.taobao.movie.shawshank.convert.JsonConverter;
import com.taobao.movie.shawshank.utils.ShawshankLog;

/**
 * SDK init
 */
public class ShawshankSDK {

    /**
     * Only init sets this field, so getContext returns null until init runs, and getCache needs
     * this context to build the default cache.
     */
    private static Context context;
    private static String appKey;
    private static ShawshankSDKDebugCallback debugCallback;
    private static ShawshankSDKLoginCallback loginCallback;
    @Nullable
    private static ShawshankSDKTaskCallback taskCallback;
    @Nullable
    private static ShawshankSDKTaskExecutorProvider taskExecutorProvider;
    @Nullable
    private static JsonConverter jsonConverter;
    @Nullable
    private static ShawshankCache cache;
    /**
     * Starts as true and changes only through setEnabled.
     */
    private static boolean enabled = true;
    private static ShawshankSDKLogger logger;
    /**
     * init does not take a router; only setRequestRouter assigns this field, so getRequestRouter
     * returns null until that call.
     */
    private static IShawshankIRequestRouter requestRouter;

    /**
     * Init ShawshankSDK
     *
     * @param context              context
     * @param appKey               app key
     * @param debugCallback        debug callback
     * @param loginCallback        login callback
     * @param taskCallback         task callback
     * @param taskExecutorProvider task executor provider
     * @param jsonConverter        json converter
     * @param cache                shawshank cache
     */
    public static void init(@NonNull Context context, @NonNull String appKey, @NonNull ShawshankSDKDebugCallback debugCallback, @NonNull ShawshankSDKLoginCallback loginCallback, @Nullable ShawshankSDKTaskCallback taskCallback, @Nullable ShawshankSDKTaskExecutorProvider taskExecutorProvider, @Nullable JsonConverter jsonConverter, @Nullable ShawshankCache cache) {
        ShawshankSDK.context = context;
        ShawshankSDK.appKey = appKey;
        ShawshankSDK.debugCallback = debugCallback;
        ShawshankSDK.loginCallback = loginCallback;
        // init overwrites every field it takes. Passing null here clears a task callback set
        // earlier through setTaskCallback, and a null executor, converter or cache falls back to
        // its default on the next access.
        ShawshankSDK.taskCallback = taskCallback;
        ShawshankSDK.taskExecutorProvider = taskExecutorProvider;
        ShawshankSDK.jsonConverter = jsonConverter;
        ShawshankSDK.cache = cache;
    }

    /**
     * Get context
     *
     * @return context
     */
    public @NonNull
    static Context getContext() {
        return context;
    }

    /**
     * Get app key
     *
     * @return app key
     */
    public @NonNull
    static String getAppKey() {
        return appKey;
    }

    /**
     * Get debug callback
     *
     * @return debug callback
     */
    public static @Nullable
    ShawshankSDKDebugCallback getDebugCallback() {
        return debugCallback;
    }

    /**
     * Get login callback
     *
     * @return login callback
     */
    public @NonNull
    static ShawshankSDKLoginCallback getLoginCallback() {
        return loginCallback;
    }

    /**
     * Get task callback
     *
     * @return task callback @Nullable
     */
    public @Nullable
    static ShawshankSDKTaskCallback getTaskCallback() {
        return taskCallback;
    }

    /**
     * Get task executor provider
     *
     * @return task executor provider
     */
    public @NonNull
    static ShawshankSDKTaskExecutorProvider getTaskExecutorProvider() {
        if (taskExecutorProvider == null) {
            taskExecutorProvider = ShawshankSDKTaskExecutorProvider.DefaultTaskExecutorProvider;
        }
        return taskExecutorProvider;
    }

    /**
     * Get json converter
     *
     * @return json converter
     */
    public @NonNull
    static JsonConverter getJsonConverter() {
        if (jsonConverter == null) {
            // The default is the fastjson-only converter, not CompositeConverter, so Gson parsing
            // is tried only when a converter that uses it is passed to init.
            jsonConverter = FastJsonConverter.getInstance();
        }
        return jsonConverter;
    }

    public @NonNull
    static ShawshankCache getCache() {
        if (cache == null) {
            // The default cache is built from the context stored by init, so it depends on init
            // having run first.
            cache = ShawshankDefaultCache.getInstance(context);
        }
        return cache;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public @NonNull
    static ShawshankSDKLogger getLogger() {
        if (logger == null) {
            logger = new ShawshankLog();
        }
        return logger;
    }

    /**
     * Replaces the current logger, including a default that getLogger has already created.
     */
    public static void setLogger(@NonNull ShawshankSDKLogger logger) {
        ShawshankSDK.logger = logger;
    }

    public static void setEnabled(boolean enabled) {
        ShawshankSDK.enabled = enabled;
    }

    public static void setRequestRouter(IShawshankIRequestRouter requestRouter) {
        ShawshankSDK.requestRouter = requestRouter;
    }

    /**
     * Replaces whatever init stored; unlike init, this setter expects a non-null callback.
     */
    public static void setTaskCallback(@NonNull ShawshankSDKTaskCallback taskCallback) {
        ShawshankSDK.taskCallback = taskCallback;
    }

    public static IShawshankIRequestRouter getRequestRouter(){
        return requestRouter;
    }

}
