/*
 * Hosts a Flutter page in a FlutterBoost container activity and reports the page to the UT
 * tracker. Both onCreate and onStart check whether Flutter is ready. If it is not, they send a
 * tracking event and run initFlutter with the application before calling the superclass, so the
 * container never starts on an uninitialised engine. configureFlutterEngine adds the shared method
 * handlers after the base configuration. pageName is reported on every resume and can be replaced
 * through updatePageName.
 */
package com.taobao.movie.flutter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.flutter.callhandler.CommonPluginDispatcherInit;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugins.GeneratedPluginRegistrant;

import unnamed.Logger4;
import unnamed.UtTracker;

public class MovieFlutterActivity extends FlutterBoostActivity {
    private static final String TAG = "MovieFlutterActivity";

    private String pageName = "Page_MVFlutterPage";

    /**
     * Calls GeneratedPluginRegistrant.registerWith through reflection. Any exception, such as a
     * missing method or a failed invocation, is caught and only logged, so the engine keeps
     * running without the auto-registered plugins.
     */
    public static void registerPlugins(@NonNull FlutterEngine flutterEngine) {
        try {
            GeneratedPluginRegistrant.class.getDeclaredMethod("registerWith", FlutterEngine.class).invoke(null, flutterEngine);
        } catch (Exception e) {
            Logger4.log(TAG, "Tried to automatically register plugins with FlutterEngine (" + flutterEngine + ") but could not find and invoke the GeneratedPluginRegistrant.");
        }

    }

    @Override
    public void configureFlutterEngine(@NonNull FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);

        // Runs after super so the handlers are added to an engine the base class has already
        // configured.
        CommonPluginDispatcherInit.registerMethodHandlers(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (FlutterInitHelperKt.isReady()) {
            UtTracker.instance.newEvent().setName("onStart_success").send();
        } else {
            UtTracker.instance.newEvent().setName("onCreate_need_init").send();
            FlutterInitHelperKt.initFlutter(MovieAppInfo.getInstance().getApplication(), "");
        }
        // Initialisation has to come before super.onCreate, because the container sets up its
        // Flutter view there.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UtTracker.instance.pageDisappear(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        UtTracker.instance.pageAppear(this, pageName);
    }

    @Override
    protected void onStart() {
        if (FlutterInitHelperKt.isReady()) {
            UtTracker.instance.newEvent().setName("onStart_success").send();
        } else {
            UtTracker.instance.newEvent().setName("onCreate_need_init").send();
            FlutterInitHelperKt.initFlutter(MovieAppInfo.getInstance().getApplication(), "");
        }
        super.onStart();
    }

    public void updatePageName(String nextPageName) {
        // 主动更新页面
        pageName = nextPageName;
        // The field is also updated, so later onResume calls report the new name instead of the
        // default.
        UtTracker.instance.updatePageName(this, nextPageName);
    }
}
