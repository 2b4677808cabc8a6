// Stand-in for the cross-platform UI toolkit's build tool's generated plugin registrant (io.flutter.plugins): the app's plugins are added by its own managers, so none are listed here.
package io.flutter.plugins;

import io.flutter.embedding.engine.FlutterEngine;

public final class GeneratedPluginRegistrant {
    public static void registerWith(FlutterEngine flutterEngine) {
    }
}
