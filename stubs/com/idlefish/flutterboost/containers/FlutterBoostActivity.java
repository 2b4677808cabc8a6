// Stand-in for the UI-toolkit page-router library's activity container (com.idlefish.flutterboost.containers): shows an empty toolkit view on the stand-in engine and attaches the app's plugins to this activity.
package com.idlefish.flutterboost.containers;

import android.app.Activity;
import android.os.Bundle;

import io.flutter.embedding.android.FlutterEngineConfigurator;
import io.flutter.embedding.engine.FlutterEngine;

public class FlutterBoostActivity extends Activity implements FlutterViewContainer, FlutterEngineConfigurator {
    private FlutterEngine flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = ContainerViews.engine(this, false);
        setContentView(ContainerViews.build(this));
        configureFlutterEngine(flutterEngine);
        flutterEngine.getPlugins().attachToActivity(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (flutterEngine != null) {
            flutterEngine.getPlugins().detachFromActivity();
            cleanUpFlutterEngine(flutterEngine);
        }
        super.onDestroy();
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }

    @Override
    public void cleanUpFlutterEngine(FlutterEngine flutterEngine) {
    }
}
