// Stand-in for the UI-toolkit page-router library's newer fragment container (com.idlefish.flutterboost.containers).
package com.idlefish.flutterboost.containers;

public class FlutterBoostFragment extends FlutterFragment implements FlutterViewContainer {
    /** The page was removed from the router: runs the waiting callback. */
    public static void e(FlutterBoostFragment fragment, Runnable onRemoved) {
        if (onRemoved != null) {
            onRemoved.run();
        }
    }
}
