// Stand-in for the UI-toolkit page-router library's entry point (com.idlefish.flutterboost): starts the stand-in engine, registers the router plugin, tracks the top activity and the app's foreground state.
package com.idlefish.flutterboost;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import io.flutter.embedding.android.FlutterView;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugins.GeneratedPluginRegistrant;

public class FlutterBoost {
    private static final FlutterBoost INSTANCE = new FlutterBoost();

    private c config;
    private FlutterEngine engine;
    private FlutterBoostPlugin plugin;
    private Activity currentActivity;
    private boolean inBackground;

    public static FlutterBoost instance() {
        return INSTANCE;
    }

    public static FlutterBoost a() {
        return INSTANCE;
    }

    /** Starts the engine with the given configuration (once). */
    public void a(c config) {
        if (config == null || engine != null) {
            return;
        }
        this.config = config;
        config.application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                currentActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }
        });
        BoostLifecycleListener listener = config.lifecycleListener;
        if (listener != null) {
            listener.beforeCreateEngine();
        }
        // The engine is only built and given plugins here, and no Dart entrypoint is run on it.
        // The library does start its Dart code on the engine it creates, so with this stub no page
        // logic runs on the engine.
        engine = new FlutterEngine(config.application);
        plugin = new FlutterBoostPlugin();
        if (config.router instanceof FlutterBoostDelegate) {
            plugin.setDelegate((FlutterBoostDelegate) config.router);
        }
        engine.getPlugins().add(plugin);
        if (listener != null) {
            listener.onEngineCreated();
        }
        GeneratedPluginRegistrant.registerWith(engine);
        if (listener != null) {
            listener.onPluginsRegistered();
        }
    }

    /** Tells the router whether the app went to the background. */
    public void d(boolean background) {
        this.inBackground = background;
    }

    public FlutterEngine engine() {
        return engine;
    }

    public Activity currentActivity() {
        return currentActivity;
    }

    public FlutterBoostPlugin plugin() {
        return plugin;
    }

    public FlutterBoostPlugin f() {
        return plugin;
    }

    public interface BoostLifecycleListener {
        void beforeCreateEngine();

        void onEngineCreated();

        void onPluginsRegistered();

        void onEngineDestroy();
    }

    /** Builder of the start configuration. */
    public static class a_2 {
        public static final int a = 0;
        public static final int b = 1;
        public static final int c = 2;

        private final com.idlefish.flutterboost.c config;

        public a_2(Application application, Object router) {
            this.config = new com.idlefish.flutterboost.c(application, router);
        }

        public a_2 a(boolean debug) {
            config.debug = debug;
            return this;
        }

        /**
         * The stored value is never read: a(c) starts the engine at once whatever it holds,
         * whereas the library uses this setting to choose when the engine starts.
         */
        public a_2 a(int whenEngineStart) {
            config.whenEngineStart = whenEngineStart;
            return this;
        }

        public a_2 a(BoostLifecycleListener listener) {
            config.lifecycleListener = listener;
            return this;
        }

        public a_2 a(FlutterView.RenderMode renderMode) {
            config.renderMode = renderMode;
            return this;
        }

        public a_2 a(String[] initialRoutes) {
            config.initialRoutes = initialRoutes;
            return this;
        }

        public com.idlefish.flutterboost.c a() {
            return config;
        }
    }
}
