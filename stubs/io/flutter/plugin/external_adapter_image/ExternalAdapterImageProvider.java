// Stand-in for the cross-platform UI toolkit's external image provider hook (io.flutter.plugin.external_adapter_image).
package io.flutter.plugin.external_adapter_image;

public interface ExternalAdapterImageProvider {
    interface Request {
    }

    interface Response {
    }
}
