// Stand-in for the cross-platform UI toolkit's platform-view controller (io.flutter.plugin.platform): no views are hosted.
package io.flutter.plugin.platform;

public class PlatformViewsController {
    private boolean flushed;

    /** The deferred task of the controller: marks pending platform-view work as done. */
    public static void a(PlatformViewsController controller) {
        if (controller != null) {
            controller.flushed = true;
        }
    }
}
