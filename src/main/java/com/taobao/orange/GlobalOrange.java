package com.taobao.orange;

import android.content.Context;

import mtopsdk.mtop.domain.EnvModeEnum;
import mtopsdk.mtop.global.SDKConfig;

/**
 * The config client's global state: the application context (set once by ConfigCenter.init), the
 * app key and environment that name the local index and config caches, and whether the app is in
 * the background.
 */
public class GlobalOrange {
    /** The server environment; its description goes into the cache keys. */
    public enum Env {
        ONLINE("online"), PREPARE("prepare"), TEST("test");

        private final String des;

        Env(String des) {
            this.des = des;
        }

        public String getDes() {
            return des;
        }
    }

    private static final GlobalOrange INSTANCE = new GlobalOrange();

    private volatile Context context;
    private volatile boolean background;

    public static GlobalOrange a() {
        return INSTANCE;
    }

    /** Keeps the application context. */
    public static void a(Context context) {
        INSTANCE.context = context == null ? null : context.getApplicationContext() == null ? context
                : context.getApplicationContext();
    }

    /** The application context, or null before init. */
    public static Context b() {
        return INSTANCE.context;
    }

    /** Marks the app as in the background (true) or foreground (false). */
    public void a(boolean background) {
        this.background = background;
    }

    /** The app key, as the network layer holds it. */
    public String c() {
        return SDKConfig.getInstance().getGlobalAppKey();
    }

    /** The environment of the network layer: online unless it says pre-release or test. */
    public Env e() {
        EnvModeEnum mode = SDKConfig.getInstance().getGlobalEnvMode();
        if (mode == EnvModeEnum.PREPARE) {
            return Env.PREPARE;
        }
        if (mode == EnvModeEnum.TEST) {
            return Env.TEST;
        }
        return Env.ONLINE;
    }
}
