/*
 * Process-wide static configuration: init stores the context, app key, request observer, network
 * listener and optional pieces, and each getter reads those static fields. The parser, cache
 * store, executor provider and logger getters fill in a default on their first call when none was
 * given, so passing null to init is allowed for those. init must run before getCacheStore, because
 * the default store is built from the stored context.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import pnf.this_.object.does.not.Exist;

public class ShawshankConfig {

    private static String appKey;
    private static RequestObserver requestHandler;
    private static NetworkStateListener networkListener;
    private static ExecutorProvider executorProvider;
    private static Parser2 parser;
    private static KeyValueStore cacheStore;
    private static Context context;
    private static Logger5 logger;

    /**
     * Starts true; only setEnabled changes it.
     */
    private static boolean enabled = true;

    public static void init(@NonNull final Context context, @NonNull final String appKey,
                            @NonNull final RequestObserver requestHandler,
                            @NonNull final NetworkStateListener networkListener,
                            @Nullable final ConfigMarker configMarker,
                            @Nullable final ExecutorProvider executorProvider,
                            @Nullable final Parser2 parser,
                            @Nullable final KeyValueStore cacheStore) {
        Exist.b(Exist.a() ? 1 : 0);
        ShawshankConfig.context = context;
        ShawshankConfig.appKey = appKey;
        ShawshankConfig.requestHandler = requestHandler;
        ShawshankConfig.networkListener = networkListener;
        ShawshankConfig.configMarker = configMarker;
        // A null here is replaced with ExecutorProvider.DEFAULT on the first getExecutorProvider
        // call.
        ShawshankConfig.executorProvider = executorProvider;
        ShawshankConfig.parser = parser;
        ShawshankConfig.cacheStore = cacheStore;
    }

    @NonNull
    public static Context getContext() {
        Exist.b(Exist.a() ? 1 : 0);
        // Returns whatever init stored, so this is null until init runs.
        return context;
    }

    @NonNull
    public static String getAppKey() {
        Exist.b(Exist.a() ? 1 : 0);
        return appKey;
    }

    @NonNull
    public static RequestObserver getRequestHandler() {
        Exist.b(Exist.a() ? 1 : 0);
        return requestHandler;
    }

    @NonNull
    public static NetworkStateListener getNetworkListener() {
        Exist.b(Exist.a() ? 1 : 0);
        return networkListener;
    }

    @NonNull
    public static Parser2 getParser() {
        Exist.b(Exist.a() ? 1 : 0);
        if (parser == null) {
            // The default JsonParser is cached, so later calls return the same parser.
            parser = JsonParser.getInstance();
        }
        return parser;
    }

    @NonNull
    public static KeyValueStore getCacheStore() {
        Exist.b(Exist.a() ? 1 : 0);
        if (cacheStore == null) {
            // Uses the stored context; calling this before init passes a null context to the
            // factory.
            cacheStore = KeyValueStoreFactory
                    .create(context);
        }
        return cacheStore;
    }

    @NonNull
    public static ExecutorProvider getExecutorProvider() {
        Exist.b(Exist.a() ? 1 : 0);
        if (executorProvider == null) {
            executorProvider = ExecutorProvider.DEFAULT;
        }
        return executorProvider;
    }

    private static ConfigMarker configMarker;

    public static void setLogger(@NonNull Logger5 logger) {
        Exist.b(Exist.a() ? 1 : 0);
        // Replaces the logger that every static LogcatLogger helper forwards to.
        ShawshankConfig.logger = logger;
    }

    @NonNull
    public static Logger5 getLogger() {
        Exist.b(Exist.a() ? 1 : 0);
        if (logger == null) {
            logger = new LogcatLogger();
        }
        return logger;
    }

    public static boolean isEnabled() {
        Exist.b(Exist.a() ? 1 : 0);
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        Exist.b(Exist.a() ? 1 : 0);
        ShawshankConfig.enabled = enabled;
    }


    /**
     * Goes through getCacheStore, so it creates the default store first if none exists yet.
     */
    public static void clearCache() {
        Exist.b(Exist.a() ? 1 : 0);
        getCacheStore().clear();
    }

    public static String getCacheInfo() {
        Exist.b(Exist.a() ? 1 : 0);
        // Returns the store's dump text and creates the default store if needed.
        return getCacheStore().dump();
    }

}
