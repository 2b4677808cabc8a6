package android.taobao.windvane;

import android.app.Application;
import android.content.Context;
import android.taobao.windvane.config.EnvEnum;
import android.taobao.windvane.config.GlobalConfig;
import android.taobao.windvane.config.WVAppParams;

/**
 * The web container's entry: init keeps the context and the app's parameters in GlobalConfig;
 * the environment and debug switch are kept for the container's requests.
 */
public class WindVaneSDK {
    private static boolean initialized;
    private static boolean debug;
    private static EnvEnum env = EnvEnum.ONLINE;

    /** Initialises the container with the app's parameters. */
    public static void a(Context context, WVAppParams params) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        GlobalConfig.context = app;
        if (app instanceof Application) {
            GlobalConfig.C = (Application) app;
        }
        GlobalConfig.l().setParams(params);
        initialized = true;
    }

    /** Initialises the container with an app key, a type and the app's parameters. */
    public static void a(Context context, String appKey, int type, WVAppParams params) {
        if (params != null && appKey != null) {
            params.e = appKey;
        }
        a(context, params);
    }

    /** Initialises the container for a package and business id (the URL cache's path). */
    public static void init(Context context, String pkgName, int bid) {
        a(context, new WVAppParams());
    }

    /** Debug switch. */
    public static void a(boolean isDebug) {
        debug = isDebug;
    }

    /** Sets the environment. */
    public static void a(EnvEnum envEnum) {
        env = envEnum;
    }

    /** Sets the environment (as {@link #a(EnvEnum)}). */
    public static void c(EnvEnum envEnum) {
        a(envEnum);
    }

    /** Whether init has run. */
    public static boolean b() {
        return initialized;
    }

    public static EnvEnum getEnv() {
        return env;
    }

    public static boolean isDebug() {
        return debug;
    }
}
