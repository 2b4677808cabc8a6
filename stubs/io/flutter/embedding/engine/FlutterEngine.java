// Stand-in for the cross-platform UI toolkit's engine (io.flutter.embedding.engine): no script VM runs; it holds a messenger and the registry that attaches the app's plugins.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.external_adapter_image.ExternalAdapterImageProvider;

public class FlutterEngine {
    private static ExternalAdapterImageProvider imageProvider;

    private final Context context;
    private final BinaryMessenger dartExecutor = new BinaryMessenger() {
    };
    private final PluginRegistry plugins;

    public FlutterEngine(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.plugins = new PluginRegistry(this.context, dartExecutor);
    }

    public static void installExternalAdapterImageProvider(ExternalAdapterImageProvider provider) {
        imageProvider = provider;
    }

    public BinaryMessenger getDartExecutor() {
        return dartExecutor;
    }

    public PluginRegistry getPlugins() {
        return plugins;
    }

    public void destroy() {
        plugins.removeAll();
    }
}
