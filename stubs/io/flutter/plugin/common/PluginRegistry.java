// Stand-in for the cross-platform UI toolkit's plugin registry (io.flutter.plugin.common): only the v1 registrar type is named.
package io.flutter.plugin.common;

public interface PluginRegistry {
    interface Registrar {
    }
}
