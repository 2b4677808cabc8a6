// Stand-in for the UI-toolkit page-router library's start configuration (com.idlefish.flutterboost), built by FlutterBoost.a_2.
package com.idlefish.flutterboost;

import android.app.Application;

import io.flutter.embedding.android.FlutterView;

public class c {
    final Application application;
    final Object router;
    boolean debug;
    int whenEngineStart;
    FlutterBoost.BoostLifecycleListener lifecycleListener;
    FlutterView.RenderMode renderMode = FlutterView.RenderMode.texture;
    String[] initialRoutes;

    c(Application application, Object router) {
        this.application = application;
        this.router = router;
    }
}
