// Stand-in for the cross-platform UI toolkit's engine configurator (io.flutter.embedding.android).
package io.flutter.embedding.android;

import io.flutter.embedding.engine.FlutterEngine;

public interface FlutterEngineConfigurator {
    void configureFlutterEngine(FlutterEngine flutterEngine);

    void cleanUpFlutterEngine(FlutterEngine flutterEngine);
}
