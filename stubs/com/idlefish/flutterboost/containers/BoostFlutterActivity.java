// Stand-in for the UI-toolkit page-router library's older activity container (com.idlefish.flutterboost.containers): as FlutterBoostActivity, with the splash screen the subclass provides shown first and faded out.
package com.idlefish.flutterboost.containers;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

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
}
