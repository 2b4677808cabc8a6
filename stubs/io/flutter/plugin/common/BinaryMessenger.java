// Stand-in for the cross-platform UI toolkit's binary messenger (io.flutter.plugin.common): no script side runs here.
package io.flutter.plugin.common;

public interface BinaryMessenger {
}
