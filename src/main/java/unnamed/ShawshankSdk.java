/*
 * Keeps an SDK's configuration in process-wide static fields. init stores the context, app id,
 * debug and login callbacks, executor provider, JSON converter and cache; separate setters replace
 * the logger, enabled flag, request router and task callback. Several getters replace a null field
 * with a default on first call and keep it, so later calls return the same object: a cache built
 * from the stored context, the FastJsonConverter instance, a new ShawshankLoggerImpl, or the
 * default executor provider. None of the access is synchronized, so concurrent first calls may
 * each build a default.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taobao.movie.shawshank.cache.ShawshankCache;
import com.taobao.movie.shawshank.cache.ShawshankDefaultCache;
import com.taobao.movie.shawshank.convert.JsonConverter;
import com.taobao.movie.shawshank.sdk.IShawshankIRequestRouter;
import com.taobao.movie.shawshank.sdk.ShawshankSDKDebugCallback;
import com.taobao.movie.shawshank.sdk.ShawshankSDKLogger;
import com.taobao.movie.shawshank.sdk.ShawshankSDKLoginCallback;
import com.taobao.movie.shawshank.sdk.ShawshankSDKTaskCallback;
import com.taobao.movie.shawshank.sdk.ShawshankSDKTaskExecutorProvider;

public class ShawshankSdk {

    private static Context             context;
    @Nullable
    private static ShawshankCache      cache;
    @Nullable
    private static JsonConverter       jsonConverter;
    private static ShawshankSDKLogger  logger;

    private static ShawshankSDKLoginCallback loginCallback;
    private static ShawshankSDKDebugCallback debugCallback;
    @Nullable
    private static ShawshankSDKTaskCallback         taskCallback;
    @Nullable
    private static ShawshankSDKTaskExecutorProvider taskExecutorProvider;
    /**
     * Has no default: getRequestRouter returns null until setRequestRouter stores one.
     */
    private static IShawshankIRequestRouter      requestRouter;
    private static String appId;
    /**
     * Starts true and changes only through setEnabled.
     */
    private static boolean   enabled = true;

    @NonNull
    public static ShawshankCache getCache() {
        // Built lazily from the stored context, so a call before init hands ShawshankDefaultCache a null
        // context.
        if(cache==null){
            cache = ShawshankDefaultCache.getInstance(context);
        }
        return cache;
    }

    @NonNull
    public static Context getContext() {
        return context;
    }

    @Nullable
    public static ShawshankSDKDebugCallback getDebugCallback() {
        return debugCallback;
    }

    @NonNull
    public static JsonConverter getJsonConverter() {

        if(jsonConverter==null){
            // A null converter, including one passed to init, is replaced here by the
            // FastJsonConverter shared instance.
            jsonConverter= FastJsonConverter.getInstance();
        }

        return jsonConverter;
    }

    @NonNull
    public static ShawshankSDKLogger getLogger() {
        // init never touches the logger, so either setLogger or the first call to this getter
        // decides which implementation is used.
        if(logger == null){
            logger = new ShawshankLoggerImpl();
        }
        return logger;
    }

    @NonNull
    public static ShawshankSDKLoginCallback getLoginCallback() {
        return loginCallback;
    }

    public static IShawshankIRequestRouter getRequestRouter() {
        return requestRouter;
    }

    @Nullable
    public static ShawshankSDKTaskCallback getTaskCallback() {
        return taskCallback;
    }

    @NonNull
    public static ShawshankSDKTaskExecutorProvider getTaskExecutorProvider() {
        if(taskExecutorProvider == null){
            // Falls back to the provider interface's built-in DefaultTaskExecutorProvider
            // constant.
            taskExecutorProvider = ShawshankSDKTaskExecutorProvider.DefaultTaskExecutorProvider;

        }
        return taskExecutorProvider;
    }

    @NonNull
    public static String getAppId() {
        return appId;
    }

    public static void init(@NonNull Context context
            , @NonNull String appId
            , @NonNull ShawshankSDKDebugCallback debugCallback
            , @NonNull ShawshankSDKLoginCallback loginCallback
            , @Nullable ShawshankSDKTaskCallback taskCallback
            , @Nullable ShawshankSDKTaskExecutorProvider taskExecutorProvider
            , @Nullable JsonConverter jsonConverter
            , @Nullable ShawshankCache cache){
        // Each call overwrites earlier values; passing null for the executor provider, converter
        // or cache clears them, and the getters rebuild defaults on next use.
        ShawshankSdk.context = context;
        ShawshankSdk.appId = appId;
        ShawshankSdk.debugCallback = debugCallback;
        ShawshankSdk.loginCallback = loginCallback;
        ShawshankSdk.taskCallback = null;
        ShawshankSdk.taskExecutorProvider = taskExecutorProvider;
        ShawshankSdk.jsonConverter = jsonConverter;
        ShawshankSdk.cache = cache;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setLogger(@NonNull ShawshankSDKLogger logger) {
        ShawshankSdk.logger = logger;
    }

    public static void setEnabled(boolean enabled) {
        ShawshankSdk.enabled = enabled;
    }

    public static void setRequestRouter(IShawshankIRequestRouter requestRouter) {
        ShawshankSdk.requestRouter = requestRouter;
    }

    public static void setTaskCallback(@NonNull ShawshankSDKTaskCallback taskCallback) {
        ShawshankSdk.taskCallback = taskCallback;
    }
}
