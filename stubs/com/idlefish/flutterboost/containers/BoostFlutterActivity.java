// Stand-in for the UI-toolkit page-router library's older activity container (com.idlefish.flutterboost.containers): as FlutterBoostActivity, with the splash screen the subclass provides shown first and faded out.
package com.idlefish.flutterboost.containers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import io.flutter.embedding.android.SplashScreen;

public class BoostFlutterActivity extends FlutterBoostActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SplashScreen splashScreen = provideSplashScreen();
        if (splashScreen != null) {
            final View splash = splashScreen.createSplashView(this, savedInstanceState);
            if (splash != null) {
                final ViewGroup content = findViewById(android.R.id.content);
                content.addView(splash);
                splashScreen.transitionToFlutter(new Runnable() {
                    @Override
                    public void run() {
                        content.removeView(splash);
                    }
                });
            }
        }
    }

    public SplashScreen provideSplashScreen() {
        return null;
    }

    /** The page URL the container was opened with (its "url" extra); "" when there is none. */
    public String getContainerUrl() {
        Intent intent = getIntent();
        String url = intent == null ? null : intent.getStringExtra("url");
        return url == null ? "" : url;
    }

    /** The page parameters the container was opened with (its "params" extra); empty when there are none. */
    public Map<String, Object> getContainerUrlParams() {
        Intent intent = getIntent();
        Serializable params = intent == null ? null : intent.getSerializableExtra("params");
        if (params instanceof Map) {
            return (Map<String, Object>) params;
        }
        return new HashMap<>();
    }
}
